package com.evlevio.smarthome.viewer.util

import java.util.Date

/**
 * Day arithmetic for package validity.
 */
object DateUtil {
    /**
     * Whole calendar days from [from] to [to] (positive when [to] is later); 0 when either is null.
     */
    @JvmStatic
    fun getTimeDistance(from: Date?, to: Date?): Int {
        if (from == null || to == null) return 0
        return ZJUtil.getTimeDistance(from, to).toInt()
    }
}
