package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.hm.bean.model.PirAlarmModuleData

/**
 * Results of PirTimeViewModel. The codes are 0 for success, -2 for a schedule already full (add)
 * and -1 for any failure; the lists are the schedule as saved.
 */
abstract class PirTimeEvent {
    data class LoadResult(val success: Boolean, val data: PirAlarmModuleData) : PirTimeEvent()

    data class AddResult(val resultCode: Int, val msg: String, val timeList: List<AlarmTimeDuration>) : PirTimeEvent()

    data class UpdateResult(val resultCode: Int, val msg: String, val timeList: List<AlarmTimeDuration>) : PirTimeEvent()

    data class DelResult(val code: Int, val msg: String, val data: List<AlarmTimeDuration>) : PirTimeEvent()
}
