package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.I4GNoticeType;

/**
 * Unlike most notice listeners here, this one does not extend IBaseListener.
 */
public interface I4GPackageNoticeListener {

    /**
     * 4G流量包状态更新
     *
     * @param did      设备ID
     * @param endTime  到期时间
     * @param noticeType 状态类型{@link I4GNoticeType}
     */
    void on4GPackageNotice(String did, String endTime, I4GNoticeType noticeType);

}
