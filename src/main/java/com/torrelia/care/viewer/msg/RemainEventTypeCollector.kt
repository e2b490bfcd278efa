/*
 * Turns a day's items and summary into an empty-state code, then sends the item list; both go to
 * the view model. The buy flag is a shared reference, so its value is read at each emission.
 */
package com.torrelia.care.viewer.msg

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

// #region 剩余事件类型收集器
class RemainEventTypeCollector(
    private val showBuyAIAlarm: Ref.BooleanRef,
    private val isToday: Boolean,
    private val isOpenCloud: Boolean,
    private val viewModel: MessageViewModelV2
) : FlowCollector<Pair<List<MsgEventItemBean>, EventSummary>> {

    override suspend fun emit(value: Pair<List<MsgEventItemBean>, EventSummary>) {
        updateRemainEventType(value)
    }

    // #region 更新剩余事件类型
    suspend fun updateRemainEventType(pair: Pair<List<MsgEventItemBean>, EventSummary>) {
        val msg = pair.first
        val daySummary = pair.second
        AppLogger.instance.d(
            "MessageFragmentV2",
            "saveRemainEventType msg size:${msg.size},allEventCount:${daySummary.allEventCount()}," +
                    "showBuyAIAlarm:${showBuyAIAlarm.element},isToday:$isToday,isOpenCloud:$isOpenCloud"
        )
        // This needs both items and a positive summary count; a non-empty list with a zero count
        // falls through to the flags.
        val hasEventToday = msg.isNotEmpty() && daySummary.allEventCount() > 0
        when {
            hasEventToday -> {
                viewModel.sendEvent(FeedTimeEvent.EmptyState(0))
            }

            // The cases are tried in order; for example, no events, the flag false and isToday
            // true send code 2.
            showBuyAIAlarm.element -> {
                viewModel.sendEvent(FeedTimeEvent.EmptyState(3))
            }

            isToday || isOpenCloud -> {
                viewModel.sendEvent(FeedTimeEvent.EmptyState(2))
            }

            else -> {
                viewModel.sendEvent(FeedTimeEvent.EmptyState(4))
            }
        }

        // This is always sent after the empty-state event, even when the list is empty.
        viewModel.sendEvent(FeedTimeEvent.EventsLoaded(msg))
    }
    // #endregion
}
// #endregion
