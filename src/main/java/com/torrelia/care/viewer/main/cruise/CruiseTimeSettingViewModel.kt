/*
 * Holds the state of a cruise schedule as LiveData: start and end times, a mode, the selected
 * weekday numbers and their display text. The init block defaults the mode to 1 and selects all
 * seven days (1..7). formatDays turns the selected days into one localized string.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseViewModel
import com.torrelia.framwork.utiles.TimeUtils

class CruiseTimeSettingViewModel : BaseViewModel() {
    val startTime: MutableLiveData<Int> = MutableLiveData()
    val endTime: MutableLiveData<Int> = MutableLiveData()

    val scheduleMode: MutableLiveData<Int> = MutableLiveData()
    val selectedDays: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val selectedDaysText: MutableLiveData<String> = MutableLiveData()

    var position = 0
    var isEnabled = true

    init {
        scheduleMode.value = 1
        selectedDays.value = arrayListOf()
        selectedDays.value?.addAll(1..7)
    }

    /**
     * Exactly seven entries give the "everyday" text. Otherwise each day's name is appended in
     * list order, so [1, 3] yields two names joined by a single "、".
     */
    fun formatDays(context: Context): String {
        val sb = StringBuffer()
        selectedDays.value?.let { days ->
            if (days.size == 7) {
                sb.append(context.getString(R.string.motion_setting_dayly_schedule_everyday_text) + "、")
            } else {
                for (day in days) {
                    sb.append(TimeUtils.DateCalculator.getWeekdayName(context, day) + "、")
                }
            }
        }
        // Cuts the trailing "、"; no day selected gives "".
        return if (sb.isEmpty()) "" else sb.substring(0, sb.lastIndexOf("、"))
    }
}
