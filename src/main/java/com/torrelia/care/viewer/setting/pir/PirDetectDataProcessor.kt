package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.detect.DetectItem
import com.torrelia.care.viewer.setting.detect.DetectServiceItem

/**
 * Builds the PIR detection list from a loaded PirDetectHelper. The PIR switch row (type 0) is
 * always there; the other rows only while PIR is on, and the sound file and repeat count rows only
 * while the alarm sound is on.
 */
object PirDetectDataProcessor {

    @JvmStatic
    fun buildDetectItems(helper: PirDetectHelper): MutableList<DetectItem> {
        val app = HmBaseApplication.getInstance()
        val items = mutableListOf<DetectItem>()
        items.add(DetectItem(0, type = 0, title = app.getString(R.string.detection_alarm), isChecked = helper.isPirEnabled()))
        if (!helper.isPirEnabled()) {
            return items
        }
        // The first period is the all-day one; its open flag tells whether it is the one in use.
        val periods = helper.getDetectPeriods()
        val allDay = periods.size <= 1 || periods[0].openFlag == 1
        items.add(
            DetectItem(
                1, type = 3, title = app.getString(R.string.detect_duration),
                rightText = app.getString(if (allDay) R.string.all_day else R.string.setting_custom_period)
            )
        )
        if (helper.isDetectAreaSupported()) {
            items.add(DetectItem(1, type = 4, title = app.getString(R.string.alarm_detection_area_label)))
        }
        items.add(
            DetectItem(
                2, title = app.getString(R.string.ai_detection_type),
                subItems = mutableListOf(
                    DetectServiceItem(EventTypeID.MOTION, app.getString(R.string.album_motion_title), R.drawable.motion_on, helper.isDetectItemEnabled(EventTypeID.MOTION)),
                    DetectServiceItem(EventTypeID.HUMAN_DETECT, app.getString(R.string.album_human_title), R.mipmap.message_human_detection, helper.isDetectItemEnabled(EventTypeID.HUMAN_DETECT)),
                )
            )
        )
        items.add(DetectItem(0, type = 6, title = app.getString(R.string.human_trace_label), isChecked = helper.isDetectEnabled()))
        items.add(DetectItem(4, title = app.getString(R.string.alarm_sensitivity_label), sensitivity = helper.getSensitivity().intValue()))
        items.add(DetectItem(5, title = app.getString(R.string.alarm_interval), maxValue = 60, progress = helper.getDetectDuration()))
        items.add(DetectItem(12, type = 12, title = app.getString(R.string.alarm_sound), isChecked = helper.isSoundAlarmEnabled()))
        if (helper.isSoundAlarmEnabled()) {
            val soundName = helper.getSoundFileName().ifEmpty { app.getString(R.string.default_text) }
            items.add(DetectItem(13, title = app.getString(R.string.alarm_prompt_sound_label), rightText = soundName))
            items.add(
                DetectItem(
                    14, title = app.getString(R.string.alarm_settings_cycle),
                    rightText = helper.getSoundAlarmCount().toString(), hasBottomLine = false
                )
            )
        }
        return items
    }
}
