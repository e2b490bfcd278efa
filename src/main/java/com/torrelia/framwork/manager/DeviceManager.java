/*
 * Keeps one shared manager over ZJViewerSdk that builds the signed-in user's device lists from the
 * SDK's groups, answers per-device questions (type, state, sharing, lenses, SD card, policies,
 * abilities) and runs device requests that may need the device woken first. refreshDeviceList
 * fills three synchronized lists: devices, nvrDevices and gatewayDevices. Several lookups read
 * these lists without reloading them, so they only know what the last refresh or removal left
 * there. Battery devices go through wakeThenRun or wakeIfNeededThenRun, which send an awake
 * request and then poll the cached state every 20 ms on the main-thread handler, drawing on the
 * lowPowerCount budget they share. Zone-and-time and firmware requests pass through these wake
 * helpers and SDK callbacks and report back to the caller's callback. SDK group changes arrive
 * through IGroupStatusListener and go out as EventBus events.
 */
package com.torrelia.framwork.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.SimBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.google.gson.Gson;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.R;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.Data;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.bean.DeviceListInfoBean;
import com.torrelia.framwork.bean.GPRSQuerydata;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.bean.TimeZoneBean;
import com.torrelia.framwork.bean.prop.DNSetProp;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.callback.CheckVersionListener;
import callback.UpdateStatusCallback;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.callback.TimeZoneCallBack;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.BitmapUtils;
import com.torrelia.framwork.utiles.DeviceParamsUtils;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.LoadingDialog;
import app.devicecache.DeviceConfigCache;
import holder.TypedValue2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

/**
 * Implements IGroupStatusListener so the SDK can call onGroupStatusChange. Whether it is
 * registered depends on which constructor built the instance.
 */
public class DeviceManager implements IGroupStatusListener {
    private final String TAG = DeviceManager.class.getSimpleName();
    /**
     * Shared instance. resetInstance nulls it, so the next getInstance builds a new manager with
     * the SDK's current user and empty lists.
     */
    private static DeviceManager instance;
    public static String selectedDeviceId;
    /** Group picked or created last while adding a device; the fallback group for AP adding. */
    public static String currentGroupId;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    /**
     * Timer modes. MODE_DEFAULT is the timeSwitch value sent on the woken path of
     * setZoneAndTimeForDevice and in setZoneAndTimeWhenReady.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_TIMER = 1;
    public static final int MODE_ALARM = 2;
    /**
     * Keyed by device id. refreshCurNetworkInfo stores doorbell signal strength and network type
     * here from SDK callbacks. The map is a plain static HashMap, so it outlives resetInstance.
     */
    public static HashMap<String, DeviceListInfoBean> deviceInfoCache = new HashMap<>();

    /**
     * Builds the instance lazily with the no-argument constructor, which registers the manager for
     * group changes. Because the whole method is synchronized, concurrent first calls still end up
     * with a single instance.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the given listener with the SDK on every call, even when an instance already
     * exists. Only when there is no instance does it build one with the listener constructor, and
     * that constructor does not register the manager itself.
     */
    public static synchronized DeviceManager getInstanceWithListener(IGroupStatusListener groupListener) {
        ZJViewerSdk.getInstance().registerGroupStatusListener(groupListener);
        if (instance == null) {
            instance = new DeviceManager(groupListener);
        }
        return instance;
    }

    private LoadingDialog settingsStore;

    public enum DeviceType {
        FACE_DEVICE
    }

    /**
     * Set only by the listener-taking constructor. resetInstance unregisters it from the SDK
     * together with this manager.
     */
    private IGroupStatusListener groupListener;
    /**
     * refreshDeviceList checks this list only to decide whether to write a log line.
     * clearEventDeviceIds empties it.
     */
    private List<String> eventDeviceIds = new ArrayList<String>();
    /**
     * Update URL from the last successful OTA check, read through getVersionUrl. Failed checks and
     * old-device checks leave the previous value in place.
     */
    private String versionUrl;


