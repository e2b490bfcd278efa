/*
 * A set command carrying the whole feeding schedule: Command names the key (FeedSchedule) and
 * Params holds the list that replaces the device's one.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName
import com.hm.bean.BaseRequestSetData

class FeedScheduleSetData(
    @SerializedName("Command") var command: String = "",
    @SerializedName("Params") var params: MutableList<FeedScheduleData> = mutableListOf()
) : BaseRequestSetData() {
    override fun toString(): String {
        return "FeedScheduleSetData:{command:$command,params:$params}"
    }
}
