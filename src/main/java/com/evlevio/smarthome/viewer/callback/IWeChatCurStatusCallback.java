package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;

/**
 * @desc : 微信当前的推送模式回调
 */
public interface IWeChatCurStatusCallback extends IBaseCallback {

    /**
     * query 接口的回调
     * @param openId 微信公众号中的用户唯一标识
     * @param pushStatus 微信推送状态， {@link WeChatPushStatusEnum}
     * @param pushName 微信昵称
     */
    void onSuccess(String openId, WeChatPushStatusEnum pushStatus, String pushName);
}
