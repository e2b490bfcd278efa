package com.torrelia.care.viewer.utils

import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R

/**
 * Service period of a package as shown after its price: "/" and the length, e.g. unit "month"
 * and number 3 give "/3 month"; days use the app's day text.
 */
object DurationFormatter {

    fun format(unit: String?, number: Int): String {
        val u = unit ?: ""
        if (u == "day" || u == "d") {
            return "/" + HmBaseApplication.getInstance().getString(R.string.unit_day, number.toString())
        }
        return if (number == 1) "/$u" else "/$number $u"
    }
}
