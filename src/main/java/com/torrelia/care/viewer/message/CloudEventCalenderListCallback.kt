package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * Result of a cloud event calendar refresh (CloudEventManager.refreshEventCalendar). The plain
 * success/error of the refresh is reported as onGetEventCalenderList with nRet 1 (success) or 0
 * (failure); onGetDeviceCalendar carries the days found for a set of devices.
 */
interface CloudEventCalenderListCallback : IResultCallback {

    fun onGetEventCalenderList(nRet: Int, deviceId: String?)

    fun onGetDeviceCalendar(nRet: Int, days: String?, deviceIds: MutableList<String>)

    override fun onSuccess() {
        onGetEventCalenderList(1, null)
    }

    override fun onError(error: Int) {
        onGetEventCalenderList(0, null)
    }
}
