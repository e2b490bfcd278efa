package com.torrelia.care.viewer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission checks of the alert features: the runtime permissions a feature needs, and the
 * right to show a full-screen alert over other apps.
 */
public class AlertPermissionUtils {

    /**
     * True when every permission given is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult
     * with requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the app may draw over other apps, which the full-screen alert needs.
     */
    public static boolean checkAlertUtils(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
