/*
 * Buss payload of the PIR alarm module: the periods in which a PIR trigger raises an alarm, under
 * the Schedule key. addAlarmTimeSchedule appends to the list in place and returns it.
 */
package com.hm.bean.model

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.google.gson.annotations.SerializedName

data class PirAlarmBussData(
    @SerializedName("Schedule")
    var alarmTimeSchedule: ArrayList<AlarmTimeDuration> = ArrayList()
) {
    fun addAlarmTimeSchedule(duration: AlarmTimeDuration): ArrayList<AlarmTimeDuration> {
        alarmTimeSchedule.add(duration)
        return alarmTimeSchedule
    }

    override fun toString(): String {
        return "PirAlarmBussData:{alarmTimeSchedule:$alarmTimeSchedule}"
    }
}
