/*
 * Resumes a coroutine with the cloud record list sorted by descending startTime. It gets an empty
 * list when none came back, or an IllegalArgumentException carrying the error code.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CloudRecordListCallback(
    private val continuation: Continuation<List<RecordBean>>
) : IRecordListCallback {
    override fun onError(errorCode: Int) {
        continuation.resumeWith(Result.failure(IllegalArgumentException("请求失败，error = $errorCode")))
    }

    override fun onSuccess(recordList: MutableList<RecordBean>?) {
        if (recordList.isNullOrEmpty().not()) {
            // Sorts the given list in place, so starts 10, 30, 20 become 30, 20, 10.
            recordList!!.sortWith { o1, o2 ->
                o2.startTime.compareTo(o1.startTime)
            }
            continuation.resume(recordList)
        } else {
            continuation.resume(arrayListOf())
        }
    }
}
