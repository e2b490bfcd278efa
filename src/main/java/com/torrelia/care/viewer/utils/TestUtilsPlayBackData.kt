/*
 * Requests event record playback data for one device and day through PlayBackDataHelper.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData
import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackDataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.testPlayBackData() {
    val requestFlow: Flow<PlayBackData> = PlayBackDataHelper()
        .requestEventRecordData(
            "1200010100ab70f8",
            "2024-05-28",
            false,
            1
        )
    // collect suspends until the flow completes or throws.
    requestFlow.collect(PlayBackDataCollector(this))
}
