/*
 * Takes each pair of message items and event counts from a flow and sends two UI actions to the
 * view model: an empty-state code, then the list. The code is 0 when both the messages and the
 * counts are non-empty. Otherwise it is 3 if the flag is set, 4 for a past day without cloud, and
 * 2 in all other cases.
 */
package com.torrelia.care.viewer.msg

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import logging.AppLogger

class EventTypeResultCollector(
    private val showBuyAIAlarm: Ref.BooleanRef,
    private val isToday: Boolean,
    private val isOpenCloud: Boolean,
    private val viewModel:MessageViewModelV2
) : FlowCollector<Pair<List<MsgEventItemBean>, EventSummary>> {

    override suspend fun emit(value: Pair<List<MsgEventItemBean>, EventSummary>) {
        handleEventTypeResult(value)
    }

    private suspend fun handleEventTypeResult(result: Pair<List<MsgEventItemBean>, EventSummary>) {
        val (msgList, allEventCount) = result

        AppLogger.log(
            "MessageFragmentV2",
            "onEventTypeItemSelected msg size:${msgList.size},allEventCount:${allEventCount.allEventCount()}," +
                    "showBuyAIAlarm:${showBuyAIAlarm.element},isToday:$isToday,isOpenCloud:$isOpenCloud"
        )

        // UI 分支逻辑
        if (msgList.isNotEmpty() && allEventCount.allEventCount() > 0) {
            viewModel.sendEvent(FeedTimeEvent.EmptyState(0))
        } else if (showBuyAIAlarm.element) {
            // The ref is read at each emission, so changes made to it after construction are seen.
            viewModel.sendEvent(FeedTimeEvent.EmptyState(3))
        } else if (!isToday && isOpenCloud.not()) {
            viewModel.sendEvent(FeedTimeEvent.EmptyState(4))
        } else {
            viewModel.sendEvent(FeedTimeEvent.EmptyState(2))
        }

        // The list is sent even when it is empty, and always after the state code.
        viewModel.sendEvent(FeedTimeEvent.EventsLoaded(msgList))
    }
}
