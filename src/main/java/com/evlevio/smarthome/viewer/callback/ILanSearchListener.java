package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

/**
 * @desc : 局域IP/MAC搜索回调
 */
public interface ILanSearchListener extends IBaseListener {

    /**
     * 局域网搜索结果回调
     * @param ip 设备IP
     * @param deviceId 设备ID
     * @param sysVersion 设备系统版本
     * @param osType {@link OSTypeEnum} 设备系统类型
     * @param deviceType {@link DeviceTypeEnum} 设备类型
     */
    void onLanSearchResult(String ip, String deviceId, String sysVersion, OSTypeEnum osType, DeviceTypeEnum deviceType);
}
