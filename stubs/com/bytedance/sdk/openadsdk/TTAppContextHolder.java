/* Stand-in for the Pangle (ByteDance) ad SDK: no ad network here; only the bridge types the code implements. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Keeps the application context for the SDK's helpers. */
public final class TTAppContextHolder {
    private static volatile Context context;

    private TTAppContextHolder() {
    }

    public static void setContext(Context context) {
        if (context != null) {
            TTAppContextHolder.context = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
