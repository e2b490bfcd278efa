/*
 * Acts as the app-facing entry point of the viewer SDK: one process-wide instance that forwards
 * almost every call to a ViewerApi core taken from ViewerSdkImpl. An init overload must run first;
 * it stores the context and ids, makes sure the internal and external cache folders exist, and
 * then calls core.initialize with the chosen server environment. After that, the getters and
 * new...Instance methods hand out feature objects, mostly built by core per device, group or
 * service name. The register and unregister pairs add and remove callbacks on core's listener
 * lists, and destroy shuts core down.
 */
package com.evlevio.smarthome.viewer.api;

import app.viewer.AlbumImpl;
import app.viewer.BaseTask;
import app.viewer.BluetoothNewAddDevImpl;
import app.viewer.LocalRecordImpl;
import app.viewer.ViewerSdkImpl;

import android.content.Context;

import viewer.ViewerApi;

import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.analysis.ZJViewerAnalysisImpl;
import com.evlevio.smarthome.viewer.api.policy.IPolicyFactory;
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.ICheckBoolAPnetCallback;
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
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

import java.io.File;

/**
 * Built only through SingletonHolder, since the constructor is private.
 */
public class ZJViewerSdk {
    public static final String PRESET_SERVICE = "preset_service";
    public static final String DOORBELL_SERVICE = "doorbell_service";
    public static final String PROTECTION_SERVICE = "protection_service";
    /**
     * Public and overwritten by every init call; they hold whatever ids the most recent init
     * received.
     */
    public String mAppId;
    public String mCompanyId;

    /**
     * Null until an init overload runs; getmContext returns it as is.
     */
    private Context context;
    /**
     * Filled when the single instance is built, so the first getInstance call also fetches
     * ViewerSdkImpl's instance. The field is typed as ViewerApi, but setNetwrokType casts it back
     * to ViewerSdkImpl.
     */
    private ViewerApi core = ViewerSdkImpl.getInstance();

