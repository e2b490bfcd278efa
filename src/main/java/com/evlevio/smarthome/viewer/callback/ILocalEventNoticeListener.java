package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 设备事件通知回调
 */
public interface ILocalEventNoticeListener extends IBaseListener {

    /**
     * @param deviceId 设备ID
     * @param eventType {@link com.evlevio.smarthome.viewer.constant.EventTypeEnum} 事件类型
     * @param base64Data 事件的Base64加密数据
     */
    void onLocalNewEventNotify(String deviceId, int eventType, String base64Data);
}
