package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * <p>
 * 事件日历回调
 * </p>
 */
public interface IEventCalendarCallback extends IBaseCallback{

    /**
     * 获取事件日历结果
     *
     * @param list 事件日历列表
     */
    void onSuccess(List<String> list);

}
