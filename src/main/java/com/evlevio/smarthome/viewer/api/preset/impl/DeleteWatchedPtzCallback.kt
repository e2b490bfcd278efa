/*
 * Wraps the caller's callback for clearing a device watch point, and clears the matching local
 * watched state only after the device reports success.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import com.evlevio.smarthome.viewer.callback.IResultCallback
import preset.PresetDao

class DeleteWatchedPtzCallback(
    private val callback: IResultCallback?,
    private val context: Context,
    private val deviceId: String,
    private val presetId: Int
) : IResultCallback {
    override fun onSuccess() {
        val presetDao = PresetDao.obtain(context)
        // The DAO is updated only on success, so a failed device call leaves the local row
        // unchanged.
        presetDao.resetWatched(deviceId, presetId)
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
