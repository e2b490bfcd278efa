// Stand-in for Tencent Bugly's CrashReport: no crash server is reachable here. An uncaught
// exception still goes through the strategy's CrashHandleCallback and then on to the handler that
// was installed before, so the crash itself is not swallowed.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * Bugly's crash reporter without any upload: initCrashReport ignores appId and debug, only
 * chaining a default handler that calls the strategy's callback and drops the map it returns,
 * which Bugly attaches to the report.
 */
public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        final CrashHandleCallback callback = strategy != null ? strategy.getCrashHandleCallback() : null;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (callback != null) {
                StringWriter stack = new StringWriter();
                error.printStackTrace(new PrintWriter(stack));
                callback.onCrashHandleStart(CrashHandleCallback.CRASHTYPE_JAVA_CRASH,
                        error.getClass().getName(), String.valueOf(error.getMessage()), stack.toString());
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class UserStrategy {
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public CrashHandleCallback getCrashHandleCallback() {
            return crashHandleCallback;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }
    }

    public static class CrashHandleCallback {
        public static final int CRASHTYPE_JAVA_CRASH = 0;

        public Map<String, String> onCrashHandleStart(int category, String crashType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
