/*
 * Runs the record-list fetch under a fifteen-second limit, with no delay before it.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

/**
 * 录像列表收集：15 秒超时。
 */
internal suspend fun FlowCollector<List<RecordBean>>.collectRecordList(
    helper: PlayBackDataHelper,
    deviceId: String?,
    day: String?,
    currPlayBackMode: Int
) {
    // The emit runs inside the limit too, so slow downstream collection counts toward the 15000
    // ms.
    withTimeout(15_000) {
        fetchRecordList(helper, deviceId, day, currPlayBackMode)
    }
}
