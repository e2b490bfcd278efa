/*
 * Fetches the day's cloud events through getCloudEventList and suspends until they arrive. It then
 * emits the whole list as one flow value.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当天云端事件列表并发送到流
 */
suspend fun PlayBackDataHelper.emitCloudEventList(deviceId: String, day: String, currPlayBackMode: Int, collector: FlowCollector<List<EventBean>>) {
    val eventBeansResult = getCloudEventList(deviceId, day, currPlayBackMode)
    collector.emit(eventBeansResult)
}
