/*
 * Reports preset results: any per-call typed status on success, or an integer code on error.
 */
package com.evlevio.smarthome.viewer.callback

/**
 * 预置位回调
 */
interface IPresetCallBack {
    fun <T> onSuccess(status: T)
    fun onError(code: Int)
}
