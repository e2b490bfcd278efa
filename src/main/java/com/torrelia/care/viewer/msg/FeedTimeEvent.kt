/*
 * One-off results MessageViewModelV2 sends to the message screens.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.carepro.model.ImageTitleBean

sealed class FeedTimeEvent {
    /** A day's rows (date header, then its events), the event types among them and their count. */
    data class Loaded(
        val eventMsgs: List<MsgEventItemBean>,
        val eventTypes: List<EventTypeItem>,
        val eventTotal: Int
    ) : FeedTimeEvent()

    /** Which empty-state panel to show: 0 none, 2 no events, 3 buy AI alarm, 4 no cloud for a past day. */
    data class EmptyState(val state: Int) : FeedTimeEvent()

    /** The rows of the selected event types. */
    data class EventsLoaded(val list: List<MsgEventItemBean>) : FeedTimeEvent()

    /** The day's rows for a detail screen, and the row of the event it opened with (0, the date row, if
     * it is not among them). */
    data class EventList(val events: MutableList<MsgEventItemBean>, val position: Int) : FeedTimeEvent()

    /** Banner ads a detail screen shows above its list. */
    data class AdBanner(val images: ArrayList<ImageTitleBean>) : FeedTimeEvent()

    /** The day's events changed (a Refresh): a detail screen loads its day again. */
    object RefreshRequest : FeedTimeEvent()

    /** A marketing pop-up is about to be offered, which a screen counts. */
    object CountChanged : FeedTimeEvent()

    /** The marketing pop-up ads of the message screens. */
    data class MarketingLoaded(val items: List<ImageTitleBean>) : FeedTimeEvent()
}
