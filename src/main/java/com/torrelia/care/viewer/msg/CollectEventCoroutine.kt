/*
 * Collects the view model's event flow into an EventFlowCollector bound to the activity,
 * suspending until the flow ends or the coroutine is cancelled.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.baseflow.BaseFlowViewModel

internal suspend fun collectEventCoroutine(model: BaseFlowViewModel<*, *, *>, activity: MessageDetailActivityV3) {
    model.events.collect(EventFlowCollector<Any?>(activity))
}
