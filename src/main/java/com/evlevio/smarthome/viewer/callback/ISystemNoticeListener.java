package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;

/**
 * @desc : 系统公告、相关活动公告回调
 */
public interface ISystemNoticeListener {

    /**
     * @param systemNoticeBean {@link SystemNoticeBean}
     */
    void onSystemNotice(SystemNoticeBean systemNoticeBean);
}
