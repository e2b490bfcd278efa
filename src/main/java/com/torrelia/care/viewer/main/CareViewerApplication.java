/*
 * Runs process-wide startup for the app. attachBaseContext and onCreate both use isMainAppRun,
 * which compares the running process name with the package name, so some setup runs only in the
 * main process. onCreate stores the static instance and reads the stored "agree_privacy" flag. It
 * initialises BuglyHelper and ViewerSdkHelper only when that flag is true, while push, UMManager,
 * LitePal and the notification channels are set up on every launch. The current pid is then
 * recorded in pidList. getInstance and getContext return null until onCreate has run.
 */
package com.torrelia.care.viewer.main;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.ad.pangleAD.PangleAdManager;
import com.torrelia.care.ad.topOnAD.TopOnSdkManager;
import com.torrelia.care.bugly.BuglyHelper;
import com.torrelia.care.push.PushManager;
import com.torrelia.care.umeng.UMManager;
import com.torrelia.care.utils.ZJProxy;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdSdkInitializer;
import com.torrelia.care.viewer.utils.ViewerInitHelper;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.network.model.ListBean;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.llew.huawei.verifier.LoadedApkHuaWei;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CareViewerApplication extends BaseApplication {
    private String TAG = CareViewerApplication.class.getSimpleName();

    public static boolean hasInitSDK = false;


    /**
     * Set in onCreate, so getInstance returns null for any caller that runs before that, including
     * code reached from attachBaseContext.
     */
    private static CareViewerApplication sInstanceApp;
    private Context mContext;


    /**
     * Each process gets its own Application object, so after onCreate this list holds only the
     * current process's pid. getPidList returns this list object itself.
     */
    private List<Integer> pidList = new ArrayList<>();//主程序在多进程运行时pid唯一，即同一进程id

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super.attachBaseContext must run first, because isMainAppRun calls getSystemService and
        // getPackageName, and both need the base context.
        if (isMainAppRun()) {
            ViewerInitHelper.init();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstanceApp = this;
        mContext = this;
        // GooglePlayVersion is inherited from BaseApplication. Because it is forced to false here,
        // the GooglePlayVersion branch later in this method does not run in this build.
        GooglePlayVersion = false;//true: Google play store 下载的版本
            // 初始化Bugly
            boolean isAgreed = EasySP.getInstance(this, "file_common").getBoolean("agree_privacy", false);
            if (isAgreed) {
                BuglyHelper.INSTANCE.init(this);
                ZJLog.i("bugly", "bugly uid = " + BuglyHelper.INSTANCE.getUserId2());
                if (isMainAppRun()) {
                    ViewerSdkHelper.getInstance(BaseApplication.getInstance());
                }
            }
            // Push is initialised whatever the consent value is, and the flag is passed on so
            // PushManager can act on it.
            PushManager.getInstance().init(this, isAgreed);
        UMManager.preInit(this);
        LitePal.initialize(this);
        createNotificationChannel();
        pidList.add(Process.myPid());//存储主进程pid
        //华为机型兼容
        String systemModel = android.os.Build.MODEL;
        // Substring match on Build.MODEL. Any model string containing AL00, CL00 or AL30 gets the
        // LoadedApkHuaWei verifier hook; every other model skips it.
        if (systemModel.contains("AL00") || systemModel.contains("CL00") || systemModel.contains("AL30")) {
            LoadedApkHuaWei.hookHuaWeiVerifier(this);
        }
        if(GooglePlayVersion){
            TopOnSdkManager.INSTANCE.init(this,"","");
        }
        // ZJLog::i is handed over as the logging function that ZJProxy writes through.
        ZJProxy.init(this, ZJLog::i);

    }

    /**
     * Channels exist only on API 26 and above, so older devices create nothing. The "push" channel
     * is created whenever this method runs past the API check and the null check. The two
     * custom-sound channels are created only when PhoneUtils.isXiaomi() returns false. The
     * platform keeps a channel's sound and vibration after it is first created, so editing them
     * here does not change installs that already have these channel ids.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(this);
            if (manager == null) {
                return;
            }
            NotificationChannel remoteAlarmChannel = new NotificationChannel("push", "远程报警",
                    NotificationManager.IMPORTANCE_HIGH);
            remoteAlarmChannel.enableVibration(true);
            remoteAlarmChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(remoteAlarmChannel);

            if (!PhoneUtils.getInstance().isXiaomi()) {

                NotificationChannel finger = new NotificationChannel("high_custom_1", "按门铃报警提示音",
                        NotificationManager.IMPORTANCE_HIGH);
                finger.setShowBadge(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    finger.canBubble();
                }
                finger.enableLights(true);
                finger.enableVibration(true);
                finger.setShowBadge(true);
                finger.canShowBadge();
                finger.setLightColor(Color.RED);
                // The pattern alternates off and on durations in milliseconds, starting with off.
                // Here that is 100 off, 200 on, 300 off and so on, 2800 ms in total, played once.
                finger.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                // An android.resource URI made of the package name and the integer raw resource id
                // points the channel at the bundled sound file.
                finger.setSound(
                        Uri.parse(
                                "android.resource" + "://" + getPackageName() + "/" + R.raw.finger
                        ),
                        this.getAudioAttributes()
                );
                finger.setImportance(NotificationManager.IMPORTANCE_HIGH);
                // 1 is the value of Notification.VISIBILITY_PUBLIC, the same visibility that is
                // set on the "push" channel.
                finger.setLockscreenVisibility(1);
                manager.createNotificationChannel(finger);


                NotificationChannel ringring = new NotificationChannel("high_custom_2", "一键呼叫",
                        NotificationManager.IMPORTANCE_HIGH);
                ringring.setShowBadge(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ringring.canBubble();
                }
                ringring.enableLights(true);
                ringring.enableVibration(true);
                ringring.setShowBadge(true);
                ringring.canShowBadge();
                ringring.setLightColor(Color.RED);
                ringring.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                ringring.setSound(
                        Uri.parse(
                                "android.resource" + "://" + getPackageName() + "/" + R.raw.ringring
                        ),
                        this.getAudioAttributes()
                );

                ringring.setImportance(NotificationManager.IMPORTANCE_HIGH);
                ringring.setLockscreenVisibility(1);


                manager.createNotificationChannel(ringring);
            }

        }
    }

    /**
     * Supplies notification-usage sonification attributes for the channel sounds. The null return
     * applies only below API 21, which createNotificationChannel never reaches because of its API
     * 26 check.
     */
    private AudioAttributes getAudioAttributes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
        }
        return null;
    }

    /**
     * Loads every stored ListBean row and starts the ad SDK named by each row's adsource. The
     * per-source flags keep each SDK to at most one start per call. Matching is exact and
     * case-sensitive, for example "Topon" but not "topon". initJiguangAd runs once with true if
     * any row is "jiguang", and otherwise once with false after the loop.
     */
    private void initAdSdk() {
        List<ListBean> adAll = LitePal.findAll(ListBean.class);
        boolean hasInitTencentAd = false;
        boolean hasInitCsjAd = false;
        boolean hasInitJiguangAd = false;
        boolean hasInitTopOnAd = false;

        for (ListBean listBean : adAll) {
            if ("tencent".equals(listBean.getAdsource()) && !hasInitTencentAd) {
                AdSdkInitializer adSdkInitializer = new AdSdkInitializer();
                adSdkInitializer.init(BaseApplication.getInstance());
                hasInitTencentAd = true;
            }
            if ("jiguang".equals(listBean.getAdsource()) && !hasInitJiguangAd) {
                PushManager.getInstance().initJiguangAd(this, true);
                hasInitJiguangAd = true;
            }
            if ("csj".equals(listBean.getAdsource()) && !hasInitCsjAd) {
                PangleAdManager.INSTANCE.init(BaseApplication.getInstance(), null);
                hasInitCsjAd = true;
            }
            if ("Topon".equals(listBean.getAdsource()) && !hasInitTopOnAd) {
                TopOnSdkManager.INSTANCE.init(this,"","");
                hasInitTopOnAd = true;
            }

        }
        if (!hasInitJiguangAd) {
            PushManager.getInstance().initJiguangAd(this, false);
        }
    }

    @Override
    public void exit(boolean isOpenMain) {
        // The viewer SDK is released before the base class runs its exit handling.
        ViewerSdkHelper.getInstance(this).release();
        super.exit(isOpenMain);
    }

    //获取进程名称
    public String getProcessName(Context cxt) {
        if (cxt == null)
            return null;
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 判断应用是否运行在主进程中
     *
     * @return 是否运行在主进程中
     */
    public boolean isMainAppRun() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        String packageName = this.getPackageName();
        int myPid = Process.myPid();
        for (RunningAppProcessInfo processInfo : runningAppProcesses) {
            // Secondary processes are named as the package plus a ":suffix", so an exact match
            // with the package name leaves them out. For example, "pkg:push" is not equal to
            // "pkg".
            if (processInfo.pid == myPid && TextUtils.equals(packageName, processInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isTestAccount() {
        // Reads "useraccount" from the default EasySP store and normalises it with
        // DensityUtils.toStringValue before comparing it with the fixed account string. The empty
        // default does not match, so the result is false when no account is saved.
        String useraccount = EasySP.getInstance(this).getString("useraccount", "");
        String testAccount = "10000000000";
        if (testAccount.equals(DensityUtils.toStringValue(useraccount))) {
            return true;
        }
        return false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static CareViewerApplication getInstance() {
        return sInstanceApp;

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public List<Integer> getPidList() {
        return pidList;
    }

    public boolean isDomestic() {
        // True only for the "com.torrelia.care.viewerpro" package. Returns false before onCreate
        // sets mContext.
        return mContext != null && (mContext.getPackageName().equals("com.torrelia.care.viewerpro"));

    }
}
