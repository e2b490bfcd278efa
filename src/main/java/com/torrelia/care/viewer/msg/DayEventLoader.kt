/*
 * Reloads events when the selected day changes: the day's map entry is first set to an empty list,
 * then replaced with the fetched list, or with an empty list after any error or timeout.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.bean.DateListItemBean
import kotlinx.coroutines.flow.last

// #region 日期切换加载
suspend fun loadDayEvents(
    date: DateListItemBean,
    curDay: String?,
    eventMap: MutableMap<String, List<EventBean>>,
    device: Device
): List<EventBean> {
    val day = date.preciseTime
    // Message text is assembled but not logged
    "refreshCurrDeviceMessageByDay day:$day,curDay:$curDay"
    eventMap[day] = mutableListOf()
    val events = try {
        // last() returns the single list that the flow emits.
        dayEventList(device, day).last()
    } catch (e: Exception) {
        mutableListOf<EventBean>()
    }
    eventMap[day] = events
    return events
}
// #endregion
