package com.torrelia.framwork.utiles;

import java.util.Calendar;

/** Week flags: Monday is bit 0 (1) through Sunday bit 6 (64); 127 is every day. */
public class WeekFlagUtils {

    /** The flag bit of today. */
    public static int currentWeekFlag() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int index = day == Calendar.SUNDAY ? 6 : day - Calendar.MONDAY;
        return 1 << index;
    }

    /** Whether today is one of the days in weekFlag. */
    public static boolean isTodayActive(int weekFlag) {
        return (weekFlag & currentWeekFlag()) != 0;
    }
}
