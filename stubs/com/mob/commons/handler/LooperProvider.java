/* Stand-in for the Mob SDK tools (not served by any registry): logging, reflection and checks the device task uses; nothing is collected or sent. */
package com.mob.commons.handler;

import android.os.HandlerThread;
import android.os.Looper;

/** One background looper for the SDK's callbacks. */
public final class LooperProvider {
    private static volatile LooperProvider instance;
    private final HandlerThread thread;

    private LooperProvider() {
        thread = new HandlerThread("MobLooper");
        thread.start();
    }

    public static LooperProvider getInstance() {
        if (instance == null) {
            synchronized (LooperProvider.class) {
                if (instance == null) {
                    instance = new LooperProvider();
                }
            }
        }
        return instance;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }
}
