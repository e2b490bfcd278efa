package com.torrelia.framwork.addDevice

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * Brings a device that has just been added (and named) into the account's device list: the
 * device statuses are fetched again from the SDK, whose device status listener then reloads the
 * list that the main screen shows.
 */
class AddDeviceHelper private constructor() {

    fun addDeviceBySn(deviceId: String) {
        ZJViewerSdk.getInstance().userInstance.refreshDeviceStatus(object : IResultCallback {
            override fun onSuccess() {
                ZJLog.d(TAG, "addDeviceBySn $deviceId: device status refreshed")
            }

            override fun onError(error: Int) {
                ZJLog.d(TAG, "addDeviceBySn $deviceId: refresh failed, error = $error")
            }
        })
    }

    companion object {
        private const val TAG = "AddDeviceHelper"
        private val shared = AddDeviceHelper()

        @JvmStatic
        fun getInstance(): AddDeviceHelper = shared
    }
}
