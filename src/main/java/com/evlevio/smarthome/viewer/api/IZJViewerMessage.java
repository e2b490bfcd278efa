package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * 消息相关接口
 */
public interface IZJViewerMessage {
    /**
     * 更新云端事件信息
     *
     * @param fileId fileId
     */
    ITask setCloudEventInfo(String fileId, List<EventBean> isRead, IResultCallback callback);

    /**
     * 更新云端事件信息
     */
    ITask setCloudEventInfo(EventBean fileId, IResultCallback callback);

    /**
     * 获取本地事件日历
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getLocalEventCalender(String deviceId, IEventCalendarCallback callback);

    /**
     * 获取本地事件列表
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getLocalEventList(String deviceId, IEventListCallback callback);

    /**
     * 获取云端事件日历
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getCloudEventCalender(String deviceId, IEventCalendarCallback callback);

    /**
     * 获取云端事件列表
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getCloudEventList(String deviceId, IEventListCallback callback);

    /**
     * Deletes the given cloud events of one day.
     */
    ITask deleteCloudEvent(String deviceId, int channel, String date, List<EventBean> events, IResultCallback callback);

    /**
     * Marks cloud events as handled, synchronously.
     *
     * @param allFlag 1 marks every event of the device (date and events are then ignored), 0 only
     *                the given events of the given day
     * @return 0 on success, otherwise an error code
     */
    int setCloudEventsHandledFlag(String deviceId, int allFlag, String date, List<EventBean> events);
}
