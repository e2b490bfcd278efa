/*
 * Turns the event-list callback into a resumed coroutine. Errors and retry requests resume it with
 * an IllegalArgumentException, and a real result resumes it with the events ordered newest first.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CloudEventCallback(
    private val continuation: Continuation<List<EventBean>>
) : IEventListCallback {
    override fun onError(errorCode: Int) {
        continuation.resumeWith(Result.failure(IllegalArgumentException("请求失败，error = $errorCode")))
    }

    override fun onSuccess(needTryAgain: Boolean, eventList: MutableList<EventBean>?) {
        // needTryAgain is checked first, so any list sent with it is discarded.
        if (needTryAgain) {
            continuation.resumeWith(Result.failure(IllegalArgumentException("重试")))
        } else {
            if (eventList.isNullOrEmpty().not()) {
                // Sorts by descending createTime, in place, so times 5, 9, 7 become 9, 7, 5.
                eventList!!.sortWith { o1, o2 ->
                    o2.createTime.compareTo(o1.createTime)
                }
                continuation.resume(eventList)
            } else {
                continuation.resume(arrayListOf())
            }
        }
    }
}
