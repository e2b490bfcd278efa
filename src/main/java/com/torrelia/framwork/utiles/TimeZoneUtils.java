package com.torrelia.framwork.utiles;

import android.content.Context;

import com.torrelia.framwork.bean.TimeZoneBean;

import java.util.List;

/** The time zone list under the name the gateway settings use; see DensityUtils.getTimeZoneList. */
public class TimeZoneUtils {

    public static List<TimeZoneBean> loadTimeZoneList(Context context) {
        return DensityUtils.getTimeZoneList(context);
    }
}
