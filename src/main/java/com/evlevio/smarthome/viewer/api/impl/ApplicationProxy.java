package com.evlevio.smarthome.viewer.api.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Holds the host Application for SDK code that has no context of its own, and tracks whether any
 * activity is started to keep {@link ZJViewerSdkImpl#isForeground()} current.
 */
public class ApplicationProxy {

    public static Application application;

    private static int startedActivities = 0;

    private ApplicationProxy() {
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Called from the SDK's initialize; later calls keep the first application.
     */
    public static synchronized void init(Context context) {
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                ZJViewerSdkImpl.setForeground(true);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities = Math.max(0, startedActivities - 1);
                ZJViewerSdkImpl.setForeground(startedActivities > 0);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
