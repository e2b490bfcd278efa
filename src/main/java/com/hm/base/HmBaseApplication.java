/*
 * The application subclass that holds process-wide state other code reads: an ordered list of live
 * activities, a lazily built log view model, a session ID and several static flags.
 * attachBaseContext runs first and corrects animator scaling, then onCreate separates WebView data
 * for non-main processes, resets the font configuration, stores the singleton and registers
 * lifecycle callbacks. initSDK and initDataManager are not called from here and must be invoked by
 * callers (the splash starts reporting once privacy is agreed). onTerminate stops the uploader's polling.
 */
package com.hm.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.bean.ReportDataBean;
import com.hm.base.report.SendLogViewModel;
import com.hm.base.report.manager.GlobalDataManager;
import com.hm.base.report.manager.ReportDataUploader;
import com.torrelia.custommodule.model.Android;
import com.torrelia.custommodule.model.AppInfoModel1;

import java.util.LinkedList;
import java.util.List;

import callback.DataCheckCallback;
import com.torrelia.carepro.tools.AnimatorScaleFixer;
import util.AppParamReader;
import util.EnvFlags;

import org.litepal.LitePal;

import appinfo.AppInfoLoader;

public class HmBaseApplication extends MultiDexApplication {

    public static boolean isZip = false;// 是否有压缩包文件

    public static boolean isShowNotice = true;// 是否展示通知
    protected static boolean GooglePlayVersion = false;

    protected static String versionName = "";

    /**
     * Order follows addActivity calls, so the last element is treated as the top activity and the
     * one before it as the second.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();

    private static HmBaseApplication sInstanceApp;

    /** 购买包不展示广告 */
    public static boolean isAdBuyNoShow = false;
    public static int payResultCode = -10000;

    public static boolean isForeground = true;

    private volatile SendLogViewModel sendLogViewModel;
    private static String sessionID; // 操作流程ID

    private Resources mResource = null;

    /**
     * The ID is created on first request and then reused, since only this class can set it and it
     * is never cleared here.
     */
    public static String getSessionID(){
        if(TextUtils.isEmpty(sessionID)){
            sessionID = AdAnalysisManager.INSTANCE.generateEventId();
        }
        return sessionID;
    }

    /**
     * From Android P, WebView data directories cannot be shared between processes, so every
     * process other than the one named after the package gets its own suffix. Failures are only
     * logged.
     */
    private void setWebViewDataDirectory() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName();
                String packageName = getPackageName();
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName + ".webview");
                }
            }
        } catch (Exception e){
            ZJLog.d("setDataDirectorySuffix", e.toString());
        }
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // areAnimatorsEnabled exists only from API 26, so older devices get the fix
            // unconditionally. Exceptions are printed so startup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 8.0以上 调用 ValueAnimator.areAnimatorsEnabled() 方法
                // 该方法返回的值是ValueAnimator.sDurationScale 不为0 即为启用动画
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

    public void exit(boolean exit) {
        System.exit(0);
    }



    /**
     * The first Resources object is cached. If its fontScale is not 1 (for example 1.3), it is
     * forced to 1 so app text ignores the system font size. Later calls return the cached object
     * without checking again.
     */
    @Override
    public Resources getResources() {
        if(mResource == null){
            mResource = super.getResources();
            if(mResource!=null){
                //禁止app字体大小跟随系统字体大小调节
                Configuration configuration = mResource.getConfiguration();
                if(configuration!=null){
                    if(configuration.fontScale != 1){//非默认值
                        configuration.fontScale = 1;
                        mResource.updateConfiguration(configuration,mResource.getDisplayMetrics());
                    }
                }
            }
        }
        return mResource;
    }

    /**
     * For a list [A, B, C] this returns B. It returns null when fewer than two activities are
     * listed.
     */
    public Activity getSecActivity() {
        if (activityList != null && activityList.size() > 1) {
            return activityList.get(activityList.size() - 2);
        }
        return null;
    }

    /**
     * Double-checked locking ensures only one view model is built per application, even when
     * several threads call this at once.
     */
    public SendLogViewModel getSendLogViewModel() {
        if (sendLogViewModel == null) {
            synchronized (this) {
                if (sendLogViewModel == null) {
                    sendLogViewModel = new SendLogViewModel(this);
                }
            }
        }
        return sendLogViewModel;
    }

    /**
     * Returns the most recently added activity, or null when the list is empty.
     */
    public Activity getTopActivity() {
        if (activityList != null && activityList.size() > 0) {
            return activityList.get(activityList.size() - 1);
        }
        return null;
    }

    /**
     * The shared uploader instance is assigned before init runs. Its callback supplies the
     * ReportDataBean rows stored with status "0" and always reports itself enabled. Whether
     * polling runs depends on enablePolling.
     */
    public void initDataManager(Boolean enablePolling) {
        (ReportDataUploader.instance = GlobalDataManager.Companion.getInstance(this)).init(new DataCheckCallback<ReportDataBean>() {
            @Override
            public List<ReportDataBean> getDataList() {
                return LitePal.where("status = ?", "0").find(ReportDataBean.class);
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }, enablePolling);
    }

    /**
     * The SDK app ID is taken from the foreign or the domestic settings, depending on
     * isGooglePlayVersion. The test environment selects the TEST server. Nothing is initialised if
     * the app info or its Android section is null.
     */
    public void initSDK() {
        AppInfoModel1 model = AppInfoLoader.load(this);
        if (model != null) {
            boolean isTest = EnvFlags.INSTANCE.isTestEnv();
            String appKey = AppParamReader.getParam(this, "Care");
            Android android = model.getAndroid();
            if (android != null) {
                String appId = HmBaseApplication.isGooglePlayVersion() ? android.getForeign().getTORRELIA_APPID() : android.getDomestic().getTORRELIA_APPID();
                if (isTest) {
                    ZJViewerSdk.getInstance().init(this, AppParamReader.getChannel(this), appKey, model.getTORRELIA_COMPANYID(),
                            appId, ServerEnvEnum.TEST);
                } else {
                    ZJViewerSdk.getInstance().init(HmBaseApplication.getInstance(), AppParamReader.getChannel(this), AppParamReader.getParam(this, "Care"), model.getTORRELIA_COMPANYID(),
                            appId);
                }
                ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getCameraDeviceList(this);
            }
        }
    }

    /**
     * The main process is the one whose name equals the package name.
     */
    public boolean isMainProcess(String currentProcessName) {
        return getApplicationContext().getPackageName().equals(currentProcessName);
    }

    /**
     * 当前语言是否为波斯语，是则使用波斯日期
     */
    public boolean isPersiaDate() {
        boolean persia = false;
        try {
            // Any exception from the language lookup leaves the result false.
            int langue = ZJUtil.getCurLanguage();
            if (langue == 15) {// 波斯语
                persia = true;
            }
        } catch (Exception e) {

        }
        return persia;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setWebViewDataDirectory();
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());


        // getInstance and getContext return null until this assignment has run.
        sInstanceApp = this;
        registerActivityLifecycleCallbacks(CustomLifecycleCallbacks.getInstance());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ReportDataUploader.getGlobalDataManager().stopPolling();
    }

    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each non-null activity is finished, but the list itself is not cleared here.
     */
    public void removeAllActivity() {

        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns an empty string unless a subclass assigns versionName.
     */
    public static String appVersionName() {
        return versionName;
    }

    public static HmBaseApplication getInstance() {
        return sInstanceApp;
    }

    public static boolean isGooglePlayVersion() {
        return GooglePlayVersion;
    }

    public Context getContext() {
        return sInstanceApp;
    }
}
