/*
 * Connects native code to the Java SDK. Native code calls the private on* methods on its own
 * threads, and each one posts a Runnable to a Handler on the main looper, so every callback and
 * listener runs on the UI thread. One-shot requests work by id. putRequest or addCallback stores a
 * BaseTask under the id in requestMap, the matching on* result finds the callback with
 * getCallback, calls onSuccess or onError from the error code, and then removes the entry. A
 * one-second Timer, started by the first putRequest, counts down each stored task's timeout and
 * reports TIME_OUT when it runs out. Unsolicited events fan out to copy-on-write listener lists
 * filled by the register/unregister pairs. loadBitmapsFromFile parses a multi-frame image file
 * into Bitmaps for cloud-image callbacks.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.RecordDescBean;
import com.evlevio.smarthome.viewer.bean.config.ResourceBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import app.viewer.BaseTask;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IBaseListener;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.ICacheClearCallback;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICheckBoolAPnetCallback;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordDescCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.evlevio.smarthome.viewer.constant.NatTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;
import com.evlevio.smarthome.viewer.old.callback.IQRDeviceListener;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * Jni 和C++交互的核心类，解析JNI返回的数据. 即所有C++回调的数据都是先传递到该类， Java层对外的接口也是基于该类分发下来的. 数据回调这里都在native线程中，需要调回到main thread处理.
 */
public final class NativeInternal {

    /**
     * Tag for most log lines here. The timer task logs under the literal "Internal", which has the
     * same value.
     */
    private final String logTag = "Internal";
    /**
     * Shared static flag for a running video download. onDownloadProgress clears it when the byte
     * count reaches the total. onMediaStreamState reads it to decide whether a stream teardown or
     * close must also be reported to the download-progress callback.
     */
    public static boolean downloadActive;
    /**
     * Every result and event is posted through this handler. It is bound to the main looper, so
     * callbacks run on the UI thread whatever native thread delivered the data.
     */
    private final Handler mainHandler = new MainThreadHandler(Looper.getMainLooper());
    /**
     * Last reported status code per device id. onDeviceStateChange writes it on the main thread
     * before it notifies the listeners. It is a plain HashMap, so readers should stay on the main
     * thread.
     */
    private Map<String, Integer> deviceStatusMap = new HashMap<>();
    /**
     * Pending requests keyed by request id. It is concurrent because the timer thread iterates it
     * and decrements timeouts while main-thread result handlers look up and remove entries.
     */
    private Map<Integer, BaseTask> requestMap = new ConcurrentHashMap<>();
    /**
     * The listener lists are copy-on-write. Each dispatch loop iterates a snapshot, so a listener
     * may register or unregister from inside its own callback without a
     * ConcurrentModificationException, and the change takes effect from the next event.
     */
    private List<IGroupStatusListener> groupStatusListeners = new CopyOnWriteArrayList<>();
    private List<IDeviceStatusListener> deviceStatusListeners = new CopyOnWriteArrayList<>();
    private List<INVRSubDevStatusChangedListener> nvrSubDevStatusListeners = new CopyOnWriteArrayList<>();
    private List<IServerStatusListener> serverStatusListeners = new CopyOnWriteArrayList<>();
    private List<IDeviceCfgUpdateListener> deviceCfgUpdateListeners = new CopyOnWriteArrayList<>();
    private List<IOwnerCfgUpdateListener> ownerCfgUpdateListeners = new CopyOnWriteArrayList<>();
    private List<IUserCfgUpdateListener> userCfgUpdateListeners = new CopyOnWriteArrayList<>();
    private List<IBindDeviceListener> bindDeviceListeners = new CopyOnWriteArrayList<>();
    private List<IRecvCustomCmdListener> recvCustomCmdListeners = new CopyOnWriteArrayList<>();
    private List<IEventNoticeListener> eventNoticeListeners = new CopyOnWriteArrayList<>();
    private List<IEventNoticeListener1> eventNoticeListeners1 = new CopyOnWriteArrayList<>();
    private List<ILocalEventNoticeListener> localEventNoticeListeners = new
            CopyOnWriteArrayList<>();
    private List<ILanSearchListener> lanSearchListeners = new CopyOnWriteArrayList<>();
    private List<IUpgradeProgressListener> upgradeProgressListeners = new CopyOnWriteArrayList<>();
    private List<IDeviceP2PStatusListener> deviceP2PStatusListeners = new CopyOnWriteArrayList<>();
    private List<IConnectWiFiListener> connectWiFiListeners = new CopyOnWriteArrayList<>();
    private List<IRecordMP4Listener> recordMp4Listeners = new CopyOnWriteArrayList<>();
    private List<IAdNoticeListener> adNoticeListeners = new CopyOnWriteArrayList<>();
    private List<ISystemNoticeListener> systemNoticeListeners = new CopyOnWriteArrayList<>();
    private List<I4GPackageNoticeListener> packageNotice4GListeners = new CopyOnWriteArrayList<>();
    private List<IQRDeviceListener> qrDeviceListeners = new CopyOnWriteArrayList<>();
    private List<IUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private List<INatTypeListener> natTypeListeners = new CopyOnWriteArrayList<>();
    private List<IWeChatStatusChangeListener> weChatStatusListeners = new CopyOnWriteArrayList<>();
    private List<IDeviceChargeChangedListener> deviceChargeChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * One background Timer thread drives request timeouts for the whole process. startTimer
     * schedules it once and never again.
     */
    private Timer timer = new Timer();
    /**
     * Makes sure startTimer schedules the periodic task only once, however many requests are
     * added.
     */
    private boolean isTimerRun;

    /**
     * Private so that the only instance comes from InstanceHolder through getInstance.
     */
    private NativeInternal() {
    }

    /**
     * 获取Jni对外接口的单例对象
     *
     * @return JNI对象
     */
    public static NativeInternal getInstance() {
        // The instance is created when InstanceHolder is first initialized, that is, on the first
        // getInstance call. JVM class initialization makes that creation happen exactly once, even
        // across threads.
        return InstanceHolder.instance;
    }

    public native int init();

    public native int destroy();

    /**
     * 注销设备组状态回调
     * 
     * @param listener 组状态回调接口
     */
    public void unregisterGroupStatusListener(IGroupStatusListener listener) {
        // Every unregister method follows this pattern. An absent listener returns early, and
        // otherwise the single copy is removed. Register methods never add duplicates, so one
        // remove clears the listener completely.
        if (!groupStatusListeners.contains(listener)) {
            return;
        }

        groupStatusListeners.remove(listener);
    }

    /**
     * Returns the live map, not a copy. Changes made by onDeviceStateChange are visible to the
     * holder, and changes made by the holder affect the next lookup.
     */
    public Map<String, Integer> getDeviceStatusMap() {
        return deviceStatusMap;
    }

    /**
     * 注销设备状态回调
     * 
     * @param listener 设备状态回调
     */
    public void unregisterDeviceStatusListener(IDeviceStatusListener listener) {
        if (!deviceStatusListeners.contains(listener)) {
            return;
        }

        deviceStatusListeners.remove(listener);
    }

    /**
     * 注销NVR子设备状态回调
     * 
     * @param listener NVR子设备状态回调
     */
    public void unregisterNvrSubDevStatusListener(INVRSubDevStatusChangedListener listener) {
        if (!nvrSubDevStatusListeners.contains(listener)) {
            return;
        }

        nvrSubDevStatusListeners.remove(listener);
    }

    /**
     * 注销服务器状态回调
     * 
     * @param listener 服务器状态回调
     */
    public void unregisterServerStatusListener(IServerStatusListener listener) {
        if (!serverStatusListeners.contains(listener)) {
            return;
        }

        serverStatusListeners.remove(listener);
    }

    /**
     * 注册设备组状态回调
     *
     * @param listener 组状态回调接口
     */
    public void registerGroupStatusListener(IGroupStatusListener listener) {
        // Every register method skips a listener that is already in its list, so repeated
        // registration never causes repeated delivery. Null is not rejected here, unlike in
        // registerDeviceChargeChangedListener.
        if (groupStatusListeners.contains(listener)) {
            return;
        }

        groupStatusListeners.add(listener);
    }

    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        if (!deviceCfgUpdateListeners.contains(listener)) {
            return;
        }

