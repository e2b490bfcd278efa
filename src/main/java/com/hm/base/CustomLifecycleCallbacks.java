/*
 * Only the create and destroy callbacks touch HmBaseApplication's static activityList; the other
 * lifecycle callbacks are empty. A screen therefore enters the list before its own onCreate body
 * runs, and leaves it as it is destroyed.
 */
package com.hm.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the application's activity list in step with every activity, including those that do
 * not add themselves: added when created, removed when destroyed.
 */
public class CustomLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final CustomLifecycleCallbacks INSTANCE = new CustomLifecycleCallbacks();

    private CustomLifecycleCallbacks() {
    }

    public static CustomLifecycleCallbacks getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The contains check keeps an activity that already added itself from being listed twice.
        if (!HmBaseApplication.activityList.contains(activity)) {
            HmBaseApplication.activityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity that is not in the list leaves it unchanged.
        HmBaseApplication.activityList.remove(activity);
    }
}
