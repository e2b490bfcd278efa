/*
 * Reads screen metrics and the display cutout for layout code. Width and height come from the
 * system resources, so they do not depend on any activity. The status bar height is delegated to
 * DensityUtils, using the application context when the caller gives none.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.torrelia.framwork.base.BaseApplication;

/** Screen size, status bar height and display cutout (notch) of the device. */
public class ScreenUtils {

    public static int getScreenWidth() {
        // Resources.getSystem() gives the metrics of the whole display, not those of any one
        // window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    public static int getStatusBarHeight() {
        return DensityUtils.getStatusBarHeight(BaseApplication.getInstance());
    }

    /** True when the top activity's window reports a display cutout. */
    public static boolean hasNotchScreen() {
        // Cutout insets exist only from Android 9 (P), so earlier devices always report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Without a top activity there is no window to read insets from, so the result is false.
        android.app.Activity top = BaseApplication.getInstance().getTopActivity();
        if (top == null || top.getWindow() == null) {
            return false;
        }
        // Root insets are null until the decor view is attached, so an early call reports no
        // notch.
        WindowInsets insets = top.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