        deviceCfgUpdateListeners.remove(listener);
    }

    /**
     * Listeners added here receive onDeviceStatusChange from onDeviceStateChange, after
     * deviceStatusMap has already been updated with the new state.
     */
    public void registerDeviceStatusListener(IDeviceStatusListener listener) {
        if (deviceStatusListeners.contains(listener)) {
            return;
        }

        deviceStatusListeners.add(listener);
    }

    public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        if (!ownerCfgUpdateListeners.contains(listener)) {
            return;
        }

        ownerCfgUpdateListeners.remove(listener);
    }

    public void registerNvrSubDevStatusListener(INVRSubDevStatusChangedListener listener) {
        if (nvrSubDevStatusListeners.contains(listener)) {
            return;
        }

        nvrSubDevStatusListeners.add(listener);
    }

    public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        if (!userCfgUpdateListeners.contains(listener)) {
            return;
        }

        userCfgUpdateListeners.remove(listener);
    }

    public void registerServerStatusListener(IServerStatusListener listener) {
        if (serverStatusListeners.contains(listener)) {
            return;
        }

        serverStatusListeners.add(listener);
    }

    public void unregisterLanSearchListener(ILanSearchListener listener) {
        if (!lanSearchListeners.contains(listener)) {
            return;
        }

        lanSearchListeners.remove(listener);
    }

    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        if (deviceCfgUpdateListeners.contains(listener)) {
            return;
        }

        deviceCfgUpdateListeners.add(listener);
    }

    public void unregisterEventNoticeListener(IEventNoticeListener listener) {
        if (!eventNoticeListeners.contains(listener)) {
            return;
        }

        eventNoticeListeners.remove(listener);
    }

    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        if (ownerCfgUpdateListeners.contains(listener)) {
            return;
        }

        ownerCfgUpdateListeners.add(listener);
    }

    public void unregisterEventNoticeListener1(IEventNoticeListener1 listener) {
        if (!eventNoticeListeners1.contains(listener)) {
            return;
        }

        eventNoticeListeners1.remove(listener);
    }

    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        if (userCfgUpdateListeners.contains(listener)) {
            return;
        }

        userCfgUpdateListeners.add(listener);
    }

    public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        if (!localEventNoticeListeners.contains(listener)) {
            return;
        }

        localEventNoticeListeners.remove(listener);
    }

    /**
     * Listeners added here get only LAN search results whose group id is empty. onLanSearchResult
     * logs devices that already belong to a group and does not deliver them.
     */
    public void registerLanSearchListener(ILanSearchListener listener) {
        if (lanSearchListeners.contains(listener)) {
            return;
        }

        lanSearchListeners.add(listener);
    }

    public void unregisterBindDeviceListener(IBindDeviceListener listener) {
        if (!bindDeviceListeners.contains(listener)) {
            return;
        }

        bindDeviceListeners.remove(listener);
    }

    /**
     * Listeners added here receive onNewEventNotify only when the native notice type is 2. Every
     * other notice type goes to the local event listeners instead.
     */
    public void registerEventNoticeListener(IEventNoticeListener listener) {
        if (eventNoticeListeners.contains(listener)) {
            return;
        }

        eventNoticeListeners.add(listener);
    }

    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        if (!recvCustomCmdListeners.contains(listener)) {
            return;
        }

        recvCustomCmdListeners.remove(listener);
    }

    public void registerEventNoticeListener1(IEventNoticeListener1 listener) {
        if (eventNoticeListeners1.contains(listener)) {
            return;
        }

        eventNoticeListeners1.add(listener);
    }

    public void unregisterUpgradeProgressListener(IUpgradeProgressListener listener) {
        if (!upgradeProgressListeners.contains(listener)) {
            return;
        }

        upgradeProgressListeners.remove(listener);
    }

    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        if (localEventNoticeListeners.contains(listener)) {
            return;
        }

        localEventNoticeListeners.add(listener);
    }

    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        if (!deviceP2PStatusListeners.contains(listener)) {
            return;
        }

        deviceP2PStatusListeners.remove(listener);
    }

    public void registerBindDeviceListener(IBindDeviceListener listener) {
        if (bindDeviceListeners.contains(listener)) {
            return;
        }

        bindDeviceListeners.add(listener);
    }

    public void unregisterConnectWiFiListener(IConnectWiFiListener listener) {
        if (!connectWiFiListeners.contains(listener)) {
            return;
        }

        connectWiFiListeners.remove(listener);
    }

    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        if (recvCustomCmdListeners.contains(listener)) {
            return;
        }

        recvCustomCmdListeners.add(listener);
    }

    public void unregisterRecordMp4Listener(IRecordMP4Listener listener) {
        if (!recordMp4Listeners.contains(listener)) {
            return;
        }

        recordMp4Listeners.remove(listener);
    }

    public void registerUpgradeProgressListener(IUpgradeProgressListener listener) {
        if (upgradeProgressListeners.contains(listener)) {
            return;
        }

        upgradeProgressListeners.add(listener);
    }

    public void unregisterSystemNoticeListener(ISystemNoticeListener listener) {
        if (!systemNoticeListeners.contains(listener)) {
            return;
        }

        systemNoticeListeners.remove(listener);
    }

    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        if (deviceP2PStatusListeners.contains(listener)) {
            return;
        }

        deviceP2PStatusListeners.add(listener);
    }

    public void unregisterAdNoticeListener(IAdNoticeListener listener) {
        if (!adNoticeListeners.contains(listener)) {
            return;
        }

        adNoticeListeners.remove(listener);
    }

    public void registerConnectWiFiListener(IConnectWiFiListener listener) {
        if (connectWiFiListeners.contains(listener)) {
            return;
        }

        connectWiFiListeners.add(listener);
    }

    public void unregisterPackageNotice4GListener(I4GPackageNoticeListener listener) {
        if (!packageNotice4GListeners.contains(listener)) {
            return;
        }

        packageNotice4GListeners.remove(listener);
    }

    public void registerRecordMp4Listener(IRecordMP4Listener listener) {
        if (recordMp4Listeners.contains(listener)) {
            return;
        }

        recordMp4Listeners.add(listener);
    }

    public void unregisterQrDeviceListener(IQRDeviceListener listener) {
        if (!qrDeviceListeners.contains(listener)) {
            return;
        }

        qrDeviceListeners.remove(listener);
    }

    public void registerSystemNoticeListener(ISystemNoticeListener listener) {
        if (systemNoticeListeners.contains(listener)) {
            return;
        }

        systemNoticeListeners.add(listener);
    }

    public void unregisterUpdateListener(IUpdateListener listener) {
        if (!updateListeners.contains(listener)) {
            return;
        }

        updateListeners.remove(listener);

    }

    public void registerAdNoticeListener(IAdNoticeListener listener) {
        if (adNoticeListeners.contains(listener)) {
            return;
        }

        adNoticeListeners.add(listener);
    }

    public void unregisterNatTypeListener(INatTypeListener listener) {
        if (!natTypeListeners.contains(listener)) {
            return;
        }

        natTypeListeners.remove(listener);
    }

    public void registerPackageNotice4GListener(I4GPackageNoticeListener listener) {
        if (packageNotice4GListeners.contains(listener)) {
            return;
        }

        packageNotice4GListeners.add(listener);
    }

    public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        if (!weChatStatusListeners.contains(listener)) {
            return;
        }

        weChatStatusListeners.remove(listener);
    }

    public void registerQrDeviceListener(IQRDeviceListener listener) {
        if (qrDeviceListeners.contains(listener)) {
            return;
        }

        qrDeviceListeners.add(listener);
    }

    /**
     * One listener list serves the version-check, download-status and update-status notices. A
     * listener added here receives all three kinds.
     */
    public void registerUpdateListener(IUpdateListener listener) {
        if (updateListeners.contains(listener)) {
            return;
        }

        updateListeners.add(listener);
    }

    public void registerNatTypeListener(INatTypeListener listener) {
        if (natTypeListeners.contains(listener)) {
            return;
        }

        natTypeListeners.add(listener);
    }

    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        if (weChatStatusListeners.contains(listener)) {
            return;
        }

        weChatStatusListeners.add(listener);
    }

    public void registerDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        // This is the only register method that rejects null. A null entry would make
        // onDeviceChargeChanged throw when it dispatches.
        if (listener == null || deviceChargeChangedListeners.contains(listener)) {
            return;
        }

        deviceChargeChangedListeners.add(listener);
    }

    public void unregisterDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        // No contains check is needed here. Removing a listener that is not in the list leaves the
        // list unchanged.
        deviceChargeChangedListeners.remove(listener);
    }

    /**
     * 添加异步请求. WME请求时，将requestID和回调对象保存. 用于请求回调时获取回调对象，并移除对象
     * 
     * @param requestId 请求id
     * @param request 请求对象
     */
    public void putRequest(int requestId, BaseTask request) {
        // A null task is ignored, so no map entry is created and the timer is not started for it.
        if (request == null) {
            return;
        }

        // A second put with the same id replaces the earlier task. The earlier callback then
        // receives no result and no timeout.
        requestMap.put(requestId, request);
        request.toString();
        // The timer starts lazily on the first stored request. Later calls return at once through
        // the isTimerRun guard.
        startTimer();
    }

    /**
     * 每秒递减请求的剩余时间，超时的请求被取消并回调超时错误
     */
    private void startTimer() {
        // This guard is a plain boolean with no synchronization, so it relies on putRequest being
        // called from a single thread at a time.
        if (isTimerRun) {
            return;
        }
        isTimerRun = true;

        // Runs immediately and then every 1000 ms. A task's timeout value is therefore a count of
        // one-second ticks.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The ConcurrentHashMap iterator is weakly consistent. Entries added or removed by
                // the main thread during a tick may or may not be seen, and no exception is
                // thrown.
                Iterator<Map.Entry<Integer, BaseTask>> iterator = requestMap.entrySet().iterator();
                Map.Entry<Integer, BaseTask> item;
                while (iterator.hasNext()) {
                    item = iterator.next();
                    final BaseTask task;
                    task = item.getValue();
                    // Tasks of type TYPE_STREAM and TYPE_CUSTOM are never counted down. Long-lived
                    // streams and downloads can run past any timeout.
                    if (task == null
                            || task.getTaskType() == task.TYPE_STREAM
                            || task.getTaskType() == task.TYPE_CUSTOM) {
                        continue;
                    }

                    // Decrements once per tick. For example, a task stored with timeout 10 reaches
                    // 0 on the tenth tick, about ten seconds after its first tick, and is then
                    // cancelled and reported.
                    task.timeout--;
                    if (task.timeout <= 0) {
                        ZJLog.i("Internal", "cancelDownload2------------ cancel ---------------");
                        // cancelRequest runs on the timer thread, before the error is posted to
                        // the UI thread.
                        task.cancelRequest();
                        // The callback is read now and captured, so the posted onError still
                        // reaches it even if the entry is removed before the Runnable runs.
                        final IBaseCallback callback = task.getCallback();
                        if (callback != null) {
                            // TIME_OUT is posted to the main thread like every other result, so
                            // callers only ever receive callbacks on the UI thread.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(ErrorEnum.TIME_OUT.intValue());
                                }
                            });
                        }

                        ZJLog.e("Internal", "timeout taskId:" + task.getTaskId());
                    }
                }
            }
        }, 0L, 1000L);
    }

    /**
     * Registers a task started through the api.impl BaseTask (startRequest) under its request id,
     * so replies and timeouts reach its callback like those of the tasks stored by putRequest.
     * Streams and video downloads never time out; the other kinds keep the task's timeout.
     */
    public void addCallback(int requestId, com.evlevio.smarthome.viewer.api.impl.BaseTask task) {
        if (task == null) {
            return;
        }
        // Maps the api.impl task kind onto this registry's types. Streams become TYPE_STREAM and
        // video downloads become TYPE_CUSTOM, the two types the timer skips and that getCallback
        // never removes on a failed lookup. Local and cloud image downloads keep distinct types,
        // and everything else becomes TYPE_DEFAULT.
        int type = task.getTaskType();
        int registryType;
        if (type == com.evlevio.smarthome.viewer.api.impl.BaseTask.TASK_TYPE_STREAM) {
            registryType = BaseTask.TYPE_STREAM;
        } else if (type == com.evlevio.smarthome.viewer.api.impl.BaseTask.TASK_TYPE_DOWNLOAD_VIDEO) {
            registryType = BaseTask.TYPE_CUSTOM;
        } else if (type == com.evlevio.smarthome.viewer.api.impl.BaseTask.TASK_TYPE_DOWNLOAD_LOCAL_IMAGE) {
            registryType = BaseTask.TYPE_LOCAL_IMAGE;
        } else if (type == com.evlevio.smarthome.viewer.api.impl.BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE) {
            registryType = BaseTask.TYPE_CLOUD_IMAGE;
        } else {
            registryType = BaseTask.TYPE_DEFAULT;
        }
        // The stored entry is a new app.viewer BaseTask that shares only the request id, the
        // mapped type and the caller's callback. Native results are therefore delivered to the
        // caller's own callback object.
        BaseTask request = new BaseTask(requestId, registryType, task.getBaseCallback());
        // A non-positive timeout leaves the new task's own default in place instead of making it
        // expire on the first timer tick.
        if (task.getTimeout() > 0) {
            request.setTimeout(task.getTimeout());
        }
        putRequest(requestId, request);
    }

    /**
     * Drops the callback registered by addCallback; the caller cancels the native work itself.
     */
    public void removeCallback(int requestId) {
        removeRequest(requestId);
    }

    /**
     * Image-download form of {@link #removeCallback(int)}: the image cancel that follows it must
     * find no callback, so the entry is dropped the same way.
     */
    public void removeCallback(int requestId, boolean isImage) {
        removeRequest(requestId);
    }

    /**
     * 删除异步请求
     *
     * @param requestID 请求id
     */
    public void removeRequest(int requestID) {
        // A missing id is a no-op. Result handlers can call this safely after the entry has
        // already been dropped by a timeout path or by getCallback.
        if (!requestMap.containsKey(requestID)) {
            return;
        }

        requestMap.remove(requestID);
    }

    /**
     * 获取回调请求对象
     */
    private <T> T getCallback(int requestID, Class<T> cls) {
        // Returns the stored callback cast to the requested interface. It returns null when there
        // is no entry, when the entry has no callback, or when the cast fails. A failed cast is
        // caught, logged with the id and the wanted class name, and then treated as a miss.
        BaseTask task = null;
        try {
            task = requestMap.get(requestID);
            if (task!=null) {
                // Class.cast accepts null, so an entry whose callback is null returns null here
                // without being removed.
                return cls.cast(task.getCallback());
            }
        } catch (Exception e) {
            ZJLog.e(logTag,"err requestId:"+requestID+",class:"+cls.getSimpleName());
            e.printStackTrace();
        }

        // A failed cast drops a one-shot entry, so a mismatched callback cannot be matched again.
        // Stream and custom entries are kept because other handlers, such as the download-progress
        // path, query the same id with a different interface.
        if (task!=null && (task.getTaskType() != task.TYPE_CUSTOM && task.getTaskType() != task.TYPE_STREAM)){
            removeRequest(requestID);
        }

        return null;
    }

    /**
     * Serves two request kinds through one native result. A login callback receives the user id on
     * success, and a plain result callback receives onSuccess. Any other callback type receives
     * nothing, but its entry is still dropped.
     */
    private void onLoginResult(final int requestId, final int errorCode, final String userId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // Reads the map directly instead of using getCallback, because the callback
                    // may be one of two unrelated interfaces and is tested with instanceof below.
                    BaseTask task = requestMap.get(requestId);
                    if(task ==null || task.getCallback()==null) {
                        removeRequest(requestId);
                        return;
                    }

                    IBaseCallback callback = task.getCallback();
                    if (callback instanceof ILoginCallback) {
                        if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                            ((ILoginCallback) callback).onSuccess(userId);
                        } else {
                            callback.onError(errorCode);
                        }
                    } else if(callback instanceof IResultCallback) {
                        if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                            ((IResultCallback) callback).onSuccess();
                        } else {
                            callback.onError(errorCode);
                        }
                    }
                }catch (Exception ex) {
                    ZJLog.e(logTag,"onLoginResult err: " + ex.toString());
                    ex.printStackTrace();
                }

                // Runs after the try block whether the dispatch succeeded or threw, so a callback
                // that throws still has its request removed and the exception is only logged.
                removeRequest(requestId);
            }
        });
    }

    /**
     * The base pattern for one-shot results. Look up by id, give up silently if the request is
     * gone (timed out or removed), call onSuccess only for ErrorEnum.SUCCESS and pass any other
     * code unchanged to onError, then drop the entry. Most of the on* result methods below follow
     * it and differ only in the payload.
     */
    private void onCommonResult(final int requestId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IResultCallback callback = getCallback(requestId, IResultCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess();
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 版本检查结果回调到UI线程
     */
    private void onCheckVersion(final int requestId, final int updateMode, final String newVersion,
            final String versionInfo, final int errorCode) {
        // The native update mode integer is converted with UpdateModeEnum.valueOfInt only on
        // success. On failure the callback receives just the error code.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICheckVersionCallback callback = getCallback(requestId, ICheckVersionCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(UpdateModeEnum.valueOfInt(updateMode), newVersion, versionInfo);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取云端图片时间列表回调到UI线程
     *
     * @param requestId
     * @param errorCode
     * @param dateList
     */
    private void onImageCalendar(final int requestId, final List<String> dateList, final int
            errorCode) {
        // The date list is forwarded exactly as the native side built it, without sorting or
        // copying.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IImageCalendarCallback callback = getCallback(requestId, IImageCalendarCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(dateList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取云端图片列表回调到UI线程
     *
     * @param requestId
     * @param errorCode
     * @param images
     */
    private void onImageList(final int requestId, final List<ImageBean> images, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IImageListCallback callback = getCallback(requestId, IImageListCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(images);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取告警列表回调到UI线程
     *
     * @param requestId
     * @param errorCode
     * @param eventList
     */
    private void onGetEventList(final int requestId, final List<EventBean> eventList, final int
            errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the other list results, this one counts two codes as success.
                IEventListCallback callback = getCallback(requestId, IEventListCallback.class);
                if (callback == null) {
                    return;
                }

                // ERR_TRYAGAIN still delivers the list, with a true flag. For example, an
                // ERR_TRYAGAIN reply calls onSuccess(true, events), SUCCESS calls onSuccess(false,
                // events), and any other code goes to onError.
                if (errorCode == ErrorEnum.SUCCESS.intValue()
                        || errorCode == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                    callback.onSuccess(errorCode == ErrorEnum.ERR_TRYAGAIN.intValue(), eventList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取云端标签成功的结果回调到UI线程
     * 
     * @param requestId
     * @param labelList
     */
    private void onGetFaceLabel(final int requestId, final List<FaceLabelBean> labelList, final int
            errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IFaceLabelCallback callback = getCallback(requestId, IFaceLabelCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(labelList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取IoT状态结果回调到UI线程
     *
     * @param requestId
     * @param list
     */
    private void onGetIoTStatus(final int requestId, final List<IoTStatusBean> list, final int
            errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // On success the list is delivered through onGetIoTStatus, not onSuccess.
                IAIIoTStatusCallback callback = getCallback(requestId, IAIIoTStatusCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetIoTStatus(list);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取人像标签信息成功的结果回调到UI线程
     *
     * @param requestId
     * @param labelBean
     */
    private void onGetFaceLabelInfo(final int requestId, final FaceLabelBean labelBean, final int
            errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IFaceLabelInfoCallback callback = getCallback(requestId, IFaceLabelInfoCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(labelBean);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取人像底片成功的结果回调到UI线程
     *
     * @param requestId
     * @param sampleList
     */
    private void onGetFaceSample(final int requestId, final List<FaceSampleBean> sampleList, final
    int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IFaceSampleCallback callback = getCallback(requestId, IFaceSampleCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(sampleList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取生成图片回调到UI线程
     * 
     * @param requestId
     * @param imagePath
     */
    private void onDownloadImage(final int requestId, final String imagePath, final int errorCode) {
        // One native image-download result serves five callback interfaces. The branch is chosen
        // by the runtime type of the stored callback, and each branch interprets imagePath in its
        // own way.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Object.class makes the cast always succeed, so getCallback can return null here
                // only when there is no entry or no callback.
                Object callback = getCallback(requestId, Object.class);
                if (callback == null) {
                    return;
                }
                // The entry is dropped before dispatch. The cloud-bitmap branch finishes
                // asynchronously, and by then the id must no longer map to this callback.
                removeRequest(requestId);
                if (callback instanceof IImageLocalCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IImageLocalCallback) callback).onSuccess(imagePath);
                    } else {
                        ((IImageLocalCallback) callback).onError(errorCode);
                    }
                }else if(callback instanceof IImageCloudCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        //pass to UI
                        loadBitmapsFromFile(imagePath, new BitmapLoadCallback() {
                            @Override
                            public void onLoaded(List<Bitmap> bitmaps) {
                                ((IImageCloudCallback)callback).onSuccess(bitmaps);
                            }

                            @Override
                            public void onFailure() {
                                ((IImageCloudCallback)callback).onError(-1);
                            }
                        });
                    } else {
                        ((IImageCloudCallback) callback).onError(errorCode);
                    }
                } else if (callback instanceof IImageCloudDataCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IImageCloudDataCallback) callback).onSuccess(imagePath);
                    } else {
                        ((IImageCloudDataCallback) callback).onError(errorCode);
                    }
                } else if (callback instanceof IImageCloudByteArrayCallback) {
                    // The file is read only on success. A read that returns null is reported as
                    // -1, and a native failure keeps its own code. For example, SUCCESS with an
                    // unreadable path gives onError(-1), and a failed download gives onError of
                    // that code.
                    byte[] data = errorCode == ErrorEnum.SUCCESS.intValue() ? ZJUtil.readFile(imagePath) : null;
                    if (data != null) {
                        ((IImageCloudByteArrayCallback) callback).onSuccess(data);
                    } else {
                        ((IImageCloudByteArrayCallback) callback).onError(errorCode == ErrorEnum.SUCCESS.intValue() ? -1 : errorCode);
                    }
                }else if(callback instanceof IFaceImageCallback){
                    // Face-image callbacks receive the local path as it is, like local-image and
                    // cloud-data callbacks, without the file being read here.
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IFaceImageCallback) callback).onSuccess(imagePath);
                    } else {
                        ((IFaceImageCallback) callback).onError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * 增加人脸底片成功的结果回调到UI线程
     *
     * @param requestId
     * @param sampleId
     * @param errorCode
     */
    private void onAddFaceSample(final int requestId, final String sampleId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IAddFaceSampleCallback callback = getCallback(requestId, IAddFaceSampleCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(sampleId);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME下发人像底片成功的结果回调到UI线程
     * 
     * @param requestId
     * @param sampleList
     */
    private void onDeployFaceSample(final int requestId, final List<FaceSampleBean> sampleList,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Returns the sample list that came back with the deploy reply, not the list the
                // caller sent.
                IDeployFaceSampleCallback callback = getCallback(requestId,
                        IDeployFaceSampleCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(sampleList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME创建人脸标签成功的结果回调到UI线程
     *
     * @param requestId
     * @param errorCode
     * @param groupName
     */
    private void onCreateFaceLabel(final int requestId, final String groupName, final int
            errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICreateFaceLabelCallback callback = getCallback(requestId,
                        ICreateFaceLabelCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(groupName);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME创建AI组成功的结果回调到UI线程
     *
     * @param requestId
     * @param groupId
     */
    private void onCreateAIGroup(final int requestId, final String groupId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICreateAIGroupCallback callback = getCallback(requestId, ICreateAIGroupCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(groupId);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取AI组列表结果回调到UI线程
     *
     * @param requestId
     * @param groupList
     */
    private void onGetAIGroupList(final int requestId, final List<AIGroupBean> groupList, final int
            errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetAIGroupListCallback callback = getCallback(requestId, IGetAIGroupListCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(groupList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME创建组成功的结果回调到UI线程
     *
     * @param requestId
     * @param groupId
     * @param groupName
     */
    private void onCreateGroup(final int requestId, final String groupId, final String groupName,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICreateGroupCallback callback = getCallback(requestId, ICreateGroupCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(groupId, groupName);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取实时图片成功的结果回调到UI线程
     * 
     * @param requestId
     * @param imageData
     */
    private void onGetLiveImage(final int requestId, final byte[] imageData, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // On success the raw image bytes are passed through without being decoded.
                ILiveImageCallback callback = getCallback(requestId, ILiveImageCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(imageData);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取录像时间列表回调到UI线程
     * 
     * @param requestId
     * @param errorCode
     * @param dateList
     */
    private void onRecordCalendar(final int requestId, final List<String> dateList,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IRecordCalendarCallback callback = getCallback(requestId, IRecordCalendarCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(dateList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取录像描述回调到UI线程
     * 
     * @param requestId
     * @param errorCode
     * @param recordDescs
     */
    private void onRecordDesc(final int requestId, final List<RecordDescBean> recordDescs,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IRecordDescCallback callback = getCallback(requestId, IRecordDescCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(recordDescs);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取录像列表回调到UI线程
     * 
     * @param requestId
     * @param errorCode
     * @param recordList
     */
    private void onRecordList(final int requestId, final List<RecordBean> recordList,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IRecordListCallback callback = getCallback(requestId, IRecordListCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(recordList);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * WME获取录像下载进度回调到UI线程
     * 
     * @param requestId
     * @param downloadedSize
     * @param totalSize
     */
    private void onDownloadProgress(final int requestId, final int downloadedSize,
            final int totalSize) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Progress entries are normally TYPE_CUSTOM, so a failed cast here does not drop
                // them.
                IDownloadProgressCallback callback = getCallback(requestId,
                        IDownloadProgressCallback.class);
                if (callback == null) {
                    return;
                }
                // Every progress report is forwarded, including the final one, before completion
                // is checked.
                callback.onDownloadProgress(downloadedSize, totalSize);
                callback.toString();

                // Completion is detected by the byte count alone. When downloaded reaches or
                // passes the total (for example 1048576 of 1048576), the shared download flag is
                // cleared, the entry is dropped, and the media stream with the same id is closed.
                if (downloadedSize >= totalSize) {
                    downloadActive = false;
                    getInstance().removeRequest(requestId);
                    ZJViewerSdk.getInstance().getStreamInstance().closeStream(requestId);
                }
            }
        });
    }

    /**
     * WME获取媒体状态回调到UI线程
     * 
     * @param requestId
     * @param errorCode
     */
    private void onMediaStreamState(final int requestId, final int vodType, final int errorCode) {
        // Logged on the calling native thread before the hop to the UI thread.
        ZJLog.d("onMediaStreamState", "mediaStreamId = " + requestId + " vodType = "+vodType +"  errorCode = "+errorCode);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This handler never removes the entry. Stream state arrives many times for one
                // stream id, and the same id may also carry a download-progress callback.
                IMediaStreamStateCallback callback = getCallback(requestId, IMediaStreamStateCallback.class);

                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // Success and failure both carry the stream id and the VOD type, so one
                    // callback can follow every state of the stream.
                    callback.onSuccess(requestId, VODTypeEnum.valueOfInt(vodType), errorCode);
                } else {
                    callback.onError(requestId, VODTypeEnum.valueOfInt(vodType), errorCode);
                }

                // The teardown check below matters only while a download is marked active.
                // Otherwise the handler ends after the state callback.
                if (!downloadActive) {
                    return;
                }

                // Looks up the same id again as a download-progress callback. If the stored
                // callback is of another type, the cast fails and null is returned.
                IBaseCallback callback1 = getCallback(requestId, IDownloadProgressCallback.class);
                if (callback1 == null) {
                    return;
                }

                // A download whose stream is torn down or closed before it completes is reported
                // to its progress callback as ERR_CLOSE.
                if (vodType == VODTypeEnum.TEARDOWN.intValue()
                        || vodType == VODTypeEnum.CLOSE.intValue()) {
                    callback1.onError(ErrorEnum.ERR_CLOSE.intValue());
                }
            }
        });
    }

    /**
     * 服务器状态变化回调到UI线程
     * 
     * @param msType
     * @param messageCode
     */
    private void onServerStatusChange(final int msType, final int messageCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Server status events go to every registered listener, with the type converted by
                // ServerStatusEnum.valueOfInt and the message code passed through.
                for (IBaseListener listener : serverStatusListeners) {
                    ((IServerStatusListener) listener).onServerStatusChange(
                            ServerStatusEnum.valueOfInt(msType), messageCode);
                }
            }
        });
    }

    /**
     * 设备用户信息变化发生变化回调到UI线程
     * 
     * @param itemId
     */
    private void onUserCfgUpdate(final String sourceId, final int itemId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The item code is converted with UserCfgItemEnum.valueOfInt before it is
                // delivered.
                for (IBaseListener listener : userCfgUpdateListeners) {
                    ((IUserCfgUpdateListener) listener).onUserCfgUpdate(sourceId, UserCfgItemEnum
                            .valueOfInt(itemId));
                }
            }
        });
    }

    /**
     * 设备信息变化回调到UI线程
     * 
     * @param itemId
     */
    private void onDeviceConfigUpdate(final String deviceId, final int itemId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The item code is converted with DeviceCfgItemEnum.valueOfInt before it is
                // delivered.
                for (IBaseListener listener : deviceCfgUpdateListeners) {
                    ((IDeviceCfgUpdateListener) listener).onDeviceConfigUpdate(deviceId,
                            DeviceCfgItemEnum.valueOfInt(itemId));
                }
            }
        });
    }

    /**
     * 设备状态变化回调到UI线程
     *
     * @param sourceId
     * @param newState
     */
    private void onDeviceStateChange(final String sourceId, final String deviceId,
            final int newState) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The enum is computed once and shared by every listener. The map keeps the raw
                // integer.
                DeviceStatusEnum statusEnum = DeviceStatusEnum.valueOfInt(newState);
                // The map is updated before the listeners run, so a listener that reads
                // getDeviceStatusMap already sees the new state.
                deviceStatusMap.put(deviceId, newState);
                for (IBaseListener listener : deviceStatusListeners) {
                    ((IDeviceStatusListener) listener).onDeviceStatusChange(sourceId, deviceId,
                            statusEnum);
                }
            }
        });
    }

    /**
     * 设备组状态变化回调到UI线程
     */
    private void onGroupStateChange() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The event has no payload, so listeners must fetch the current group state
                // themselves.
                for (IBaseListener listener : groupStatusListeners) {
                    ZJLog.e("devtest", "listener2:" + listener);
                    ((IGroupStatusListener) listener).onGroupStatusChange();
                }
            }
        });
    }

    private void onOwnerCfgUpdate(final int cfgItemCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Owner configuration items use the same UserCfgItemEnum conversion as user
                // configuration items.
                for (IBaseListener listener : ownerCfgUpdateListeners) {
                    ((IOwnerCfgUpdateListener) listener).onOwnerCfgUpdate(UserCfgItemEnum
                            .valueOfInt(cfgItemCode));
                }
            }
        });
    }

    private void onRecvCustomData(final String deviceId, final byte[] content) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The custom payload bytes are passed to each listener as they are, and the same
                // array instance is shared.
                for (IBaseListener listener : recvCustomCmdListeners) {
                    ((IRecvCustomCmdListener) listener).onRecvCustomData(deviceId, content);
                }
            }
        });
    }

    private void onSearchQRDevice(final int errorCode, final String company, final String deviceId,
            final int catCodeL3) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // All four values come from the native side and are passed through without
                // conversion.
                for (IQRDeviceListener listener : qrDeviceListeners) {
                    listener.onSearchQRDevice(errorCode, company, deviceId, catCodeL3);
                }
            }
        });
    }

    private void onLanSearchResult(final String deviceName, final String groupId, final String deviceId, final String ipAddress,
            final int osType, final int deviceType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IBaseListener listener : lanSearchListeners) {
                    // Devices that already belong to a group are only logged, once per registered
                    // listener. Only devices with an empty group id reach the listeners, with the
                    // OS and device type integers converted to enums.
                    if(!TextUtils.isEmpty(groupId)) {
                        ZJLog.i(logTag, "device has added groupId:"+groupId+",deviceId:"+deviceId);
                    } else {
                        ((ILanSearchListener) listener).onLanSearchResult( deviceName,deviceId, ipAddress,
                                OSTypeEnum.valueOfInt(osType),DeviceTypeEnum.valueOfInt(deviceType) );
                    }
                }
            }
        });
    }

    private void onNVRSubDevStatusChanged(final String deviceId, final int channelId,
            final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The status is converted once, outside the loop, and delivered together with the
                // NVR id and the channel.
                SubDeviceStatusEnum subStatusEnum = SubDeviceStatusEnum.valueOfInt(status);
                for (IBaseListener listener : nvrSubDevStatusListeners) {
                    ((INVRSubDevStatusChangedListener) listener).onNVRSubDevStatusChanged(deviceId,
                            channelId, subStatusEnum);
                }
            }
        });
    }

    private void onP2PStatus(final String deviceId, final int connStatus, final int natSelf,
            final int natPeer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IDeviceP2PStatusListener listener : deviceP2PStatusListeners) {
                    // Only a connection status of exactly 1 becomes true; every other value
                    // becomes false. The two NAT values are converted separately, one for this
                    // side and one for the peer.
                    listener.onP2PStatus(deviceId, connStatus == 1,
                            NatTypeEnum.valueOfInt(natSelf),
                            NatTypeEnum.valueOfInt(natPeer));
                }
            }
        });
    }

    private void onNewEventNotify(final String deviceId, final int eventId, final String picUrl,
            final int noticeType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The notice type chooses one of two listener lists. Type 2 goes to the event
                // notice listeners, and any other value goes to the local event listeners. No
                // notice is ever delivered to both lists.
                if (noticeType == 2) {
                    for (IBaseListener listener : eventNoticeListeners) {
                        ((IEventNoticeListener) listener).onNewEventNotify(deviceId, eventId,
                                picUrl);
                    }
                } else {
                    for (ILocalEventNoticeListener listener : localEventNoticeListeners) {
                        listener.onLocalNewEventNotify(deviceId,
                                eventId, picUrl);
                    }
                }
            }
        });
    }

    private void onEventNotice(final String sourceId, final EventBean event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The second event-notice list receives the full EventBean instead of the id and
                // picture URL.
                for (IBaseListener listener : eventNoticeListeners1) {
                    ((IEventNoticeListener1) listener).onNewEventNotify(sourceId, event);
                }
            }
        });
    }

    private void onDeviceNatType(final String deviceId, final int natType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (INatTypeListener listener : natTypeListeners) {
                    // The NAT type is passed as a raw integer here, unlike onP2PStatus, which
                    // converts it to NatTypeEnum.
                    listener.onDeviceNatTypeListener(deviceId, natType);
                }
            }
        });

    }

    private void onLocalNatType(final int natType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (INatTypeListener listener : natTypeListeners) {
                    listener.onLocalNatTypeListener(natType);
                }
            }
        });
    }

    private void onUpgrateStatus(final String deviceId, final int status,
            final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IUpgradeProgressListener listener : upgradeProgressListeners) {
                    // The native status is converted with UpdateStatusEnum.valueOfInt. The
                    // progress value is passed through as it is.
                    listener.onUpgrateProgress(deviceId, UpdateStatusEnum.valueOfInt(status),
                            progress);
                }
            }
        });
    }

    private void onConnectWiFi(final String sid, final String pwd) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The SSID and password reach every registered listener, in the order they were
                // registered.
                for (IConnectWiFiListener listener : connectWiFiListeners) {
                    listener.onConnectWiFi(sid, pwd);
                }
            }
        });
    }

    private void onRecordMp4Result(final int recordId, final String mp4Path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IRecordMP4Listener listener : recordMp4Listeners) {
                    listener.onRecordResult(recordId, mp4Path);
                }
            }
        });
    }

    private void onGetResourceResult(final int requestId, final List<ResourceBean> resourceBeans,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The resource list is delivered through the standard success and error split and
                // then removed, like the other one-shot results.
                IGetResourceCallback callback = getCallback(requestId, IGetResourceCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(resourceBeans);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    private void onAdNotice(final List<AdNoticeBean> noticeList) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IAdNoticeListener listener : adNoticeListeners) {
                    listener.onAdNotice(noticeList);
                }
            }
        });
    }

    private void onSystemNotice(final SystemNoticeBean noticeBean) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ISystemNoticeListener listener : systemNoticeListeners) {
                    listener.onSystemNotice(noticeBean);
                }
            }
        });
    }

    private void on4GPackageNotice(final String noticeKey, final String deviceId,
            final int messageType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The message type is converted with I4GNoticeType.valueOfInt. The notice key and
                // device id pass through unchanged.
                for (I4GPackageNoticeListener listener : packageNotice4GListeners) {
                    listener.on4GPackageNotice(noticeKey, deviceId,
                            I4GNoticeType.valueOfInt(messageType));
                }
            }
        });
    }

    private void onCheckVersionNotice(final String deviceId, final int updateMode,
            final String newVersion, final int fileSize,
            final int forceNum) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IUpdateListener listener : updateListeners) {
                    // This path uses OldUpdateModeEnum, not the UpdateModeEnum used by
                    // onCheckVersion. Both deliver an update mode, through different enum types.
                    listener.onCheckVersion(deviceId, OldUpdateModeEnum.valueOfInt(updateMode),
                            newVersion, fileSize, forceNum);
                }
            }
        });
    }

    private void onDownloadVersionStatus(final String deviceId, final int downStatus,
            final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IUpdateListener listener : updateListeners) {
                    // The download status is passed as a raw integer. The update status in
                    // onUpdateVersionStatus is converted with UpdateStatus.
                    listener.onDownloadStatus(deviceId, downStatus, percent);
                }
            }
        });
    }

    private void onUpdateVersionStatus(final String deviceId, final int updateStatus,
            final int percent,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IUpdateListener listener : updateListeners) {
                    listener.onUpdateStatus(deviceId, UpdateStatus.valueOfInt(updateStatus),
                            percent, errorCode);
                }
            }
        });
    }

    private void onGetHumanCountResult(final int requestId, final int humanCount,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetHumanCountCallback callback = getCallback(requestId, IGetHumanCountCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(humanCount);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    private void onModifyfenceResult(final int requestId, final int enableFence,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IModifyfenceResult callback = getCallback(requestId, IModifyfenceResult.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // On success the callback receives the fence flag that the native side
                    // reported, not the value that was requested.
                    callback.onSuccess(enableFence);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    private void onBindDeviceResult(final String deviceId, final String toUserId,
            final String deviceName, final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IBaseListener listener : bindDeviceListeners) {
                    // Each entry is cast to IBindDeviceListener, which is the type the list
                    // already declares.
                    IBindDeviceListener listener1 = (IBindDeviceListener) listener;
                    listener1.onBindDeviceResult(deviceId, toUserId, deviceName, status);
                }
            }
        });
    }

    private void onCheckBoolAPnetResult(final int requestId, final int status, final String apName,
            final String networkName) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This result has no error branch. The callback always receives the values, and in
                // a different order from the native arguments: network name, AP name, then status.
                ICheckBoolAPnetCallback callback = getCallback(requestId, ICheckBoolAPnetCallback.class);
                if (callback == null) {
                    return;
                }

                callback.onCheckBoolAPnetResult(networkName, apName, status);
                removeRequest(requestId);
            }
        });
    }

    private void onNVRBindSubDevResult(final int requestId,
            final List<NvrChannelPairBean> nvrChannelPairBeans, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                INVRBindSubDevCallback callback = getCallback(requestId,
                        INVRBindSubDevCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(nvrChannelPairBeans);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    private void onNVRSearchSubDevResult(final int requestId,
            final List<NvrSubDevInfoBean> nvrSubDevInfoBeans, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                INVRSearchSubDevCallback callback = getCallback(requestId,
                        INVRSearchSubDevCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(nvrSubDevInfoBeans);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    private void onGetEventCalendar(final int requestId, final List<String> dates,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IEventCalendarCallback callback = getCallback(requestId,
                        IEventCalendarCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(dates);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 清除磁盘缓存结果
     * 
     * @param requestId
     * @param errorCode
     */
    private void onClearDiskCache(final int requestId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICacheClearCallback callback = getCallback(requestId,
                        ICacheClearCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess();
                } else {
                    // Every failure is reduced to the generic ErrorEnum.ERR code, so the native
                    // error code never reaches the caller.
                    callback.onError(ErrorEnum.ERR.intValue());
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取缓存大小
     * 
     * @param requestId
     * @param diskCacheSize
     */
    private void onGetDiskCacheSize(final int requestId, final int diskCacheSize) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICacheSizeCallback callback = getCallback(requestId,
                        ICacheSizeCallback.class);
                if (callback == null) {
                    return;
                }
                // No error code comes with this result, so the callback always receives a size,
                // and the entry is then dropped.
                callback.onGetDiskCacheSize(diskCacheSize);
                removeRequest(requestId);
            }
        });
    }

    private void onUploadFile(final int requestId, final String fileId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IUploadFileCallback callback = getCallback(requestId,
                        IUploadFileCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(fileId);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    // 获取存储空间和铃声列表回调
    private void onGetSoundList(final int requestId, final int totalSpace, final int freeSpace,
            final List<RingFileBn> list, final int errorCode) {
        // Logged on the native thread, with the list's toString, before the hop to the UI thread.
        ZJLog.d("onGetSoundList",  "requestId:" + requestId + " totalSpace:" + totalSpace + "  freeSpace:" + freeSpace + " soundList:" + list + " errorCode:" + errorCode);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetSoundListCallback callback = getCallback(requestId,
                        IGetSoundListCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetSoundList(totalSpace, freeSpace, list);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取时区
     */
    private void onGetTimeZone(final int requestId, final String timeZoneId, final int timeZoneOffset, final int isDSTOpen, final String cityName, final String areaName, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetTimeZoneCallback callback = getCallback(requestId,
                        IGetTimeZoneCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // The native DST integer becomes true only when it is 1. The callback also
                    // takes its arguments in a different order from the native method.
                    callback.onSuccess(isDSTOpen==1, timeZoneId, timeZoneOffset,cityName,areaName);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取TF卡信息
     */
    private void onGetTFCardInfo(final int requestId, final int capacity, final int freeSize, final int usedSpace, final int cardStatus, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetTFCardInfoCallback callback = getCallback(requestId,
                        IGetTFCardInfoCallback.class);
                if (callback == null) {
                    return;
                }

                // Success requires both a SUCCESS code and a card status of 0. In every other case
                // onError receives the card status, not the native error code.
                if (errorCode == ErrorEnum.SUCCESS.intValue() && cardStatus == 0) {
                    callback.onSuccess(capacity, freeSize, usedSpace);
                } else {
                    callback.onError(cardStatus);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 微信二维码请求返回消息
     */
    private void onGetWeChatQRCode(final int requestId,  final String ticket,  final String qrUrl, final int expireSeconds, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IWeChatQRCodeCallback callback = getCallback(requestId, IWeChatQRCodeCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // The QR URL is passed before the ticket, which is the reverse of the native
                    // argument order.
                    callback.onSuccess(qrUrl, ticket, expireSeconds);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * A device's cloud packages changed (bought, renewed, expired); every listener gets its id on
     * the main thread.
     */
    private void onDeviceChargeChanged(final String deviceId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The only payload is the device id. Listeners have to query the changed packages
                // themselves.
                for (IDeviceChargeChangedListener listener : deviceChargeChangedListeners) {
                    listener.onChargeChanged(deviceId);
                }
            }
        });
    }

    /**
     * One page of AI album videos; a failure reaches the callback's onError.
     */
    private void onGetAlbumVideoList(final int requestId, final List<AIAlbumVideoBean> videos, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetAlbumVideoListCallback callback = getCallback(requestId, IGetAlbumVideoListCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // A null list on success is replaced with an empty ArrayList, so the callback
                    // never receives null.
                    callback.getAlbumVideoList(videos != null ? videos : new ArrayList<AIAlbumVideoBean>());
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * The account types a new user may register with in the asked country, as AccountTypeEnum
     * codes. The callback gets the error code and the (possibly empty) list either way.
     */
    private void onGetAccountTypeList(final int requestId, final int[] accountTypes, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetAccountTypeListCallback callback = getCallback(requestId, IGetAccountTypeListCallback.class);
                if (callback == null) {
                    return;
                }
                // The list starts empty and is filled only on success with a non-null array. Each
                // code is converted with AccountTypeEnum.valueOfInt, keeping the native order.
                ArrayList<AccountTypeEnum> types = new ArrayList<>();
                if (errorCode == ErrorEnum.SUCCESS.intValue() && accountTypes != null) {
                    for (int type : accountTypes) {
                        types.add(AccountTypeEnum.valueOfInt(type));
                    }
                }
                // The callback is invoked on every path with the error code and the list. A caller
                // has to check the code itself to tell an empty success from a failure.
                callback.getAccountTypeList(errorCode, types);
                removeRequest(requestId);
            }
        });
    }

    private void onWeChatStatusChange() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IWeChatStatusChangeListener listener : weChatStatusListeners) {
                    listener.onWeChatStatusChange();
                }
            }
        });
    }

    /**
     * 获取微信推送状态
     */
    private void onGetWeChatStatus(final int requestId, final String nickName, final int pushflag, final String openId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IWeChatCurStatusCallback callback = getCallback(requestId, IWeChatCurStatusCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // The native push flag is converted with WeChatPushStatusEnum.valueOfInt.
                    callback.onSuccess(nickName, WeChatPushStatusEnum.valueOfInt(pushflag), openId);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    private void onGetCurNetWorkInfo(final int requestId, final NetworkBean networkBeans,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ICurNetWorkCallback callback = getCallback(requestId, ICurNetWorkCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // A single NetworkBean is delivered, not a list.
                    callback.onSuccess(networkBeans);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取WiFi列表回调到UI线程
     *
     * @param requestId
     * @param wiFibeans
     */
    private void onGetWiFiList(final int requestId, final List<WiFiBean> wiFibeans,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetWiFiListCallback callback = getCallback(requestId, IGetWiFiListCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(wiFibeans);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }


    /**
     * 获取设备ID回调到UI线程
     *
     * @param requestId
     * @param deviceId
     * @param errorCode
     */
    private void onGetDeviceId(final int requestId,
            final String deviceId, final String userId, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetDidByLicenseCallback callback = getCallback(requestId,
                        IGetDidByLicenseCallback.class);
                if (callback == null) {
                    return;
                }

                // A non-empty user id means the device already has an owner, and the error code is
                // then ignored. The same user as the signed-in account gets isBinding(). Another
                // user has their card refreshed, and isBindOtherOwner receives a display name.
                if(!TextUtils.isEmpty(userId)) {
                    String myUserId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
                    if(TextUtils.equals(userId,myUserId)) {
                        callback.isBinding();
                    }else {
                        // If the refresh fails, the cached shared-user card for that id is used
                        // instead. The display name is then built from whichever card was
                        // obtained.
                        ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(userId, new IRefreshVcardCallback(){
                            @Override
                            public void onError(int errorCode) {
                                UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
                                refreshVcardCallback(callback,userVCardBean);
                            }

                            @Override
                            public void onGetUserVcardInfo(UserVCardBean vCardBean) {
                                refreshVcardCallback(callback,vCardBean);
                            }
                        });
                    }
                    // The entry is dropped immediately, before the card refresh answers. The
                    // refresh keeps its own reference to the callback and reports to it later.
                    removeRequest(requestId);
                    return;
                }

                // Reached only when the device has no owner. The callback then receives the device
                // id or the error code.
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(deviceId);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * Builds the display name for an owner who is another user. It prefers the mobile number, then
     * the email, and falls back to the nickname, which may itself be empty.
     */
    private void refreshVcardCallback(IGetDidByLicenseCallback callback, UserVCardBean userVCardBean){
        String userName = "";
        if(!TextUtils.isEmpty(userVCardBean.getMobile())) {
            userName = userVCardBean.getMobile();
        }else if( !TextUtils.isEmpty(userVCardBean.getEmail())) {
            userName = userVCardBean.getEmail();
        }else {
            userName = userVCardBean.getNickName();
        }

        callback.isBindOtherOwner(userName);
    }

    /**
     * WME获取用户ID回调到UI线程
     *
     * @param requestId
     * @param userId
     * @param errorCode
     */
    private void onGetUserId(final int requestId, final String userId,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetUserIdCallback callback = getCallback(requestId,
                        IGetUserIdCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(userId);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取用户名片信息回调到UI线程
     *
     * @param requestId
     * @param userBean
     * @param errorCode
     */
    private void onGetUserVcardInfo(final int requestId, final UserVCardBean userBean,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IRefreshVcardCallback callback = getCallback(requestId,
                        IRefreshVcardCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetUserVcardInfo(userBean);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取短信套餐结果回调到UI线程
     */
    private void onGetSmsPackage(final int requestId, final int remainCount, final int authStatus,
            final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetSMSPackageCallback callback = getCallback(requestId, IGetSMSPackageCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(remainCount, authStatus);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取4G流量包信息
     *
     * @param requestId
     */
    private void onGet4GPackage(final int requestId, final int remainKB, final int totalKB,
            final int is4GUsing, final String expireTime, final int planCard,
            final int firstBuy,final int plExtraInfo, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                I4GChargePackageCallback callback = getCallback(requestId,
                        I4GChargePackageCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // The 4G result is assembled into a bean here. Traffic amounts and the usage
                    // status are copied as integers, and the expiry time as a string.
                    I4GChargePackageBean mI4GChargePackageBean = new I4GChargePackageBean();
                    mI4GChargePackageBean.setStatus(is4GUsing);
                    mI4GChargePackageBean.setTotal(totalKB);
                    mI4GChargePackageBean.setRemain(remainKB);
                    mI4GChargePackageBean.setExpireTime(expireTime);
                    // Only a plan-card value of 1 becomes true.
                    mI4GChargePackageBean.setPlatCard(planCard == 1);
                    // The flag is inverted relative to the native value. A first-buy value of 0
                    // sets the flag to true, and any other value sets it to false.
                    mI4GChargePackageBean.setFirstBuy(firstBuy == 0);
                    // The extra-info integer is stored as the pending flag unchanged.
                    mI4GChargePackageBean.setPendFlag(plExtraInfo);
                    callback.onGet4GChargePackage(mI4GChargePackageBean);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取流量包信息回调到UI线程
     *
     * @param requestId
     * @param packages
     */
    private void onGetChargePackage(final int requestId, final int total,
        final List<ChargePackageBean> packages, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IChargePackageCallback callback = getCallback(requestId,
                        IChargePackageCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // The package list comes first and the total second, the reverse of the native
                    // argument order.
                    callback.onSuccess(packages, total);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 获取云台状态回调到UI线程
     */
    private void onGetPTZStatus(final int requestId, final int ptzStatus, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The PTZ status is passed to the callback as a raw integer.
                IPTZStatusCallback callback = getCallback(requestId, IPTZStatusCallback.class);
                if (callback == null) {
                    return;
                }

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(ptzStatus);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * 绑定码请求返回消息
     * 
     * @param btcode
     * @param validityTime
     * @param errorCode
     */
    private void onGetBindCode(final int requestId,  final String btcode,  final int validityTime, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IGetBindCodeCallback callback = getCallback(requestId, IGetBindCodeCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    // The bind code and its validity time are delivered together, and the entry is
                    // then dropped.
                    callback.onSuccess(btcode, validityTime);
                } else {
                    callback.onError(errorCode);
                }
                removeRequest(requestId);
            }
        });
    }

    /**
     * Reads a multi-frame image file and decodes every frame into a Bitmap. The callback is
     * notified on the main thread, with onLoaded for the list or onFailure for any problem. It
     * returns at once; the work runs asynchronously.
     */
    public void loadBitmapsFromFile(final String path, final BitmapLoadCallback bitmapCallback) {
        // An empty path fails immediately and synchronously on the caller's thread. A null
        // callback makes the call do nothing, because there is no one to report to.
        if (TextUtils.isEmpty(path) || bitmapCallback == null){
            if (bitmapCallback != null) {
                bitmapCallback.onFailure();
            }
            return;
        }

        try{
            // The parse runs on an RxJava IO thread and the result is observed on the Android main
            // thread. Any exception thrown inside subscribe is routed to onError and becomes
            // onFailure.
            Observable.create(new ObservableOnSubscribe<List<Bitmap>>(){

                @Override
                public void subscribe(ObservableEmitter<List<Bitmap>> e) throws Exception {
                    // The whole file is read into memory at once. A null result, or fewer than 8
                    // bytes, fails before any header is parsed.
                    byte[] imageBuffer = ZJUtil.readFile(path);
                    if(imageBuffer == null || imageBuffer.length < 8) {
                        e.onError(new Throwable());
                        return;
                    }

                    List<Bitmap> bitmapList = new ArrayList<>();

                    //解析头部
                    int srcPosion = 0;
                    // The header takes 4 bytes. Byte 0 is the protocol version and byte 1 is the
                    // frame count; the other two header bytes are not read. Each copy uses a
                    // 4-byte window, and only its first byte is used.
                    byte[] destBuffer = new byte[4];
                    System.arraycopy(imageBuffer,srcPosion,destBuffer,0,destBuffer.length);//协议版本号
                    Byte protocolVersion = destBuffer[0];

                    System.arraycopy(imageBuffer,srcPosion+1,destBuffer,0,destBuffer.length);//帧数
                    Byte frameCount = destBuffer[0];
                    // Frame records start right after the 4-byte header.
                    srcPosion += 4;

                    // Only protocol version 0 is accepted. Any other value fails the whole load.
                    if(protocolVersion != 0){
                        e.onError(new IllegalArgumentException("返回的图片格式不对"));
                        return;
                    }
                    int frameByteCount = -1;
                    // Each pass reads one record: a 4-byte length, an optional block of frame-rate
                    // bytes, then the frame bytes. The loop step then jumps over the frame bytes.
                    for (; srcPosion < imageBuffer.length; srcPosion += frameByteCount) {
                        // A record that starts with fewer than 4 bytes left cannot hold its length
                        // field, so the whole file is rejected.
                        if (imageBuffer.length - srcPosion < destBuffer.length) {
                            e.onError(new IllegalArgumentException("返回的图片格式不对"));
                            return;
                        }
                        System.arraycopy(imageBuffer, srcPosion, destBuffer, 0, destBuffer.length);
                        // The length is decoded with ZJUtil.byteArrayToInt, so that helper's byte
                        // order defines the file format.
                        frameByteCount = ZJUtil.byteArrayToInt(destBuffer);//帧字节数

                        // A zero or negative length ends parsing early, and the frames decoded so
                        // far are still delivered.
                        if(frameByteCount <= 0){
                            break;
                        }
                        srcPosion += 4;
                        // A multi-frame file puts (frameCount - 1) * 4 bytes after each length.
                        // For example, with a frame count of 3, each record is 4 length bytes, 8
                        // rate bytes and then the frame. A single-frame file has no rate block.
                        if(frameCount > 1){
                            //帧率，帧间隔 目前都没有使用
                            int frameRateByteCount = (frameCount-1)*4;
                            // A truncated rate block fails the load instead of reading past the
                            // buffer.
                            if (frameRateByteCount > imageBuffer.length - srcPosion) {
                                e.onError(new IllegalArgumentException("返回的图片格式不对"));
                                return;
                            }
                            byte[] frameRateBuffer = new byte[frameRateByteCount];
                            System.arraycopy(imageBuffer,srcPosion,frameRateBuffer,0,frameRateBuffer.length);

                            byte frameRate = frameRateBuffer[0];//每秒帧数

                            srcPosion += frameRateByteCount;
                        }

                        // A frame length larger than the bytes that remain fails the load. For
                        // example, a 108-byte file with one frame and a declared length of 120 at
                        // offset 4 is rejected here.
                        if (frameByteCount > imageBuffer.length - srcPosion) {
                            e.onError(new IllegalArgumentException("返回的图片格式不对"));
                            return;
                        }
                        byte[] jpegBuffer  = new byte[frameByteCount];
                        System.arraycopy(imageBuffer, srcPosion, jpegBuffer, 0, jpegBuffer.length);
                        // BitmapFactory returns null for data it cannot decode, and that null is
                        // added as is. Entries in the delivered list can therefore be null.
                        Bitmap bm = BitmapFactory.decodeByteArray(jpegBuffer, 0,frameByteCount);
                        bitmapList.add(bm);
                    }

                    // The list, possibly empty if the first length is zero or negative, is emitted
                    // once and the stream then completes.
                    e.onNext(bitmapList);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Bitmap>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Bitmap> bitmaps) {
                            // Runs on the main thread because of observeOn, so the callback may
                            // touch views directly.
                            bitmapCallback.onLoaded(bitmaps);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Every parse error, read error or exception in subscribe ends up
                            // here, without details, as a single onFailure.
                            bitmapCallback.onFailure();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception exception){
            // Only catches failures while the chain is assembled. Errors during the parse are
            // reported through onError and onFailure, not through this catch.
            exception.printStackTrace();
        }
    }

    /**
     * Result hook for loadBitmapsFromFile. Exactly one of its methods is called per load, on the
     * main thread, except when the callback passed in was null.
     */
    public interface BitmapLoadCallback{
        void onLoaded(List<Bitmap> bitmaps);

        void onFailure();
    }

    /**
     * Used only for post. handleMessage defers to Handler, so no message types are handled here.
     */
    private static class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Holder-class singleton. The instance is created during thread-safe class initialization the
     * first time getInstance reads it.
     */
    private static class InstanceHolder {
        private static NativeInternal instance = new NativeInternal();
    }
}
