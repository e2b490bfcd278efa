package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 微信推送模式变更回调
 */
public interface IWeChatStatusChangeListener {

    /**
     * 通知管理类的实例，需要重新查询推送状态状态
     */
    void onWeChatStatusChange();
}
