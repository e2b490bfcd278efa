package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * 升级相关接口
 */
public interface IZJViewerOta {

    /**
     * 检查升级信息
     *
     * @param callback 结果回调
     */
    ITask checkVersion(ICheckVersionCallback callback);

    /**
     * 开始升级
     *
     * @param callback 结果回调
     */
    ITask startUpgrade(IResultCallback callback);

    /**
     * 设置自动升级
     *
     * @param autoUpgrade 自动升级flag
     * @param start       开始时间
     * @param end         结束时间
     * @param callback    结果回调
     */
    ITask setDeviceAutoUpgrade(boolean autoUpgrade, int start, int end, IResultCallback callback);

    /**
     * 停止升级
     *
     * @param callback 结果回调
     */
    ITask stopUpgrade(IResultCallback callback);


}
