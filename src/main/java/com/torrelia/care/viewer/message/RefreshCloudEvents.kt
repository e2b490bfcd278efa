package com.torrelia.care.viewer.message

import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.manager.DeviceManager

suspend fun MessageFragment.refreshCloudEvents() {
    val devices = if (apMode) {
        // A null or empty list becomes an empty array.
        if (apModeDeviceList.isNullOrEmpty()) emptyArray<Device>() else apModeDeviceList!!.toTypedArray()
    } else {
        DeviceManager.getInstance().refreshDeviceList(false).toTypedArray()
    }
    // Work on a copy, the loop suspends between devices
    val result = ArrayList<Device>()
    result.addAll(devices)
    // In AP mode no cloud calendar is fetched.
    if (apMode) return

    // Devices are fetched one at a time, in list order.
    result.forEach {
        try {
            getCloudEventCalender(it.deviceId)
        } catch (e: Exception) {
            // a failing device does not stop the others
        }
    }
}
