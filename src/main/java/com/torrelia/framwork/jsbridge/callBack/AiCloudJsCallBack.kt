/*
 * Declares the single host callback that JSBridge.gotoCloudBuy invokes.
 */
package com.torrelia.framwork.jsbridge.callBack

/**
 * 去购买云服务ai方法需要回调的接口
 */
interface AiCloudJsCallBack {
    fun gotoCloudBuy()
}
