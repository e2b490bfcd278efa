/*
 * Declares a callback that receives a list of advertisement notice beans.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;

import java.util.List;

public interface IAdNoticeListener {

    /**
     * 通知广告
     *
     * @param list 广告通知列表
     */
    void onAdNotice(List<AdNoticeBean> list);

}
