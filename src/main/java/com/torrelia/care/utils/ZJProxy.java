package com.torrelia.care.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Looks at the HTTP proxy the device is set to use when the app starts and reports it through the
 * logger it is given (the app passes ZJLog.i), so that connection problems behind a proxy show in
 * the app's log.
 */
public final class ZJProxy {

    /** Receives one log line: tag and message. */
    public interface Logger {
        void log(String tag, String msg);
    }

    private static final String TAG = "ZJProxy";

    private ZJProxy() {
    }

    public static void init(Context context, Logger logger) {
        if (context == null || logger == null) {
            return;
        }
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (TextUtils.isEmpty(host)) {
            logger.log(TAG, "no http proxy set, package:" + context.getPackageName());
        } else {
            logger.log(TAG, "http proxy " + host + ":" + (TextUtils.isEmpty(port) ? "80" : port)
                    + ", package:" + context.getPackageName());
        }
    }
}
