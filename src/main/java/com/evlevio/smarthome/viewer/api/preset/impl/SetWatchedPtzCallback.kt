/*
 * Wraps the caller's callback for setting a device watch point, and after the device confirms,
 * updates PresetDao so that only the chosen preset stays marked as watched.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import com.evlevio.smarthome.viewer.callback.IResultCallback
import preset.PresetDao

/**
 * 设置看护点
 */
class SetWatchedPtzCallback(
    private val callback: IResultCallback?,
    private val context: Context,
    private val deviceId: String,
    private val presetId: Int
) : IResultCallback {
    override fun onSuccess() {
        val presetDao = PresetDao.obtain(context)
        // This runs only after the device accepts the new watch point, so a failed request leaves
        // the local watched flags as they were.
        presetDao.clearWatchedOthers(deviceId, presetId)
        if (callback != null) {
            callback.onSuccess()
        }
    }

    override fun onError(errorCode: Int) {
        if (callback != null) {
            callback.onError(errorCode)
        }
    }

}
