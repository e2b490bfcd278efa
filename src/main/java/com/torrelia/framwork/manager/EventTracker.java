package com.torrelia.framwork.manager;

import com.torrelia.care.umeng.UMManager;
import com.torrelia.framwork.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/** Payment flow analytics: a named event with its parameters, sent through UMManager. */
public class EventTracker {

    public static void logEvent(String eventId, Map<String, String> params) {
        UMManager.onEventWithMap(BaseApplication.getInstance(), eventId,
                params == null ? new HashMap<>() : new HashMap<>(params));
    }
}
