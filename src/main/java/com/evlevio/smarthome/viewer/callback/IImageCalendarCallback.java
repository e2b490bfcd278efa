package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * <p>
 * 图片日历回调
 * </p>
 */
public interface IImageCalendarCallback extends IBaseCallback {

    /**
     * 获取图片日历结果
     *
     * @param list 图片日历列表
     */
    void onSuccess(List<String> list);

}
