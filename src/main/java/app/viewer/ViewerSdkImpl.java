/*
 * Serves as the process-wide entry point of the viewer SDK, built as a lazily created singleton.
 * initialize loads the native libraries, configures and starts NativeClient, and initializes the
 * other native modules. It also registers a connectivity receiver that maps the current network
 * type into the native client. While the type is unknown, it retries on a main-thread Handler. The
 * add and remove listener methods forward straight to NativeInternal, and the getters hand out
 * per-device and service objects from four factory fields. destroy unregisters the receiver and
 * tears the native modules down in turn.
 */
package app.viewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManagerImpl;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManagerImpl;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import activator.WifiInfoReader;
import startup.LibraryInitializer;
import protection.ProtectionManagerImpl;
import purchase.PurchaseService;
import viewer.GroupProvider;
import viewer.MediaProvider;
import viewer.ViewerApi;
import viewer.ViewerDeviceFactory;
import viewer.ViewerServices;

public class ViewerSdkImpl implements ViewerApi {
    /**
     * Log lines carry ZJViewerSdk's simple name, not this class's name.
     */
    private static final String TAG = ZJViewerSdk.class.getSimpleName();
    /**
     * Static with a default of 1 until setRegionId changes it, so other code can read it
     * through getSdkMode without an instance.
     */
    private static int sdkMode = 1;
    /**
     * Static and written only by initialize, so getCompanyId returns null before the first
     * initialize call.
     */
    private static String companyId;
    /**
     * Written by initialize and also saved to the "sdk_info" preferences; no getter here reads it.
     */
    private static String appId;
    /**
     * Null until initialize runs. getVersion and the "preset_service" branch of getExtra read it,
     * so they depend on initialize having been called first.
     */
    private Context context;
    /**
     * Keeps repeated initialize calls from registering the receiver twice, and lets destroy
     * unregister only what was registered.
     */
    private boolean receiverRegistered;
    /**
     * Bound to the main looper, so delayed network-type retries run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gateway IP last seen on an SSID containing "-AP". Starts empty, so the first such broadcast
     * always gets through.
     */
    private String lastGateIp = "";
    /**
     * Counts delayed retries since the last known network type; reset to 0 on success or on giving
     * up.
     */
    private int retryCount = 0;
    /**
     * The four factories are built once with the singleton; every getter below delegates to one of
     * them.
     */
    private GroupProvider groupManager = new GroupFactoryImpl();
    private ViewerDeviceFactory deviceFactory = new ViewerFactoryImpl();
    private MediaProvider mediaFactory = new MediaManagerImpl();
    private ViewerServices serviceFactory = new ServiceManagerImpl();
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ZJLog.i(TAG, "connectionChangeReceiver, network changed");
            try {
                // Reads Wi-Fi details through the SDK's stored context rather than the broadcast's
                // context parameter.
                WifiInfoReader wifi = new WifiInfoReader().load(ViewerSdkImpl.this.context);
                ZJLog.i(TAG, "currentWiFiInfo:" + wifi.toString() + ", lastGateIP: " + lastGateIp);
                // On an SSID containing "-AP", a broadcast with an unchanged gateway IP returns
                // without updating the network type. A new IP is stored and falls through. Other
                // SSIDs always reach updateNetType.
                if (wifi.getSsid().contains("-AP")) {
                    // 如果是设备热点
                    if (wifi.getGateIp().equals(lastGateIp)) {
                        return ;
                    }
                    lastGateIp = wifi.getGateIp();
                }
            } catch(Exception e) {
                // Any exception while reading Wi-Fi info is logged and swallowed, so the network
                // type is still updated below.
                e.printStackTrace();
                ZJLog.e(TAG, "connectionChangeReceiver e = " + e.toString());
            }
            updateNetType();
        }
    };

    /**
     * Class initialization builds INSTANCE once, the first time getInstance touches this holder.
     */
    private static class SingletonHolder {
        private static final ViewerSdkImpl INSTANCE = new ViewerSdkImpl();
    }

    public static synchronized ViewerApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void retryUpdateNetType() {
        // The count rises before the re-check, so updateNetType sees how many retries have already
        // run.
        retryCount++;
        updateNetType();
    }

    private void loadNativeLibraries() {
        // Libraries load in the listed order. A failure to load usually raises
        // UnsatisfiedLinkError, which is an Error rather than an Exception, so it is not caught
        // here and leaves initialize.
        try {
            System.loadLibrary("x264");
            System.loadLibrary("avcodec");
            System.loadLibrary("avdevice");
            System.loadLibrary("avfilter");
            System.loadLibrary("avformat");
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("swscale");
            System.loadLibrary("thirdparty");
            System.loadLibrary("business");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateNetType() {
        // -1 is treated as an unknown type. Trace from retryCount 0: checks at counts 0, 1, 2 and
        // 3 each post a retry one second later, and the check at count 4 resets to 0 and stops.
        // That makes five checks and four retries at most.
        int netType = NetUtil.getNetType(context);
        if (-1 == netType) {
            if (retryCount <= 3) {
                handler.postDelayed(() -> {
                    retryUpdateNetType();
                }, 1000);
            } else {
                retryCount = 0;
            }
        } else {
            retryCount = 0;
            // 1 maps to WIFI, 0 to SIM, and any other known value to NONET.
            if (1 == netType) {
                NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
            } else if (0 == netType) {
                NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
            } else {
                NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
            }
        }
    }

    /**
     * Same mapping as updateNetType but with no retry. A -1 here is sent as NONET.
     */
    public void applyNetworkType(int netType) {
        if (1 == netType) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (0 == netType) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    @Override
    public void addServerStatusListener(IServerStatusListener callback) {
        // Each add and remove listener method forwards its callback to the matching NativeInternal
        // register or unregister call, unchanged.
        NativeInternal.getInstance().registerServerStatusListener(callback);
    }

    @Override
    public void addDeviceStatusListener(IDeviceStatusListener callback) {
        NativeInternal.getInstance().registerDeviceStatusListener(callback);
    }

    @Override
    public void addAdNoticeListener(IAdNoticeListener callback) {
        NativeInternal.getInstance().registerAdNoticeListener(callback);
    }

    @Override
    public void addLocalEventNoticeListener(ILocalEventNoticeListener callback) {
        
        NativeInternal.getInstance().registerLocalEventNoticeListener(callback);
    }

    @Override
    public void addEventNoticeListener(IEventNoticeListener callback) {
        
        NativeInternal.getInstance().registerEventNoticeListener(callback);
    }

    @Override
    public void addEventNoticeListener1(IEventNoticeListener1 callback) {
        NativeInternal.getInstance().registerEventNoticeListener1(callback);
    }

    @Override
    public void addUserCfgUpdateListener(IUserCfgUpdateListener callback) {
        
        NativeInternal.getInstance().registerUserCfgUpdateListener(callback);
    }

    @Override
    public void addRecvCustomCmdListener(IRecvCustomCmdListener callback) {
        
        NativeInternal.getInstance().registerRecvCustomCmdListener(callback);
    }

    @Override
    public void addDeviceCfgUpdateListener(IDeviceCfgUpdateListener callback) {
        NativeInternal.getInstance().registerDeviceCfgUpdateListener(callback);
    }

    @Override
    public void addOwnerCfgUpdateListener(IOwnerCfgUpdateListener callback) {
        
        NativeInternal.getInstance().registerOwnerCfgUpdateListener(callback);
    }

    @Override
    public void addUpgradeProgressListener(IUpgradeProgressListener callback) {
        
        NativeInternal.getInstance().registerUpgradeProgressListener(callback);
    }

    @Override
    public void addLanSearchListener(ILanSearchListener callback) {
        
        NativeInternal.getInstance().registerLanSearchListener(callback);
    }

    @Override
    public void addGroupStatusListener(IGroupStatusListener callback) {
        
        NativeInternal.getInstance().registerGroupStatusListener(callback);
    }

    @Override
    public void addNatTypeListener(INatTypeListener callback) {
        
        NativeInternal.getInstance().registerNatTypeListener(callback);
    }

    @Override
    public void addRecordMP4Listener(IRecordMP4Listener callback) {
        
        NativeInternal.getInstance().registerRecordMp4Listener(callback);
    }

    @Override
    public void addNvrSubDevStatusListener(INVRSubDevStatusChangedListener callback) {
        
        NativeInternal.getInstance().registerNvrSubDevStatusListener(callback);
    }

    @Override
    public void addWeChatStatusListener(IWeChatStatusChangeListener callback) {
        
        NativeInternal.getInstance().registerWeChatStatusChangeListener(callback);
    }

    @Override
    public void addSystemNoticeListener(ISystemNoticeListener callback) {
        
        NativeInternal.getInstance().registerSystemNoticeListener(callback);
    }

    @Override
    public void addDeviceP2PStatusListener(IDeviceP2PStatusListener callback) {
        
        NativeInternal.getInstance().registerDeviceP2PStatusListener(callback);
    }

    /**
     * 初始化SDK，集成应用需要先调用SDK的初始化方法
     *
     * @return 是否初始化成功，返回true，则可正常使用
     */
    @Override
    public boolean initialize(Context context, String appKey, String appSecret, String companyId, String appId, ServerEnvEnum env) {
        // Java-side startup and the native libraries are loaded before any NativeClient call below
        // uses them.
        LibraryInitializer.instance.init(context);
        loadNativeLibraries();
        this.context = context;
        ApplicationProxy.init(context);
        // The static ids are set before the init check, so they stay set even when initialize
        // returns false.
        ViewerSdkImpl.companyId = companyId;
        ViewerSdkImpl.appId = appId;
        // A nonzero result returns false before the receiver is registered, before the modules are
        // initialized and before the SDK is flagged as initialized.
        int ret = NativeClient.getInstance().init(appKey, appSecret);
        if (ret != 0) {
            return false;
        }
        if (!receiverRegistered) {
            // Registered on the application context, the same one destroy uses to unregister it.
            this.context.getApplicationContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
        // Auth info, OS type and app version go to the client before the modules are initialized
        // and before start.
        NativeClient.getInstance().setAuthInfo(companyId, appId);
        NativeClient.getInstance().setOSType(OSTypeEnum.ANDROID.intValue());
        NativeClient.getInstance().setAppVersion(ZJUtil.getVersionName(context));
        // The modules are initialized in this order; destroy tears them down in a slightly
        // different one.
        NativeInternal.getInstance().init();
        NativeUser.getInstance().init();
        NativeDevice.getInstance().init();
        NativeCommand.getInstance().init();
        NativeMedia.getInstance().init();
        NativeOld.getInstance().init();
        ZJLog.i(TAG, "serverEnv:" + env + ",address:" + (env == ServerEnvEnum.TEST?"test.signhost.example":"signhost.example"));
        // TEST selects the test sign host; any other env value selects the production host.
        if (env == ServerEnvEnum.TEST) {
            NativeClient.getInstance().setSignAddress("test.signhost.example");
        } else {
            NativeClient.getInstance().setSignAddress("signhost.example");
        }
        // apply writes asynchronously, so a read right after start may still see older values.
        SharedPreferences sdkPrefs = this.context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE);
        sdkPrefs.edit().putString("company_id", companyId).putString("app_id", appId).apply();
        // The client starts only after every setting above has been applied.
        NativeClient.getInstance().start();
        String deviceInfo = "device:" + Build.BRAND + "," + Build.MODEL + ",Android SDK:" + Build.VERSION.RELEASE + ",abi:" + Build.CPU_ABI.toLowerCase() + ",SDKVersion:" + ZJUtil.getVersionName(context);
        ZJLog.i(TAG, deviceInfo);
        ZJLog.i(TAG, "sdk init success ret:" + ret);
        // Uses the application context, so the preset manager does not hold onto the caller's
        // context.
        PresetManagerImpl.getInstance(this.context.getApplicationContext()).chanckIsSyncImage();
        // The initialized flag is set last, only on the success path; destroy clears it.
        ZJViewerSdkImpl.setInitSdk(true);
        return true;
    }

    @Override
    public void removeServerStatusListener(IServerStatusListener callback) {
        
        NativeInternal.getInstance().unregisterServerStatusListener(callback);
    }

    @Override
    public void removeDeviceStatusListener(IDeviceStatusListener callback) {
        
        NativeInternal.getInstance().unregisterDeviceStatusListener(callback);
    }

    @Override
    public void removeAdNoticeListener(IAdNoticeListener callback) {
        
        NativeInternal.getInstance().unregisterAdNoticeListener(callback);
    }

    @Override
    public void removeLocalEventNoticeListener(ILocalEventNoticeListener callback) {
        
        NativeInternal.getInstance().unregisterLocalEventNoticeListener(callback);
    }

    @Override
    public void removeEventNoticeListener(IEventNoticeListener callback) {
        NativeInternal.getInstance().unregisterEventNoticeListener(callback);
    }

    @Override
    public void removeEventNoticeListener1(IEventNoticeListener1 callback) {
        
        NativeInternal.getInstance().unregisterEventNoticeListener1(callback);
    }

    @Override
    public void removeUserCfgUpdateListener(IUserCfgUpdateListener callback) {
        
        NativeInternal.getInstance().unregisterUserCfgUpdateListener(callback);
    }

    @Override
    public void removeRecvCustomCmdListener(IRecvCustomCmdListener callback) {
        
        NativeInternal.getInstance().unregisterRecvCustomCmdListener(callback);
    }

    @Override
    public void removeOwnerCfgUpdateListener(IOwnerCfgUpdateListener callback) {
        
        NativeInternal.getInstance().unregisterOwnerCfgUpdateListener(callback);
    }

    @Override
    public void removeGroupStatusListener(IGroupStatusListener callback) {
        
        NativeInternal.getInstance().unregisterGroupStatusListener(callback);
    }

    @Override
    public void removeNatTypeListener(INatTypeListener callback) {
        
        NativeInternal.getInstance().unregisterNatTypeListener(callback);
    }

    @Override
    public void removeNvrSubDevStatusListener(INVRSubDevStatusChangedListener callback) {
        
        NativeInternal.getInstance().unregisterNvrSubDevStatusListener(callback);
    }

    @Override
    public void removeWeChatStatusListener(IWeChatStatusChangeListener callback) {
        
        NativeInternal.getInstance().unregisterWeChatStatusChangeListener(callback);
    }

    @Override
    public void removeSystemNoticeListener(ISystemNoticeListener callback) {
        
        NativeInternal.getInstance().unregisterSystemNoticeListener(callback);
    }

    @Override
    public void removeDeviceP2PStatusListener(IDeviceP2PStatusListener callback) {
        
        NativeInternal.getInstance().unregisterDeviceP2PStatusListener(callback);
    }

    @Override
    public void setRegionId(int mode) {
        // Only stored; nothing here passes the region to the native client.
        sdkMode = mode;
    }

    public static String getCompanyId() {
        return companyId;
    }

    /**
     * Returns 1 until setRegionId is called.
     */
    public static int getSdkMode() {
        return sdkMode;
    }

    @Override
    public IZJViewerUser getUser() {
        return serviceFactory.getUser();
    }

    @Override
    public IZJViewerGroupManager getGroupManager() {
        return groupManager.getGroupManager();
    }

    @Override
    public IZJViewerGroup getGroup(@NonNull String gid) {
        return groupManager.getGroup(gid);
    }

    @Override
    public IZJViewerDevice getDevice(@NonNull String did) {
        return deviceFactory.getDevice(did);
    }

    @Override
    public IZJViewerOta getOta(@NonNull String did) {
        return deviceFactory.getOta(did);
    }

    @Override
    public IZJViewerPolicy getPolicy(@NonNull String did) {
        
        return deviceFactory.getPolicy(did);
    }

    @Override
    public IZJViewerImage getImage(@NonNull String dId) {
        
        return mediaFactory.getImage(dId);
    }

    @Override
    public IZJViewerMessage getMessage(@NonNull String dId) {
        
        return mediaFactory.getMessage(dId);
    }

    @Override
    public IZJViewerRecord getRecord(@NonNull String did) {
        return mediaFactory.getRecord(did);
    }

    @Override
    public void removeRecordMP4Listener(IRecordMP4Listener callback) {
        
        NativeInternal.getInstance().unregisterRecordMp4Listener(callback);
    }

    @Override
    public IZJViewerStream getStream() {
        return mediaFactory.getStream();
    }

    @Override
    public IZJViewerCharge getCharge() {
        
        return serviceFactory.getCharge();
    }

    @Override
    public IZJViewerAI getAi(@NonNull String dId) {
        
        return serviceFactory.getAi(dId);
    }

    @Override
    public void removeDeviceCfgUpdateListener(IDeviceCfgUpdateListener callback) {
        
        NativeInternal.getInstance().unregisterDeviceCfgUpdateListener(callback);
    }

    @Override
    public void setCachePath(String cachePath) {
        // Null or empty paths are ignored, leaving any earlier cache path in place.
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }
        
        NativeClient.getInstance().setCachePath(cachePath);
    }

    @Override
    public IZJViewerSound getSound(String dId) {
        
        return mediaFactory.getSound(dId);
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        
        return serviceFactory.getActivatorFactory();
    }

    @Override
    public IZJViewerNVRDevice getNvrDevice(String dId) {
        
        return deviceFactory.getNvrDevice(dId);
    }

    @Override
    public void removeUpgradeProgressListener(IUpgradeProgressListener callback) {
        
        NativeInternal.getInstance().unregisterUpgradeProgressListener(callback);
    }

    @Override
    public void removeLanSearchListener(ILanSearchListener callback) {
        
        NativeInternal.getInstance().unregisterLanSearchListener(callback);
    }

    @Override
    public void add4GPackageNoticeListener(I4GPackageNoticeListener callback) {
        
        NativeInternal.getInstance().registerPackageNotice4GListener(callback);
    }

    @Override
    public void remove4GPackageNoticeListener(I4GPackageNoticeListener callback) {
        
        NativeInternal.getInstance().unregisterPackageNotice4GListener(callback);
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        // Native debug mode and Java-side logging are switched together.
        NativeClient.getInstance().setDebugMode(enabled);
        ZJLog.enableLog(enabled);
    }

    @Override
    public String getVersion() {
        // Passes the stored context, which is null before initialize.
        return ZJUtil.getVersionName(context);
    }

    @Override
    public void setBackgroundToFront(int logOption) {
        
        // logOption is forwarded unchanged to the native client.
        NativeClient.getInstance().setBackgroundToFront(logOption);
    }

    @Override
    public void destroy() {
        ZJLog.i(TAG, "destroy SDK");
        // The initialized flag is cleared first, before any teardown step.
        ZJViewerSdkImpl.setInitSdk(false);
        if (receiverRegistered) {
            try {
                // A failed unregister is only logged. The flag below is still reset, so a later
                // initialize registers again.
                context.getApplicationContext().unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                ZJLog.e(TAG, "destroy(), unregisterReceiver fail");
            }
            receiverRegistered = false;
        }
        // The client is destroyed first, then the modules; NativeOld is torn down before
        // NativeMedia, the reverse of their init order.
        NativeClient.getInstance().destroy();
        NativeInternal.getInstance().destroy();
        NativeUser.getInstance().destroy();
        NativeDevice.getInstance().destroy();
        NativeCommand.getInstance().destroy();
        NativeOld.getInstance().destroy();
        NativeMedia.getInstance().destroy();
    }

    @Override
    public IZJViewerOld getOldViewer() {
        
        return serviceFactory.getOldViewer();
    }

    @Override
    public IZJViewerPurchase getPurchase() {
        
        // Builds a new PurchaseService on each call rather than going through a factory.
        return new PurchaseService();
    }

    @Override
    public IZJViewerIoT getIoT(@NonNull String did) {
        
        return deviceFactory.getIoT(did);
    }

    @Override
    public Object getExtra(String key) {
        // A switch on a null String throws NullPointerException. Any key not listed returns null.
        switch (key) {
            case "doorbell_service":
                return DoorbellManagerImpl.getInstance();
            case "preset_service":
                // Needs the stored context, so this branch fails before initialize.
                return PresetManagerImpl.getInstance(context.getApplicationContext());
            case "protection_service":
                return ProtectionManagerImpl.getInstance();
            default:
                break;
        }
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public PresetManager getPresetManager(Context context) {
        
        // Uses the caller's context, not the one stored by initialize.
        return PresetManagerImpl.getInstance(context.getApplicationContext());
    }

    /**
     * Private, so SingletonHolder is the only creator.
     */
    private ViewerSdkImpl() {
    }
}
