package com.evlevio.smarthome.viewer.ui.playback.data

import java.util.Locale

/**
 * Clock time of the day, hour and minute, e.g. 08:05.
 */
data class DateTimeHM(var hour: Int = 0, var minute: Int = 0) {
    val timeText: String
        get() = String.format(Locale.US, "%02d:%02d", hour, minute)

    fun handleToSecond(): Int = hour * 3600 + minute * 60
}

/**
 * Clock time of the day with seconds, e.g. 08:05:30.
 */
data class DateTimeHMS(var hour: Int = 0, var minute: Int = 0, var second: Int = 0) {
    val timeText: String
        get() = String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)

    fun handleToSecond(): Int = hour * 3600 + minute * 60 + second
}

/**
 * A merged block of recordings within one day and its length in seconds.
 */
data class MergeTime(var startTime: DateTimeHMS, var endTime: DateTimeHMS, var allSecond: Int)

/**
 * Seconds of the day to hour and minute; negatives count as 0 and values wrap at 24 hours.
 */
fun handleSecondToHM(second: Int): DateTimeHM {
    val value = Math.floorMod(maxOf(0, second), 24 * 3600)
    return DateTimeHM(value / 3600, value / 60 % 60)
}

/**
 * Seconds of the day to hour, minute and second; negatives count as 0 and values wrap at 24 hours.
 */
fun handleSecondToHMS(second: Int): DateTimeHMS {
    val value = Math.floorMod(maxOf(0, second), 24 * 3600)
    return DateTimeHMS(value / 3600, value / 60 % 60, value % 60)
}

/**
 * Parses "HH:mm:ss" (or "HH:mm"); missing or unreadable parts count as 0.
 */
fun handleStringToHMS(text: String?): DateTimeHMS {
    val parts = text?.trim()?.split(":") ?: emptyList()
    fun part(index: Int): Int = parts.getOrNull(index)?.trim()?.toIntOrNull() ?: 0
    return DateTimeHMS(part(0), part(1), part(2))
}
