/*
 * Declares the device arm and disarm protection API. Writing mode parameters and switching modes
 * return an ITask and report through IResultCallback, while the current mode and its parameters
 * are read back directly by device id.
 */
package com.evlevio.smarthome.viewer.api.protection;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;

@Keep
public interface ProtectionManager {

    ITask setProtectionModeParam(String deviceId, ProtectionModeParam protectionModeParam, IResultCallback callback);

    /**
     * 切换布撤防模式
     */
    ITask switchProtectionMode(String deviceId, ProtectionModeEnum mode, IResultCallback callback);

    /**
     * 获取当前布撤防状态
     */
    ProtectionModeEnum getCurProtectionMode(String deviceId);

    /**
     * 获取当前布撤防参数
     */
    ProtectionModeParam getProtectionModeParam(String deviceId);

}
