/*
 * Suspends while it feeds every card event from the view model to a CardEventCollector for the
 * fragment.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.care.viewer.setting.record.viewmodel.CardEvent
import com.torrelia.framwork.baseflow.BaseFlowViewModel

suspend fun collectCardEvents(
    fragment: VideoSettingCardFragment,
    viewModel: BaseFlowViewModel<*, CardEvent, *>,
) {
    viewModel.events.collect(CardEventCollector(fragment))
}
