package com.torrelia.framwork.utiles;

import android.os.SystemClock;

/** Drops repeated taps: a tap within 500 ms of the last accepted one counts as fast. */
public class ClickFilter {

    private static final long INTERVAL_MS = 500;
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
