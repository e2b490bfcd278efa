package com.torrelia.framwork.utiles;

/** Week flags under the name some screens use; see WeekFlagUtils. */
public class WeekFlagHelper {

    public static boolean isActive(int weekFlag) {
        return WeekFlagUtils.isTodayActive(weekFlag);
    }
}
