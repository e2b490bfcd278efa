package com.evlevio.smarthome.viewer.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BaseDateUtil {
    /**
     * Local clock time "HH:mm" of an epoch-millisecond stamp.
     */
    @JvmStatic
    fun parseHourMin(millis: Long): String? =
        SimpleDateFormat("HH:mm", Locale.US).format(Date(millis))
}
