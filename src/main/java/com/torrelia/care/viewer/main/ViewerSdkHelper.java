/*
 * Connects the app to the viewer SDK and turns its callbacks into app state. The private
 * constructor starts the SDK in a test or production server environment, chosen by a stored config
 * flag. It then registers this one object for all nine SDK listener types and finally sets the
 * static initialized flag. Callbacks refresh DeviceConfigCache, AccountInfoProvider, ChargeManager
 * or preferences, and announce changes on EventBus and the rxbus Bus. release destroys the SDK and
 * drops the singleton, so the next getInstance starts the SDK again and re-registers a fresh
 * listener.
 */
package com.torrelia.care.viewer.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.evlevio.smarthome.viewer.constant.NatTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.eightbitlab.rxbus.Bus;
import com.google.gson.Gson;
import com.torrelia.care.viewer.message.CloudFileManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.framwork.base.AppLicationLifeCycle;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.DensityUtils;
import app.devicecache.DeviceConfigCache;
import holder.TypedValue2;
import account.AccountInfoProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewerSdkHelper implements IDeviceCfgUpdateListener, IUserCfgUpdateListener, IDeviceStatusListener, IServerStatusListener,
        IOwnerCfgUpdateListener, IDeviceP2PStatusListener, ISystemNoticeListener, IGroupStatusListener, I4GPackageNoticeListener {
    /**
     * Single helper for the process; it is cleared by release so a later getInstance call builds a
     * new one.
     */
    private static volatile ViewerSdkHelper instance;
    /**
     * Set to true only as the last constructor step, after the SDK is initialized and every
     * listener is registered; release does not change it.
     */
    public static volatile boolean initialized = false;
    private final String tag = ViewerSdkHelper.class.getSimpleName();
    private Context context;

    /**
     * The context is used only on the call that creates the instance; later calls return the
     * existing helper and ignore their argument.
     */
    public static ViewerSdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ViewerSdkHelper(context);
        }
        return instance;
    }

    /**
     * 初始化sdk
     *
     * @param context
     */
    private ViewerSdkHelper(Context context) {
        this.context = context;
        // This flag alone decides which SDK environment the constructor starts.
        boolean sdkDevConfigValue = AppConfigManager.getInstance(context).isSdkDevConfig(context);
        String cachePath = AppInstallHelper.getCachePath(context, "Care");
        new StringBuilder().append("initHmSDKHelper  sdkDevConfigValue = ").append(sdkDevConfigValue).append("  cachePath:").append(cachePath);
        // The test branch passes the given context with ServerEnvEnum.TEST, while the production
        // branch passes the application instance and uses the overload without an environment
        // argument.
        if (sdkDevConfigValue) {
            // 设置SDK测试环境
            ZJViewerSdk.getInstance().init(context, AppInstallHelper.getSdkFilePath(context),
                    cachePath, "YOUR_ZJ_LICENSE",
                    "YOUR_APP_KEY", ServerEnvEnum.TEST);
        } else {
            //设置SDK正式环境
            ZJViewerSdk.getInstance().init(BaseApplication.getInstance(), AppInstallHelper.getSdkFilePath(context),
                    AppInstallHelper.getCachePath(context, "Care"), "YOUR_ZJ_LICENSE",
                    "YOUR_APP_KEY");
        }
        // Runs after SDK init, so the device list refresh is issued against a started SDK.
        DeviceManager.getInstance().refreshDeviceList(true);
        ZJViewerSdk.getInstance().setDebugMode(true);
        // 注册listener
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerServerStatusListener(this);
        ZJViewerSdk.getInstance().registerUserCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this);
        ZJViewerSdk.getInstance().registerOwnerCfgUpdateListener(this);
        ZJViewerSdk.getInstance().registerDeviceP2PStatusListener(this);
        ZJViewerSdk.getInstance().registerSystemNoticeListener(this);
        ZJViewerSdk.getInstance().registerGroupStatusListener(this);
        ZJViewerSdk.getInstance().register4GPackageNoticeListener(this);
        CloudFileManager.init(context);
        // Observes the whole process lifecycle rather than a single activity, so foreground and
        // background changes are tracked app-wide.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLicationLifeCycle());
        ZJLog.i(tag, "device:" + Build.BRAND + "," + Build.MODEL + ",Android SDK:" + Build.VERSION.RELEASE + ",abi:" + Build.CPU_ABI.toLowerCase() + ",appVersion:" + DensityUtils.getAppVersion(context));
        initialized = true;
    }

    // 销毁sdk
    public void release() {
        // Destroying the SDK ends its callbacks into this helper; clearing the instance makes the
        // next getInstance run the full init and registration again.
        ZJViewerSdk.getInstance().destroy();
        instance = null;
    }

    @Override
    public void on4GPackageNotice(String s, String s1, I4GNoticeType i4GNoticeType) {
        // The second string is the device id, as the log shows.
        ZJLog.d("on4GPackageNotice", "deviceId = " + s1 + "   noticeType = " + i4GNoticeType);
        // Only a cloud package change makes ChargeManager re-query that device's packages with
        // retry; other notice types are only logged.
        if (i4GNoticeType == I4GNoticeType.CLOUD_PACKAGE_CHANGE) {
            ChargeManager.getInstance().queryDeviceChargePackagesWithRetry(s1, null);
        }
    }

    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum deviceCfgItemEnum) {
        ZJLog.e(tag, "onDeviceConfigUpdate  deviceId is =" + deviceId + ",,,," + deviceCfgItemEnum);
        // Each config area refreshes only its own cache section. Enum values with no case here do
        // nothing.
        switch (deviceCfgItemEnum) {
            // ALL and UNKNOWN rebuild the whole cached config. For devices the SDK reports as old,
            // they also post both 1031 and 1052, which DEVICE and IOT_HUB post one at a time.
            case ALL:
            case UNKNOWN:
                DeviceConfigCache.getInstance().createDeviceConfig(deviceId);
                if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                    EventBus.getDefault().post(new TypedValue2<>(1031));
                    EventBus.getDefault().post(new TypedValue2<>(1052));
                }
                break;
            case DEVICE:
                DeviceConfigCache.getInstance().refreshDeviceInfo(deviceId);
                EventBus.getDefault().post(new TypedValue2<>(1031));
                break;
            case IN_IOT:
                DeviceConfigCache.getInstance().refreshInnerIoTInfo(deviceId);
                break;
            case IOT_HUB:
                DeviceConfigCache.getInstance().refreshIoTHubInfo(deviceId);
                EventBus.getDefault().post(new TypedValue2<>(1052));
                break;
            case TIME_POLICY:
                DeviceConfigCache.getInstance().refreshTimePolicyInfo(deviceId);
                break;
            case AI:
                DeviceConfigCache.getInstance().refreshAIInfo(deviceId);
                break;
            // Refreshes the same device info as DEVICE but posts no event.
            case SYSTEM:
                DeviceConfigCache.getInstance().refreshDeviceInfo(deviceId);
                break;
        }
    }

    @Override
    public void onDeviceStatusChange(String groupId, String deviceId, DeviceStatusEnum devicePresenceState) {
        // Type and awake ability are read so a presence report can be reinterpreted before it is
        // cached.
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        AwakeAbilityEnum awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility();
        ZJLog.i(tag, "onDeviceStateChange groupId:" + groupId + ",deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState.intValue() + "   deviceType = " + deviceType + "  awakeAbility:" + awakeAbility);
        // A picture doorbell that cannot be woken and is reported OFFLINE is recorded as SLEEP.
        // For example, PICTURE_DOORBELL with an awake ability other than SUPPROT_AWAKE and state
        // OFFLINE is cached and broadcast as SLEEP; any other combination passes through
        // unchanged.
        if (deviceType.intValue() == DeviceTypeEnum.PICTURE_DOORBELL.intValue() && awakeAbility != AwakeAbilityEnum.SUPPROT_AWAKE && devicePresenceState == DeviceStatusEnum.OFFLINE) {
            devicePresenceState = DeviceStatusEnum.SLEEP;
        }
        // The adjusted state goes to the cache first, then the same int value is sent on both
        // EventBus and Bus, so subscribers on either bus see the same value.
        DeviceConfigCache.getInstance().setDeviceState(deviceId, devicePresenceState.intValue());
        EventBus.getDefault().post(new DeviceStateEvent(groupId, deviceId, devicePresenceState.intValue()));
        Bus.send(new DeviceStateEvent(groupId, deviceId, devicePresenceState.intValue()));
    }

    @Override
    public void onGroupStatusChange() {
        ZJLog.i(tag,"onGroupStatusChange");
        // Posts type 1013 with no payload; subscribers must re-read group data themselves.
        EventBus.getDefault().post(new TypedValue2<>(1013));
    }

    @Override
    public void onOwnerCfgUpdate(UserCfgItemEnum userCfgItemEnum) {
        ZJLog.i(tag, "onOwnerCfgUpdate: userCfgItem:" + userCfgItemEnum);
        // Any owner config item triggers a full owner info refresh; the item itself is only
        // logged.
        AccountInfoProvider.getInstance(context).refreshOwnerInfo();
    }

    @Override
    public void onP2PStatus(String deviceid, boolean isP2p, NatTypeEnum localNatType, NatTypeEnum peerNatType) {
        ZJLog.i(tag, "onP2PStatus deviceid = " + deviceid + "   isP2p = " + isP2p);
        // Only whether the link is P2P is kept; both NAT types are ignored.
        DeviceConfigCache.getInstance().setFlag(deviceid, isP2p);
    }

    @Override
    public void onServerStatusChange(ServerStatusEnum serverState, int hmError) {
        ZJLog.i(tag, "onSelfAuthStateChange serverStatus:" + serverState.intValue() + ",hmError:" + hmError);
        // The status is cached before any error handling, so the cache reflects every report.
        DeviceConfigCache.getInstance().setServerStatus(serverState);
        // A missing user token clears the default preferences and opens CareMainActivity with the
        // error code. NEW_TASK is set because the context is not necessarily an activity. A sticky
        // 1016 event carrying the error is also posted, so subscribers that register later still
        // receive it.
        if (hmError == ErrorEnum.UTOKEN_NOT_EXIST.intValue()) {
            ZJLog.e(tag, "--------------token_invalid------------------");
            EasySP.getInstance(context).clearPreferences();
            Intent intent = new Intent(context, CareMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("errorCode", hmError);
            context.startActivity(intent);
            TypedValue2 typedValue2 = new TypedValue2<>(1016);
            typedValue2.setExtra(hmError);
            EventBus.getDefault().postSticky(typedValue2);
        } else if (serverState == ServerStatusEnum.SUCCESS) {
            boolean agreePrivacy = EasySP.getInstance(context, "file_common").getBoolean("agree_privacy", false);
            if (agreePrivacy) {
                PushHandler.getInstance().selectPushPlatform(context);
            }
            List<Device> deviceList = DeviceManager.getInstance().getDevices();
            new StringBuilder().append("selectPushPlatform  deviceList = ").append(deviceList);
            if (deviceList != null) {
                ChargeManager.getInstance().queryAllDeviceChargePackages(deviceList);
            }
        }
    }

    @Override
    public void onSystemNotice(SystemNoticeBean systemNoticeBean) {

        // A null notice is ignored. Otherwise the notice is stored as JSON under "SystemNotice"
        // before event 1057 is sent without a payload, so receivers read the stored JSON.
        if (systemNoticeBean != null) {
            Gson gson = new Gson();
            String json = gson.toJson(systemNoticeBean);
            EasySP.getInstance(context).putString("SystemNotice", json);
            Bus.send(new BusNotifyEvent(String.valueOf(1057), null));
            new StringBuilder().append("onSystemNotice json = ").append(json);
        }


    }

    @Override
    public void onUserCfgUpdate(String userId, UserCfgItemEnum cfgitem) {
        ZJLog.i(tag, "onUserCfgUpdate userId:" + userId + ",item:" + cfgitem);
        // Refreshes only the user named in the callback; the config item is only logged.
        AccountInfoProvider.getInstance(context).refreshUserInfo(userId);
    }
}
