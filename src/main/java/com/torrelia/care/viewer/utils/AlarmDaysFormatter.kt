package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.TimeUtils

/**
 * The days of a detection period as text: "every day" when all seven (or none) are set, else the
 * weekday names Monday first, joined by "、". weekFlag has bit 0 for Sunday to bit 6 for Saturday.
 */
object AlarmDaysFormatter {

    fun formatDays(duration: AlarmTimeDuration): String {
        val context = HmBaseApplication.getInstance()
        val flag = duration.weekFlag and 0x7F
        if (flag == 0x7F || flag == 0) {
            return context.getString(R.string.motion_setting_dayly_schedule_everyday_text)
        }
        // Day numbers as TimeUtils names them: 1 is Monday ... 6 Saturday, 7 Sunday.
        val names = (1..7).filter { day -> (flag and (1 shl (day % 7))) != 0 }
            .map { day -> TimeUtils.DateCalculator.getWeekdayName(context, day) }
        return names.joinToString("、")
    }
}
