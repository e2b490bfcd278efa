package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import java.util.Locale

/** Formats a period's start and end (seconds of the day) as "HH:mm-HH:mm", e.g. 3600..7199 → "01:00-01:59". */
object AlarmTimeFormatter {
    fun formatTime(duration: AlarmTimeDuration): String =
        formatSeconds(duration.startTime) + "-" + formatSeconds(duration.endTime)

    private fun formatSeconds(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60)
}
