/*
 * Asks the cloud message repository for a device's events on one day, then emits only the second
 * component of the result as a single list, once per call.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.api.impl.CloudMessageRepository
import kotlinx.coroutines.flow.FlowCollector

// #region 按天加载事件
suspend fun FlowCollector<List<EventBean>>.fetchDayEvents(device: Device, day: String) {
    val eventsResult = CloudMessageRepository.instance.fetchCloudEventList(device.deviceId, day)
    emit(eventsResult.second)
}
// #endregion
