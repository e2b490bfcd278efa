package com.torrelia.care.viewer.utils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;

/**
 * Early viewer set-up, run from CareViewerApplication.attachBaseContext in the main process only,
 * before any Application state exists. It builds the viewer SDK facade (and with it the SDK core)
 * once, so that later callers find it in place. The SDK's own init with the context, paths and
 * licence needs the privacy consent and is done by ViewerSdkHelper.
 */
public final class ViewerInitHelper {

    private static volatile boolean initialized = false;

    private ViewerInitHelper() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        ZJViewerSdk.getInstance();
        initialized = true;
        ZJLog.i("ViewerInitHelper", "viewer sdk prepared");
    }
}
