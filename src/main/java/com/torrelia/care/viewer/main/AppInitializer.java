package com.torrelia.care.viewer.main;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.ZJLog;

/**
 * Makes sure the app's viewer SDK is set up once the main screen opens. Application.onCreate only
 * sets it up when the privacy consent was given before that start; after a first consent on the
 * splash, or when the main screen is reached another way, this does it. Marks
 * CareViewerApplication.hasInitSDK, which push handling reads.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static synchronized void init(Application application) {
        if (application == null) {
            return;
        }
        if (!CareViewerApplication.hasInitSDK) {
            ViewerSdkHelper.getInstance(application);
            CareViewerApplication.hasInitSDK = true;
            ZJLog.i("AppInitializer", "viewer sdk ready");
        }
    }
}
