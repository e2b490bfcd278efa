/*
 * View model of the Message V2 screens, shared by them through the "messageV2" view model store.
 * A Load or Refresh action fetches one day's cloud events of a device, keeps the supported ones,
 * newest first, and turns them into list rows: a date header with the event count, then the
 * events, each hour's first event tagged "HH:00". Each event gets the name and icon of its event
 * type. The rows go out as a Loaded event through DayEventCollector, and the row range of each
 * date is kept for the floating date header. A detail Load also sends the row of the opened
 * event, the banner ads and the marketing pop-up ads.
 */
package com.torrelia.care.viewer.msg

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.api.impl.CloudMessageRepository
import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.framwork.manager.MarketManager
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rows startIndex to endIndex (inclusive) of the list belong to one date, which has eventCount
 * events.
 */
data class IndexAndEventCount(
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val eventCount: Int = 0
)

/**
 * The event types found among a day's events and the number of those events.
 */
class EventSummary(private val types: List<EventTypeItem>, private val count: Int) {
    fun eventTypes(): List<EventTypeItem> = types

    fun allEventCount(): Int = count
}

class MessageViewModelV2 : BaseFlowViewModel<Unit, FeedTimeEvent, FeedTimeAction>(Unit) {

    companion object {
        /** Ad slot of the banner above the detail screens' lists. */
        private const val BANNER_AD_NAME = "list_bottom_banner"

        /** Ad slot of the marketing pop-up, the same key the screens keep its display records under. */
        private const val MARKETING_AD_NAME = "cloud_back"
    }

    /** The device whose events were loaded last. */
    var deviceId: String = ""
        private set

    /** Row range and event count of each date in the rows sent last, in list order. */
    private val datePositions = LinkedHashMap<String, IndexAndEventCount>()

    fun getAllDatePosition(): Map<String, IndexAndEventCount> = LinkedHashMap(datePositions)

    override fun dispatchAction(action: FeedTimeAction) {
        when (action) {
            is FeedTimeAction.Load -> {
                if (action.event.deviceId.isNotEmpty()) {
                    deviceId = action.event.deviceId
                }
                loadDay(action.event.createTime.split(" ")[0], if (action.isDetail) action.event else null)
            }

            is FeedTimeAction.Refresh -> {
                loadDay(action.day, null)
                sendEvent(FeedTimeEvent.RefreshRequest)
            }
        }
    }

    /**
     * For a detail screen (openedEvent set) the rows and the row of that event follow as an
     * EventList, then the banner ads.
     */
    private fun loadDay(day: String, openedEvent: EventBean?) {
        val devId = deviceId
        val job = viewModelScope.launch(Dispatchers.IO) {
            // A failed fetch shows as a day without events.
            val events = try {
                CloudMessageRepository.instance.fetchCloudEventList(devId, day).second
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            val dayRows = buildDayRows(devId, day, events)
            DayEventCollector(this@MessageViewModelV2).emit(dayRows)
            if (openedEvent != null) {
                val rows = dayRows.first.toMutableList()
                sendEvent(FeedTimeEvent.EventList(rows, rows.indexOfFirst { it.itemType == MsgEventItemBean.TYPE_EVENT && it.eventBean == openedEvent }.coerceAtLeast(0)))
                sendEvent(FeedTimeEvent.AdBanner(ArrayList(MarketManager.getInstance().getAds(AdManager.getAdKey(BANNER_AD_NAME)))))
                val marketingAds = MarketManager.getInstance().getAds(AdManager.getAdKey(MARKETING_AD_NAME))
                if (marketingAds.isNotEmpty()) {
                    sendEvent(FeedTimeEvent.CountChanged)
                    sendEvent(FeedTimeEvent.MarketingLoaded(marketingAds))
                }
            }
        }
        mJobs.add(job)
    }

    private fun buildDayRows(devId: String, day: String, events: List<EventBean>): Pair<List<MsgEventItemBean>, EventSummary> {
        val dayEvents = events.filter { isSupportedEvent(it) }.sortedByDescending { it.createTime }
        val types = if (dayEvents.isEmpty()) {
            emptyList()
        } else {
            buildEventTypes(getEventInfoList(devId, ArrayList(dayEvents.map { it.eventId }.distinct())), false)
        }
        val rows = ArrayList<MsgEventItemBean>()
        val positions = LinkedHashMap<String, IndexAndEventCount>()
        if (dayEvents.isNotEmpty()) {
            val header = MsgEventItemBean(MsgEventItemBean.TYPE_DATE, EventBean(createTime = day, deviceId = devId), day)
            header.setEventCount(dayEvents.size)
            rows.add(header)
            var lastHour = ""
            for (event in dayEvents) {
                types.firstOrNull { it.eventId == event.eventId }?.let {
                    event.eventName = it.name
                    event.eventIcon = it.iconRes
                }
                val row = MsgEventItemBean(MsgEventItemBean.TYPE_EVENT, event, day)
                // createTime is "yyyy-MM-dd HH:mm:ss"; the hour is the first part of the time.
                val hour = event.createTime.substringAfter(" ", "").substringBefore(":")
                if (hour != lastHour) {
                    row.setTipText("$hour:00")
                    row.hourTag = "$hour:00"
                    row.setShowTopGap(lastHour.isNotEmpty())
                    lastHour = hour
                }
                rows.add(row)
            }
            positions[day] = IndexAndEventCount(0, rows.size - 1, dayEvents.size)
        }
        datePositions.clear()
        datePositions.putAll(positions)
        return Pair(rows, EventSummary(types, dayEvents.size))
    }
}
