package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.torrelia.care.viewer.base.BaseCustomPeriodListAdapter
import java.text.DateFormatSymbols
import java.util.Calendar

/** Custom detection periods: the time window ("08:00-18:00") and its weekdays on each row. */
class PIRCustomPeriodListAdapter : BaseCustomPeriodListAdapter<AlarmTimeDuration>() {

    override fun getPeriodString(item: AlarmTimeDuration): String = AlarmTimeFormatter.formatTime(item)

    override fun getWeekString(item: AlarmTimeDuration): String {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        // Bit 0 is Monday … bit 6 is Sunday.
        val days = intArrayOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
        return days.indices.filter { item.weekFlag and (1 shl it) != 0 }.joinToString(" ") { names[days[it]] }
    }
}
