package com.torrelia.framwork.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torrelia.framwork.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Installed apps and the app's own state, version and storage folders.
 */
public class AppInstallHelper {

    /** No screen of the app is open. */
    public static final int STATE_NOT_RUNNING = 0;
    /** Screens are open, but not the main screen (splash, login, a pushed screen). */
    public static final int STATE_RUNNING = 1;
    /** The main screen is open. */
    public static final int STATE_MAIN = 2;

    private static final String MAIN_ACTIVITY = "com.torrelia.care.viewer.main.CareMainActivity";

    // ---- other apps ----

    public static boolean isAppInstalled(String packageName) {
        Context context = BaseApplication.getInstance();
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app when installed, else its page in the given market app (or any market). */
    public static void openAppOrMarket(Context context, String packageName, String marketPackage) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return;
        }
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketPackage != null && isAppInstalled(marketPackage)) {
            market.setPackage(marketPackage);
        }
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            market.setPackage(null);
            try {
                context.startActivity(market);
            } catch (ActivityNotFoundException ignored) {
                // no market app
            }
        }
    }

    public static void openOrDownloadApp(Context context, String packageName, String marketPackage) {
        openAppOrMarket(context, packageName, marketPackage);
    }

    // ---- this app ----

    /** STATE_NOT_RUNNING, STATE_RUNNING or STATE_MAIN, from the open screens. */
    public static int getAppState(Context context) {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return STATE_NOT_RUNNING;
        }
        List<Activity> activities = app.activityList;
        if (activities == null || activities.isEmpty()) {
            return STATE_NOT_RUNNING;
        }
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing() && MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                return STATE_MAIN;
            }
        }
        return STATE_RUNNING;
    }

    public static int getStartType(Context context) {
        return getAppState(context);
    }

    public static boolean isAppAlive(Context context) {
        return getAppState(context) != STATE_NOT_RUNNING;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVerName(Context context) {
        return getVersionName(context);
    }

    /** A file name from the current time, such as "20240131_142501_123". */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    // ---- folders ----

    /** The app's external files folder, else its internal files folder. */
    public static String getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getAppDataDir(Context context) {
        return getAppRootPath(context);
    }

    public static String getInstallDirectory(Context context) {
        return getAppRootPath(context);
    }

    public static String getSdkFilePath(Context context) {
        return getAppRootPath(context);
    }

    /** A folder under the app's root, created when missing; the path ends without a separator. */
    public static String getAppDirPath(Context context, String name) {
        File dir = new File(getAppRootPath(context), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A folder under the app's root, created when missing; the path ends with a separator. */
    public static String getDirectory(Context context, String relativePath) {
        return getAppDirPath(context, relativePath) + File.separator;
    }

    public static String getDirPath(Context context, String relativePath) {
        return getDirectory(context, relativePath);
    }

    /** The app's external cache folder, else its internal cache folder. */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getCacheDirPath(Context context) {
        return getCachePath(context);
    }

    public static String getCachePath(Context context, String name) {
        File dir = new File(getCachePath(context), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
