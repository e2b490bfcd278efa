/*
 * Receives a day's event items paired with their summary and forwards both to the view model as
 * one Loaded event.
 */
package com.torrelia.care.viewer.msg

import kotlinx.coroutines.flow.FlowCollector

// #region 当天事件收集器
class DayEventCollector(private val viewModel: MessageViewModelV2) : FlowCollector<Pair<List<MsgEventItemBean>, EventSummary>> {
    /**
     * Each emitted pair is handled at once; the collector keeps no state between emissions.
     */
    override suspend fun emit(value: Pair<List<MsgEventItemBean>, EventSummary>) {
        updateDayEvents(value)
    }

    // #region 更新事件列表数据
    @Suppress("KotlinConstantConditions")
    suspend fun updateDayEvents(pair: Pair<List<MsgEventItemBean>, EventSummary>) {
        val eventMsgs = pair.first
        val daySummary = pair.second
        // The summary supplies the event types and the total count, and the items pass through
        // unchanged.
        viewModel.sendEvent(
            FeedTimeEvent.Loaded(
                eventMsgs = eventMsgs,
                eventTypes = daySummary.eventTypes(),
                eventTotal = daySummary.allEventCount()
            )
        )
    }
    // #endregion
}
// #endregion
