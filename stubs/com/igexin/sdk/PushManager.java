// Stand-in for the GeTui push SDK's PushManager: no push service is reachable here, so nothing
// registers and no client id is ever delivered.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        log("initialize: push service unavailable, not registered");
    }

    /** No client id, so no alias can be bound. */
    public boolean bindAlias(Context context, String alias) {
        log("bindAlias " + alias + ": not registered");
        return false;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    private void log(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }
}