    /**
     * Answers whether the device records all the time. It returns true when the device has no
     * recording time slot (TIME_RECORD_1 or TIME_RECORD_2), or when either slot is open. When
     * neither slot is open, the cached RECORD inner IoT decides: a RecordFull value of "1" in its
     * prop map also gives true.
     */
    public boolean isRecordFull(String deviceId) {
        List<TimePolicyBean> timePolicyBeanList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        // Removes every policy other than the two recording slots, working in place on the list
        // the SDK returned.
        Iterator<TimePolicyBean> iterator = timePolicyBeanList.iterator();
        while (iterator.hasNext()) {
            TimePolicyBean next = iterator.next();
            if (next.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_1.intValue() && next.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                iterator.remove();
            }
        }
        // A device with no recording slot at all is treated as recording full time.
        if (timePolicyBeanList.size() == 0) {
            return true;
        }
        boolean isOpenFlag = false;
        // isOpenFlag is only ever set to true inside this loop, so any one open slot makes the
        // result true.
        for (TimePolicyBean bean : timePolicyBeanList) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue() && bean.isOpenFlag()) {
                isOpenFlag = bean.isOpenFlag();
            } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue() && bean.isOpenFlag()) {
                isOpenFlag = bean.isOpenFlag();
            }
        }
        if (!isOpenFlag) {
            // Reached only when no slot is open. A missing RECORD IoT, a missing prop map or any
            // value other than "1" gives false.
            InnerIoTBean recordIoTBean = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getInnerIoTBean(AIIoTTypeEnum.RECORD);
            if (recordIoTBean != null) {
                Map<String, String> propMap = recordIoTBean.getPropMap();
                if (propMap != null && "1".equals(propMap.get("RecordFull"))) {
                    return true;
                }
            }
        }
        return isOpenFlag;
    }


    /**
     * Sends the camera on/off request and ignores both outcomes, so the caller never learns
     * whether it worked.
     */
    public void setCameraOpenFlag2(String deviceId, boolean isOpenFlag) {
        ZJLog.i(TAG, "setDeviceOpenFlag, deviceId:" + deviceId + ",openFlag:" + isOpenFlag);
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCameraOpenFlag(isOpenFlag, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Returns without any callback for an empty id. A picture doorbell gets the request at once,
     * with isAuto forced to true and timeSwitch 0 when isSetTimeZone is set, else 1. Every other
     * type is first woken through wakeThenRun and then sent the caller's isAuto with MODE_DEFAULT
     * as timeSwitch.
     */
    public void setZoneAndTimeForDevice(String deviceId, boolean isAuto, String zoneName, int timeZone, String date, boolean isSetTimeZone, IResultCallback resultCallback) {

        if (TextUtils.isEmpty(deviceId))
            return;
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        if (deviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
             int  timeSwitch = isSetTimeZone?0:1;
            setZoneAndTimeInternal(deviceId, true, zoneName, timeZone, resultCallback, date, timeSwitch);
        } else {
            // The zone request is sent only after wakeThenRun reports success. resultCallback is
            // not handed to the wake step.
            DeviceManager.getInstance().wakeThenRun(deviceId, new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    setZoneAndTimeInternal(deviceId, isAuto, zoneName, timeZone, resultCallback, date, MODE_DEFAULT);
                }
            });
        }

    }
    /**
     * Holds the latest zone-and-time request so resetInstance can cancel it. Each new request
     * overwrites it, so only the last one can be cancelled.
     */
    private ITask deviceTask;
    /**
     * Chooses between the SDK's two setZoneAndTime overloads and forwards either outcome to
     * resultCallback when it is non-null. The date-only form is used for ids that
     * StringUtils.isValidDeviceId accepts, with isAuto set, that are not gateways; every other
     * case sends the explicit zone form.
     */
    private void setZoneAndTimeInternal(String deviceId, boolean isAuto, String zoneName,
                                        int timeZone, IResultCallback resultCallback, String date, int timeSwitch) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Gateways always take the explicit zone form, even when isAuto is set.
        boolean isGateWay = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType().intValue() == DeviceTypeEnum.GATEWAY.intValue();//网关
        if (StringUtils.isValidDeviceId(deviceId) && isAuto && !isGateWay) {
            // A null date is sent as an empty string.
            if (date == null) {
                date = "";
            }
            deviceTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setZoneAndTime(date, timeSwitch, new IResultCallback() {
                @Override
                public void onError(int errorCode) {

                    if (resultCallback != null) {
                        resultCallback.onError(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                }
            });
        } else {
            // Covers manual settings, gateways and ids the validity check rejects. zoneName and
            // timeZone are sent as given.
            deviceTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setZoneAndTime(isAuto, zoneName, timeZone, timeSwitch, new IResultCallback() {
                @Override
                public void onError(int errorCode) {

                    if (resultCallback != null) {
                        resultCallback.onError(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                }
            });
        }

    }


    /**
     * Cancels any pending zone request, drops the shared instance and unregisters both the stored
     * listener and this manager from the SDK. Callers still holding this object keep its lists,
     * while the next getInstance call starts over.
     */
    public void resetInstance(String userId) {
        if (deviceTask != null) {
            deviceTask.cancelRequest();
        }
        instance = null;
        unregisterGroupListener(groupListener);
    }


    /**
     * Splits the device's "yyyy-MM-dd HH:mm:ss" time into a date part and a time part. It then
     * looks for an entry in DensityUtils' time-zone list whose raw offset equals timeZone in
     * milliseconds. In both outcomes resultCallback receives the same values, including the
     * device's own zoneName and date2.
     */
    final void applyZoneAndTime(Activity activity, String deviceId, int timeZone, boolean isSupportAot, String date, String date2, String zoneName, TimeZoneCallBack resultCallback) {
        String format = "yyyy-MM-dd HH:mm:ss";
        String strDate = DateUtils.convertDateFormat(date, format, "yyyy-MM-dd");
        String strTime = DateUtils.convertDateFormat(date, format, "HH:mm:ss");

        String timeZoneId = "";
        String timeZoneName = "";
        List<TimeZoneBean> timeZoneList = DensityUtils.getTimeZoneList(activity);
        for (int i = 0; i < timeZoneList.size(); i++) {
            // timeZone is in seconds and the list's raw offsets are in milliseconds. Example:
            // timeZone 3600 becomes 3600000 and matches an entry with raw offset "3600000".
            // Integer.parseInt throws on a raw offset that is not a plain integer.
            if (timeZone * 1000 == Integer.parseInt(timeZoneList.get(i).getRawoffset())) {
                timeZoneId = timeZoneList.get(i).getTime();
                timeZoneName = timeZoneList.get(i).getName();
                break;
            }
        }


        if (TextUtils.isEmpty(timeZoneId)) {
            // With no match, a name is built from whole hours only. Example: 28800 / 3600 gives
            // "GMT8:00", -18000 gives "GMT-5:00", and 19800 (five and a half hours) is truncated
            // to "GMT5:00".
            timeZoneName = "GMT" + timeZone / 3600 + ":" + "00";
            resultCallback.onTimeZoneResult(isSupportAot, timeZone, strDate, strTime, timeZoneName, date2, zoneName);
        } else {
            resultCallback.onTimeZoneResult(isSupportAot, timeZone, strDate, strTime, timeZoneName, date2, zoneName);
        }
    }

    /**
     * Takes the SDK's current user and registers this manager as a group-status listener, so
     * onGroupStatusChange is called on it.
     */
    protected DeviceManager() {
        userInstance = ZJViewerSdk.getInstance().getUserInstance();
        ZJViewerSdk.getInstance().registerGroupStatusListener(this);
    }

    public void clearEventDeviceIds() {
        eventDeviceIds.clear();
    }

    /**
     * Keeps the caller's listener for resetInstance. Unlike the no-argument constructor, it does
     * not register this manager with the SDK.
     */
    protected DeviceManager(IGroupStatusListener groupListener) {
        this.groupListener = groupListener;
        userInstance = ZJViewerSdk.getInstance().getUserInstance();
    }

    /**
     * SDK user captured at construction. Ownership and sharing checks compare group owner ids with
     * this user's id.
     */
    private IZJViewerUser userInstance;
    /**
     * Filled only by refreshDeviceList. NVRs and gateways go into these two lists and never into
     * devices.
     */
    public final List<Device> gatewayDevices = Collections.synchronizedList(new ArrayList<>());
    public final List<Device> nvrDevices = Collections.synchronizedList(new ArrayList<>());
    //去重
    private final List<Device> devices = Collections.synchronizedList(new ArrayList<>(0));
    /**
     * Last group list fetched from the SDK. refreshDeviceList, getSharedUsers and isSharedDevice
     * reload it, while getGroupToken reads whatever was loaded last.
     */
    private List<GroupBean> groupList = new ArrayList<>(0);
    // 创建一个直接作用于主线程的Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Result of checkTimePolicyState's success path. It persists across calls, so a device time
     * without a space resends the value from an earlier call.
     */
    private boolean timePolicyState = false;
    /**
     * Ids already given a charge check by scheduleChargeCheck. The list is never cleared, so each
     * id is checked once per manager instance.
     */
    private ArrayList<String> deviceList = new ArrayList<>();
    /**
     * SD card presence per device, learned from TF card queries. hasSdCard trusts a stored true
     * and asks the SDK for anything else.
     */
    private HashMap<String, Boolean> isSDCardHashMap = new HashMap<>();
    /**
     * Polling budget shared by awakeAndWait and retryAwakeCheck: 500 checks at least 20 ms apart,
     * roughly ten seconds. It is reset to 500 after every successful awake, for any device.
     */
    private int lowPowerCount = 500;
    /**
     * State for old-protocol firmware checks: the SDK's old instance, one update listener added to
     * it once, and the caller waiting for the next answer.
     */
    private IZJViewerOld oldInstance = null;
    private IUpdateListener oldUpdateListener = null;
    private CheckVersionListener oldVersionListener = null;
    /**
     * Latest OTA version check, which cancelVersionTasks can cancel.
     */
    private ITask versionTask = null;
    /**
     * Device of the latest checkFirmwareVersion call, even an empty one. cancelVersionTasks
     * cancels the old-device download for this id.
     */
    public static String lastDeviceId = null;

    /**
     * 刷新设备列表
     */
    public List<Device> refreshDeviceList(boolean isInitialization) {
        // Rebuilds the three lists from the SDK's groups into temporary lists, then swaps them in.
        // With isInitialization set, it also seeds DeviceConfigCache with each member's cached
        // state taken from the group data. The returned list is the shared devices list itself,
        // not a copy.
        List<Device> devicesTemp = new ArrayList<>();
        List<Device> nvrTemp = new ArrayList<>();
        List<Device> gatewayTemp = new ArrayList<>();
        //1.网关
        //2.单或多个nvr
        //3.单或多个非nvr子设备
        //nvr 和网关从分组管理的实体类获取

        groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        // With no groups, the three swaps below leave all lists empty.
        if (groupList != null && groupList.size() > 0) {
            int deviceGroupListSize = groupList.size();
            for (int i = 0; i < deviceGroupListSize; i++) {
                GroupBean groupBean = groupList.get(i);
                String groupOwnerId = groupBean.getOwnerId();
                List<GroupDeviceBean> groupDeviceList = groupBean.getDeviceList();
                if (groupDeviceList.size() > 0) {
                    int grpMemberDeviceListSize = groupDeviceList.size();
                    for (int j = 0; j < grpMemberDeviceListSize; j++) {
                        GroupDeviceBean grpMemDevice = groupDeviceList.get(j);
                        String deviceId = "";
                        if (grpMemDevice != null) {
                            deviceId = grpMemDevice.getDeviceId();
                        }
                        // Members with a null or empty id are skipped entirely.
                        if (StringUtils.isNonEmptyDeviceId(deviceId)) {
                            ZJLog.i("getDeviceList", "deviceId: " + deviceId);
                            // A type saved in preferences under "device_type_<id>" overrides the
                            // SDK's type: "gateway_device" forces GATEWAY, and "nvr_device" forces
                            // NVR.
                            String deviceType = EasySP.getInstance(BaseApplication.getInstance()).getString("device_type_" + deviceId);
                            DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
                            if ("gateway_device".equals(deviceType)) {
                                deviceTypeEnum = DeviceTypeEnum.GATEWAY;
                            } else if ("nvr_device".equals(deviceType) || DeviceTypeEnum.NVR == deviceTypeEnum) {
                                deviceTypeEnum = DeviceTypeEnum.NVR;
                            }
                            Device device = new Device();
                            // Light state comes from MultiLightTimeSelectDialog. Join time and
                            // last offline time are copied from the group member.
                            device.setLightOpen(MultiLightTimeSelectDialog.isCurrentLightUp(deviceId));
                            device.setLastOfflineTime(grpMemDevice.getLastOfflineTime());
                            device.setDeviceId(deviceId);
                            device.setGroupId(groupBean.getGroupId());
                            device.setJoinTime(grpMemDevice.getJoinTime());
                            device.setOwnerId(groupOwnerId);
                            // An empty SDK name falls back to the name saved under
                            // "device_name<id>"; when none is saved, the empty SDK name is kept.
                            String name = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
                            if (TextUtils.isEmpty(name)) {
                                name = EasySP.getInstance(BaseApplication.getInstance()).getString("device_name" + deviceId, name);
                            }
                            device.setDeviceName(name);
                            device.setDeviceType(deviceTypeEnum.intValue());
                            // Ownership is decided per group, so a device in another user's group
                            // is marked as not owned.
                            if (userInstance.getUserId().equals(groupOwnerId)) {
                                device.setOwner(true);
                            } else {
                                device.setOwner(false);
                            }

                            // contains relies on Device equality by id, as removeDeviceFromList's
                            // note says. A device found in several groups therefore keeps the
                            // first group's entry, and continue skips state seeding and the charge
                            // check for the repeat.
                            if ("gateway_device".equals(deviceType) || DeviceTypeEnum.GATEWAY == deviceTypeEnum) {
                                if (gatewayTemp.contains(device)) {
                                    continue;
                                }
                                gatewayTemp.add(device);
                            } else if ("nvr_device".equals(deviceType) || DeviceTypeEnum.NVR == deviceTypeEnum) {
                                if (nvrTemp.contains(device)) {
                                    continue;
                                }
                                nvrTemp.add(device);
                            } else {
                                if (devicesTemp.contains(device)) {
                                    continue;
                                }
                                devicesTemp.add(device);
                            }
                            if (!eventDeviceIds.contains(device.getDeviceId())) {

                                ZJLog.i(TAG, "refreshEventCalendar3 deviceId:" + device.getDeviceId() + "userId:" + userInstance.getUserId());
                            }
                            //是否读取上一次缓存状态
                            if (isInitialization) {
                                // Seeds the state cache with the member's last known state, so
                                // status queries have a value before live updates arrive.
                                int deviceState = grpMemDevice.getCacheDevState();
                                ZJLog.i(TAG, "get last state deviceId:" + deviceId + ",state:" + deviceState);
                                DeviceConfigCache.getInstance().setDeviceState(deviceId, deviceState);
                            }
                            // Queued once per id for the manager's lifetime; see
                            // scheduleChargeCheck.
                            scheduleChargeCheck(deviceId);
                        }
                    }
                }
            }
        }
        // each list swapped whole, under the lock its readers take: a reader on another thread
        // (the main screen's refresh) never sees one empty or half-filled
        swap(nvrDevices, nvrTemp);
        swap(gatewayDevices, gatewayTemp);
        swap(devices, devicesTemp);
        // Callers get the live list, which later refreshes and removals change under them.
        return devices;
    }

    /**
     * Holding the list's own monitor, which the synchronizedList wrapper also locks for its single
     * calls, makes clear plus addAll one step. Anyone synchronizing on the same list never sees it
     * half filled.
     */
    private static void swap(List<Device> list, List<Device> content) {
        synchronized (list) {
            list.clear();
            list.addAll(content);
        }
    }

    /**
     * Empty ids are ignored. Otherwise the id goes to DeviceConfigCache.createDeviceConfig.
     */
    public void clearDeviceCache(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceConfigCache.getInstance().createDeviceConfig(deviceId);
        }
    }

    /**
     * Despite its name, this drops every device that isSharedDevice reports as shared. What
     * remains are devices the user owns and devices whose group has no owner. It works on a
     * snapshot, and each check reloads the SDK group list.
     */
    public List<Device> getUnfilteredDevices() {
        List<Device> persons = new ArrayList<>();
        if (devices != null) {
            for (Device d : new ArrayList<>(devices)) {
                if (!isSharedDevice(d.getDeviceId())) {
                    persons.add(d);
                }
            }
        }
        return persons;
    }


    /**
     * The parameter shadows the field, so only the passed list is walked. Devices with an empty id
     * are skipped.
     */
    public void clearCacheForDevices(List<Device> devices) {
        if (devices != null && devices.size() > 0) {
            for (Device device : devices) {
                if (StringUtils.isNonEmptyDeviceId(device.getDeviceId())) {
                    DeviceConfigCache.getInstance().createDeviceConfig(device.getDeviceId());
                }
            }
        }
    }

    /**
     * An empty id or a nameless device gets the default_new_device_name string. Unlike
     * refreshDeviceList, this ignores the name saved in preferences.
     */
    public String getDeviceName2(String deviceId) {
        String name = "";
        if (!TextUtils.isEmpty(deviceId)) {
            name = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
        }
        return TextUtils.isEmpty(name) ? BaseApplication.getInstance().getString(R.string.default_new_device_name) : name;
    }


    /**
     * Reads the cached state. An unknown id is OFFLINE, and CANUSE is returned as is. Any other
     * state counts as OFFLINE when the server status is known and not SUCCESS. Example: a cached
     * ONLINE while the server status is not SUCCESS gives OFFLINE. An empty id yields OFFLINE.
     */
    public int getDeviceStatus(String deviceId) {
        Integer deviceState = DeviceStatusEnum.OFFLINE.intValue();
        if (!TextUtils.isEmpty(deviceId)) {
            deviceState = DeviceConfigCache.getInstance().getDeviceStates().get(deviceId);
            if (deviceState == null) {
                return DeviceStatusEnum.OFFLINE.intValue();
            }
            // CANUSE is returned even when the server connection is not in SUCCESS.
            if (deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                return DeviceStatusEnum.CANUSE.intValue();
            }
            ServerStatusEnum serverStatus = DeviceConfigCache.getInstance().getServerStatus();
            if (serverStatus != null && serverStatus != ServerStatusEnum.SUCCESS) {
                return DeviceStatusEnum.OFFLINE.intValue();
            }
        }
        // Reached only when the cached state is OFFLINE and the server check passed or there is no
        // server status. In that case a picture doorbell is reported as SLEEP instead of OFFLINE.
        if (DeviceStatusEnum.OFFLINE.intValue() == deviceState && !TextUtils.isEmpty(deviceId)) {
            DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceTypeEnum) {
                deviceState = DeviceStatusEnum.SLEEP.intValue();
            }
        }
        return deviceState;
    }


    /**
     * Locks on the class object of DeviceListFragment, sharing that lock with any code that
     * synchronizes on the same class. Only the first match is removed.
     */
    public void removeDeviceFromList(String deviceId) {
        // Class.forName throws when that class is not on the classpath. The empty catch then
        // swallows the exception, and nothing is removed from any list.
        try {
            synchronized (Class.forName("com.torrelia.hubiotmodule.camera_device.mainList.DeviceListFragment")) {
                if (devices != null && devices.size() > 0) {
                    Iterator<Device> it = devices.iterator();
                    while (it.hasNext()) {
                        Device device = it.next();
                        if (device.getDeviceId().equals(deviceId)) {
                            it.remove();
                            break;
                        }
                    }
                }
                // an NVR or a gateway is listed apart from devices (Device equals by id)
                Device removed = new Device();
                removed.setDeviceId(deviceId);
                nvrDevices.remove(removed);
                gatewayDevices.remove(removed);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty id is treated as a camera instead of reaching the SDK.
     */
    public DeviceTypeEnum getDeviceType2(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return DeviceTypeEnum.CAMERA;
        }

        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
    }

    /**
     * An id containing '_' names an NVR channel: the text before the last '_' is the NVR id and
     * the text after it is the channel. Example: "abc_3" looks up channel 3 of NVR "abc". A
     * nameless channel gets title_device_name_smart + "_3", and an unknown channel gets "". Ids
     * without '_' go to getDeviceName2.
     */
    public String getSubDeviceName(String deviceId) {
        if (deviceId.contains("_")) {
            for (NvrSubDevInfoBean bean : ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId.substring(0, deviceId.lastIndexOf('_'))).getSubDeviceInfos()) {
                if (String.valueOf(bean.getChannelID()).equals(deviceId.substring(deviceId.lastIndexOf('_') + 1))) {
                    String name = bean.getSubDevName();
                    if (TextUtils.isEmpty(name)) {
                        name = BaseApplication.getInstance().getString(R.string.title_device_name_smart) + "_" + bean.getChannelID();
                    }
                    return name;
                }
            }
            return "";
        } else {
            return getDeviceName2(deviceId);
        }
    }

    /**
     * Looks only in the cached devices list, so NVRs, gateways and devices not yet refreshed give
     * "".
     */
    public String getGroupId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId) && devices != null && devices.size() > 0) {
            for (Device device : new ArrayList<>(devices)) {
                if (device.getDeviceId().equals(deviceId)) {
                    return device.getGroupId();
                }
            }
        }
        return "";
    }

    /**
     * The users of the group the device belongs to, or null when the device's group is not found.
     */
    public List<GroupUserBean> getGroupUserList(String deviceId) {
        if (TextUtils.isEmpty(deviceId))
            return null;
        // The group id comes from the device info rather than the cached lists, and it is matched
        // against a freshly fetched SDK group list.
        String groupId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId();
        List<GroupBean> groups = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        if (groupId == null || groups == null)
            return null;
        for (GroupBean group : groups) {
            if (groupId.equals(group.getGroupId())) {
                return group.getUserList();
            }
        }
        return null;
    }

    /**
     * Always unregisters this manager as well, whatever listener is passed, including null.
     */
    public void unregisterGroupListener(IGroupStatusListener groupListener) {
        if (groupListener != null) {
            ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupListener);
        }
        ZJViewerSdk.getInstance().unregisterGroupStatusListener(this);
    }

    // 100-103: lamp on for 1/3/6/10 hours, 104: always on, 105: always off
    public int getIrModeStatus(String deviceId) {
        // Old devices with an open white-lamp time slot map the lit span to codes 100–103. Every
        // other case gives 104, or 105 when the current IR mode is AUTO_NOLAMP.
        IRModeEnum mode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode();
        List<TimePolicyBean> timePolicyBeans = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        if (timePolicyBeans != null && timePolicyBeans.size() != 0) {
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                TimePolicyBean t1 = null;
                TimePolicyBean t2 = null;
                for (TimePolicyBean bean : timePolicyBeans) {
                    if (bean.getPolicyId() == com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() && bean.isOpenFlag()) {
                        t1 = bean;
                    } else if (bean.getPolicyId() == com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue() && bean.isOpenFlag()) {
                        t2 = bean;
                    }
                }
                if (t1 == null && t2 == null) {
                    if (mode == IRModeEnum.AUTO_NOLAMP) {
                        return 105;
                    } else {
                        return 104;
                    }
                }
                // Times are seconds of the day. With only one slot open, its own span counts; with
                // both open, slot 1 runs to midnight and slot 2 continues from there. Example:
                // slot 1 starting at 79200 (22:00) and slot 2 ending at 14400 (04:00) give (86400
                // - 79200 + 14400) / 3600 = 6, which returns 102.
                int during = 0;
                if (t1 == null) {
                    during = (t2.getEndTime() - t2.getStartTime()) / 3600;
                } else if (t2 == null) {
                    during = (t1.getEndTime() - t1.getStartTime()) / 3600;
                } else {
                    during = (86400 - t1.getStartTime() + t2.getEndTime()) / 3600;
                }

                // The span is divided as an integer, so a 12600 s span becomes 3 and returns 101.
                // Spans that are not 1, 3, 6 or 10 hours fall through to the mode-based answer.
                if (during == 1) {
                    return 100;
                } else if (during == 3) {
                    return 101;
                } else if (during == 6) {
                    return 102;
                } else if (during == 10) {
                    return 103;
                }
            }

            if (mode == IRModeEnum.AUTO_NOLAMP) {
                return 105;
            } else {
                return 104;
            }
        } else {
            if (mode == IRModeEnum.AUTO_NOLAMP) {
                return 105;
            } else {
                return 104;

            }
        }
    }

    /**
     * Uses the same '_' split as getSubDeviceName. It returns null for an id without '_' or for a
     * channel the NVR does not list.
     */
    public NvrSubDevInfoBean getNvrSubDevInfo(String deviceId) {
        if (deviceId.contains("_")) {
            for (NvrSubDevInfoBean bean : ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId.substring(0, deviceId.lastIndexOf('_'))).getSubDeviceInfos()) {
                if (String.valueOf(bean.getChannelID()).equals(deviceId.substring(deviceId.lastIndexOf('_') + 1))) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Returns a kind code rather than a count. 0 means no lens, or one lens with a fixed focal
     * length. 1 means several lenses. 2 means a single lens whose minimum focal length is below
     * its maximum.
     */
    public int getLensCount(String deviceId) {
        List<LensBean> lensbeans = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        if (lensbeans == null || lensbeans.size() <= 0) {
            return 0;
        } else {
            if (lensbeans.size() > 1) {
                return 1;
            } else if (lensbeans.get(0).getMinfocalLength() < lensbeans.get(0).getMaxfocalLength()) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    /**
     * Non-empty only when the current user owns a group that holds the device; it then lists that
     * group's other users. A device in several owned groups collects users from each group, so the
     * same user can appear twice.
     */
    public List<GroupUserBean> getSharedUsers(String deviceId) {
        List<GroupUserBean> shareList = new ArrayList<>();
        String currentId = userInstance.getUserId();
        groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();

        if (groupList != null) {
            for (GroupBean group : groupList) {
                List<GroupDeviceBean> deviceList = group.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    String ownerId = group.getOwnerId();
                    for (GroupDeviceBean device : deviceList) {
                        if (device.getDeviceId().equals(deviceId)) {
                            if (ownerId.equals(currentId)) {
                                List<GroupUserBean> gruopUserBeans = group.getUserList();
                                if (gruopUserBeans != null && gruopUserBeans.size() > 0) {
                                    for (GroupUserBean guserBean : gruopUserBeans) {
                                        if (!guserBean.getUserId().equals(currentId)) {
                                            shareList.add(guserBean);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return shareList;
    }

    /**
     * Uses the device's sim card field when set. Otherwise it takes the SIM in the working slot:
     * its IMSI, or its ICCID when the IMSI is empty. With no matching slot, it returns the
     * original field value, which may be empty or null.
     */
    public String getSimCardInfo(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        DeviceBean bean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        String simCard = bean.getSimCard();
        if (TextUtils.isEmpty(simCard)) {
            List<SimBean> simBeans = bean.getSimList();
            if (simBeans != null) {
                for (SimBean simBean : simBeans) {
                    if (simBean.getSimSlotId() == bean.getWorkSimSlotId()) {
                        String iMSI = simBean.getiMsi();
                        if (TextUtils.isEmpty(iMSI)) {
                            simCard = simBean.getiCcid();
                        } else {
                            simCard = iMSI;
                        }
                        break;
                    }
                }
            }
        }
        return simCard;
    }

    /**
     * Single-stream cameras always get 0. Otherwise a mode saved under "<id>one_video_stream"
     * wins. With none saved (-1), panoramic lenses default to 0 and all others to 1.
     * removeDeviceFromGroup resets that key to -1.
     */
    public int getStreamMode(Context context, String deviceId) {
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamCount() == 1) {
            return 0;
        }

        int mode = EasySP.getInstance(context).getInt(deviceId + "one_video_stream", -1);
        if (mode != -1) {
            return mode;
        }
        if (!getInstance().isPanoramicLens(deviceId)) {
            return 1;
        }
        return 0;
    }

    /**
     * Searches the last loaded groupList without reloading it, so it gives "" until some other
     * method has fetched the groups.
     */
    public String getGroupToken(String groupId) {
        if (!TextUtils.isEmpty(groupId) && groupList != null && groupList.size() > 0) {
            for (GroupBean deviceBean : groupList) {
                if (deviceBean.getGroupId().equals(groupId)) {
                    return deviceBean.getGroupToken();
                }
            }
        }
        return "";
    }

    /**
     * Stores true when totalSize > 0 and false otherwise. On error codes 1 and 3 the earlier entry
     * is kept, while any other error stores false. The result only lands in the map; nothing is
     * returned to the caller.
     */
    public void cacheTFCardInfo(String deviceId) {
        ZJLog.d(TAG, "cache TF Card Info");
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int storageAbility, int totalSize, int remainSize) {
                ZJLog.d(TAG, "deviceId = " + deviceId + "   storageAbility =" + storageAbility + "  totalSize =" + totalSize + "  remainSize = " + remainSize);
                if (isSDCardHashMap.containsKey(deviceId)) {
                    isSDCardHashMap.remove(deviceId);
                }
                boolean isSDCard = totalSize > 0;
                if (isSDCard) {
                    isSDCardHashMap.put(deviceId, true);
                } else {
                    isSDCardHashMap.put(deviceId, false);
                }

            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d(TAG, "deviceId = " + deviceId + "   get sdcard info errorCode = " + errorCode);
                if (errorCode != 1 && errorCode != 3) {
                    isSDCardHashMap.put(deviceId, false);
                }
            }
        });
    }

    /**
     * Same caching as cacheTFCardInfo, but the raw result or error code is first passed to the
     * caller's callback.
     */
    public void getTFCardInfo2(String deviceId, IGetTFCardInfoCallback certback) {
        ZJLog.d(TAG, "cache TF Card Info");
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int storageAbility, int totalSize, int remainSize) {
                if (certback != null) {
                    certback.onSuccess(storageAbility, totalSize, remainSize);
                }
                ZJLog.d(TAG, "deviceId = " + deviceId + "   storageAbility =" + storageAbility + "  totalSize =" + totalSize + "  remainSize = " + remainSize);
                if (isSDCardHashMap.containsKey(deviceId)) {
                    isSDCardHashMap.remove(deviceId);
                }
                boolean isSDCard = totalSize > 0;
                if (isSDCard) {
                    isSDCardHashMap.put(deviceId, true);
                } else {
                    isSDCardHashMap.put(deviceId, false);
                }

            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d(TAG, "deviceId = " + deviceId + "   get sdcard info errorCode = " + errorCode);
                if (certback != null) {
                    certback.onError(errorCode);
                }
                if (errorCode != 1 && errorCode != 3) {
                    isSDCardHashMap.put(deviceId, false);
                }
            }
        });
    }

    /**
     * Keeps the last entry whose id equals policyId and returns it only when its open flag is set.
     * A closed or missing policy gives null.
     */
    public TimePolicyBean getTimePolicy(String deviceId, int policyId) {
        TimePolicyBean t1 = null;
        TimePolicyBean t2 = null;
        for (TimePolicyBean bean : ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()) {
            if (bean.getPolicyId() == policyId) {
                t1 = bean;
            } else if (bean.getPolicyId() == policyId) {
                t2 = bean;
            }
        }

        if (t1 != null && t1.isOpenFlag()) {
            return t1;
        }

        return t2;
    }

    /**
     * A stored true answers at once. A stored false, or no entry at all, defers to the SDK's
     * camera info flag.
     */
    public boolean hasSdCard(String deviceId) {
        boolean isSDCard1 = false;
        if (isSDCardHashMap != null && isSDCardHashMap.containsKey(deviceId)
                && isSDCardHashMap.get(deviceId) != null) {
            isSDCard1 = isSDCardHashMap.get(deviceId);
        }

        if (!isSDCard1) {
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isHasTFCard();
        } else {
            return true;
        }
    }


    /**
     * The device's company id (cid), or null when the device id is empty.
     */
    public String getCid(String deviceId) {
        if (TextUtils.isEmpty(deviceId))
            return null;
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getCompanyId();
    }

    /**
     * True for a device of another company than the app's own (app_info.json); its cloud offers
     * go under that partner's package codes.
     */
    public boolean isZdwsDevice(String deviceId) {
        String companyId = getCid(deviceId);
        // An empty company id counts as neither the app's own company nor a partner's.
        return !TextUtils.isEmpty(companyId) && !isOpenCloudChecked(companyId);
    }

    /**
     * The cloud-storage choice starts checked for devices of the app's own company.
     */
    public boolean isOpenCloudChecked(String companyId) {
        String appCompanyId = appinfo.AppInfoLoader.load(BaseApplication.getInstance().getContext()).getTORRELIA_COMPANYID();
        return !TextUtils.isEmpty(companyId) && companyId.equals(appCompanyId);
    }

    /**
     * Reloads the device's detection settings from the SDK into DeviceDetectEntity, then posts
     * event 2077 so the screens showing the alarm switches refresh.
     */
    public void syncDetectConfig(final String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Posting to the main thread makes the entity reload and the event run there, even when
        // the caller is on an SDK callback thread.
        mainHandler.post(() -> {
            com.evlevio.smarthome.viewer.detect.DeviceDetectEntity.getForceInstance(deviceId);
            EventBus.getDefault().post(new TypedValue2<>(2077));
        });
    }

    public boolean isSupport4G2(String deviceId) {
        if (TextUtils.isEmpty(deviceId))
            return false;
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().isSupport4G();
    }

    /**
     * Hands out the live synchronized list. swap replaces its contents wholesale, so iterate over
     * a copy or while holding the list's lock.
     */
    public List<Device> getGatewayDevices() {
        return gatewayDevices;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public String getUserToken() {
        return userInstance.getUserToken();
    }


    /**
     * True when the device lists a bird-recognition or squirrel-detection event, open or not.
     */
    public boolean hasAlgorithmEvent(String deviceId) {
        boolean isSupport = false;
        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        if (algorithmInfoBean != null) {
            List<EventInfBean> eventInfBeanList = algorithmInfoBean.getEventIdList();
            if (eventInfBeanList != null) {
                for (EventInfBean bean : eventInfBeanList) {
                    if (bean.getEventId() == EventTypeID.BIRD_RECOGNITION || bean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                        return true;
                    }
                }
            }
        }
        return isSupport;
    }

    /**
     * True when the device's MOTION inner IoT has both a motion and a human section, whatever
     * their status.
     */
    public boolean isSupportMotionAndHuman(String deviceId) {
        InnerIoTBean iot = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getInnerIoTBean(AIIoTTypeEnum.MOTION);
        if (iot == null) {
            return false;
        }
        MotionProp prop = JsonSerializer.fromJson(iot.getProp(), MotionProp.class);
        return prop != null && prop.getMotion() != null && prop.getHuman() != null;
    }

    /**
     * True for a device whose cloud packages are offered by its use right after adding: it has
     * cloud storage and motion and human detection, which the new-device config screen sets up.
     */
    public boolean isSupportUsePackage(String deviceId) {
        return isSupportCloudPackage(deviceId) && isSupportMotionAndHuman(deviceId);
    }

    /**
     * True for a device that can take a cloud storage package.
     */
    public boolean isSupportCloudPackage(String deviceId) {
        return DeviceAbilityTools.INSTANCE.isSupportCloud(deviceId);
    }

    /**
     * True for a device that offers energy (power saving) modes.
     */
    public boolean isEnergyDevice(String deviceId) {
        // Missing energy info means the device is not an energy device.
        EnergyInfoBean info = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getEnergyInfo();
        return info != null && info.isSupportModeAbility();
    }

    /**
     * True for a device that takes no timed album photos: an energy (battery) device sleeps
     * between events.
     */
    public boolean isTimerAlbumUnsupported(String deviceId) {
        return isEnergyDevice(deviceId);
    }

    /**
     * Only the plain CAMERA type counts. Doorbells, NVRs, gateways and other types give false.
     */
    public boolean isCamera(String deviceId) {
        DeviceBean bean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        if (bean.getDeviceType() == DeviceTypeEnum.CAMERA) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The camera on/off switch belongs to camera devices only; other device types hide it.
     */
    public boolean isCameraSwitchHidden(String deviceId) {
        return !isCamera(deviceId);
    }

    /**
     * Returns the shared list, not a copy. refreshDeviceList and removeDeviceFromList change it in
     * place.
     */
    public List<Device> getDevices() {
        return devices;
    }

    /**
     * Checks NVRs by substring, so an NVR channel id such as "<nvr>_2" matches its NVR. Other
     * devices are then matched by exact id. An empty devices list triggers one refresh first, and
     * gateways are never checked.
     */
    public boolean isInDeviceList(String deviceId) {

        if (!nvrDevices.isEmpty()) {
            if (!TextUtils.isEmpty(deviceId)) {
                // toArray takes its snapshot under the list's lock, so a concurrent swap cannot
                // disturb the loop.
                Object[] devices = nvrDevices.toArray();
                for (Object o : devices) {
                    Device device = (Device) o;
                    if (!TextUtils.isEmpty(device.getDeviceId()) && deviceId.contains(device.getDeviceId())) {
                        return true;
                    }
                }
            }
        }

        if (devices != null && devices.isEmpty()) {
            refreshDeviceList(false);
        }
        if (devices != null && devices.size() > 0) {
            Object[] objects = devices.toArray();
            for (Object o : objects) {
                Device device = (Device) o;
                if (!TextUtils.isEmpty(device.getDeviceId()) && device.getDeviceId().equals(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Reloads the groups and finds the group that holds the device. The device counts as shared
     * when that group has an owner other than the current user. An ownerless group ends the search
     * with false. A group owned by the user keeps the search going, so a copy of the device in
     * someone else's group still gives true.
     */
    public boolean isSharedDevice(String deviceId) {
        if (userInstance == null) {
            return false;
        }
        groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        String currentId = userInstance.getUserId();
        if (groupList != null && groupList.size() > 0) {
            Object[] objects = groupList.toArray();
            for (Object o : objects) {
                GroupBean group = (GroupBean) o;
                if (group == null) {
                    continue;
                }
                List<GroupDeviceBean> deviceList = group.getDeviceList();
                if (deviceList != null && deviceList.size() != 0) {
                    String ownerId = group.getOwnerId();
                    for (GroupDeviceBean device : deviceList) {
                        if (!TextUtils.isEmpty(deviceId) && deviceId.equals(device.getDeviceId())) {
                            if (TextUtils.isEmpty(ownerId)) {
                                return false;
                            }
                            if (!TextUtils.isEmpty(ownerId) && !ownerId.equals(currentId)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Walks the devices in order. A CANUSE device sets the result to true, any state other than
     * CANUSE or OFFLINE sets it to false, and OFFLINE leaves it unchanged, so the last non-offline
     * device decides. Example: [CANUSE, SLEEP] gives false, while [SLEEP, CANUSE, OFFLINE] gives
     * true.
     */
    public boolean hasOnlineDevice() {
        boolean result = false;
        if (devices == null || devices.size() == 0) {
            return false;
        }
        Object[] objects = devices.toArray();
        for (Object o : objects) {
            Device device = (Device) o;
            if (device == null) {
                continue;
            }
            int deviceState = getDeviceStatus(device.getDeviceId());
            if (deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                result = true;
            } else if (deviceState != DeviceStatusEnum.OFFLINE.intValue()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Does a full rebuild of all three lists before checking. NVRs and gateways are not in the
     * returned list, so they give false.
     */
    public boolean containsDevice(String deviceId) {
        boolean result = false;
        List<Device> deviceList = refreshDeviceList(false);
        if (deviceList != null) {
            Object[] devices = deviceList.toArray();
            for (Object o : devices) {
                Device device = (Device) o;
                if (device.getDeviceId().equals(deviceId)) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * CANUSE, ONLINE and SLEEP count as online; any other state gives false. A picture doorbell
     * reported as SLEEP by getDeviceStatus therefore counts as online.
     */
    public boolean isDeviceOnline(String deviceId) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        int deviceState = deviceManager.getDeviceStatus(deviceId);
        if (deviceState == DeviceStatusEnum.CANUSE.intValue() || deviceState == DeviceStatusEnum.ONLINE.intValue() || deviceState == DeviceStatusEnum.SLEEP.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * FACE_DEVICE is the enum's only value, so any non-null type is checked with hasFaceAbility,
     * and null gives false.
     */
    public boolean isFaceDevice(DeviceType type, String deviceId) {
        if (DeviceType.FACE_DEVICE == type) {
            return hasFaceAbility(deviceId);
        } else {
            return false;
        }
    }

    /**
     * Looks only for the squirrel-detection event id, open or not.
     */
    public boolean hasFaceEvent(String deviceId) {
        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        if (algorithmInfoBean != null) {
            List<EventInfBean> eventInfBeanList = algorithmInfoBean.getEventIdList();
            for (EventInfBean bean : eventInfBeanList) {
                if (bean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * True when the cached MOTION IoT's prop has a face section, whatever that section's status.
     */
    private boolean hasFaceAbility(String deviceId) {
        InnerIoTBean iot = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getInnerIoTBean(AIIoTTypeEnum.MOTION);
        if (iot != null) {
            MotionProp model = JsonSerializer.fromJson(iot.getProp(), MotionProp.class);
            if (model != null && model.getFace() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the ircut type of the first DNSET IoT that has a non-empty one, else "1".
     */
    private String getIrcutType(String deviceId) {
        List<InnerIoTBean> iotBeanList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean bean : iotBeanList) {
            if (bean.getIoTType() == AIIoTTypeEnum.DNSET) {
                DNSetProp model = JsonSerializer.fromJson(bean.getProp(), DNSetProp.class);
                if (model != null && !TextUtils.isEmpty(model.getIrcutType()))
                    return model.getIrcutType();
            }
        }
        return "1";
    }

    /**
     * Needs both the AI face ability and a face charge that ChargeManager reports as in effect.
     */
    public boolean isFaceAiSupported(String deviceId) {
        AIInfoBean aiInfoBean = ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo();
        boolean isIpaiExist = ChargeManager.getInstance().hasFaceChargeInEffect(deviceId);
        return aiInfoBean.isSupportAIFace() && isIpaiExist;
    }

    /**
     * Covers single and split doorbells only; picture doorbells give false.
     */
    @NotNull
    public boolean isDoorbell(String deviceId) {
        DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        if (deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT) {
            return true;
        }
        return false;
    }

    /**
     * Only the first lens's type counts. No lens list means NORMAL, which gives false.
     */
    public boolean isPanoramicLens(String deviceId) {

        boolean result = false;

        List<LensBean> lensbeans = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum camLensTypeEnum = CamLensTypeEnum.NORMAL;
        if (lensbeans != null && lensbeans.size() > 0) {
            LensBean lensBean = lensbeans.get(0);
            camLensTypeEnum = CamLensTypeEnum.valueOfInt(lensBean.getLensType().intValue());
        }
        if (camLensTypeEnum == CamLensTypeEnum.LENS_360 || camLensTypeEnum == CamLensTypeEnum.LENS_720
                || camLensTypeEnum == CamLensTypeEnum.NO_CROP360) {
            return true;
        }
        return result;
    }

    /**
     * Shared devices always give false. Otherwise the MOTION_ALARM policy's prop decides: true
     * when any of its motion, human or face sections is on. When several such policies exist, the
     * later ones overwrite the values of the sections they carry.
     */
    public boolean hasMotionAlarm(String deviceId) {
        if (getInstance().isSharedDevice(deviceId)) {
            return false;
        }
        boolean isMotion = false;
        boolean isHuman = false;
        boolean isFace = false;
        List<AlarmPolicyBean> alarmPolicyBeanList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (alarmPolicyBeanList != null) {
            for (AlarmPolicyBean bean : alarmPolicyBeanList) {
                if (bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    MotionProp prop = JsonSerializer.fromJson(bean.getProp(), MotionProp.class);
                    if (prop != null) {
                        if (prop.getMotion() != null) {
                            isMotion = prop.getMotion().getStatus();
                        }
                        if (prop.getHuman() != null) {
                            isHuman = prop.getHuman().getStatus();
                        }
                        if (prop.getFace() != null) {
                            isFace = prop.getFace().getStatus();
                        }
                    }
                }
            }
        }

        return isMotion || isHuman || isFace;
    }


    /**
     * True only for a bird-recognition event whose open flag is 1.
     */
    public boolean hasMotionEvent(String deviceId) {
        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        if (algorithmInfoBean != null) {
            List<EventInfBean> eventInfBeanList = algorithmInfoBean.getEventIdList();
            for (EventInfBean bean : eventInfBeanList) {
                if (bean.getEventId() == EventTypeID.BIRD_RECOGNITION && bean.getOpenFlag() == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reads the SDK's IoT list directly, whereas isSupportMotionAndHuman reads the config cache.
     */
    public boolean hasMotionIoT(String deviceId) {
        List<InnerIoTBean> iotBeanList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean bean : iotBeanList) {
            if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                return true;
            }
        }
        return false;
    }

    public boolean supportsAlarmEvent(String deviceId) {
        AlgorithmInfoBean algorithmInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        // fall back to the locally known event list when the device reports none
        if (algorithmInfoBean.getEventIdList() == null || algorithmInfoBean.getEventIdList().isEmpty()) {
            algorithmInfoBean.setEventIdList(AlgorithmEventManager.getInstance().getEventList(deviceId));
        }
        // A motion or human-detect event in the list means the device supports alarm events.
        for (EventInfBean bean : algorithmInfoBean.getEventIdList()) {
            if (bean.getEventId() == EventTypeID.MOTION || bean.getEventId() == EventTypeID.HUMAN_DETECT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches both the IoT id and the numeric type value. It returns "" for an empty id or when
     * nothing matches.
     */
    public String getHubIoTName(String deviceId, long ioTId, int ioTType) {
        if (!TextUtils.isEmpty(deviceId)) {
            List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
            if (hubIoTList != null && hubIoTList.size() > 0) {
                for (HubIoTBean bean : hubIoTList) {
                    if (bean.getIoTId() == ioTId && bean.getIoTType().intValue() == ioTType) {
                        return bean.getIoTName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Sends a message with what 303 to handler, whose obj says whether a day/night time policy is
     * in force now. The TIME_DNSET_1 slot must be dated today, or the TIME_DNSET_2 slot dated
     * tomorrow, with an end time not yet passed. The device's clock is used, or the phone's when
     * the query fails.
     */
    public void checkTimePolicyState(final String deviceId, final Handler handler) {
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        // With no policies, false is sent here, and the device query below still runs, so the
        // handler receives a second message.
        if (list == null || list.size() == 0) {
            Message message = new Message();
            message.obj = false;
            message.what = 303;
            handler.sendMessage(message);
        }
        TimePolicyBean timePolicyBean1 = null;
        TimePolicyBean timePolicyBean2 = null;
        if (list != null && list.size() > 0) {
            for (TimePolicyBean bean : list) {
                if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_DNSET_1.intValue()) {
                    timePolicyBean1 = bean;
                } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_DNSET_2.intValue()) {
                    timePolicyBean2 = bean;
                }
            }
        }
        final TimePolicyBean policyBean1 = timePolicyBean1;
        final TimePolicyBean policyBean2 = timePolicyBean2;
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean isSupport, String time, int timeZone, String timeZoneId, String zoneName) {
                // An empty device time is replaced by the phone's current time.
                if (TextUtils.isEmpty(time)) {
                    time = DateUtils.getCurrentDateTime();
                }
                Message message = new Message();
                // second is the time of day in seconds. Example: 13:30:00 gives 48600, which a
                // slot ending at 50400 still covers, so the result is true.
                int second = DateUtils.getSecondOfDay(time);
                int firstIndex = time.indexOf(" ");
                // A time without a space skips the checks and sends timePolicyState unchanged from
                // earlier calls.
                if (firstIndex != -1) {
                    String currentDate = time.substring(0, firstIndex);
                    if (policyBean1 != null && policyBean1.getDay().equals(DateUtils.addDaysToDate(currentDate, "yyyy-MM-dd", 0)) &&
                            86400 != policyBean1.getEndTime()) {
                        timePolicyState = policyBean1.getEndTime() >= second;
                    } else if (policyBean2 != null && policyBean2.getDay().equals(DateUtils.addDaysToDate(currentDate, "yyyy-MM-dd", 1)) &&
                            86400 != policyBean2.getEndTime()) {
                        timePolicyState = policyBean2.getEndTime() >= second;
                    } else {
                        timePolicyState = false;
                    }
                }


                message.obj = timePolicyState;
                message.what = 303;
                handler.sendMessage(message);
            }

            @Override
            public void onError(int errorCode) {
                // On error, the phone's current time stands in for the device's, and the result
                // goes straight into message.obj without touching timePolicyState.
                String time = DateUtils.getCurrentDateTime();
                int second = DateUtils.getSecondOfDay(DateUtils.getCurrentDateTime());
                Message message = new Message();
                int firstIndex = time.indexOf(" ");
                String currentDate = time.substring(0, firstIndex);
                if (policyBean1 != null && policyBean1.getDay().equals(DateUtils.addDaysToDate(currentDate, "yyyy-MM-dd", 0)) &&
                        86400 != policyBean1.getEndTime()) {
                    message.obj = policyBean1.getEndTime() >= second;
                } else if (policyBean2 != null && policyBean2.getDay().equals(DateUtils.addDaysToDate(currentDate, "yyyy-MM-dd", 1))) {
                    message.obj = policyBean2.getEndTime() >= second;
                } else {
                    message.obj = false;
                }

                message.what = 303;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * 当前视频流是否为Jpeg类型
     */
    public boolean isJpegStream(String currentDevId) {
        // Only the first stream's encoding counts. A missing or empty stream list, or a null first
        // stream, gives false.
        List<StreamBean> streamerList = ZJViewerSdk.getInstance().newDeviceInstance(currentDevId).getCamInfo().getStreamerList();
        boolean isJpegStream = false;
        StreamBean streamBean = null;
        if (streamerList != null && streamerList.size() != 0) {
            streamBean = streamerList.get(0);
            if (streamBean == null) {
                return false;
            }

            VideoEncTypeEnum type = streamBean.getVideoParam().getEncodeType();
            isJpegStream = type == VideoEncTypeEnum.JPEG;
        }


        return isJpegStream;
    }

    /**
     * True for local or supported awake ability, or whenever the device currently reports SLEEP,
     * whatever its ability. An empty id gives false.
     */
    public boolean canAwake(String devId) {
        boolean canAwake = false;
        if (TextUtils.isEmpty(devId)) {
            return canAwake;
        }
        AwakeAbilityEnum awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(devId).getDeviceInfo().getAwakeAbility();
        if ((awakeAbility.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue()) || (awakeAbility.intValue() == AwakeAbilityEnum.SUPPROT_AWAKE.intValue()) || (getDeviceStatus(devId) == DeviceStatusEnum.SLEEP.intValue())) {
            canAwake = true;
        }
        return canAwake;
    }

    /**
     * Answers versionListener with three values. An empty id, a shared device, or an offline
     * device that is not a picture doorbell gets (true, NO_UPDATE, false) at once. Old devices are
     * answered through the SDK's old update listener. Others go through an OTA check, whose
     * failure also gives (true, NO_UPDATE, false).
     */
    public void checkFirmwareVersion(String deviceId, CheckVersionListener versionListener) {
        // Recorded before any early return, so cancelVersionTasks targets this device even when no
        // check was started.
        lastDeviceId = deviceId;
        if (TextUtils.isEmpty(deviceId)) {
            if (versionListener != null) {
                versionListener.onVersionChecked(true, UpdateModeEnum.NO_UPDATE.intValue(), false);
            }
            return;
        }
        if (isSharedDevice(deviceId) || (getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue() && DeviceTypeEnum.PICTURE_DOORBELL != ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType())) {

            if (versionListener != null) {
                versionListener.onVersionChecked(true, UpdateModeEnum.NO_UPDATE.intValue(), false);
            }
            return;
        }
        if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
            oldInstance = ZJViewerSdk.getInstance().getOldInstance();
            // One listener is added per instance; it answers the caller of the latest check once.
            oldVersionListener = versionListener;
            // The listener is added to the old instance once per manager. Later calls only replace
            // oldVersionListener.
            if (oldUpdateListener == null) {
                oldUpdateListener = new IUpdateListener() {
                    @Override
                    public void onCheckVersion(String s, OldUpdateModeEnum oldUpdateModeEnum, String s1, int i, int i1) {
                        // The waiting listener is taken and cleared before it is called, so each
                        // check is answered at most once. The answer is not matched against the
                        // device id s.
                        CheckVersionListener listener = oldVersionListener;
                        oldVersionListener = null;
                        if (listener != null) {
                            // Old-device answers send false as the first value and true as the
                            // third.
                            listener.onVersionChecked(false, oldUpdateModeEnum.intValue(), true);
                        }
                    }

                    @Override
                    public void onUpdateStatus(String s, UpdateStatus updateStatus, int i, int i1) {

                    }

                    @Override
                    public void onDownloadStatus(String s, int i, int i1) {

                    }
                };
                oldInstance.addUpdateListener(oldUpdateListener);
            }
            oldInstance.checkVersion(deviceId);

        } else {
            versionTask = ZJViewerSdk.getInstance().newOtaInstance(deviceId).checkVersion(new ICheckVersionCallback() {
                @Override
                public void onSuccess(UpdateModeEnum updateModeEnum, String s, String versionurl) {
                    // Kept for getVersionUrl before the caller is told.
                    versionUrl = versionurl;
                    if (versionListener != null) {
                        versionListener.onVersionChecked(true, updateModeEnum.intValue(), true);
                    }

                }

                @Override
                public void onError(int i) {
                    if (versionListener != null) {
                        versionListener.onVersionChecked(true, UpdateModeEnum.NO_UPDATE.intValue(), false);
                    }
                }
            });
        }

    }

    /**
     * checkFirmwareVersion with its answer handed to an UpdateStatusCallback's onInfo.
     */
    public void checkFirmwareUpdate(String deviceId, UpdateStatusCallback callback) {
        checkFirmwareVersion(deviceId, new CheckVersionListener() {
            @Override
            public void onVersionChecked(boolean hasNewVersion, int type, boolean forceUpdate) {
                callback.onInfo(hasNewVersion, type, forceUpdate);
            }
        });
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    /**
     * Cancels the latest OTA check. Once an old-device check has run, it also cancels the
     * old-device download for lastDeviceId.
     */
    public void cancelVersionTasks() {
        if (versionTask != null) {
            versionTask.cancelRequest();
        }
        if (oldInstance != null) {
            if (!TextUtils.isEmpty(lastDeviceId)) {
                oldInstance.cancelDownVersion(lastDeviceId);
            }
        }
    }

    public void deleteTimerPolicy(String deviceId, int policyId, IResultCallback resultCallback) {
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(policyId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                // a failed deletion is reported as success as well
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }


    // Queries the charge packages of the device once the server connection is up
    private void scheduleChargeCheck(String deviceId) {
        // deviceList makes sure each id is scheduled only once, and the id is recorded whether or
        // not the check ever runs.
        if (!deviceList.contains(deviceId)) {
            deviceList.add(deviceId);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Rechecks the server status every second on the main thread until it is
                    // SUCCESS, then queries the device's charge packages once.
                    if (DeviceConfigCache.getInstance().getServerStatus() == ServerStatusEnum.SUCCESS) {
                        ChargeManager.getInstance().queryDeviceChargePackagesWithRetry(deviceId, null);
                    } else {
                        mainHandler.postDelayed(this, 1000);
                    }
                }
            };
            mainHandler.post(runnable);
        }
    }

    public boolean isDeviceReady(String deviceId, int timeout) {
        return false;
    }


    /**
     * isLowSdkVersion uses a lower threshold, so a version between the two thresholds is neither
     * low nor at least this one.
     */
    public boolean isSdkVersionAtLeast(String deviceId) {
        int sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
        if (sdkVersion >= 50856960) {
            return true;
        } else {
            return false;
        }
    }

    @NotNull
    public boolean isLowSdkVersion(@Nullable String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion() < 50726912;
    }

    /** The device's SDK version, kept with local snapshots as the video version. */
    public int getVideoVersion(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
    }

    /** A fish-eye camera is one with a panoramic first lens. */
    public boolean isFishCam(String deviceId) {
        return isPanoramicLens(deviceId);
    }


    /**
     * Checks the cached state every 20 ms on the main thread until it reads CANUSE or
     * lowPowerCount runs out. Either way it refreshes doorbell network info and calls
     * onRequestSuccess, so the caller goes ahead even if the device never became usable. Example:
     * starting from 500, a device usable after about one second stops the loop after some 50
     * checks. callback must be non-null.
     */
    public void awakeAndWait(final String deviceId, final StartRequestCallback callback) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is shared, so two waits running at once drain it twice as fast.
                if (lowPowerCount > 0) {
                    lowPowerCount--;
                    int deviceState = getDeviceStatus(deviceId);
                    ZJLog.d("lowPowerConsumption", "lowPowerCount " + lowPowerCount + "      deviceState = " + deviceState);
                    if (deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                        refreshCurNetworkInfo(deviceId);
                        callback.onRequestSuccess();
                    } else {
                        awakeAndWait(deviceId, callback);
                    }
                } else {
                    refreshCurNetworkInfo(deviceId);
                    callback.onRequestSuccess();
                }
            }
        }, 20);
    }

    /**
     * Sends an awake request only when the awake ability has the REMOTE_AWAKE bits set and the
     * device is asleep; otherwise it calls onRequestSuccess at once. The check is a bit mask, so
     * an ability that combines REMOTE_AWAKE with other bits also qualifies. After a successful
     * awake, the budget is reset to 500 and awakeAndWait waits for CANUSE.
     */
    public void wakeThenRun(final String deviceId, final StartRequestCallback callback) {
        int deviceState = getDeviceStatus(deviceId);
        ZJLog.d("lowPowerConsumption", "deviceState = " + deviceState);
        // An empty id gets NOT_SUPPORT and so goes straight to success.
        AwakeAbilityEnum awakeAbility = !TextUtils.isEmpty(deviceId)
                ? ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility()
                : AwakeAbilityEnum.NOT_SUPPORT;
        int remoteAwake = AwakeAbilityEnum.REMOTE_AWAKE.intValue();
        if ((awakeAbility.intValue() & remoteAwake) == remoteAwake && deviceState == DeviceStatusEnum.SLEEP.intValue()) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(new IResultCallback() {
                @Override
                public void onError(int i) {
                    if (callback != null) {
                        callback.onError(i);
                    }
                }

                @Override
                public void onSuccess() {
                    // With a null callback, the device is still woken, but nothing waits for it
                    // and no one is told.
                    if (callback != null) {
                        lowPowerCount = 500;
                        awakeAndWait(deviceId, callback);
                    }
                }
            });
        } else if (callback != null) {
            callback.onRequestSuccess();
        }
    }

    /**
     * Wakes the device when it reports SLEEP, and always wakes solar panels whatever their state;
     * the awake ability is not checked. isWait chooses between waiting for CANUSE through
     * awakeAndWait and continuing right after the awake succeeds.
     */
    public void wakeIfNeededThenRun(final String deviceId, final boolean isWait, final StartRequestCallback callback) {
        int deviceState = getDeviceStatus(deviceId);
        ZJLog.d("lowPowerConsumption", "deviceState = " + deviceState);
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        if (deviceState == DeviceStatusEnum.SLEEP.intValue() || deviceType == DeviceTypeEnum.SOLAR_PANEL) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(new IResultCallback() {
                @Override
                public void onError(int i) {
                    if (callback != null) {
                        callback.onError(i);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        lowPowerCount = 500;
                        if (isWait) {
                            awakeAndWait(deviceId, callback);
                        } else {
                            callback.onRequestSuccess();
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onRequestSuccess();
            }
        }
    }

    /**
     * 延迟检查
     */
    private void retryAwakeCheck(final String deviceId, final StartRequestCallback callback) {
        // Same polling as awakeAndWait, but ONLINE is also accepted and doorbell network info is
        // not refreshed. Running out of budget still reports success.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lowPowerCount > 0) {
                    lowPowerCount--;
                    int deviceState = getDeviceStatus(deviceId);
                    if (deviceState == DeviceStatusEnum.ONLINE.intValue() || deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                        callback.onRequestSuccess();
                    } else {
                        retryAwakeCheck(deviceId, callback);
                    }
                } else {
                    callback.onRequestSuccess();
                }
            }
        }, 20);
    }

    /**
     * Applies only to single and split doorbells. It updates an existing deviceInfoCache entry, or
     * creates a new one, with signal strength and network type name, leaving the entry's other
     * fields as they were. Errors are only logged.
     */
    private void refreshCurNetworkInfo(String deviceId) {
        DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        if (deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                @Override
                public void onSuccess(NetworkBean networkBean) {
                    if (networkBean != null) {
                        DeviceListInfoBean deviceListInfoBean = null;
                        if (deviceInfoCache.containsKey(deviceId)) {
                            deviceListInfoBean = deviceInfoCache.get(deviceId);
                        } else {
                            deviceListInfoBean = new DeviceListInfoBean();
                        }
                        deviceListInfoBean.setDevcieID(deviceId);
                        deviceListInfoBean.setSignalStrength(networkBean.getSignalStrength());
                        deviceListInfoBean.setNetworkType(networkBean.getNetType().toString());
                        deviceInfoCache.put(deviceId, deviceListInfoBean);
                    }
                }


                @Override
                public void onError(int i) {
                    ZJLog.d(TAG, "getCurNetworkInfo failed errorCode = " + i);
                }
            });
        }
    }

    @Override
    public void onGroupStatusChange() {
        // Posted as a TypedValue2 event 1013 on EventBus, from whichever thread the SDK calls
        // onGroupStatusChange on.
        EventBus.getDefault().post(new TypedValue2<>(1013));
    }


    /**
     * On success, removes the device's local state before telling the caller. It clears the cached
     * lists, posts events 1022 and 1040 with the id, and drops the config cache entry. It also
     * resets the saved stream mode, records the id under "deleteDevice", deletes the stored local
     * data rows and blanks the pair infos. Errors only go to resultCallback.
     */
    public void removeDeviceFromGroup(String groupId, final String deviceId, @NotNull IResultCallback resultCallback) {
        ZJViewerSdk.getInstance().newGroupInstance(groupId).removeDevice(deviceId, new IResultCallback() {

            @Override
            public void onError(int errorCode) {
                ZJLog.d("deleteDevice", "errorCode = " + errorCode);
                resultCallback.onError(errorCode);
            }

            @Override
            public void onSuccess() {
                // Goes through getInstance, which after resetInstance may be a different manager
                // than the one that started the request.
                DeviceManager.getInstance().removeDeviceFromList(deviceId);
                EventBus.getDefault().post(new TypedValue2<>(1022));
                EventBus.getDefault().post(new TypedValue2<>(1040, deviceId));
                DeviceConfigCache.getInstance().removeDevice(deviceId);
                EasySP.getInstance(BaseApplication.getInstance()).putInt(deviceId + "one_video_stream", -1);
                EasySP.getInstance(BaseApplication.getInstance()).putString("deleteDevice", deviceId);
                try {
                    // Class.forName throws when that class is absent. The catch logs it, and the
                    // remaining cleanup still runs.
                    LitePal.deleteAll(Class.forName("com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean"), "deviceid = ?", deviceId);
                } catch (Exception e) {
                    ZJLog.d("deleteDevice", "e = " + e.toString());
                }
                clearPairInfoDeviceIds(deviceId);
                resultCallback.onSuccess();
            }
        });
    }

    /**
     * The pair infos stored under the device id keep their entries, but each device id is blanked
     * to "". The list is then written back under the same key.
     */
    private void clearPairInfoDeviceIds(String deviceId) {
        List<PairInfo> pageInfoList = EasySP.getInstance(BaseApplication.getInstance(), "sp_pair_info").getList(deviceId, PairInfo.class);
        if (pageInfoList == null || pageInfoList.size() == 0) {
            return;
        }
        for (int i = 0; i < pageInfoList.size(); i++) {
            PairInfo pairInfo = pageInfoList.get(i);
            pairInfo.setDeviceId("");
        }
        EasySP.getInstance(BaseApplication.getInstance(), "sp_pair_info").putList(deviceId, pageInfoList);
    }


    public void requestZoneAndTime(Activity activity, String deviceId, TimeZoneCallBack resultCallback) {
        // The chain runs wakeThenRun, then ZoneTimeCallback queries the zone, then
        // ZoneTimeResultCallback passes the answer to applyZoneAndTime, which reports to
        // resultCallback.
        getInstance().wakeThenRun(deviceId, new ZoneTimeCallback(this, deviceId, activity, resultCallback));
    }

    /**
     * Works like setZoneAndTimeForDevice's non-doorbell branch for every device type: the device
     * is always woken first, and timeSwitch is always MODE_DEFAULT.
     */
    public void setZoneAndTimeWhenReady(String deviceId, boolean isAuto, String zoneName, int timeZone, String date, IResultCallback resultCallback) {
        if (TextUtils.isEmpty(deviceId))
            return;

        DeviceManager.getInstance().wakeThenRun(deviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                setZoneAndTimeInternal(deviceId, isAuto, zoneName, timeZone, resultCallback, date, MODE_DEFAULT);
            }
        });
    }

    /**
     * Refreshes the lists, then turns each 4G-capable entry of devices into a Data record. Each
     * record holds a display name, a base64 image, an online flag of 1 or 0, the SIM and the id.
     * The records are wrapped in a GPRSQuerydata whose first field is "1000". NVRs and gateways
     * are not in the refreshed list, so they are left out.
     */
    public String getGprsDeviceJson() {
        Gson gson = new Gson();
        List<Device> deviceList = DeviceManager.getInstance().refreshDeviceList(false);
        List<Data> data = new ArrayList<>();
        for (Device grpMemDevice : deviceList) {
            DeviceBean bean = ZJViewerSdk.getInstance().newDeviceInstance(grpMemDevice.getDeviceId()).getDeviceInfo();
            String sim = getInstance().getSimCardInfo(grpMemDevice.getDeviceId());
            if (bean != null && bean.isSupport4G()) {
                String imagePath = BitmapUtils.Companion.getInstance().toBase64(DeviceParamsUtils.getParams(BaseApplication.getInstance()).getImagePath(grpMemDevice.getDeviceId()));
                // The flag is 1 when isDeviceOnline holds, which includes SLEEP, and 0 otherwise.
                int isOnline = ZJViewerSdk.getInstance().newDeviceInstance(grpMemDevice.getDeviceId()).getDeviceInfo().isSupport4G() ? (getInstance().isDeviceOnline(grpMemDevice.getDeviceId()) ? 1 : 0) : (getInstance().isDeviceOnline(grpMemDevice.getDeviceId()) ? 1 : 0);
                String deviceName = BaseApplication.getInstance().getString(R.string.default_new_device_name);
                String displayName = TextUtils.isEmpty(bean.getDeviceName()) ? deviceName : bean.getDeviceName();
                data.add(new Data(displayName, imagePath, Integer.valueOf(isOnline), sim, grpMemDevice.getDeviceId()));
            }
        }
        GPRSQuerydata gprsQuerydata = new GPRSQuerydata("1000", data);
        return gson.toJson(gprsQuerydata);
    }

}
