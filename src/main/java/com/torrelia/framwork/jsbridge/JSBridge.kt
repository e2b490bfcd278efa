/*
 * Forwards bridge calls from the page to callbacks supplied by the host. toFlowDetails,
 * buyCloudServiceByMoney and get4GDeviceListInfo go to the CloudJsCallBack, and gotoCloudBuy goes
 * to the AiCloudJsCallBack without its arguments.
 */
package com.torrelia.framwork.jsbridge

import com.torrelia.framwork.jsbridge.callBack.AiCloudJsCallBack
import com.torrelia.framwork.jsbridge.callBack.CloudJsCallBack

open class JSBridge {
    /**
     * Must be set through setCloudJsCallBack before any forwarding method that uses it runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var cloudJsCallBack: CloudJsCallBack
    fun setCloudJsCallBack(cloudJsCallBack: CloudJsCallBack) {
        this.cloudJsCallBack = cloudJsCallBack
    }

    private lateinit var aiCloudCallback: AiCloudJsCallBack
    fun setAiCloudCallback(aiCloudCallback: AiCloudJsCallBack) {
        this.aiCloudCallback = aiCloudCallback
    }


    fun toFlowDetails(functionId: String, jsonInfo: String) {
        cloudJsCallBack.toFlowDetails(functionId, jsonInfo)
    }

    fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) {
        cloudJsCallBack.buyCloudServiceByMoney(functionId, jsonInfo)
    }

    fun gotoCloudBuy(functionId: String, jsonInfo: String) {
        aiCloudCallback.gotoCloudBuy()
    }

    fun get4GDeviceListInfo(functionId: String, jsonInfo: String) {
        cloudJsCallBack.get4GDeviceListInfo(functionId, jsonInfo)
    }


    companion object {
        /**
         * Renaming the private getter keeps it from clashing with getInstance() on the JVM.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JSBridge()
        }

        fun getInstance(): JSBridge {
            return instance
        }

        fun getInstanceLazy(): JSBridge = instance
    }
}
