/*
 * The album's timed snap policy: on ("1") or off ("0"), the period as seconds of the day (the
 * whole day, 0 to 86399, by default), the weekdays as a seven-bit mask ("127" every day) and the
 * actions run in it.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class TimerPolicy(
    @SerializedName("OpenFlag") var openFlag: String = "0",
    @SerializedName("StartTime") var startTime: String = "0",
    @SerializedName("EndTime") var endTime: String = "86399",
    @SerializedName("Week") var week: String = "127",
    @SerializedName("Action") var action: MutableList<AlbumTimerPolicyActionInfo> = mutableListOf()
)
