/*
 * Static helpers over the context's display metrics, the activity window and the package manager.
 * Many methods are aliases that forward to one implementation, so dp2px, setLightStatusBar and
 * share hold the logic. encode and toStringValue form a Base64 round trip over UTF-8, and
 * getTimeZoneList builds one bean for each region time zone among the platform's zone ids.
 */
package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.torrelia.framwork.bean.TimeZoneBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Screen sizes and unit conversion, status bar styles, sharing files, the time zone list and the
 * stored account encoding.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // 28 px at density 2.75 is about 10.18, plus 0.5 truncates to 10.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so 14 sp at scaledDensity 3 gives
        // 42.0 and grows with larger system text.
        return sp * metrics(context).scaledDensity;
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp2px(context, sp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; an id of 0 means it was not found, and 0 is
        // returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---- status bar ----

    /** Light status bar (dark icons) when light is true, else light icons. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window has to draw the system bar background itself for the status bar icon style to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag exists from API 23; older versions always take the clear
        // branch. Only this bit is changed, so other visibility flags already on the decor view
        // are kept.
        if (light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setScreenMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void applyActivityStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // ---- app ----

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // Any failure of the lookup, not only a missing package, yields "".
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static void limitInputLength(EditText editText, int maxLength) {
        if (editText != null) {
            // Replaces every filter already set on the field with the single length limit.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    // ---- stored account ----

    /** Base64 of the UTF-8 text, as the account is kept in preferences. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the result on one line; "ab" encodes to "YWI=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reverses encode; text that is not Base64 is returned as it is. */
    public static String toStringValue(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            // Only input the decoder rejects with IllegalArgumentException comes back unchanged;
            // plain text that happens to be valid Base64 is returned decoded.
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    // ---- sharing ----

    private static void share(Activity activity, String path, String type) {
        // A null activity or path, or a file that does not exist, makes the share do nothing.
        if (activity == null || path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Uri uri;
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // set for the package's ".fileprovider" authority; a file Uri is used instead.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(type);
        // Lets the chosen app read the content Uri without its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareFile(Activity activity, String path) {
        String lower = path == null ? "" : path.toLowerCase(Locale.US);
        // Extension check ignores case, so "clip.MP4" is shared as video and "a.JPEG" as image.
        String type = lower.endsWith(".mp4") ? "video/*"
                : (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) ? "image/*" : "*/*";
        share(activity, path, type);
    }

    public static void shareImage(Activity activity, String path) {
        share(activity, path, "image/*");
    }

    public static void shareImageFile(Activity activity, String path) {
        share(activity, path, "image/*");
    }

    // ---- time zones ----

    /**
     * One entry per time zone id: id, long name, "GMT+8:00" style offset text (no leading zero
     * on the hour) and the raw offset in milliseconds as text.
     */
    public static List<TimeZoneBean> getTimeZoneList(Context context) {
        List<TimeZoneBean> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String id : TimeZone.getAvailableIDs()) {
            // Keeps only ids with a slash, drops the Etc/ and SystemV/ groups, and the seen set
            // skips an id met a second time.
            if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/") || !seen.add(id)) {
                continue;
            }
            TimeZone zone = TimeZone.getTimeZone(id);
            // The raw offset leaves daylight saving out, so the text shows the standard offset all
            // year.
            int offset = zone.getRawOffset();
            int minutes = Math.abs(offset) / 60000;
            // Worked: 28800000 ms is 480 minutes, formatted "GMT+08:00" and trimmed to "GMT+8:00";
            // -12600000 gives "GMT-03:30", then "GMT-3:30". "+10" has no "+0" and stays, and a
            // zero offset becomes "GMT+0:00".
            String time = String.format(Locale.US, "GMT%c%02d:%02d", offset < 0 ? '-' : '+', minutes / 60, minutes % 60);
            if (time.contains("+0")) {
                time = time.replace("+0", "+");
            }
            if (time.contains("-0")) {
                time = time.replace("-0", "-");
            }
            TimeZoneBean bean = new TimeZoneBean();
            bean.setId(id);
            // The long display name in the device's current language.
            bean.setName(zone.getDisplayName(Locale.getDefault()));
            bean.setTime(time);
            bean.setRawoffset(String.valueOf(zone.getRawOffset()));
            list.add(bean);
        }
        return list;
    }
}
