package com.torrelia.framwork.manager;

import android.content.Context;

import com.torrelia.care.umeng.UMManager;

import java.util.HashMap;

/** Cloud service page (CSP) analytics: an event with one attribute, sent through UMManager. */
public class CspEventLogger {

    private static final CspEventLogger INSTANCE = new CspEventLogger();

    public static CspEventLogger getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventId, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        UMManager.onEventWithMap(context, eventId, map);
    }
}
