/*
 * Runs a day's cloud record fetch in the background and then signals completion on the main
 * thread, whether or not the fetch succeeded. It also pages through one day's local records.
 * Paging moves a time cursor forward until the next cursor falls on another day, a page comes back
 * empty, or 51 pages have been read.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun CoroutineScope.loadVideoSlice(deviceId: String, day: String, onCompleted: Runnable) {
    launch {
        try {
            // The emitted list is discarded. A timeout or any other exception is swallowed, so the
            // callback below still runs.
            cloudRecordFlow(deviceId, day).first()
        } catch (e: Exception) {
            // 超時或異常時忽略
        }
        launch(Dispatchers.Main) {
            onCompleted.run()
        }
    }
}

suspend fun collectLocalRecords(day: String, deviceId: String) {
    val eventRecordList = mutableListOf<RecordBean>()
    // 初始游標：從該天的 00:00:00 開始往後查
    var lastRecordTime = "$day 00:00:00"
    val pageSize = 50

    var cardRecordNum = 0
    while (true) {
        val pageResult = getLocalRecordPage(deviceId, lastRecordTime, pageSize)
        val nextTime = pageResult.first
        val pageRecords = pageResult.second

        eventRecordList.addAll(pageRecords)
        // The count is checked after it is incremented, so the loop stops once it reaches 51.
        cardRecordNum++

        // 檢查下一頁的起始時間是否還在同一天且還有數據
        val dayFromNextTime = nextTime
            .split(" ".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()[0]

        // 如果下一頁是同一天，且數據不為空，且循環次數未超過限制（防止無限循環），則繼續
        if (dayFromNextTime == day && pageRecords.isNotEmpty() && cardRecordNum <= 50) {
            lastRecordTime = nextTime
        } else {
            break
        }
    }
}
