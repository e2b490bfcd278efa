/*
 * Routes each event from the model's flow into this fragment through MessageStateCollector.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.baseflow.BaseFlowViewModel

internal suspend fun MessageFragmentV2.observeEvents(model: BaseFlowViewModel<*, *, FeedTimeEvent>) {
    model.events.collect(MessageStateCollector(this))
}
