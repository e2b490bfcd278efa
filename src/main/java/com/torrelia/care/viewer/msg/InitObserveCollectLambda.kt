/*
 * Collects the view model's event flow into an EventStateCollector for the activity, suspending
 * until the flow ends or is cancelled.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.baseflow.BaseFlowViewModel

class InitObserveCollectLambda(
    private val model: BaseFlowViewModel<*, FeedTimeEvent, *>,
    private val activity: MessageDetailActivityV2
) {
    suspend fun invoke() {
        model.events.collect(EventStateCollector(activity))
    }
}
