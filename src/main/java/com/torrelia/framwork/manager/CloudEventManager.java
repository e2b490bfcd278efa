package com.torrelia.framwork.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.eightbitlab.rxbus.Bus;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.TimeUtils;

import bean.PayloadRecord;
import holder.TypedValue2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives device event pushes through both SDK listener interfaces. Subclasses react to single
 * events through onForegroundEvent and onBackgroundEvent.
 */
public class CloudEventManager implements IEventNoticeListener, IEventNoticeListener1 {

    protected static CloudEventManager instance;
    protected final String TAG = "CloudEventManager";
    /**
     * One shared object that every count notification overwrites and reposts. A listener that
     * keeps it sees the newest name, count and label, not the values from when it was posted.
     */
    protected static PayloadRecord newEventNotice = new PayloadRecord();
    /**
     * 存放每个设备有事件或图片的日期
     */
    protected Map<String, List<String>> eventCalendarMap = new HashMap<>();

    /**
     * 存放所有设备当天的事件
     */
    protected List<EventBean> eventList = new ArrayList<>();

    protected List<EventBean> foregroundEventList = new ArrayList<>();

    /**
     * 某天的imagename
     */
    protected Map<String, String> imageNameMap = new HashMap<>();

    /**
     * Number of event-list requests still outstanding across devices. It drops by one when a
     * device's list is merged and is forced to 0 when a request runs out of retries. Reaching 0
     * triggers the sort and event 1015.
     */
    protected int eventListReqSize;

    protected boolean hasRequestSent;

    protected boolean typeFiltered;
    /**
     * Calendar requests still in flight. Event 1014 is posted only when this falls back to 0.
     */
    protected int pendingCalendarRequests;
    protected int eventType;
    private int maxRetryCount = 3;
    private boolean refreshing = false;
    private Handler mainHandler;
    private IImageListCallback imageCallback;

    IImageListCallback defaultImageCallback = new IImageListCallback() {
        @Override
        public void onSuccess(List<ImageBean> imageList) {
            // An empty result is not stored but is still forwarded to imageCallback. Keys are the
            // bare image time, with no device prefix.
            if (imageList.size() != 0) {
                for (ImageBean imageBean : imageList) {
                    imageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
                }
            }
            if (imageCallback != null) {
                imageCallback.onSuccess(imageList);
            }
        }

        @Override
        public void onError(int i) {
            if (imageCallback != null) {
                imageCallback.onError(i);
            }
        }

    };

    protected CloudEventManager() {
        mainHandler = new Handler(Looper.getMainLooper()); // 初始化主线程 Handler
    }

