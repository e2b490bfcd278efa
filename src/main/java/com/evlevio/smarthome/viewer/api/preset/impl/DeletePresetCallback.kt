/*
 * Wraps the caller's callback for a device-side preset deletion, so that a successful delete also
 * removes the preset's image locally and in the cloud; errors are only logged and passed on.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

class DeletePresetCallback(
    private val callback: IResultCallback?,
    private val presetManager: PresetManagerImpl,
    private val fileId: String,
    private val deviceId: String,
    private val presetId: Int
) : IResultCallback {
    override fun onError(errorCode: Int) {
        ZJLog.d("removeDevicePreset", "errorCode = $errorCode")
        if (callback != null) {
            callback.onError(errorCode)
        }
    }

    /**
     * Runs after the device has dropped the preset. existFlag is false here, so if the cloud
     * delete fails, deleteCloudImage records a pending deletion for a later retry.
     */
    override fun onSuccess() {
        presetManager.deleteLocalImage(fileId)
        presetManager.deleteCloudImage(deviceId, presetId, fileId, false)
        if (callback != null) {
            callback.onSuccess()
        }
    }
}
