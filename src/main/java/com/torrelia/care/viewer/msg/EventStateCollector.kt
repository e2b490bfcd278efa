/*
 * Applies each FeedTimeEvent emitted by the view model to MessageDetailActivityV2. An event list
 * refills the adapter and, for a positive start position, scrolls there, selects that row and may
 * start its video. An ad banner event only passes its images to the activity. Values of any other
 * type are ignored.
 */
package com.torrelia.care.viewer.msg

import kotlinx.coroutines.flow.FlowCollector

// Collector class for event state flow
class EventStateCollector<T>(
        private val activity: MessageDetailActivityV2
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is FeedTimeEvent.EventList -> {
                val events = value.events
                activity.mEventAdapter.setNewInstance(events)
                val initialPosition = value.position
                // At position 0 or below, only the adapter data is replaced, with no scroll,
                // selection or playback.
                if (initialPosition > 0) {
                    activity.checkHeaderOfPosition(initialPosition)
                    activity.mLayoutManager?.scrollToPositionWithOffset(
                        initialPosition,
                        itemSpacingPx
                    )
                    if (activity.currSelectedPosition != initialPosition) {
                        activity.updateSelectedUI(initialPosition)
                        val eventBean = events[initialPosition]
                        if (eventBean.itemType == 1) {
                            activity.playEventVideo(eventBean.eventBean, initialPosition)
                        }
                    }
                }
            }

            is FeedTimeEvent.AdBanner -> {
                activity.showAdBanner(value.images)
            }
        }
    }
}