    private void saveGatewayIotStatus(String deviceId, EventBean eventBean) {
        if (!TextUtils.isEmpty(deviceId)) {
            // Only gateway devices with a nonzero IoT id and IoT type are recorded.
            if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType().equals(DeviceTypeEnum.GATEWAY) &&
                    eventBean.getIoTId() != 0 &&
                    eventBean.getIoTType() != 0) {
                if (eventBean.getIoTType() != AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                    // The key is type followed by id as text. For example, type 5 with id 7 gives
                    // "57". Door switches are never stored.
                    EasySP.initWithName(BaseApplication.getInstance(), "GatewayIotStatus").putBoolean(eventBean.getIoTType() + "" + eventBean.getIoTId(), true);
                }
            }

        }
    }

    private void refreshEventCalendarWithCallback(String deviceId, IResultCallback iResultCallback) {
        int queryDay = ChargeManager.getInstance().getChargeStorageDay(deviceId);
        ZJLog.i(TAG, "refreshEventCalendar2 deviceId:" + deviceId + ",queryDay:" + queryDay);
        // Calendar lookup starts queryDay days before today. With a storage period of 7, the date
        // passed is seven days back, formatted yyyy-MM-dd.
        String queryDate = DateUtils.formatDate("yyyy-MM-dd", DateUtils.addDays(new Date(), -queryDay));
        pendingCalendarRequests++;
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventCalender(queryDate, new IEventCalendarCallback() {
            @Override
            public void onSuccess(List<String> dateList) {
                pendingCalendarRequests--;
                // Dates outside the device's valid charge window are removed in place before the
                // list is stored for that device.
                Iterator<String> iterator = dateList.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (!ChargeManager.getInstance().isChargeDateValid(deviceId, next)) {
                        iterator.remove();
                    }
                }

                ZJLog.i(TAG, "onGetCloudEventCalendar: " + dateList);
                eventCalendarMap.put(deviceId, dateList);

                // 最后一个回调通知更新 UI
                if (pendingCalendarRequests <= 0) {
                    pendingCalendarRequests = 0;
                    EventBus.getDefault().postSticky(new TypedValue2<>(1014));
                }
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                pendingCalendarRequests--;
                if (pendingCalendarRequests <= 0) {
                    pendingCalendarRequests = 0;
                    EventBus.getDefault().postSticky(new TypedValue2<>(1014));
                }
                if (iResultCallback != null) {
                    iResultCallback.onError(errorCode);
                }
            }
        }).getTaskId();
    }

    /**
     * 查询所有设备或者NVR子设备在指定日期的事件
     */
    private void queryEventsForAllDevices(String queryDate, boolean queryNvr) {
        // The loop runs under the lock on the device-list object, so it does not overlap other
        // blocks that lock the same list.
        synchronized (DeviceManager.getInstance().getDevices()) {
            hasRequestSent = false;
            typeFiltered = false;
            List<Device> devices = queryNvr
                    ? DeviceManager.getInstance().nvrDevices
                    : DeviceManager.getInstance().getDevices();

            // A batch is issued only while fewer requests are pending than there are devices. With
            // 3 devices and 3 still pending, nothing is sent and 1041 is posted.
            if (!devices.isEmpty() && eventListReqSize < devices.size()) {
                for (Device item : devices) {
                    if (item == null || TextUtils.isEmpty(item.getDeviceId())) continue;
                    if (!ChargeManager.getInstance().isChargeDateValid(item.getDeviceId(), queryDate)) continue;
                    if (TextUtils.isEmpty(item.getDeviceId())) continue;
                    hasRequestSent = true;
                    eventListReqSize++;
                    ZJViewerSdk.getInstance().newMessageInstance(item.getDeviceId())
                            .getCloudEventList(queryDate, new EventListRetryCallback(item.getDeviceId(), queryDate));

                }
            }
            // Event 1041 is posted when no device qualified, so listeners still get a result when
            // no request went out.
            if (!hasRequestSent) {
                EventBus.getDefault().post(new TypedValue2<>(1041));
            }
        }
    }

    /**
     * 查询指定设备的全部云事件
     */
    private void queryCloudEventsForDevice(String deviceId, String queryDate) {
        typeFiltered = false;
        boolean deviceMiss = TextUtils.isEmpty(deviceId) || !DeviceManager.getInstance().isInDeviceList(deviceId);
        if (deviceMiss) {
            EventBus.getDefault().post(new TypedValue2<>(1041));
            return;
        }
        // The counter is set to exactly 1, not incremented, so this device's callback alone
        // completes the batch.
        eventListReqSize = 1;
        ZJViewerSdk.getInstance().newMessageInstance(deviceId)
                .getCloudEventList(queryDate, new EventListRetryCallback(deviceId, queryDate));
    }

    /**
     * 查询指定设备按事件类型过滤的事件
     */
    private void queryFilteredEventsForDevice(String deviceId, int eventCategory, String queryDate) {
        // typeFiltered and eventType are read later by EventListRetryCallback, so they must be set
        // before the request goes out.
        typeFiltered = true;
        eventType = eventCategory;
        boolean deviceMiss = TextUtils.isEmpty(deviceId) || !DeviceManager.getInstance().isInDeviceList(deviceId);
        if (deviceMiss) {
            EventBus.getDefault().post(new TypedValue2<>(1041));
            return;
        }
        eventListReqSize = 1;
        ZJViewerSdk.getInstance().newMessageInstance(deviceId)
                .getCloudEventList(queryDate, new EventListRetryCallback(deviceId, queryDate));
    }

    /**
     * 查询所有设备按事件类型过滤
     */
    private void queryAllDevicesByType(int eventCategory, String queryDate) {
        typeFiltered = true;
        hasRequestSent = false;
        eventType = eventCategory;
        List<Device> all = DeviceManager.getInstance().getDevices();
        if (!all.isEmpty()) {
            for (Device d : all) {
                if (!ChargeManager.getInstance().isChargeDateValid(d.getDeviceId(), queryDate)) continue;
                hasRequestSent = true;
                eventListReqSize++;
                ZJViewerSdk.getInstance().newMessageInstance(d.getDeviceId())
                        .getCloudEventList(queryDate, new EventListRetryCallback(d.getDeviceId(), queryDate));

            }
        }
        if (!hasRequestSent) {
            EventBus.getDefault().post(new TypedValue2<>(1041));
        }
    }

    private String findImageName(String deviceId, String imageTime, long offsetMs) {
        String key = DateUtils.addMillisToDate(imageTime,
                "yyyy-MM-dd HH:mm:ss", offsetMs);
        if (imageNameMap.containsKey(key)) {
            return imageNameMap.get(key);
        }
        String deviceKey = deviceId + "_" + key;
        if (imageNameMap.containsKey(deviceKey)) {
            return imageNameMap.get(deviceKey);
        }

        return "";

    }

    /**
     * Created lazily on first call. The context is not kept by the constructor.
     */
    public static CloudEventManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CloudEventManager.class) {
                if (instance == null) {
                    instance = new CloudEventManager(context);
                }
            }
        }

        return instance;
    }

    public CloudEventManager(Context context) {
        mainHandler = new Handler(Looper.getMainLooper()); // 初始化主线程 Handler

    }



    private void loadTodayEvents(String deviceId) {
        String deviceID = deviceId;
        //获取当前设备当天事件

        String queryDate = DateUtils.formatDate("yyyy-MM-dd", new Date());
        ZJViewerSdk.getInstance().newMessageInstance(deviceID).getCloudEventList(queryDate, new IEventListCallback() {
            @Override
            public void onSuccess(boolean isFinished, List<EventBean> list) {
                if (list == null || list.size() == 0) {
                    ZJLog.e(TAG, "get new event list null!");
                    return;
                }
                Iterator<EventBean> it = list.iterator();
                while (it.hasNext()) {
                    EventBean eventBean = it.next();
                    // Any bean that occurs again later in the list, by equals, is removed, so only
                    // its last occurrence remains.
                    if (list.indexOf(eventBean) != list.lastIndexOf(eventBean)) {
                        it.remove();
                    }
                    eventBean.setDeviceId(deviceID);
                }
            }

            @Override
            public void onError(int i) {
            }
        });


    }

    private List<Device> buildNvrSubDevices(String deviceId) {
        List<NvrSubDevInfoBean> subDeviceInfos = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos();
        List<Device> devices = new ArrayList<>();
        for (NvrSubDevInfoBean bean : subDeviceInfos) {
            Device dev = new Device();
            // Sub-device ids are parent id, "_", channel id. Channel 3 of "abc" gives "abc_3".
            // EventListRetryCallback splits this form at the last "_".
            String subId = deviceId + "_" + bean.getChannelID();
            dev.setDeviceId(subId);
            devices.add(dev);
        }
        return devices;
    }

    public void loadEventImages(String deviceId) {
        ZJViewerSdk.getInstance().newImageInstance(deviceId)
                .getLocalImageList(SnapTypeEnum.EVENT, DateUtils.getCurrentDate() + " 00:00:00", 1000, defaultImageCallback);

    }

    /**
     * Only one external image callback is held. A later call replaces it, so overlapping loads all
     * report to the most recent caller.
     */
    public void loadEventImagesWithCallback(String deviceId, IImageListCallback iImageListCallback) {
        imageCallback = iImageListCallback;
        ZJViewerSdk.getInstance().newImageInstance(deviceId)
                .getLocalImageList(SnapTypeEnum.EVENT, DateUtils.getCurrentDate() + " 00:00:00", 1000, defaultImageCallback);

    }

    @Override
    public void onNewEventNotify(String deviceID, EventBean eventBean) {
        saveGatewayIotStatus(deviceID, eventBean);

        eventBean.setDeviceId(deviceID);
        boolean bool = isFullScreenAlertEnabled(deviceID);
        // In the foreground with alerts on, the foreground hook runs. In the background, the
        // background hook runs whatever the setting. In the foreground with alerts off, the event
        // is only logged.
        if (bool && BaseApplication.isForeground) {
            onForegroundEvent(eventBean);
        } else {
            ZJLog.e(TAG, "full screen alert closed isForeground = " + BaseApplication.isForeground);
            if (!BaseApplication.isForeground) {
                onBackgroundEvent(eventBean);
            }
        }
    }

    private boolean isFullScreenAlertEnabled(String deviceID) {
        // A device with no stored setting counts as enabled.
        return EasySP.initWithName(BaseApplication.getInstance(), "full_screen_alert").getBoolean(deviceID, true);
    }

    protected void onBackgroundEvent(EventBean eventBean) {

    }

    protected void onForegroundEvent(EventBean eventBean) {

    }

    @Override
    public void onNewEventNotify(String deviceId, int count, String label) {
        String newDeviceId;
        // Counts are kept per parent device. "abc_2" is counted under "abc". If nothing precedes
        // the "_", as in "_2", the whole id is used.
        if (!TextUtils.isEmpty(deviceId) && deviceId.contains("_")) {
            String[] deviceIDs = deviceId.split("_");
            newDeviceId = TextUtils.isEmpty(deviceIDs[0]) ? deviceId : deviceIDs[0];
        } else {
            newDeviceId = deviceId;
        }
        int newEventNumber = EasySP.init(BaseApplication.getInstance()).getInt(newDeviceId + "Event", 0);
        int eventNumber = newEventNumber + count;
        ZJLog.e(TAG, "onNewEventNotify deviceId:" + newDeviceId + ",lastCount:" + newEventNumber + ",newCount:" + eventNumber);
        // The stored total is updated even when count is 0 or negative. Notices are posted and
        // today's events loaded only when count > 0.
        EasySP.init(BaseApplication.getInstance()).putInt(newDeviceId + "Event", eventNumber);
        newEventNotice.setName(newDeviceId);
        newEventNotice.setCount(count);
        newEventNotice.setLabel(label);
        if (count > 0) {
            EventBus.getDefault().post(newEventNotice);
            Bus.INSTANCE.send(newEventNotice);
            loadTodayEvents(newDeviceId);
        }
    }

    /**
     * Probes exact time, then +1 s to +5 s, then −1 s to −5 s, and the first hit wins. For an
     * event at 10:00:00 with images at 10:00:02 and 09:59:59, 10:00:02 is returned. At each step
     * the bare time is probed first, then deviceID plus "_" plus the time.
     */
    public String getImageName(String deviceID, String imageTime) {
        if (imageNameMap == null || imageNameMap.size() == 0) {
            return "";
        }

        String imageName = "";
        // 直接获取
        imageName = findImageName(deviceID, imageTime, 0);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        // 上下浮动1秒
        imageName = findImageName(deviceID, imageTime, 1000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, 2000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, 3000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, 4000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, 5000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        // 往下
        imageName = findImageName(deviceID, imageTime, -1000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, -2000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, -3000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        imageName = findImageName(deviceID, imageTime, -4000);
        if (!TextUtils.isEmpty(imageName)) return imageName;

        return findImageName(deviceID, imageTime, -5000);
    }

    /**
     * 查询NVR子设备或所有设备在指定日期的事件
     */
    public void queryDeviceEvents(String deviceId, String queryDate, boolean queryNvr) {
        synchronized (DeviceManager.getInstance().getDevices()) {
            hasRequestSent = false;
            typeFiltered = false;
            List<Device> devices = queryNvr
                    ? buildNvrSubDevices(deviceId)
                    : DeviceManager.getInstance().getDevices();

            // Same guard as the all-devices path. With queryNvr, the list is the NVR's channels
            // built from the SDK, not the known device list.
            if (!devices.isEmpty() && eventListReqSize < devices.size()) {
                for (Device item : devices) {
                    if (item == null || TextUtils.isEmpty(item.getDeviceId())) continue;
                    if (!ChargeManager.getInstance().isChargeDateValid(item.getDeviceId(), queryDate)) continue;
                    if (TextUtils.isEmpty(item.getDeviceId())) continue;
                    hasRequestSent = true;
                    eventListReqSize++;
                    ZJViewerSdk.getInstance().newMessageInstance(item.getDeviceId())
                            .getCloudEventList(queryDate, new EventListRetryCallback(item.getDeviceId(), queryDate));

                }
            }
            if (!hasRequestSent) {
                EventBus.getDefault().post(new TypedValue2<>(1041));
            }
        }
    }


    public void refreshEventCalendar(String deviceId) {
        refreshEventCalendarWithCallback(deviceId, null);
    }

    public void refreshEventCalendar(String deviceId, IResultCallback iResultCallback) {
        refreshEventCalendarWithCallback(deviceId, iResultCallback);
    }

    public Map<String, List<String>> getEventCalendarMap() {
        return eventCalendarMap;
    }

    public List<EventBean> getEventList() {
        return eventList;
    }

    public void queryEvents(String deviceId, int eventCategory, String queryDate, boolean queryNvr) {
        // 初始化事件数据并发册事件查询请求
        if (!refreshing) {
            // Results are kept rather than cleared while refreshing is true. refreshing is reset
            // to false once a batch completes or fails.
            eventList.clear();
            foregroundEventList.clear();
        }
        // An empty deviceId means all devices. Category 44444444 means no event-type filter.
        final boolean allDevices = TextUtils.isEmpty(deviceId);
        if (allDevices) {
            if (eventCategory == 44444444) {
                queryEventsForAllDevices(queryDate, queryNvr);
            } else {
                queryAllDevicesByType(eventCategory, queryDate);
            }
        } else {
            if (eventCategory == 44444444) {
                queryCloudEventsForDevice(deviceId, queryDate);
            } else {
                queryFilteredEventsForDevice(deviceId, eventCategory, queryDate);
            }
        }
    }

    public void queryEvents(String deviceId, int eventCategory, String queryDate) {
        queryEvents(deviceId, eventCategory, queryDate, false);
    }


    public void loadCloudImageList(String deviceId, String days, IImageListCallback iImageListCallback) {

        final boolean allDevices = TextUtils.isEmpty(deviceId);
        if (allDevices) {
            List<Device> all = DeviceManager.getInstance().getDevices();
            Object[] allList = all.toArray();
            // Iterates a snapshot array. With no devices it returns without calling the callback
            // or posting 1072.
            if (allList.length <= 0) return;
            for (int i = 0, len = allList.length; i < len; i++) {
                Device dev = (Device) allList[i];
                if (dev == null) continue;
                // One request per device, so the callback and event 1072 fire once per device, not
                // once overall.
                ZJViewerSdk.getInstance().newImageInstance(dev.getDeviceId()).getCloudImageList(days, new IImageListCallback() {
                    @Override
                    public void onSuccess(List<ImageBean> list) {
                        for (ImageBean imageBean : list) {
                            // Keys here carry a device prefix, e.g. "abc_" plus the image time,
                            // unlike the bare-time keys from defaultImageCallback.
                            imageNameMap.put(dev.getDeviceId() + "_" + imageBean.getImageTime(), imageBean.getImageName());
                        }

                        if (iImageListCallback != null) {
                            iImageListCallback.onSuccess(list);
                        }
                        EventBus.getDefault().post(new TypedValue2<>(1072));
                    }

                    @Override
                    public void onError(int errorCode) {
                        EventBus.getDefault().post(new TypedValue2<>(1072));
                        if (iImageListCallback != null) {
                            iImageListCallback.onError(errorCode);
                        }
                    }
                });
            }
        } else {
            ZJViewerSdk.getInstance().newImageInstance(deviceId).getCloudImageList(days, new IImageListCallback() {
                @Override
                public void onSuccess(List<ImageBean> list) {
                    for (ImageBean imageBean : list) {
                        imageNameMap.put(deviceId + "_" + imageBean.getImageTime(), imageBean.getImageName());
                    }

                    if (iImageListCallback != null) {
                        iImageListCallback.onSuccess(list);
                    }

                    EventBus.getDefault().post(new TypedValue2<>(1072));

                }


                @Override
                public void onError(int i) {
                    EventBus.getDefault().post(new TypedValue2<>(1072));
                    if (iImageListCallback != null) {
                        iImageListCallback.onError(i);
                    }
                }
            });
        }
    }





    class EventListRetryCallback implements IEventListCallback {
        /**
         * Starts at maxRetryCount (3). Each retry decrements it before re-requesting, so one
         * device gets at most 4 requests, 3 s apart.
         */
        private int retryCount = maxRetryCount; // 重试次数
        private String deviceId;
        private String day;


        public EventListRetryCallback(String deviceId, String day) {
            this.deviceId = deviceId;
            this.day = day;

        }

        @Override
        public void onSuccess(boolean isFinished, List<EventBean> list) {
            ZJLog.d("BaseCloudEventMag", "deviceID = " + deviceId + "   list = " + list.size());

            // While retries remain, a response flagged finished is discarded and requested again
            // after 3 s. Its list is merged only once retryCount reaches 0 or isFinished is false.
            if (isFinished && retryCount > 0) {
                // 延迟重新请求
                mainHandler.postDelayed(() -> retryFromSuccess(), 3000);
            } else {
                retryCount = maxRetryCount;  // 重置重试计数
                Iterator<EventBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    EventBean eventBean = iterator.next();
                    /**
                     * 非门铃设备过滤门铃事件
                     */
                    if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType() != DeviceTypeEnum.PICTURE_DOORBELL) {
                        if (eventBean.getEventType() == EventTypeID.LOW_POWER_ALARM) {
                            iterator.remove();
                            continue;
                        }
                    }
                    eventBean.setDeviceId(deviceId);
                    /**
                     * 设置设备名称
                     */
                    String deviceName = "";
                    // An id containing "_" is an NVR channel. The text before the last "_" is the
                    // NVR id and the rest is the channel, so "abc_2" gives "abc" and "2". The name
                    // stays empty if no channel matches.
                    if (deviceId.contains("_")) {
                        List<NvrSubDevInfoBean> subDeviceInfos = ZJViewerSdk.getInstance()
                                .newNVRDeviceInstance(deviceId.substring(0, deviceId.lastIndexOf('_'))).getSubDeviceInfos();
                        for (NvrSubDevInfoBean bean : subDeviceInfos) {
                            if (String.valueOf(bean.getChannelID()).equals(deviceId.substring(deviceId.lastIndexOf('_') + 1))) {
                                deviceName = bean.getSubDevName();
                                break;
                            }
                        }
                    } else {
                        deviceName = DeviceManager.getInstance().getDeviceName2(deviceId);
                    }
                    eventBean.setDeviceName(deviceName);
                    if (typeFiltered) {
                        eventBean.setDeviceId(deviceId);
                        if (eventType == 44444444) {
                            // Duplicates across devices and repeated responses are skipped using
                            // EventBean.equals.
                            if (!eventList.contains(eventBean)) {
                                eventList.add(eventBean);
                            }
                        } else {
                            // Event id 102 is rewritten to 101 on the stored bean itself, so a
                            // filter of 101 also matches it.
                            if (eventBean.getEventId() == 102) {
                                eventBean.setEventId(101);
                            }
                            // Beyond an exact id match, filter 100015 also takes event id 100002.
                            // Filters 104445 and 102220 match on event type, not event id: 103401
                            // or 103700, and 3400 or 100100.
                            if (eventBean.getEventId() == eventType ||
                                    (eventType == EventTypeID.FACE_DETECTION && eventBean.getEventId() == EventTypeID.FACE) ||
                                    (eventType == 104445 && (eventBean.getEventType() == EventTypeID.SIGNLANGUAGE_OK || eventBean.getEventType() == EventTypeID.TOUCHCALL)) ||
                                    (eventType == 102220 && (eventBean.getEventType() == 3400 || eventBean.getEventType() == EventTypeID.INNER_DOORBELL))) {
                                if (!eventList.contains(eventBean)) {
                                    eventList.add(eventBean);
                                }
                            }
                        }
                    } else {
                        if (!eventList.contains(eventBean)) {
                            eventList.add(eventBean);
                        }
                    }
                }

                // The counter is decremented only here, once per merged response, never on a
                // retry.
                eventListReqSize--;
                ZJLog.d("BaseCloudEventMag", "eventListReqSize = " + eventListReqSize);
                if (eventListReqSize <= 0) {
                    eventListReqSize = 0;
                    // Newest first. An event created at 10:05 sorts before one created at 10:00.
                    Collections.sort(eventList, new Comparator<EventBean>() {
                        @Override
                        public int compare(EventBean lhs, EventBean rhs) {
                            long time1 = TimeUtils.Companion.parseTimeMillis(lhs.getCreateTime());
                            long time2 = TimeUtils.Companion.parseTimeMillis(rhs.getCreateTime());
                            if (time1 == time2) {
                                return 0;
                            }
                            return time1 > time2 ? -1 : 1;
                        }
                    });
                    refreshing = false;
                    EventBus.getDefault().post(new TypedValue2<>(1015));
                }

            }
        }

        @Override
        public void onError(int errorCode) {
            ZJLog.d("BaseCloudEventMag", "errorCode = " + errorCode + "   eventListReqSize = " + eventListReqSize);
            if (retryCount > 0) {
                // 延迟执行重试
                mainHandler.postDelayed(() -> retryFromError(), 3000);
            } else {
                // After the last retry fails, the shared counter is zeroed and 1015 is posted, so
                // the batch counts as done even if other devices have not answered.
                eventListReqSize = 0;  // 重置请求计数
                retryCount = maxRetryCount;  // 重置重试计数
                EventBus.getDefault().post(new TypedValue2<>(1015));
                refreshing = false;  // 重置刷新状态
            }
        }

        private void retryFromError() {
            retryCount--;  // 递减重试计数
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(day, this);
        }

        private void retryFromSuccess() {
            retryCount--;  // 递减重试计数
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(day, this);
        }
    }
}
