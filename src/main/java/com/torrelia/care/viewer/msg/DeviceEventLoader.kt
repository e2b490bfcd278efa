/*
 * Loads one day's events for a device into a shared per-day map, and treats any failure, the
 * timeout included, as a day with no events.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.bean.DateListItemBean
import kotlinx.coroutines.flow.last

// #region 设备事件加载
suspend fun loadDeviceEvents(
    date: DateListItemBean,
    eventMap: MutableMap<String, List<EventBean>>,
    device: Device
): List<EventBean> {
    val day = date.preciseTime
    // The day gets an empty entry before the fetch starts, so the map already has the key while
    // the request is pending.
    eventMap[day] = mutableListOf()
    val events = try {
        deviceEventList(device, day).last()
    } catch (e: Exception) {
        mutableListOf<EventBean>()
    }
    eventMap[day] = events
    return events
}
// #endregion
