/*
 * Turns the calendar callback into a resumed coroutine, always resuming it exactly once with the
 * date strings, or with an empty list when the call fails or returns nothing.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//日历回调
class RecordCalendarCallback(
    private val continuation: Continuation<List<String>>
) : IRecordCalendarCallback {
    override fun onError(errorCode: Int) {
        // The error code is dropped, so the caller just sees no dates.
        continuation.resume(arrayListOf())
    }

    override fun onSuccess(calendarList: List<String>?) {
        if (calendarList.isNullOrEmpty().not()) {
            continuation.resume(calendarList!!)
        } else {
            continuation.resume(arrayListOf())
        }
    }
}
