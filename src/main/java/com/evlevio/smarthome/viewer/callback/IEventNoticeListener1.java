package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

/**
 * <p>
 * 设备事件通知，当有移动侦测的报警上传，回调此方法，通过setEventNoticeListener1设置监听
 * </p>
 */
public interface IEventNoticeListener1 extends IBaseListener {

    /**
     * 设备事件通知
     *
     * @param did  设备id
     * @param item 新事件bean
     */
    void onNewEventNotify(String did, EventBean item);

}
