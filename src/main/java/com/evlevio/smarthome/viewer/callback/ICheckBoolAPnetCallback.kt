/*
 * Extends IBaseCallback to report an AP network check as band, reserved string and code.
 */
package com.evlevio.smarthome.viewer.callback

/**
 * AP网络检查结果回调
 */

interface ICheckBoolAPnetCallback:IBaseCallback {
    fun onCheckBoolAPnetResult(band: String, reserved: String, code: Int)
}
