/*
 * A single process-wide instance holds the AP-mode calendar and the event list. SDK callbacks fill
 * them, and screens read them through getters that return the live collections. setDeviceId and
 * queryEventList work independently: the query uses its own device id argument, not the stored
 * one. Readers should wait for the 1049 notice, because each query empties the list at once and
 * refills it only when the SDK answers.
 */
package com.torrelia.care.viewer.message;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;

import com.evlevio.smarthome.viewer.constant.EventTypeID;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import holder.TypedValue2;

/**
 * Events of a device reached in AP mode (the phone on the device's own hotspot): they come from the
 * device's local store, not from the cloud. setDeviceId loads the device's local event calendar
 * (sticky 1014 when it is in); queryEventList loads the local events of one day, filtered by event
 * type like the cloud query (44444444 = all types), and posts 1049 when the list is ready.
 */
public class ApEventDataManager {
    private static final String TAG = "ApEventDataManager";
    /**
     * volatile so the double-checked lazy creation in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile ApEventDataManager instance;

    private String deviceId;
    /**
     * Maps a device id to its local calendar days. An entry is replaced on each successful load
     * and never removed, so earlier devices keep theirs.
     */
    private final Map<String, List<String>> eventCalendar = new HashMap<>();
    private final List<EventBean> eventList = new ArrayList<>();

    public static ApEventDataManager getInstance() {
        if (instance == null) {
            synchronized (ApEventDataManager.class) {
                if (instance == null) {
                    instance = new ApEventDataManager();
                }
            }
        }
        return instance;
    }

    public void setDeviceId(String deviceId) {
        // The id is stored even when empty, so getDeviceId reports it, but no calendar load starts
        // for an empty id.
        this.deviceId = deviceId;
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getLocalEventCalender(deviceId, new IEventCalendarCallback() {
            @Override
            public void onSuccess(List<String> list) {
                // The list is copied, so later changes to the SDK's list can't alter the map. A
                // null answer becomes an empty day list.
                eventCalendar.put(deviceId, list == null ? new ArrayList<>() : new ArrayList<>(list));
                EventBus.getDefault().postSticky(new TypedValue2<>(1014));
            }

            @Override
            public void onError(int errorCode) {
                // Failure is only logged. No 1014 is posted, and any earlier calendar entry for
                // the device stays.
                ZJLog.e(TAG, "getLocalEventCalender deviceId:" + deviceId + " error:" + errorCode);
            }
        });
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Map<String, List<String>> getEventCalendar() {
        return eventCalendar;
    }

    public List<EventBean> getEventList() {
        return eventList;
    }

    /**
     * @param day yyyy-MM-dd; only events created on that day are kept
     */
    public void queryEventList(String deviceId, int eventType, String day) {
        // Emptied before the asynchronous call, so readers never see the previous query's events
        // meanwhile. An empty id ends here with an empty list and 1049.
        eventList.clear();
        if (TextUtils.isEmpty(deviceId)) {
            EventBus.getDefault().post(new TypedValue2<>(1049));
            return;
        }
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getLocalEventList(day, new IEventListCallback() {
            @Override
            public void onSuccess(boolean onlyTF, List<EventBean> list) {
                // Cleared again because another query's answer may have filled the list after this
                // query's first clear.
                eventList.clear();
                if (list != null) {
                    for (EventBean bean : list) {
                        if (bean == null) continue;
                        // Prefix match on the creation time: for day "d", an event created at "d
                        // 10:00:00" is kept and one with no creation time is dropped. An empty day
                        // keeps every date.
                        if (!TextUtils.isEmpty(day) && (bean.getCreateTime() == null || !bean.getCreateTime().startsWith(day))) {
                            continue;
                        }
                        // A face-detection query also accepts plain face events, but not the
                        // reverse: asking for FACE drops FACE_DETECTION events.
                        if (eventType != 44444444 && bean.getEventId() != eventType
                                && !(eventType == EventTypeID.FACE_DETECTION && bean.getEventId() == EventTypeID.FACE)) {
                            continue;
                        }
                        bean.setDeviceId(deviceId);
                        if (!eventList.contains(bean)) {
                            eventList.add(bean);
                        }
                    }
                }
                EventBus.getDefault().post(new TypedValue2<>(1049));
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e(TAG, "getLocalEventList deviceId:" + deviceId + " error:" + errorCode);
                // Also posted on failure, so a screen waiting for 1049 stops waiting. The list
                // stays empty from the clear above.
                EventBus.getDefault().post(new TypedValue2<>(1049));
            }
        });
    }
}
