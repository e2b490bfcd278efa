package util

import com.torrelia.framwork.utiles.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and time text helpers. Day strings use yyyy-MM-dd unless a pattern is given.
 */
object DateTimeUtil {

    const val FORMAT_DATE = "yyyy-MM-dd"
    const val FORMAT_DAY_MONTH = "dd-MM"

    /** Day text as the calendar picker reports it, without zero padding. */
    const val FORMAT_SOURCE = "yyyy-M-d"
    const val FORMAT_TARGET = "yyyy-MM-dd"

    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = format(pattern, date)

    @JvmStatic
    fun currentDate(): String = format(FORMAT_DATE, Date())

    @JvmStatic
    fun currentYearMonth(): String = format("yyyy-MM", Date())

    @JvmStatic
    fun yesterday(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return format(FORMAT_DATE, calendar.time)
    }

    /** Current time as text usable in a file name, e.g. 20240131235959. */
    @JvmStatic
    fun getNowString(): String = format("yyyyMMddHHmmss", Date())

    /** Current time in milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun timeZoneId(): String = TimeZone.getDefault().id

    /** A day text in [FORMAT_DATE], or null when it cannot be read. */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(FORMAT_DATE, Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** Whole days from the date until now; 0 for a null date. */
    @JvmStatic
    fun daysSince(date: Date?): Long {
        if (date == null) return 0
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.time)
    }

    /** Re-formats a date text from one pattern to another; the text is returned as is if unreadable. */
    @JvmStatic
    fun convertFormat(text: String?, fromPattern: String, toPattern: String): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            val date = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(text)
            if (date == null) text else format(toPattern, date)
        } catch (e: ParseException) {
            text
        }
    }

    @JvmStatic
    fun convertDate(text: String?, fromPattern: String, toPattern: String): String =
        convertFormat(text, fromPattern, toPattern)

    /**
     * Formats a timestamp; [inSeconds] tells that the value counts seconds rather than
     * milliseconds.
     */
    @JvmStatic
    @JvmOverloads
    fun formatTimestamp(timestamp: Long, pattern: String, inSeconds: Boolean = false): String {
        val millis = if (inSeconds) timestamp * 1000 else timestamp
        return format(pattern, Date(millis))
    }

    /** Last day of a month (month counted from 0), in [FORMAT_DATE]. */
    @JvmStatic
    fun monthEndDate(year: Int, month: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return format(FORMAT_DATE, calendar.time)
    }

    /** A duration in seconds as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun formatDuration(seconds: Any?): String {
        val total = when (seconds) {
            is Number -> seconds.toLong()
            is String -> seconds.toLongOrNull() ?: 0L
            else -> 0L
        }
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** A server (GMT) time text in local time. */
    @JvmStatic
    fun formatTime(gmtTime: String?): String {
        if (gmtTime.isNullOrEmpty()) return ""
        return DateUtils.gmtToLocal(gmtTime) ?: gmtTime
    }

    /** Formats a millisecond timestamp with the pattern. */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = format(pattern, Date(millis))

    /** An event's creation time (yyyy-MM-dd HH:mm:ss, local time) in milliseconds; 0 if unreadable. */
    @JvmStatic
    fun parseCreateTime(createTime: String?): Long {
        if (createTime.isNullOrEmpty()) return 0
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(createTime)?.time ?: 0
        } catch (e: ParseException) {
            0
        }
    }
}
