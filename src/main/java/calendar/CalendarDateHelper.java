package calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar fields of a date in the default time zone, as plain numbers (month 1 to 12), so a
 * date can be written with Western digits whatever the locale.
 */
public class CalendarDateHelper {
    private final Calendar calendar = Calendar.getInstance();

    public CalendarDateHelper(Date date) {
        calendar.setTime(date);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }
}
