/*
 * Resumes a suspended calendar fetch with an HmResponse for either SDK outcome, so callers get a
 * response instead of an exception.
 */
package com.hm.api.impl

import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.bean.HmResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CalendarCallback(
    private val cont: Continuation<HmResponse<List<String>>>
) : IEventCalendarCallback {
    /**
     * The SDK error code passes through unchanged, paired with an empty list.
     */
    override fun onError(errorCode: Int) {
        cont.resume(HmResponse(errorCode, ArrayList<String>()))
    }

    /**
     * Each callback must resume the continuation exactly once, because a second resume throws
     * IllegalStateException.
     */
    override fun onSuccess(list: List<String>?) {
        // An empty or missing calendar is reported as an error response
        cont.resume(
            when {
                !list.isNullOrEmpty() -> HmResponse(ErrorEnum.SUCCESS.intValue(), list)
                else -> HmResponse(ErrorEnum.ERR.intValue(), ArrayList())
            }
        )
    }

}
