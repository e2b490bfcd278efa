/*
 * Host callbacks that JSBridge forwards cloud bridge calls to, each given the function id and raw
 * JSON.
 */
package com.torrelia.framwork.jsbridge.callBack

interface CloudJsCallBack {
    fun toFlowDetails(functionId: String, jsonInfo: String)
    fun buyCloudServiceByMoney(functionId: String, jsonInfo: String)
    fun get4GDeviceListInfo(functionId: String, jsonInfo: String)
}