    /**
     * Appends "/Care" to the app's internal files folder; for a files folder F the result is
     * "F/Care". getExternalCachePath also falls back to this path.
     */
    private String getDefaultCachePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/Care";
    }

    /**
     * The holder class is loaded on its first use, so the instance is created once, lazily, and
     * class loading already guards that against threads; the synchronized keyword adds a lock on
     * top of that.
     */
    public static synchronized ZJViewerSdk getInstance() {
        return ZJViewerSdk.SingletonHolder.INSTANCE;
    }

    /**
     * The returned task carries the native AP-network check made by getNetBoolApStatus. How and
     * when its int result reaches the callback is decided by BaseTask.
     */
    public ITask checkNetBoolApDevice(ICheckBoolAPnetCallback callback) {

        BaseTask task = new BaseTask();
        // The native check is handed to BaseTask together with the callback instead of being
        // run here. The task itself is returned, since BaseTask is an ITask.
        task.execute(() -> getNetBoolApStatus(), callback);


        return task;
    }

    /**
     * mkdirs also creates missing parent folders; a path that already exists is left untouched.
     */
    private void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * @brief 初始化函数。
     * @note 客户端运行过程中只能调用一次此方法。
     * @param context
     *            Context对象
     * @param companyId
     *            公司ID。
     * @param appId
     *            应用ID。
     */
    public boolean init(Context context, String companyId, String appId) {
        // The context is stored before the cache paths are worked out, but those paths are read
        // from the context argument, not from this field.
        this.context = context;
        this.mCompanyId = companyId;
        this.mAppId = appId;
        String cachePath = getDefaultCachePath(context);
        // When external storage is missing, this returns the same folder as cachePath, so both
        // directory arguments passed to core.initialize can end up equal.
        String externalCachePath = getExternalCachePath(context, "Care");
        ensureDirectory(cachePath);
        ensureDirectory(externalCachePath);

        // This overload and the one taking explicit paths without an environment both pass
        // ServerEnvEnum.PRODUCTION; callers who need another environment use the overloads with
        // envEnum.
        return core.initialize(context, cachePath, externalCachePath, companyId, appId, ServerEnvEnum.PRODUCTION);
    }

    /**
     * @brief 初始化函数。
     * @note 客户端运行过程中只能调用一次此方法。
     * @param context
     *            Context对象
     * @param companyId
     *            公司ID。
     * @param appId
     *            应用ID。
     * @param envEnum
     *            环境类型：发布环境（正式） 、 私有环境（测试或紧急修复专用）
     */
    public boolean init(Context context, String companyId, String appId, ServerEnvEnum envEnum) {
        // Same steps as the production overload, except that envEnum is passed through to
        // core.initialize unchanged.
        this.context = context;
        mCompanyId = companyId;
        this.mAppId = appId;
        String cachePath = getDefaultCachePath(context);
        String externalCachePath = getExternalCachePath(context, "Care");
        ensureDirectory(cachePath);
        ensureDirectory(externalCachePath);

        return core.initialize(context, cachePath, externalCachePath, companyId, appId, envEnum);
    }

    // 外部存储不可用时退回内部目录
    private String getExternalCachePath(Context context, String dirname) {
        // getExternalFilesDir returns null when shared storage is not available, and that null
        // case selects the internal folder below.
        File dir = context.getExternalFilesDir(dirname);
        if (dir != null) {
            return dir.getAbsolutePath();
        } else {
            return getDefaultCachePath(context);
        }
    }
    /**
     * Unlike the two overloads above, the caller picks both cache folders here; they are still
     * created when missing before core starts.
     */
    public boolean init(Context context, String cachePath, String externalCachePath, String companyId, String appId) {
        this.context = context;
        this.mCompanyId = companyId;
        this.mAppId = appId;
        ensureDirectory(cachePath);
        ensureDirectory(externalCachePath);

        return core.initialize(context, cachePath, externalCachePath, companyId, appId, ServerEnvEnum.PRODUCTION);
    }

    public boolean init(Context context, String cachePath, String externalCachePath, String companyId, String appId, ServerEnvEnum envEnum) {
        this.context = context;
        this.mCompanyId = companyId;
        this.mAppId = appId;
        ensureDirectory(cachePath);
        ensureDirectory(externalCachePath);
        return core.initialize(context, cachePath, externalCachePath, companyId, appId, envEnum);
    }


    /**
     * @brief 销毁函数。
     * @note 客户端运行过程中调用此方法后，不可再调用其他SDK的方法（此方法除外）。
     */
    public void destroy() {
        // Only core is torn down; context, mAppId and mCompanyId keep their values.
        core.destroy();
    }

    //通过手机直接绑定设备的工厂模式
    public IZJActivatorFactory getActivatorFactory() {
        return core.getActivatorFactory();
    }

    //收费产品支付相关
    public IZJViewerCharge getChargeInstance() {
        return core.getCharge();
    }


    public IZJViewerGroupManager getGroupManagerInstance() {
        return core.getGroupManager();
    }


    /**
     * Reads the address from NativeClient directly rather than going through core.
     */
    public String getLinkIpAddr() {
        return NativeClient.getInstance().getLinkIpAddr();
    }

    //ipc老版本接口
    public IZJViewerOld getOldInstance() {
        return core.getOldViewer();
    }

    //规则管理相关接口
    public IPolicyFactory getPolicyFactoryInstance() {
        // Comes from PolicyFactory itself, not from core, so it does not depend on which ViewerApi
        // core holds.
        return PolicyFactory.getInstance();
    }

    //情景模式
    public PresetManager getPresetInstance(Context context) {
        return core.getPresetManager(context);
    }

    //获取sdk版本
    public String getSDKVersion() {
        return this.core.getVersion();
    }

    //直播，录像回放，相关接口
    public IZJViewerStream getStreamInstance() {
        return this.core.getStream();
    }

    /**
     * brief 获取Service实例
     */
    public Object getSystemService(String name) {
        // name is passed unchanged to core.getExtra, and the untyped result must be cast by the
        // caller. The *_SERVICE constants above are string names declared for this kind of lookup.
        return core.getExtra(name);
    }

    public IZJViewerUser getUserInstance() {
        return core.getUser();
    }

    /**
     * The context given to init; null before init.
     */
    public Context getmContext() {
        // Returns the context from the last init call; recordInstance instead reads
        // core.getContext().
        return context;
    }

    public IZJViewerAnalysis newAnalysisInstance() {
        // Builds a new analysis object on every call instead of asking core for one.
        return new ZJViewerAnalysisImpl();
    }

    public IZJViewerAI newAIInstance(String deviceId) {
        // This and the other new...Instance methods that take an id forward it to the matching
        // core getter, so whether a fresh object or a cached one comes back depends on core.
        return core.getAi(deviceId);
    }

    public IZJViewerDevice newDeviceInstance(String deviceId) {
        return core.getDevice(deviceId);
    }
    public IZJViewerGroup newGroupInstance(String groupId) {
        return core.getGroup(groupId);
    }

    public IZJViewerImage newImageInstance(String deviceId) {
        return core.getImage(deviceId);
    }

    public IZJViewerIoT newIoTInstance(String deviceId) {
        return core.getIoT(deviceId);
    }

    public IZJViewerMessage newMessageInstance(String deviceId) {
        return core.getMessage(deviceId);
    }


    public IZJViewerNVRDevice newNVRDeviceInstance(String deviceId) {
        // NVR devices get their own core getter, separate from newDeviceInstance.
        return this.core.getNvrDevice(deviceId);
    }

    public IZJViewerOta newOtaInstance(String deviceId) {
        return core.getOta(deviceId);
    }


    public IZJViewerPolicy newPolicyInstance(String deviceId) {
        return core.getPolicy(deviceId);
    }

    /**
     * @Brief 获取订购实例。 普通订购流程用户获取套餐管理实例。 私有云紧急情况授权，校验授权码使用此实例。
     * @param ：无
     * @return IZJViewerPurchase，订购实例。
     */
    public IZJViewerPurchase newPurchaseInstance() {
        // Unlike the other new...Instance methods, this one takes no device id.
        return core.getPurchase();
    }


    public IZJViewerRecord newRecordInstance(String deviceId) {
        return core.getRecord(deviceId);
    }


    public IZJViewerSound newSoundInstance(String deviceId) {
        return core.getSound(deviceId);
    }

    /**
     * A Bluetooth LE search for devices to add; the context is used for the Bluetooth service.
     */
    public IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Context context) {
        // A new object is created for each call, bound to the context passed here rather than to
        // the one given to init.
        return new BluetoothNewAddDevImpl(context);
    }

    public IZJViewerAlbum albumInstance() {
        // Taken from AlbumImpl.getInstance() instead of core.
        return AlbumImpl.getInstance();
    }

    /**
     * Pictures kept on the phone, stored under the SDK's context.
     */
    public IZJViewerLocalRecord recordInstance() {
        // Each call creates a new LocalRecordImpl built from the context that core reports.
        return new LocalRecordImpl(core.getContext());
    }

    public void registerDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        // Charge-change listeners go to NativeInternal, not to core like the other register
        // methods, so they must be removed through unregisterDeviceChargeChangedListener as well.
        NativeInternal.getInstance().registerDeviceChargeChangedListener(listener);
    }

    public void unregisterDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        NativeInternal.getInstance().unregisterDeviceChargeChangedListener(listener);
    }


    /**
     * 设置网络类型
     *
     * @param typeCode
     * @code typeCode=0 表示N1的方式
     * @code typeCode=1 表示SIM卡的方式
     */
    public void setNetwrokType(int typeCode) {
        ((ViewerSdkImpl) core).applyNetworkType(typeCode);
    }

    /**
     * 设置区域ID
     *
     * @param regionId 区域ID
     */
    public void setRegionId(int regionId) {
        // Forwarded to core without any range check.
        core.setRegionId(regionId);
    }

    public void register4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        core.add4GPackageNoticeListener(listener);
    }

    public void registerAdNoticeListener(IAdNoticeListener listener) {
        core.addAdNoticeListener(listener);
    }

    public void registerAlarmEventListener(IEventNoticeListener1 listener) {
        // Alarm listeners use the IEventNoticeListener1 type and core's EventNoticeListener1 list,
        // kept apart from the IEventNoticeListener list filled by registerEventNoticeListener.
        core.addEventNoticeListener1(listener);
    }

    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        core.addDeviceCfgUpdateListener(listener);
    }

    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        core.addDeviceP2PStatusListener(listener);
    }

    public void registerDeviceStatusListener(IDeviceStatusListener listener) {
        core.addDeviceStatusListener(listener);
    }

    public void registerEventNoticeListener(IEventNoticeListener listener) {
        core.addEventNoticeListener(listener);
    }

    public void registerGroupStatusListener(IGroupStatusListener listener) {
        core.addGroupStatusListener(listener);
    }

    public void registerLanSearchListener(ILanSearchListener listener) {
        core.addLanSearchListener(listener);
    }


    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        core.addLocalEventNoticeListener(listener);
    }

    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        // Adds to core's NVR sub-device status list, which matches
        // unregisterNVRSubDevStatusChangedListener.
        core.addNvrSubDevStatusListener(listener);
    }

    public void registerNatTypeListener(INatTypeListener listener) {
        core.addNatTypeListener(listener);
    }

    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        core.addOwnerCfgUpdateListener(listener);
    }

    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        core.addRecordMP4Listener(listener);
    }

    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        core.addRecvCustomCmdListener(listener);
    }

    public void registerServerStatusListener(IServerStatusListener listener) {
        core.addServerStatusListener(listener);
    }

    public void registerSystemNoticeListener(ISystemNoticeListener listener) {
        core.addSystemNoticeListener(listener);
    }

    public void registerUpgradeStatusListener(IUpgradeProgressListener listener) {
        // Added to core's upgrade-progress list even though the method name says upgrade status;
        // unregisterUpgradeStatusListener removes from that same list.
        core.addUpgradeProgressListener(listener);
    }

    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        core.addUserCfgUpdateListener(listener);
    }

    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        core.addWeChatStatusListener(listener);
    }

    public void setBackgroundToFront(int value) {
        core.setBackgroundToFront(value);
    }

    public void setCachePath(String path) {
        // Changes core's cache path after start-up; it does not create the folder, unlike init.
        core.setCachePath(path);
    }

    public void setDebugMode(boolean enabled) {
        // Only core's debug flag is set; ZJLog's own switch is changed separately, through
        // ZJLog.enableLog.
        core.setDebugEnabled(enabled);
    }


    public void unregister4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        // Each unregister method removes from the same core list that its register counterpart
        // added to, so a listener must be passed to the matching pair.
        core.remove4GPackageNoticeListener(listener);
    }

    public void unregisterAdNoticeListener(IAdNoticeListener listener) {
        core.removeAdNoticeListener(listener);
    }

    public void unregisterAlarmEventListener(IEventNoticeListener1 listener) {
        core.removeEventNoticeListener1(listener);
    }

    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        core.removeDeviceCfgUpdateListener(listener);
    }

    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        core.removeDeviceP2PStatusListener(listener);
    }

    public void unregisterDeviceStatusListener(IDeviceStatusListener listener) {
        core.removeDeviceStatusListener(listener);
    }

    public void unregisterEventNoticeListener(IEventNoticeListener listener) {
        core.removeEventNoticeListener(listener);
    }

    public void unregisterGroupStatusListener(IGroupStatusListener listener) {
        core.removeGroupStatusListener(listener);
    }

    public void unregisterLanSearchListener(ILanSearchListener listener) {
        core.removeLanSearchListener(listener);
    }

    public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        core.removeLocalEventNoticeListener(listener);
    }

    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        core.removeNvrSubDevStatusListener(listener);
    }

    public void unregisterNatTypeListener(INatTypeListener listener) {
        core.removeNatTypeListener(listener);
    }

    public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        core.removeOwnerCfgUpdateListener(listener);
    }

    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        core.removeRecordMP4Listener(listener);
    }

    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        core.removeRecvCustomCmdListener(listener);
    }

    public void unregisterServerStatusListener(IServerStatusListener listener) {
        core.removeServerStatusListener(listener);
    }

    public void unregisterSystemNoticeListener(ISystemNoticeListener listener) {
        core.removeSystemNoticeListener(listener);
    }

    public void unregisterUpgradeStatusListener(IUpgradeProgressListener listener) {
        core.removeUpgradeProgressListener(listener);
    }

    public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        core.removeUserCfgUpdateListener(listener);
    }

    public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        core.removeWeChatStatusListener(listener);
    }

    private static class SingletonHolder {
        /**
         * Created on first access to SingletonHolder, which happens only inside getInstance.
         */
        private static final ZJViewerSdk INSTANCE = new ZJViewerSdk();
    }

    private ZJViewerSdk() {
    }

    private static int getNetBoolApStatus()
    {

        // Static and private so the lambda in checkNetBoolApDevice can call it; it returns the
        // native check's int result without changing it.
        NativeUser nativeUser = NativeUser.getInstance();

        return nativeUser.checkNetBoolApDevice();

    }
}
