/* Stand-in for the Mob SDK core: keeps the app context and the privacy grant; nothing is sent anywhere. */
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    /** True once initialised and the user granted the privacy policy. */
    public static boolean isAuth() {
        return context != null && policyGranted;
    }
}
