package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;

/**
 * <p>
 * 检测版本回调
 * </p>
 */
public interface ICheckVersionCallback extends IBaseCallback {

    /**
     * 检测版本结果
     *
     * @param modeEnum   升级模式{@link UpdateModeEnum}
     * @param newVersion 新版本号
     * @param url        下载地址
     */
    void onSuccess(UpdateModeEnum modeEnum, String newVersion, String url);

}
