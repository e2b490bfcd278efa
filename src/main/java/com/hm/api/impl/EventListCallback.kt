/*
 * Resumes a suspended event-list fetch. Results are sorted newest first and paired with the SDK's
 * isState flag. Errors, and an empty list when isState is true, end the fetch with an
 * IllegalArgumentException.
 */
package com.hm.api.impl

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class EventListCallback(
    private val cont: Continuation<Pair<Boolean, List<EventBean>>>
) : IEventListCallback {
    override fun onSuccess(isState: Boolean, list: MutableList<EventBean>?) {
        if (isState) {
            if (!list.isNullOrEmpty()) {
                // Sorts the SDK's own list in place, descending by createTime. For example,
                // createTime values 5, 9, 7 end up ordered 9, 7, 5.
                list.sortWith(FunctionComparator { o1: EventBean, o2: EventBean ->
                    o2.createTime.compareTo(o1.createTime)
                })
                cont.resume(Pair(true, list))
            } else {
                // When isState is true, an empty result is thrown rather than returned.
                cont.resumeWithException(IllegalArgumentException("重试"))
            }
        } else {
            if (!list.isNullOrEmpty()) {
                list.sortWith(FunctionComparator { o1: EventBean, o2: EventBean ->
                    o2.createTime.compareTo(o1.createTime)
                })
                cont.resume(Pair(false, list))
            } else {
                // When isState is false, an empty result is a normal outcome.
                cont.resume(Pair(false, ArrayList()))
            }
        }
    }

    override fun onError(error: Int) {
        cont.resumeWithException(IllegalArgumentException("请求失败，error = $error"))
    }
}
