package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.detect.DetectItem
import com.torrelia.care.viewer.setting.detect.DetectServiceItem

/**
 * Builds the motion/human detection list from a loaded DeviceDetectHelper: the alarm switch
 * (type 0), then, while it is on, the rows the device supports: detection types, schedule (3),
 * area (4), trace switch (6), three-step sensitivity and the buzzer rows (12, 13, 14).
 */
object DetectItemFactory {

    @JvmStatic
    fun create(helper: DeviceDetectHelper): MutableList<DetectItem> {
        val app = HmBaseApplication.getInstance()
        val items = mutableListOf<DetectItem>()
        items.add(DetectItem(0, type = 0, title = app.getString(R.string.detection_alarm), isChecked = helper.alarmPolicyOpen))
        if (!helper.alarmPolicyOpen) {
            return items
        }
        val services = mutableListOf<DetectServiceItem>()
        if (helper.motionEnabled) {
            services.add(DetectServiceItem(EventTypeID.MOTION, app.getString(R.string.album_motion_title), R.drawable.motion_on, helper.motionEventOpen))
        }
        if (helper.humanEnabled) {
            services.add(DetectServiceItem(EventTypeID.HUMAN_DETECT, app.getString(R.string.album_human_title), R.mipmap.message_human_detection, helper.humanEventOpen))
        }
        if (services.isNotEmpty()) {
            items.add(DetectItem(2, title = app.getString(R.string.ai_detection_type), subItems = services))
        }
        items.add(
            DetectItem(
                1, type = 3, title = app.getString(R.string.detect_duration),
                rightText = app.getString(if (helper.allDay) R.string.all_day else R.string.schedule_customize)
            )
        )
        if (helper.detectAreaSupported) {
            items.add(DetectItem(1, type = 4, title = app.getString(R.string.alarm_detection_area_label)))
        }
        if (helper.traceEnabled) {
            items.add(DetectItem(0, type = 6, title = app.getString(R.string.human_trace_label), isChecked = helper.detectOn))
        }
        items.add(DetectItem(3, title = app.getString(R.string.alarm_sensitivity_label), sensitivity = helper.sensitivity.intValue()))
        if (helper.buzzerSupported) {
            items.add(DetectItem(12, type = 12, title = app.getString(R.string.alarm_sound), isChecked = helper.buzzerOn))
            if (helper.buzzerOn) {
                val soundName = helper.soundName.ifEmpty { app.getString(R.string.default_text) }
                items.add(DetectItem(13, title = app.getString(R.string.alarm_prompt_sound_label), rightText = soundName))
                items.add(
                    DetectItem(
                        14, title = app.getString(R.string.alarm_settings_cycle),
                        rightText = helper.buzzerLoopCount.toString(), hasBottomLine = false
                    )
                )
            }
        }
        return items
    }
}
