package com.torrelia.framwork.utiles

import android.content.Context
import com.torrelia.framwork.R
import com.torrelia.framwork.viewModle.MultiLightViewModle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time-of-day helpers. Dates are "yyyy-MM-dd" text, times of day "HH:mm" text, and
 * week days are numbered 1 (Monday) to 7 (Sunday), day n being bit n-1 of a week flag.
 */
class TimeUtils {

    /** Time-of-day arithmetic for schedules, and whole days between dates. */
    class DateCalculator {

        /** "HH:mm" to seconds after midnight; text that does not parse gives 0. */
        fun timeToSecond(time: String?): Long = hourMinuteToSeconds(time)

        /** Seconds after midnight to "HH:mm", wrapping past midnight. */
        fun secondToTime(seconds: Int): String {
            val s = ((seconds % DAY_SECONDS) + DAY_SECONDS) % DAY_SECONDS
            return String.format(Locale.US, "%02d:%02d", s / 3600, s % 3600 / 60)
        }

        /** The "HH:mm" at which a window starting at startTime and lasting duration hours ends. */
        fun getEndTime(startTime: String?, duration: Int): String =
            secondToTime((timeToSecond(startTime) + duration * 3600L).toInt())

        fun calculateEndTime(startTime: String?, duration: Int): String = getEndTime(startTime, duration)

        fun getWeekName(context: Context, day: Int): String = weekdayName(context, day)

        fun daysBetween(start: String?, end: String?): Int = TimeUtils.daysBetween(start, end)

        fun formatMillis(millis: Long): String = TimeUtils.formatMillis(millis)

        companion object {
            fun daysBetween(start: String?, end: String?): Int = TimeUtils.daysBetween(start, end)

            fun formatMillis(millis: Long): String = TimeUtils.formatMillis(millis)

            fun getWeekdayName(context: Context, day: Int): String = weekdayName(context, day)
        }
    }

    /** Time left until an expiry. */
    class RemainingHelper {
        /** Days, with fraction, from now until expireTime ("yyyy-MM-dd HH:mm:ss" or a date). */
        fun remainingDays(expireTime: String?): Float {
            val end = parseTimeMillis(expireTime)
            if (end <= 0L) {
                return 0f
            }
            return (end - System.currentTimeMillis()) / DAY_MILLIS.toFloat()
        }
    }

    companion object {
        private const val DAY_SECONDS = 86400
        private const val DAY_MILLIS = 86400000L
        private const val DATE = "yyyy-MM-dd"

        @JvmField
        val calculator = DateCalculator()

        @JvmField
        val dateCalculator = calculator

        @JvmField
        val helper = RemainingHelper()

        private fun hourMinuteToSeconds(time: String?): Long {
            if (time.isNullOrBlank()) {
                return 0L
            }
            val parts = time.trim().split(":")
            return try {
                val h = parts[0].trim().toLong()
                val m = if (parts.size > 1) parts[1].trim().toLong() else 0L
                val s = if (parts.size > 2) parts[2].trim().toLong() else 0L
                h * 3600 + m * 60 + s
            } catch (e: NumberFormatException) {
                0L
            }
        }

        private fun weekdayName(context: Context, day: Int): String {
            val res = when (day) {
                1 -> R.string.motion_setting_schedule_mon
                2 -> R.string.motion_setting_schedule_tue
                3 -> R.string.motion_setting_schedule_wed
                4 -> R.string.motion_setting_schedule_thu
                5 -> R.string.motion_setting_schedule_fri
                6 -> R.string.motion_setting_schedule_sat
                else -> R.string.motion_setting_schedule_sun
            }
            return context.getString(res)
        }

        private fun dateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US)

        /** "HH:mm" to milliseconds after midnight. */
        @JvmStatic
        fun timeToMillis(time: String?): Long = hourMinuteToSeconds(time) * 1000

        @JvmStatic
        fun toMillis(time: String?): Long = timeToMillis(time)

        /** "HH:mm" to seconds after midnight, the unit of time policies. */
        @JvmStatic
        fun parseHourMinute(time: String?): Long = hourMinuteToSeconds(time)

        @JvmStatic
        fun parseHourMin(time: String?): Long = hourMinuteToSeconds(time)

        @JvmStatic
        fun parseHourMinuteMillis(time: String?): Long = hourMinuteToSeconds(time)

        /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to epoch milliseconds; 0 when it does not parse. */
        @JvmStatic
        fun parseTimeMillis(time: String?): Long {
            if (time.isNullOrBlank()) {
                return 0L
            }
            for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DATE)) {
                try {
                    return dateFormat(pattern).parse(time.trim())?.time ?: continue
                } catch (e: Exception) {
                    // next pattern
                }
            }
            return 0L
        }

        @JvmStatic
        fun formatMillis(millis: Long): String = dateFormat(DATE).format(Date(millis))

        @JvmStatic
        fun timeMillisecondsToString(millis: Long): String = formatMillis(millis)

        /** Whole days from start to end (dates as text); 0 when either does not parse. */
        @JvmStatic
        fun daysBetween(start: String?, end: String?): Int {
            val a = parseTimeMillis(start?.take(10))
            val b = parseTimeMillis(end?.take(10))
            if (a == 0L || b == 0L) {
                return 0
            }
            return Math.round((b - a) / DAY_MILLIS.toDouble()).toInt()
        }

        /** The date offset days from today. */
        @JvmStatic
        fun getDateByOffset(offset: Int): String {
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_MONTH, offset)
            return formatMillis(c.timeInMillis)
        }

        @JvmStatic
        fun getDayOffset(offset: Int): String = getDateByOffset(offset)

        @JvmStatic
        fun getOffsetDate(offset: Int): String = getDateByOffset(offset)

        /** Seconds after midnight to "HH:mm". */
        @JvmStatic
        fun formatTime(seconds: Int): String = calculator.secondToTime(seconds)

        @JvmStatic
        fun formatWeekFlag(weekFlag: Int): String = MultiLightViewModle.formatWeekFlag(weekFlag)

        @JvmStatic
        fun formatWeeks(weekFlag: Int): String = MultiLightViewModle.formatWeekFlag(weekFlag)

        /** The phone's time zone id, such as "Asia/Shanghai". */
        @JvmStatic
        fun getCurrentArea(): String = TimeZone.getDefault().id
    }
}
