package com.evlevio.smarthome.viewer.timePeriod

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import java.util.Calendar

/**
 * A device schedule kept as SDK time policies: read, save, delete and switch it, and ask whether
 * it is all-day or covers the present moment.
 */
abstract class IBaseTimePolicy {

    abstract fun saveDayLong(callback: IResultCallback)

    abstract fun saveTimerPolicy(timerPolicyNew: TimePolicyBean?, callback: IResultCallback)

    abstract fun getTimerPolicyInfo(policyId: DefaultPolicyIDEnum): TimePolicyBean

    abstract fun isTimePeriod(): Boolean

    abstract fun isIncludeCurrentTime(): Boolean

    abstract fun deleteTimerPolicy(callback: IResultCallback)

    abstract fun isTimePolicyOpen(): Boolean

    abstract fun setTimePolicySwitch(isOpen: Boolean, callback: IResultCallback)

    abstract fun isDayLong(): Boolean

    /**
     * Whether today is one of the week flag's days: bit 0 is Sunday through bit 6 Saturday, and
     * 0 or 127 mean every day.
     */
    protected fun contantWeekDay(weekFlag: Int): Boolean {
        if (weekFlag == 0 || weekFlag and 0b1111111 == 0b1111111) return true
        val dayBit = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        return (weekFlag shr dayBit) and 1 == 1
    }
}
