package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

/**
 * <p>
 * 设备状态改变通知监听，通过setDeviceStatusListener设置，需要设备端打开通知功能
 * </p>
 */
public interface IDeviceStatusListener extends IBaseListener {

    /**
     * 设备状态变化回调
     *
     * @param did    设备id
     * @param owner  设备管理员
     * @param status 设备状态{@link DeviceStatusEnum}
     */
    void onDeviceStatusChange(String did, String owner, DeviceStatusEnum status);

}
