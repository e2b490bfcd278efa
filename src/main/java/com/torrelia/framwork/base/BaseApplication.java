/*
 * Application class built on HmBaseApplication that fixes display settings and tracks activities.
 * It pins font scale to 1.0 on every getResources call and resets the configuration at startup. It
 * gives secondary processes their own WebView data directory and runs AnimatorScaleFixer when
 * animators are off. It also stores itself in a static field and manages the inherited
 * activityList, whose newest entry is the top activity.
 */
package com.torrelia.framwork.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.base.HmBaseApplication;
import com.torrelia.carepro.tools.AnimatorScaleFixer;

import java.util.LinkedList;
import java.util.List;

/**
 * The app's Application: a HmBaseApplication, whose activity list, foreground and notice flags
 * and Google Play flag it shares.
 */
public class BaseApplication   extends HmBaseApplication {

    /**
     * Assigned at the end of onCreate, so getInstance and getContext return null until then.
     */
    private static BaseApplication sInstanceApp;

    /**
     * setDataDirectorySuffix
     */
    private void setWebViewDataDirectory() {
        // Runs only on Android P and later, where a WebView data directory cannot be shared
        // between processes. A process not named after the package gets the suffix processName
        // plus .webview, and any exception is only logged.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                String processName = Application.getProcessName();
                if (!getPackageName().equals(processName)) { // 判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName + ".webview");
                }
            }
        } catch (Exception e) {
            ZJLog.d("setDataDirectorySuffix", e.toString());
        }
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // On O and later the fixer runs only when areAnimatorsEnabled reports false; earlier
            // versions cannot query this, so there it always runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!ValueAnimator.areAnimatorsEnabled()) {
                    AnimatorScaleFixer.fix();
                }
            } else {
                AnimatorScaleFixer.fix();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                // Updating only when the scale differs keeps repeated getResources calls from
                // pushing a configuration each time.
                if (configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        }
        return resources;
    }

    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        // addActivity appends, so the last entry is the activity added most recently; an empty
        // list gives null.
        if (activityList == null || activityList.size() <= 0) {
            return null;
        }
        return activityList.get(activityList.size() - 1);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        setWebViewDataDirectory();
        // super.getResources skips the font override above; setToDefaults then replaces the whole
        // configuration, font scale included.
        Resources resources = super.getResources();

        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        sInstanceApp =this;
    }
    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 关闭Activity列表中的所有Activity
     */
    public void removeAllActivity() {
        for (Activity activity : activityList) {
            if (null != activity) {
                activity.finish();
            }
        }
    }
    public static BaseApplication getInstance() {
        return sInstanceApp;
    }
    public static boolean isGooglePlayVersion() {
        return GooglePlayVersion;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears at most once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }
    public void exit(boolean isLogout) {
        // Ends the process with status 0 whatever isLogout is.
        System.exit(0);

    }
    public Context getContext() {
        return sInstanceApp;
    }
    /**
     * 判断是否主进程
     */
    public boolean isMainProcess(String processName) {
        // Same test as in setWebViewDataDirectory: the main process is the one named after the
        // package.
        return getApplicationContext().getPackageName().equals(processName);
    }
}
