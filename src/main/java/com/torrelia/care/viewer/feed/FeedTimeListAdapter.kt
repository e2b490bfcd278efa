/*
 * Supplies the two text lines of a feed schedule row to the base period list adapter: a title made
 * of feed volume and start time, and the week field formatted by WeekFormatter.
 */
package com.torrelia.care.viewer.feed

import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.hm.base.HmBaseApplication
import com.hm.bean.model.FeedScheduleData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.base.BaseCustomPeriodListAdapter
import w8.WeekFormatter

class FeedTimeListAdapter : BaseCustomPeriodListAdapter<FeedScheduleData>() {

    override fun getPeriodString(item: FeedScheduleData): String {
        return getFeedScheduleTitle(item)
    }

    override fun getWeekString(item: FeedScheduleData): String {
        return WeekFormatter.formatWeek(item.week)
    }

    /**
     * Fills the localized feed volume template with feedVolume, then appends a comma and the
     * timeText that handleSecondToHM yields for startTime.
     */
    private fun getFeedScheduleTitle(item: FeedScheduleData): String {
        return String.format(
            HmBaseApplication.getInstance().getString(R.string.feed_volume_value),
            item.feedVolume
        ) + "," + handleSecondToHM(item.startTime).timeText
    }
}
