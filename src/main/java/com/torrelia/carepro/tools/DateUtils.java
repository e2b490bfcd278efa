/*
 * Static helpers that turn epoch milliseconds, Date objects and date text into one another, and
 * that do day, month and weekday arithmetic and zone shifts. Formatting and parsing build a fresh
 * SimpleDateFormat or Calendar per call in the device's default zone and locale, so results follow
 * device settings; parseDateTimeSafe alone reuses a per-thread formatter. Many methods catch
 * failures and hand back a fallback such as an empty string, "0", 0, -1, null or the input, so
 * callers test for those values instead of catching exceptions. Zone shifts add or subtract raw
 * offsets, which leave daylight saving out, and formatDate(String, Date) writes their output.
 */
package com.torrelia.carepro.tools;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class DateUtils {

    /**
     * Formats the current instant as "HH" and parses the text back, giving the hour from 0 to 23
     * in the default zone.
     */
    public static int getCurrentHour() {

        DateFormat format = new SimpleDateFormat("HH");
        Date date = new Date();
        long currentTime = System.currentTimeMillis();
        date.setTime(currentTime);
        String str = format.format(date);

        return Integer.parseInt(str);
    }

    public static String getCurrentDate() {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            long currentMills = System.currentTimeMillis();
            newTime = formatter.format(currentMills);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    /**
     * Counts months from the MONTH and YEAR fields only, so day of month and time play no part:
     * the last day of one month and the first day of the next are 1 apart.
     */
    public static long monthsBetween(Date dateOld, Date dateNew) {

        Calendar cad = Calendar.getInstance();
        Calendar can = Calendar.getInstance();
        cad.setTime(dateOld);
        can.setTime(dateNew);

        int yearOld = cad.get(Calendar.YEAR);
        int yearNew = can.get(Calendar.YEAR);

        int months;
        if (yearOld == yearNew) {//同一年
            months = Math.abs(cad.get(Calendar.MONTH) - can.get(Calendar.MONTH));
        } else {//不同年
            // Months left after dateOld's month, plus months into dateNew's year, plus 12 for each
            // full year between: MONTH 10 in year Y to MONTH 1 in year Y+2 gives 12 - 11 + 2 + 12
            // * 1 = 15. This branch counts forward, so it expects dateOld in the earlier year.
            months = 12 - (cad.get(Calendar.MONTH) + 1)
                    + (can.get(Calendar.MONTH) + 1) + 12 * Math.abs(yearNew - yearOld - 1);
        }
        return months;
    }


    /**
     * Normally a two-digit hour such as "07"; the fallback "0" has a single digit, so callers
     * comparing text should parse it first.
     */
    public static String formatHour(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String newTime;

        try {
            newTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "0";
        }
        return newTime;
    }

    public static String formatHourMinute(long millis) {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        try {
            newTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    /**
     * Same as formatHourMinute except that a formatting failure gives "00:00" instead of an empty
     * string.
     */
    public static String formatHourMinuteOrDefault(long millis) {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        try {
            newTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "00:00";
        }
        return newTime;
    }

    public static String formatMinute(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        String newTime;
        try {
            newTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "0";
        }
        return newTime;
    }

    public static String getCurrentDateTime() {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            long currentMills = System.currentTimeMillis();
            newTime = formatter.format(currentMills);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }


    /**
     * Formatting to whole seconds and parsing back drops the millisecond part, so 12:00:00.789
     * comes back as the millis of 12:00:00.000.
     */
    public static long getCurrentSecondMillis() {
        long millis;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            long currentMills = System.currentTimeMillis();
            String currentTime = formatter.format(currentMills);
            Date n = formatter.parse(currentTime);
            millis = n.getTime();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            millis = 0;
        }
        return millis;
    }

    /**
     * Truncates now to the precision the pattern keeps: "yyyy-MM-dd" yields local midnight today
     * and "yyyy-MM-dd HH" the start of the current hour, while a pattern without a date, such as
     * "HH:mm", gives a time on the epoch day. An invalid pattern throws from the constructor,
     * which the ParseException catch does not cover.
     */
    public static long getNowMillisWithPattern(String pattern) {
        long millis;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);

            long currentMills = System.currentTimeMillis();
            String currentTime = formatter.format(currentMills);
            Date n = formatter.parse(currentTime);
            millis = n.getTime();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            millis = 0;
        }
        return millis;
    }

    /**
     * The result is 14 digits with no separators: year, month, day, hour, minute and second.
     */
    public static String getCurrentCompactTimestamp() {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            long currentMills = System.currentTimeMillis();
            newTime = formatter.format(currentMills);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    /**
     * The formatter is built outside the try, so an invalid pattern throws
     * IllegalArgumentException to the caller rather than returning the empty string.
     */
    public static String formatNowWithPattern(String pattern) {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            long currentMills = System.currentTimeMillis();
            newTime = formatter.format(currentMills);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    /**
     * Behaves exactly like formatNowWithPattern, including the uncaught invalid-pattern case.
     */
    public static String formatNowWithPatternOrEmpty(String pattern) {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            long currentMills = System.currentTimeMillis();
            newTime = formatter.format(currentMills);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    public static String formatDateTime(long millis) {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            newTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    public static String formatTime(long millis, String pattern) {
        String newTime;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            newTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = "";
        }
        return newTime;
    }

    /**
     * Unlike formatDate(String, Date), this overload has no null check and no catch.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
        return formatterDate.format(date);
    }

    /**
     * Same output as formatDateTime, but any formatting exception reaches the caller.
     */
    public static String formatDateTimeValue(long millis) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(millis);
        return format.format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date(millis);
        return format.format(date);
    }

    public static String formatHourMinuteFromMillis(long millis) {
        DateFormat format = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        date.setTime(millis);
        return format.format(date);
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss text as GMT and rewrites it in the default zone: 08:00:00 GMT
     * becomes 16:00:00 on a device at UTC+8, and the date part rolls over when the hour does. Text
     * that fails to parse comes back unchanged, so the result is not always converted.
     */
    public static String gmtToLocal(String gmtTime) {
        String newTime;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so parsing
            // happens in GMT here either way.
            format.setTimeZone(TimeZone.getTimeZone("GMT00:00"));//设置时区为UTC
            long satrttimestamp = format.parse(gmtTime).getTime();        //获取毫秒数
            format.setTimeZone(TimeZone.getDefault());    //获取本地时区
            newTime = format.format(satrttimestamp);
        } catch (Exception e) {
            e.printStackTrace();
            newTime = gmtTime;
        }
        new StringBuilder().append("GTMTime: ").append(gmtTime).append(",newTime:").append(newTime);
        return newTime;
    }

    /**
     * Null, empty or unparseable text gives null. The default formatter is lenient, so
     * out-of-range fields roll over instead of failing; month 13 becomes month 1 of the next year.
     */
    public static Date parseDate(String date, String pattern) {
        if (null != date && !"".equals(date)) {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern(pattern);
            try {
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Calendar.add carries into higher fields, so adding 1 day to the last day of a month gives
     * the first of the next month; a null date in gives null out.
     */
    private static Date addToDate(Date startDate, int field, int amount) {
        if (startDate == null) {
            return null;
        }

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * format time from current timezone to a specific timezone
     *
     * @param pattern   SimpleDateFormat pattern, not null
     * @param time      time in current timezone, not null
     * @param desFormat desired pattern
     * @param zoneId    time zone id, not null
     * @return desired time, null if an error happens like a parse error
     */
    public static String formatWithTimeZoneShift(String pattern, String time, String desFormat, String zoneId) {

        if (null == pattern || "".equals(pattern)) {
            return null;
        }

        if (null == time || "".equals(time)) {
            return null;
        }

        if (null == desFormat || "".equals(desFormat)) {
            return null;
        }

        if (null == zoneId || "".equals(zoneId)) {
            return null;
        }

        DateFormat formater = new SimpleDateFormat(pattern);

        try {
            // The offset is the default raw offset minus the target raw offset. On a device at
            // UTC+8 with zoneId "UTC" that is 28,800,000 ms, so 20:00 local text comes out as
            // 12:00; daylight saving is not counted, and an unknown zoneId acts as GMT.
            int timeZoneOffset = getOffsetDifferenceFromDefault(zoneId);
            Date originDate = formater.parse(time);
            long desTime = originDate.getTime() - timeZoneOffset;
            return formatDate(desFormat, new Date(desTime));
        } catch (ParseException e) {
            return null;
        }
    }

    public static String addDaysToDate(String date, String pattern, int days) {
        long millis;
        try {
            SimpleDateFormat sf = new SimpleDateFormat();
            sf.applyPattern(pattern);
            Date startDate = sf.parse(date);
            // days * 24 * 3600 is evaluated in int before the 1000L multiply, so the step is exact
            // only while |days| is at most 24855. Each day is a fixed 24 hours, so across a
            // daylight-saving change the clock time can move by an hour, unlike calculateByDate.
            millis = startDate.getTime() + days * 24 * 3600 * 1000L;
            return formatDate(pattern, new Date(millis));
        } catch (ParseException e) {
            new StringBuilder().append("date parse exception e:").append(e.getMessage());
        }
        return "";
    }

    /**
     * Unlike the other three arguments, sourceZoneId gets no empty check before it reaches
     * TimeZone.getTimeZone.
     */
    public static String formatWithZoneOffset(String pattern, String target, String desFormat, String sourceZoneId, String targetZoneId) {
        if (null == pattern || "".equals(pattern)) {
            return null;
        }

        if (null == target || "".equals(target)) {
            return null;
        }

        if (null == desFormat || "".equals(desFormat)) {
            return null;
        }

        if (null == targetZoneId || "".equals(targetZoneId)) {
            return null;
        }

        DateFormat formater = new SimpleDateFormat(pattern);

        try {
            int timeZoneOffset = getOffsetDifference(sourceZoneId, targetZoneId);
            Date originDate = formater.parse(target);
            // Parsing and formatting both use the default zone, so the net effect moves the
            // wall-clock time by source raw offset minus target raw offset: source UTC+8 to target
            // UTC subtracts 8 hours.
            long desTime = originDate.getTime() - timeZoneOffset;
            return formatDate(desFormat, new Date(desTime));
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatIsoTimeWithOffset(String time, String sourceZoneId, String targetZoneId) {
        // Unquoted digits and '+' are literal in SimpleDateFormat, so input must end with the
        // exact text +0000 and output ends with a literal Z; only the zone arguments decide the
        // shift.
        final String ISO_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss+0000";
        final String SERVER_TIME_DES_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        return formatWithZoneOffset(ISO_TIME_PATTERN, time, SERVER_TIME_DES_PATTERN, sourceZoneId, targetZoneId);
    }

    /**
     * add milli seconds to date
     *
     * @param date   date to add milli seconds, not null
     * @param format date format, not null
     * @param millis milliseconds to add
     * @return added date
     */
    public static String addMillisToDate(String date, String format, long millis) {
        long millisAll;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.applyPattern(format);
            Date startDate = sdf.parse(date);
            // millis may be negative to move back in time; a parse failure gives an empty string.
            millisAll = startDate.getTime() + millis;
            return formatDate(format, new Date(millisAll));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss as local time and writes it shifted to UTC as
     * yyyy-MM-dd'T'HH:mm:ss with no zone suffix; empty or unparseable input gives null.
     */
    public static String convertToIsoUtc(String date) {
        String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        return formatWithTimeZoneShift("yyyy-MM-dd HH:mm:ss", date, ISO_FORMAT, "UTC");
    }

    /**
     * Returns date1 minus date2, which is positive when date1 is later; a parse failure returns 0,
     * which looks the same as two equal times.
     */
    public static long millisBetween(String date1, String date2, String pattern) {
        long result;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.applyPattern(pattern);
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            result = d1.getTime() - d2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return result;
    }

    /**
     * Strict parsing rejects out-of-range fields such as month 13, but parse only needs a matching
     * prefix, so trailing text after a valid date still returns true.
     */
    public static boolean isValidDate(String date, String format) {

        DateFormat formatter = new SimpleDateFormat(format);

        try {
            formatter.setLenient(false);
            formatter.parse(date);
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An empty pattern or a null date gives an empty string instead of an exception; this is the
     * output path for the shifting methods above.
     */
    public static String formatDate(String pattern, Date date) {
        if (null == pattern || "".equals(pattern)) {
            return "";
        }

        if (null == date) {
            return "";
        }

        SimpleDateFormat formater = new SimpleDateFormat();
        formater.applyPattern(pattern);
        return formater.format(date);
    }

    /**
     * Parses with srcFormat and writes with desrFormat; empty input and parse failures both give
     * an empty string.
     */
    public static String convertDateFormat(String date, String srcFormat, String desrFormat) {
        String desFormat = "";
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat();
                sdf.applyPattern(srcFormat);
                Date startDate = sdf.parse(date);
                desFormat = formatDate(desrFormat, startDate);
            } catch (ParseException e) {
                e.printStackTrace();
                desFormat = "";
            }
        }
        return desFormat;
    }

    /**
     * 得到给定时间的毫秒数 *
     */
    public static long getMillisOfDateTime(String date) {
        // Empty text and unparseable text both give 0.
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        long millis = 0L;
        try {
            String ORIGIN_PATTERN = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(ORIGIN_PATTERN);
            Date startDate = sdf.parse(date);
            millis = startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * A parse failure leaves result at 0, the same value as the epoch instant itself.
     */
    public static long parseMillis(String time, String pattern) {

        long result = 0;

        DateFormat formater = new SimpleDateFormat(pattern);
        try {

            Date date = formater.parse(time);

            result = date.getTime();

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return result;
    }

    public static Date addDays(Date date, int amount) {
        return addToDate(date, Calendar.DAY_OF_MONTH, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return addToDate(date, Calendar.MINUTE, amount);
    }

    public static Date addSeconds(Date date, int amount) {
        return addToDate(date, Calendar.SECOND, amount);
    }

    public static Date addYears(Date date, int amount) {
        return addToDate(date, Calendar.YEAR, amount);
    }

    /**
     * Any exception is turned into an empty string.
     */
    public static String formatDateTimeOf(Date date) {

        DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return formatter2.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatCurrentDate(String pattern) {
        return formatDate(pattern, new Date(System.currentTimeMillis()));
    }

    /**
     * Expects numeric year-month-day text split by "-", reads only the first three parts and
     * returns local midnight of that day. Missing parts or non-numeric text throw, and nothing
     * catches them.
     */
    public static long getMillisOfDate(String date) {
        String[] stringArr = date.split("-");

        Calendar calendar = Calendar.getInstance();

        calendar.set(Integer.parseInt(stringArr[0]), Integer.parseInt(stringArr[1]) - 1, Integer.parseInt(stringArr[2]), 0, 0, 0);
        // set(...) keeps the millisecond field from getInstance's current time, so it is cleared
        // here to land exactly on midnight.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static int getDayOfWeekIndex(long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index runs from 0 to 6 with
        // Sunday first.
        int idx = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (idx < 0) {
            idx = 0;
        }

        return idx;
    }

    /**
     * Returns the raw DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, not the 0-based index of
     * getDayOfWeekIndex.
     */
    public static int getCurrentDayOfWeek() {
        GregorianCalendar calendar = new GregorianCalendar();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Empty text means now, and text that fails to parse also leaves the calendar at now, so both
     * give today's weekday. A null argument throws at equals.
     */
    public static int getDayOfWeekOf(String strTime) {
        Calendar c = Calendar.getInstance();

        if (strTime.equals("")) {
            c.setTime(new Date(System.currentTimeMillis()));
        } else {
            Date time = null;
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                time = formatter.parse(strTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (time != null) {
                c.setTime(new Date(time.getTime()));
            }
        }
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Subtracts day-of-year numbers, date1 minus date2, so the year is ignored: across a year
     * boundary, day 2 minus day 365 gives -363. Any exception gives 0.
     */
    public static int daysBetweenDates(String date1, String date2) {
        try {
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = format1.parse(date1);
            Date d2 = format1.parse(date2);
            int days;
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            int ncalT1 = cal.get(Calendar.DAY_OF_YEAR);
            cal.setTime(d2);
            int ncalT2 = cal.get(Calendar.DAY_OF_YEAR);

            days = ncalT1 - ncalT2;
            return days;
        } catch (Exception e) {
            return 0;
        }

    }

    public static int daysBetween(Date date1, Date date2) {
        int days;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Counts whole 24-hour periods from date1 to date2, truncated; the steps below correct
        // this to a calendar-day count. Example: date1 on day 1 at 10:00 and date2 on day 3 at
        // 09:00 are 47 h apart, so days = 1; moving date2 back 1 + 1 days lands on day 1, which
        // matches date1's day of month, so the result becomes 2.
        long timeDiff = cal2.getTime().getTime() - cal1.getTime().getTime();
        long millis = 1000 * 60 * 60 * 24;
        days = (int) (timeDiff / millis);
        cal2.add(Calendar.DATE, -days);
        cal2.add(Calendar.DATE, -1);
        // Only the day-of-month field is compared, not month or year.
        if (cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE)) {

            days = days + 1;
        } else {

            days = days + 0;
        }
        return days;
    }

    /**
     * Days from beginDate to date, truncated toward zero by integer division by 86,400,000 ms. Any
     * exception, including a parse failure, gives -1, which is also the result for a date one full
     * day before beginDate.
     */
    public static int daysFromDate(Date date, String beginDate, String format) {
        int dayDiff = -1;
        try {
            Date beginDateObject = new SimpleDateFormat(format).parse(beginDate);
            long diff = date.getTime() - beginDateObject.getTime();
            dayDiff = (int) (diff / (24 * 60 * 60 * 1000));
            return dayDiff;
        } catch (Exception e) {
            return dayDiff;
        }
    }

    // return timezone in a sorted order by it's ids.
    public static String[] getAvailableTimeZoneIds() {
        Vector cities = new Vector();

        String[] val = TimeZone.getAvailableIDs();// not in order by id
        for (int i = 0; i < val.length; i++) {
            cities.add(val[i]);
        }

        Collections.sort(cities, String.CASE_INSENSITIVE_ORDER);// sorted by ids
        // copyInto writes the sorted IDs back into the same array getAvailableIDs returned; they
        // fit because cities holds exactly val.length entries.
        cities.copyInto(val);
        return val;
    }

    /**
     * The text is parsed onto the epoch day in the default zone, so the result includes the zone
     * offset: "01:00" on a device at UTC+8 gives -25,200,000. A parse failure gives 0.
     */
    public static long parseHourMinute(String time) {
        DateFormat formatter = new SimpleDateFormat("HH:mm");
        try {
            return formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // formats a duration in milliseconds as HH:mm:ss
    public static String formatDuration(long millis) {
        // Millis are truncated to whole seconds, and hours do not wrap at 24: 90,061,000 ms is
        // 90061 s, shown as 25:01:01.
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        String hourText = (hours < 10 ? "0" : "") + hours;
        String minuteText = (minutes < 10 ? "0" : "") + minutes;
        String secondText = seconds < 10 ? "0" + seconds : "" + seconds;
        return hourText + ":" + minuteText + ":" + secondText;
    }

    /**
     * Formats now as a day, parses that back to local midnight and divides the gap by 1000: at
     * 01:30:15 the result is 5415.
     */
    public static int getCurrentSecondOfDay() {
        int result;
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat currentSdf = new SimpleDateFormat("yyyy-MM-dd");

            String dateString = currentSdf.format(currentTime);
            Date date = currentSdf.parse(dateString);

            result = (int) ((currentTime - date.getTime()) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * Does the same calculation for given yyyy-MM-dd HH:mm:ss text; unparseable text gives 0, the
     * same value as midnight.
     */
    public static int getSecondOfDay(String data) {
        int result;
        try {
            SimpleDateFormat currentSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentData = currentSdf.parse(data);
            long currentTime = currentData.getTime();
            SimpleDateFormat daySdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = daySdf.format(currentTime);

            Date date = daySdf.parse(dateString);

            result = (int) ((currentTime - date.getTime()) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * The raw offset in milliseconds, which excludes any daylight-saving adjustment in effect.
     */
    public static int getTimeZoneRawOffset() {

        return TimeZone.getDefault().getRawOffset();

    }

    /**
     * Gets the difference between the offset from the default and another zone
     *
     * @param zoneName The name of the zone
     * @return difference in milliseconds between current and given zone
     */
    private static int getOffsetDifferenceFromDefault(String zoneName) {
        // Example: a default zone of UTC+8 and zone UTC give 28,800,000. For an unknown name
        // getTimeZone returns GMT, so the result is the default raw offset.
        return TimeZone.getDefault().getRawOffset() - TimeZone.getTimeZone(zoneName).getRawOffset();
    }

    private static int getOffsetDifference(String sourceZoneName, String targetZoneName) {
        // Source minus target raw offset, so source UTC+8 and target UTC+1 give 25,200,000.
        return TimeZone.getTimeZone(sourceZoneName).getRawOffset() - TimeZone.getTimeZone(targetZoneName).getRawOffset();
    }

    private static int getRawOffsetOf(String zoneName) {
        return TimeZone.getTimeZone(zoneName).getRawOffset();
    }

    /**
     * Holds one SimpleDateFormat per thread, because SimpleDateFormat is not synchronized;
     * initialValue runs once per thread on its first get.
     */
    static public ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected synchronized SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Unlike the parse helpers above, a parse failure is thrown as ParseException instead of being
     * replaced by a fallback.
     */
    public static Date parseDateTimeSafe(String dateTime) throws ParseException {
        return (dateTimeFormat.get().parse(dateTime));
    }

    /**
     * Delegates unchanged to formatDate(String, Date), with the same empty-string results.
     */
    public static String date2String(String pattern, Date date) {
        return formatDate(pattern, date);
    }

    /**
     * This method and convertDateFormat2 both delegate unchanged to convertDateFormat.
     */
    public static String dateString2dateString(String date, String srcFormat, String destFormat) {
        return convertDateFormat(date, srcFormat, destFormat);
    }

    public static String convertDateFormat2(String date, String srcFormat, String destFormat) {
        return convertDateFormat(date, srcFormat, destFormat);
    }

    /** The date text moved by days, in the same pattern; the text as given when it does not parse. */
    public static String calculateByDate(String date, String pattern, int days) {
        // Uses Calendar.add, so days are calendar days and the clock time stays the same across
        // daylight-saving changes, unlike the fixed 24-hour step of addDaysToDate.
        Date parsed = parseDate(date, pattern);
        if (parsed == null) {
            return date;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return formatDate(pattern, calendar.getTime());
    }

    /** "yyyy-MM-dd HH:mm:ss" text to epoch milliseconds. */
    public static long dateToMillis(String dateTime) {
        return getMillisOfDateTime(dateTime);
    }

    /**
     * Delegates to getMillisOfDateTime, so empty or unparseable text gives 0.
     */
    public static long parseTimeMillis(String dateTime) {
        return getMillisOfDateTime(dateTime);
    }

    /**
     * Delegates to formatNowWithPattern, so an invalid pattern still throws.
     */
    public static String formatCurrentTime(String pattern) {
        return formatNowWithPattern(pattern);
    }

    public static String formatHourMin(long millis) {
        return formatHourMinute(millis);
    }

    /**
     * Delegates to formatHourMinute, so a failure gives an empty string; formatHourMinuteOrDefault
     * is the variant that falls back to "00:00".
     */
    public static String formatHourMinuteOrZero(long millis) {
        return formatHourMinute(millis);
    }

    /** The current time for file names, as getCurrentCompactTimestamp. */
    public static String getCurrentTimeString() {
        return getCurrentCompactTimestamp();
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDay() {
        return formatNowWithPattern("yyyy-MM-dd");
    }
}
