package display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.hm.base.HmBaseApplication;

/**
 * Screen sizes and dp-to-pixel conversion.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    private static Resources res(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    /** Pixels for a dp value, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                res(context).getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Width of the screen in pixels, in the current orientation. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = res(context).getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(HmBaseApplication.getInstance());
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return res(context).getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar in pixels, or 0 if the system does not declare one. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = res(context);
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Whether the device shows a software navigation bar. */
    public static boolean hasNavigationBar() {
        Resources resources = res(HmBaseApplication.getInstance());
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        boolean hasMenuKey = ViewConfiguration.get(HmBaseApplication.getInstance()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /** Height of the navigation bar in pixels, or 0 if the system does not declare one. */
    public static int getNavigationBarHeight() {
        Resources resources = res(HmBaseApplication.getInstance());
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
