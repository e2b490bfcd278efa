package com.torrelia.framwork.utiles;

/** Week flags under the name some screens use; see WeekFlagUtils. */
public class WeekUtils {

    public static boolean isWeekMatched(int weekFlag) {
        return WeekFlagUtils.isTodayActive(weekFlag);
    }
}
