package com.torrelia.care.viewer.alibc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether this user has bought anything in the store yet, for the purchase reports
 * ("first purchase" yes/no). The flag is kept in the app's preferences; init() loads it.
 */
public class AlibcInitializer {
    private static final String PREFS = "alibc_purchase";
    private static final String KEY_PURCHASED = "purchased";

    private static volatile AlibcInitializer instance;

    private final SharedPreferences prefs;
    private boolean initialized;
    private boolean purchased;

    private AlibcInitializer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AlibcInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (AlibcInitializer.class) {
                if (instance == null) {
                    instance = new AlibcInitializer(context);
                }
            }
        }
        return instance;
    }

    /** Same instance as getInstance, for the call chain {@code with(context).init()}. */
    public static AlibcInitializer with(Context context) {
        return getInstance(context);
    }

    public synchronized void init() {
        purchased = prefs.getBoolean(KEY_PURCHASED, false);
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized boolean isFirstPurchase() {
        if (!initialized) {
            init();
        }
        return !purchased;
    }

    public synchronized void markPurchased() {
        purchased = true;
        initialized = true;
        prefs.edit().putBoolean(KEY_PURCHASED, true).apply();
    }
}
