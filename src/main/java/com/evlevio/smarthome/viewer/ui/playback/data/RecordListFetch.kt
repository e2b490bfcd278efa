/*
 * Asks the helper for the cloud record list of a device, day and playback mode.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 录像列表真正的发起处：调用 getCloudRecordList 并发送结果。
 */
internal suspend fun FlowCollector<List<RecordBean>>.fetchRecordList(
    helper: PlayBackDataHelper,
    deviceId: String?,
    day: String?,
    currPlayBackMode: Int
) {
    val recordList = helper.getCloudRecordList(deviceId, day, currPlayBackMode)
    // Emits the fetched list exactly once per call.
    emit(recordList)
}
