package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The buss of an AI IoT module: its AI alarm events.
 */
@Keep
class AIAlarmEventList {
    @SerializedName("EventList")
    var eventList: MutableList<AIAlarmEventItem>? = null
}
