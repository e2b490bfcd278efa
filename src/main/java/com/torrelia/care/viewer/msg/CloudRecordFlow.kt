/*
 * Exposes a cold flow that fetches one day's cloud record list for a device and emits it once,
 * failing if this takes over 15 seconds.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

fun cloudRecordFlow(deviceId: String, day: String): Flow<List<RecordBean>> = flow {
    withTimeout(15_000) { // 設置 15 秒超時
        val list = getCloudRecordList2(deviceId, day)
        emit(list)
    }
}
