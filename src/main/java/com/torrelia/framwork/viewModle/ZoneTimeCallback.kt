/*
 * Handles the device's zone-and-time reply by cutting out the hour and minute and the weekday,
 * caching them for isInTimeRange, and then passing them to the optional callback. Empty times and
 * errors are ignored, so the callback is not called.
 */
package com.torrelia.framwork.viewModle

import timesync.ImageHeightCallback

import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback
import app.devicecache.DeviceConfigCache
import com.torrelia.framwork.bean.MultiLightDeviceDateTime
import com.torrelia.carepro.tools.DateUtils

class ZoneTimeCallback(private val deviceID: String, private val callback: ImageHeightCallback?) :
    IGetTimeZoneCallback {

    override fun onSuccess(
        autoSync: Boolean,
        time: String,
        timeZone: Int,
        zoneName: String?,
        zoneCode: String?
    ) {
        if (time.isNotEmpty()) {
            // Keeps the text from the first space on; for "<date> 14:05:33" the next line yields
            // "14:05".
            val strTime = time.substring(time.indexOf(" ", startIndex = 0), time.length)
            // 截取到最后一个冒号之前的时分
            val horuTime = strTime.trim().let { it.substring(0, it.lastIndexOf(":")) }
            val weekOfDate = DateUtils.getDayOfWeekOf(time) - 1
            val mTime = MultiLightDeviceDateTime(horuTime, weekOfDate, deviceID)
            DeviceConfigCache.getInstance().putMultiLightTime(mTime)
            callback?.onTimeSynced(mTime)
        }
    }

    override fun onError(errorCode: Int) {
    }

}
