package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration

/** Requests the PIR schedule screens send to PirTimeViewModel. */
sealed class PirTimeAction {
    /** Load the device's PIR alarm schedule. */
    data class LoadModule(val did: String) : PirTimeAction()

    /** Add one period to the schedule (at most five). */
    data class AddTime(val did: String, val duration: AlarmTimeDuration) : PirTimeAction()

    /** Replace the schedule with an edited list. */
    data class UpdateTime(val did: String, val list: ArrayList<AlarmTimeDuration>) : PirTimeAction()

    /** Write the periods left after a deletion. */
    data class UpdatePeriods(val did: String, val list: ArrayList<AlarmTimeDuration>) : PirTimeAction()
}
