/* Stand-in for the Mob SDK tools (not served by any registry): logging, reflection and checks the device task uses; nothing is collected or sent. */
package com.mob.tools;

import android.util.Log;

public final class MobLog {
    private static final MobLog INSTANCE = new MobLog();
    private static final String TAG = "MobLog";

    private MobLog() {
    }

    public static MobLog getInstance() {
        return INSTANCE;
    }

    public void d(Throwable t) {
        Log.d(TAG, String.valueOf(t), t);
    }

    public void w(Throwable t) {
        Log.w(TAG, String.valueOf(t), t);
    }
}
