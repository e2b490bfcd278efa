package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 设备事件通知，当有移动侦测的报警上传，回调此方法，通过setEventNoticeListener设置监听
 * </p>
 */
public interface IEventNoticeListener extends IBaseListener {

    /**
     * 设备事件通知
     *
     * @param did       设备id
     * @param eventType 新事件类型
     */
    void onNewEventNotify(String did, int eventType, String album);

}
