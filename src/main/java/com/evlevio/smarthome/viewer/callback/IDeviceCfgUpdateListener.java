package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;

/**
 * <p>
 * 设备配置信息更新通知监听，通过setDeviceCfgUpdateListener设置。需要设备端开启通知{@link DeviceCfgItemEnum}
 * </p>
 */
public interface IDeviceCfgUpdateListener extends IBaseListener {

    /**
     * 设备配置信息更新通知
     *
     * @param did  设备id
     * @param type 配置信息类型{@link DeviceCfgItemEnum}
     */
    void onDeviceConfigUpdate(String did, DeviceCfgItemEnum type);

}
