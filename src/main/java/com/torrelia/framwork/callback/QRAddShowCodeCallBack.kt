/*
 * Carries the same device-add results as AddDeviceSuccessCallback, plus onQRCodeSuccess delivering
 * a QR code string.
 */
package com.torrelia.framwork.callback

interface QRAddShowCodeCallBack {
    fun onQRCodeSuccess(data:String)
    fun addDeviceSuccess(cid: String)
    fun onError(errorNum: Int)
    fun onAddedBySelf(cid: String, event: String)
    fun onAddedByOther(cid: String, event: String)
}
