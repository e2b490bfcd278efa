package com.torrelia.care.viewer.dialog.bean

import androidx.annotation.StringRes

/**
 * One entry of a count/time wheel: the number shown, the string that labels it (for example
 * "%d minutes") and the unit the number is counted in, so value * unit is the amount in the base
 * unit (seconds for the interval wheels: 5 minutes is value 5, unit 60).
 */
class HmWheelDataInfo(val value: Int, @StringRes val tag: Int, val unit: Int = 1) {

    fun value(): Int = value

    fun multiplier(): Int = unit
}
