/*
 * Wraps a cloud event fetch for a device and day in a cold flow. The flow emits only the second
 * component of the fetch result, once per collection.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.api.impl.CloudMessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun eventListFlow(device: Device, day: String): Flow<List<EventBean>> = flow {
    val cloudImpl = CloudMessageRepository.instance
    val dateStr = day
    val events = cloudImpl.fetchCloudEventList(
        device.deviceId,
        dateStr
    ).second
    emit(events)
}
