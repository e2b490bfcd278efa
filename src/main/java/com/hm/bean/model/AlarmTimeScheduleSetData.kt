/*
 * A set command carrying the whole PIR alarm schedule: Command names the key (Schedule) and
 * Params holds the periods that replace the device's list.
 */
package com.hm.bean.model

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.google.gson.annotations.SerializedName
import com.hm.bean.BaseRequestSetData

class AlarmTimeScheduleSetData(
    @SerializedName("Command") var command: String = "",
    @SerializedName("Params") var params: List<AlarmTimeDuration> = ArrayList()
) : BaseRequestSetData() {
    override fun toString(): String {
        return "AlarmTimeScheduleSetData:{command:$command,params:$params}"
    }
}
