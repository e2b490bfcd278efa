/*
 * Resumes a coroutine with a pair of the next start time and the records found. An error or an
 * empty result gives back the same startTime with no records.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class EventRecordListCallback(
    private val num: Int,
    private val continuation: Continuation<Pair<String, List<RecordBean>>>,
    private val startTime: String
) : IRecordListCallback {
    override fun onError(errorCode: Int) {
        continuation.resume(Pair(startTime, arrayListOf()))
    }

    override fun onSuccess(recordList: MutableList<RecordBean>?) {
        if (recordList.isNullOrEmpty().not()) {
            // Takes the endTime of the last element as delivered, without sorting, so the list
            // order decides the next start.
            val nextStartTime = recordList!![recordList.size - 1].endTime
            continuation.resume(Pair(nextStartTime, recordList))
        } else {//当天没有发生移动侦测
            continuation.resume(Pair(startTime, arrayListOf()))
        }
    }
}
