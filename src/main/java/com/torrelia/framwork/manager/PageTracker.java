package com.torrelia.framwork.manager;

import android.content.Context;

/** Page and event analytics under the name some screens use; every call goes to UmengManager. */
public class PageTracker {

    public static void onResume(Context context) {
        UmengManager.onResume(context);
    }

    public static void onPause(Context context) {
        UmengManager.onPause(context);
    }

    public static void onPageStart(String pageName) {
        UmengManager.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        UmengManager.onPageEnd(pageName);
    }

    public static void trackEvent(Context context, String eventId) {
        UmengManager.onEvent(context, eventId);
    }
}
