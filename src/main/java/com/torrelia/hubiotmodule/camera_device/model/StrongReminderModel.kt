/*
 * Stores per-device strong reminder settings, a strong reminder switch plus sound, vibration,
 * banner and full-screen options, as a LitePal model that can also be parceled.
 */
package com.torrelia.hubiotmodule.camera_device.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import org.litepal.crud.LitePalSupport

/**
 * deviceId has no default and must be supplied; every switch starts false, and only these
 * constructor properties are parceled.
 */
@Keep
@Parcelize
data class StrongReminderModel(
    var deviceId: String,

    /**
     * 强提醒开关 @param [strongReminderSwitch]
     */
    var strongReminderSwitch: Boolean = false,

    /**
     * 声音提醒开关 @param [voiceSwitch]
     */
    var voiceSwitch: Boolean = false,

    /**
     * 震动开关 @param [vibrationSwitch]
     */
    var vibrationSwitch: Boolean = false,

    /**
     * banners弹窗 @param [bannersRemindRadio]
     */
    var bannersRemindRadio: Boolean = false,

    /**
     * 全屏提醒 @param [fullScreenRemindRadio]
     */
    var fullScreenRemindRadio: Boolean = false,
) : LitePalSupport(), Parcelable {

    /**
     * Labels the switches in snake_case rather than by property name.
     */
    override fun toString(): String {
        return "StrongReminderModel(deviceId='$deviceId', strong_reminder_switch=$strongReminderSwitch, voice_switch=$voiceSwitch, vibration_switch=$vibrationSwitch, banners_remind_radio=$bannersRemindRadio, full_screen_remind_radio=$fullScreenRemindRadio)"
    }
}
