package com.torrelia.care.viewer.message;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.framwork.manager.CloudEventManager;

import java.util.List;
import java.util.Map;

/**
 * The app's event store: CloudEventManager registered with the SDK for new alarm events, under the
 * names the message screens use. A new event goes to NotificationManager, which decides on a
 * banner, a full-screen alarm or a notification; the event counts and the new-event notice
 * (PayloadRecord) that make the message screens reload come from CloudEventManager.
 */
public class CloudFileManager extends CloudEventManager {

    private CloudFileManager(Context context) {
        super(context);
    }

    /**
     * Creates the store and registers it with the SDK; called once the SDK is initialised.
     */
    public static synchronized void init(Context context) {
        if (instance instanceof CloudFileManager) {
            return;
        }
        CloudFileManager manager = new CloudFileManager(context);
        instance = manager;
        ZJViewerSdk.getInstance().registerAlarmEventListener(manager);
        ZJViewerSdk.getInstance().registerEventNoticeListener(manager);
    }

    public static CloudFileManager getInstance(Context context) {
        if (!(instance instanceof CloudFileManager)) {
            init(context);
        }
        return (CloudFileManager) instance;
    }

    @Override
    protected void onForegroundEvent(EventBean eventBean) {
        NotificationManager.getInstance().alarmMsg(eventBean);
    }

    @Override
    protected void onBackgroundEvent(EventBean eventBean) {
        NotificationManager.getInstance().alarmMsg(eventBean);
    }

    public Map<String, List<String>> getEventCalendar() {
        return getEventCalendarMap();
    }

    public Map<String, List<String>> getDeviceCalendarMap() {
        return getEventCalendarMap();
    }

    /**
     * Events of one device, or of all when deviceId is empty, of one type (44444444 for all), on
     * day ("yyyy-MM-dd"); the result comes through the event bus.
     */
    public void queryEventList(String deviceId, int eventType, String day) {
        queryEvents(deviceId, eventType, day);
    }

    public void requestEventList(String deviceId, int eventType, String day, boolean withNvr) {
        queryEvents(deviceId, eventType, day, withNvr);
    }

    public void requestAllEventList(String deviceId, String day, boolean withNvr) {
        queryDeviceEvents(deviceId, day, withNvr);
    }

    /**
     * Loads the events of a device on a day, so a screen opened for one of them finds it.
     */
    public void saveLoadRecord(String deviceId, int eventType, String day) {
        queryEvents(deviceId, eventType, day);
    }

    public void refreshImageList(String deviceId, IImageListCallback callback) {
        loadEventImagesWithCallback(deviceId, callback);
    }

    /**
     * Name of the stored snapshot taken at the event's time, as the detail screens load it.
     */
    public String getImageFilePath(String deviceId, String createTime) {
        return getImageName(deviceId, createTime);
    }
}
