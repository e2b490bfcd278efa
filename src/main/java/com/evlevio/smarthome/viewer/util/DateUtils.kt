/*
 * Converts between date-time strings, epoch milliseconds, second counts and "HH:mm" clock strings,
 * and measures gaps between dates in days, hours or split fields. Every function sits in the
 * companion object and builds its own SimpleDateFormat on each call, so the functions keep no
 * shared state and can be called in any order. Except where a method sets the zone itself, parsing
 * and formatting use the device's default time zone. Some methods catch parse errors and return a
 * fallback, while others let ParseException reach the caller.
 */
package com.evlevio.smarthome.viewer.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.evlevio.smarthome.viewer.bean.config.TimeBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateUtils {
    companion object {
        /**
         * Pattern shared by the full timestamp parsers and formatters; DATE_FORMAT_SHORT drops the
         * time part for whole-day work.
         */
        const val DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss"
        const val DATE_FORMAT_SHORT = "yyyy-MM-dd"

        /**
         * Turns the ISO "T" separator and "Z" suffix into spaces so the string fits
         * DATE_FORMAT_LONG; parse tolerates the trailing space, and unparseable input throws
         * ParseException.
         */
        fun convertUtcToLocalDate(utcString: String): Date? {
            val str = utcString.replace("T", " ")
            val utc = str.replace("Z", " ")
            val orgFormat = SimpleDateFormat(DATE_FORMAT_LONG)
            orgFormat.setTimeZone(TimeZone.getTimeZone("GMT"))
            val targetFormat = SimpleDateFormat(DATE_FORMAT_LONG)
            return targetFormat.parse(utc)
        }

        /**
         * Gives a signed number of days from now until the given time, negative for past times.
         */
        fun dateToCurrentDay(dateTime: String): Float {
            val setTime = dateToMillis(dateTime)
            val currentTime = System.currentTimeMillis()
            // The first three divisions are Long and truncate to whole hours before the float
            // division, so 36.9 hours ahead gives 36 / 24 = 1.5.
            val times = (setTime - currentTime) / 1000 / 60 / 60 / 24.0f
            val str = times.toString()
            return times
        }


        @SuppressLint("SimpleDateFormat")
        fun dateToMillis(dateTime: String): Long {
            val sdf = SimpleDateFormat(DATE_FORMAT_LONG)
            // Starts as the current time, so a string that fails to parse yields now's
            // milliseconds instead of throwing.
            var time: Date? = Date()
            try {
                time = sdf.parse(dateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return time!!.time
        }

        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetween(smdate: String, bdate: String): Int {
            val sdf = SimpleDateFormat(DATE_FORMAT_SHORT)
            val cal = Calendar.getInstance()

            cal.time = sdf.parse(smdate)

            val time1 = cal.timeInMillis

            cal.time = sdf.parse(bdate)

            val time2 = cal.timeInMillis
            // Whole days from smdate to bdate, rounded to the nearest day and negative when bdate
            // is earlier; "2020-01-01" to "2020-01-05" gives 4.
            val between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24))

            return between_days.toString().toInt()
        }

        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetweenFormatPoint(smdate: String, bdate: String): Int {
            // Same day count as daysBetween but for dotted dates such as "2020.01.05".
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val cal = Calendar.getInstance()

            cal.time = sdf.parse(smdate)

            val time1 = cal.timeInMillis

            cal.time = sdf.parse(bdate)

            val time2 = cal.timeInMillis
            val between_days = (time2 - time1) / (1000 * 3600 * 24)

            return between_days.toString().toInt()
        }

        /**
         * Formats epoch milliseconds as DATE_FORMAT_LONG in the default zone; any exception leaves
         * an empty string.
         */
        fun formatTime(time: Long): String {
            val df1 = SimpleDateFormat(DATE_FORMAT_LONG)
            var hehe1 = ""
            try {
                hehe1 = df1.format(time)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return hehe1
        }

        //获取当前默认时区的 ID
        fun getCurrentAreaId(): String {
            val zone = TimeZone.getDefault()
            return zone.id
        }

        fun getDistanceTimes(starttime: Long, endtime: Long): Long? {
            val sdf = SimpleDateFormat(DATE_FORMAT_LONG)
            val timestr : Long
            var starttime_long: Long = -1
            var endtime_long: Long = -1
            try {
                // Inputs are in seconds and are scaled to milliseconds here.
                starttime_long = starttime * 1000
                endtime_long = endtime * 1000

                // Takes the absolute gap so argument order does not matter.
                timestr = if (starttime_long < endtime_long)
                    endtime_long - starttime_long
                else
                    starttime_long - endtime_long

                // Truncates to whole hours: 0 and 7199 seconds give 1.
                return timestr / (1000 * 60 * 60)
            } catch (e: ParseException) {
                e.printStackTrace()
                return 0
            }

        }

        /**
         * Returns today shifted by oldDay days as yyyy-MM-dd; negative values go back, e.g. -1 is
         * yesterday, and Calendar handles month and year rollover.
         */
        fun getOldDay(oldDay: Int): String {
            val sf = SimpleDateFormat(DATE_FORMAT_SHORT)
            val date = Date()
            val day = sf.format(date)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DATE, oldDay)
            val m = calendar.time
            return sf.format(m)
        }

        fun getTime(): String {
            var hehe = ""
            val now = System.currentTimeMillis()
            // Compact 14-digit timestamp of the current moment, e.g. 20240105093000.
            val formatter = SimpleDateFormat("yyyyMMddHHmmss")
            try {
                hehe = formatter.format(now)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return hehe
        }

        fun getTimeAddHour(timeStr: String, duration: Int): String {
            var result = "00:00"
            try {
                // Only exact "HH:mm" strings are handled; anything else, or a non-numeric part,
                // returns "00:00".
                if (timeStr.length == 5) {
                    val timeArr = timeStr.split(":")
                    var hour = timeArr[0].toInt() + duration
                    val minute = timeArr[1].toInt()
                    if (hour <= 23) {
                        result = String.format("%02d:%02d", hour, minute)
                    } else {
                        // Wraps past midnight once: "22:30" plus 3 gives hour 25, then "01:30".
                        hour -= 24
                        result = String.format("%02d:%02d", hour, minute)
                    }
                }
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * Converts an "HH:mm" string to milliseconds since midnight; "01:30" gives 5,400,000, and
         * a string without a colon gives 0.
         */
        fun hourToMillis(dateTime: String) : Long {
            var time : Long = 0
            if (dateTime.contains(":")) {
                val timeStrArray = dateTime.split(":")
                if (timeStrArray.size > 1) {
                    // Empty parts add nothing, so ":30" counts only the minutes; non-numeric parts
                    // throw NumberFormatException.
                    if (!TextUtils.isEmpty(timeStrArray[0])) {
                        time += timeStrArray[0].toInt() * 60L * 60 * 1000
                    }
                    if (!TextUtils.isEmpty(timeStrArray[1])) {
                        time += timeStrArray[1].toInt() * 60L * 1000
                    }
                }
            }
            return time
        }

        /**
         * 是否超过一天
         * @param seconds Long
         * @return Boolean
         */
        fun isMoreThanDay(seconds: Long): Boolean {
            // True from 86,400 seconds upward, because the divisions truncate.
            return seconds / 60 / 60 / 24 > 0
        }

        fun parseTime(time: String, timeBean: TimeBean) {
        }

        /**
         * 秒 转为 hh时mm分ss秒
         * @param sumSecond Int
         * @return String
         */
        fun secondToTime(sumSecond : Int) : String {
            // Zero and negative inputs both map to the all-zero clock.
            if (sumSecond <= 0) {
                return "00:00:00"
            }
            // Hours wrap at 24; 3725 seconds gives hour 1, remainder 125, minute 2, second 5, so
            // "01:02:05".
            val hour = (sumSecond / 3600) % 24
            val hourStr = hour.toString()
            val timeResultHour = if (hour < 10) "0$hour" else hourStr
            val remainder = sumSecond % 3600
            val minute = remainder / 60 % 60
            val minuteStr = minute.toString()
            val timeResultMinute = if (minute < 10) "0$minute" else minuteStr
            val second = remainder - minute * 60
            val secondStr = second.toString()
            val timeResultSecond = if (second < 10) "0$second" else secondStr
            return "$timeResultHour:$timeResultMinute:$timeResultSecond"
        }

        /**
         * Formats today's date from the system clock as yyyy-MM-dd after printing the current
         * milliseconds to standard output.
         */
        fun simpleDateFormat(milliss: Long): String {
            val currentTime = Date().time
            println(currentTime)
            val date = Date(currentTime)
            val simpleDateFormat = SimpleDateFormat(DATE_FORMAT_SHORT)
            return simpleDateFormat.format(date)
        }

        /**
         * Same as simpleDateFormat but with dots, e.g. "2024.01.05".
         */
        fun simpleDateFormatPoint(milliss: Long): String {
            val currentTime = Date().time
            println(currentTime)
            val date = Date(currentTime)
            val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
            return simpleDateFormat.format(date)
        }

        //传入String类型的时间转换成秒
        fun timeToMin(dateTime: String) : Long {
            var time : Long = 0
            if (!TextUtils.isEmpty(dateTime)) {
                val timestr = dateTime.split(":")
                time = (if (!TextUtils.isEmpty(timestr[0])) {
                    timestr[0].toInt()
                } else {
                    0
                } * 3600 + if (!TextUtils.isEmpty(timestr[1])) {
                    timestr[1].toInt()
                } else {
                    0
                } * 60).toLong()
            }
            return time
        }

        /**
         * 传入 以s为单位转换成字符串时间
         *
         * @param sumSecond
         * @return
         */
        fun turnSecondHour(sumSecond: Int): String {
            // Returns only whole hours as two digits, e.g. 7200 gives "02", while non-positive
            // input returns "00:00".
            return if (sumSecond <= 0) {
                "00:00"
            } else {
                String.format("%02d", sumSecond / 3600)
            }
        }

        /**
         * Splits a second count into hour (wrapped at 24), minute and second and writes them into
         * the given TimeBean; 3725 gives 1, 2 and 5.
         */
        fun parseTime(second : Int, timeBean : TimeBean) {
            val hour = second / 3600 % 24
            val minute = (second % 3600) / 60 % 60
            val secondTemp = second % 60
            timeBean.hour = hour
            timeBean.minute = minute
            timeBean.second = secondTemp
        }

        /**
         * @param starttime 2014-05-20 17:21:10
         * @param endtime 2014-05-20 17:27:30
         * @return long[0]:day,long[1]:hour,long[2]:minute,long[3]:second
         * 获取时间差
         */
        fun getDistanceTimes(starttime: String?, endtime: String?): LongArray? {

            // Both strings must match DATE_FORMAT_LONG; a ParseException leaves every field at 0.
            val df = SimpleDateFormat(DATE_FORMAT_LONG)
            var beginTime: Date? = null
            var endTime: Date? = null
            var day: Long = 0
            var hour: Long = 0
            var min: Long = 0
            var sec: Long = 0
            try {
                beginTime = df.parse(starttime)
                endTime = df.parse(endtime)
                var diff: Long
                // Absolute difference, so the order of starttime and endtime does not matter.
                if (beginTime.time < endTime.time) {
                    diff = endTime.time - beginTime.time
                } else {
                    diff = beginTime.time - endTime.time
                }
                // Each field subtracts the larger units already counted; 17:21:10 to 17:27:30 is
                // 380,000 ms, giving [0, 0, 6, 20].
                day = diff / (24 * 60 * 60 * 1000)
                hour = diff / (60 * 60 * 1000) - day * 24
                min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
                sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return longArrayOf(day, hour, min, sec)
        }


        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetween(smdate: Date, bdate: Date): Int {
            var smdate = smdate
            val sdf = SimpleDateFormat(DATE_FORMAT_SHORT)
            // Formatting and reparsing with the short pattern drops the time of day, so Jan 1
            // 23:00 to Jan 2 01:00 counts as 1 day, not 0.
            smdate = sdf.parse(sdf.format(smdate))
            val bdate2 = sdf.parse(sdf.format(bdate))
            val cal = Calendar.getInstance()
            cal.time = smdate
            val time1 = cal.timeInMillis
            cal.time = bdate2
            val time2 = cal.timeInMillis
            val between_days = (time2 - time1) / (1000 * 3600 * 24)

            return Integer.parseInt(between_days.toString())

        }
    }
}
