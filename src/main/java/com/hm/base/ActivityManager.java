package com.hm.base;

import android.app.Activity;

import com.torrelia.framwork.base.BaseApplication;

import java.util.List;

/** The app's open screens as the application tracks them; the top one is the newest. */
public class ActivityManager {

    public static final ActivityManager instance = new ActivityManager();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    /** Access through a holder, ActivityManager.ActivityManagerHolder.instance(). */
    public static final class ActivityManagerHolder {
        private ActivityManagerHolder() {
        }

        public static ActivityManager instance() {
            return instance;
        }
    }

    /** The newest open screen that is not finishing, or null. */
    public Activity getTopActivity() {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null || app.activityList == null) {
            return null;
        }
        List<Activity> list = app.activityList;
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity getLastActivity() {
        return getTopActivity();
    }
}
