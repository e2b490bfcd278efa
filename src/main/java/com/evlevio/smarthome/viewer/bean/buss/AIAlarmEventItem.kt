package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One AI alarm event of an AI IoT module's buss; [openFlag] is "1" when the alarm is on.
 */
@Keep
class AIAlarmEventItem {
    @SerializedName("EventID")
    var eventID: String = "0"

    @SerializedName("OpenFlag")
    var openFlag: String = "0"
}
