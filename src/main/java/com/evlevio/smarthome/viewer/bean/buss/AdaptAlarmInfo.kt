package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep

/**
 * Whether the device's motion detection can arm and disarm by itself, read from the prop of its
 * motion inner IoT, for example {"AdaptAlarmAbility":"1"}.
 */
@Keep
data class AdaptAlarmProInfo(var AdaptAlarmAbility: String = "0") {

    /** Only the exact string "1" means supported. */
    val isSupportAdaptAlarm: Boolean get() = AdaptAlarmAbility == "1"
}

/**
 * The adaptive arming of a device: whether it is supported ([adaptAlarmProInfo]) and whether it is
 * on ([alarmBussInfo]).
 */
data class AdaptAlarmInfo(
    val adaptAlarmProInfo: AdaptAlarmProInfo = AdaptAlarmProInfo(),
    val alarmBussInfo: AdaptAlarmBussInfo = AdaptAlarmBussInfo()
)
