package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

/**
 * <p>
 * 事件列表回调
 * </p>
 */
public interface IEventListCallback extends IBaseCallback {

    /**
     * 获取事件列表结果
     *
     * @param onlyTF = true只返回存Tf卡的事件。=false可能返回 存Tf卡的事件 或 存储服务器事件
     * @param list   事件列表
     */
    void onSuccess(boolean onlyTF, List<EventBean> list);

}
