/* Stand-in for the Mob SDK tools (not served by any registry): logging, reflection and checks the device task uses; nothing is collected or sent. */
package com.mob.tools.device;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether the app holds a permission before the device task reads what it guards. */
public final class DeviceChecker {
    private static volatile DeviceChecker instance;
    private final Validator validator;

    private DeviceChecker(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        validator = permission -> permission != null
                && app.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static DeviceChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceChecker.class) {
                if (instance == null) {
                    instance = new DeviceChecker(context);
                }
            }
        }
        return instance;
    }

    public Validator getValidator() {
        return validator;
    }

    public interface Validator {
        boolean check(String permission);
    }
}
