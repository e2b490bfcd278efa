/*
 * One feeding time of the auto-feed module: the portions to give, the start as seconds of the
 * day, and the weekdays as a seven-bit mask (127 is every day). id is the entry's 1-based place,
 * set by FeedTimeBussData.assignScheduleIds.
 */
package com.hm.bean.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedScheduleData(
    @SerializedName("ID")
    var id: Int = 0,
    @SerializedName("FeedVolume")
    var feedVolume: Int = 0,
    @SerializedName("StartTime")
    var startTime: Int = 0,
    @SerializedName("Week")
    var week: Int = 0
) : Parcelable
