package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.NatTypeEnum;

/**
 * <p>
 * 设备服务类型
 * </p>
 */
public interface IDeviceP2PStatusListener  {

    /**
     * P2P服务类型回调
     *
     * @param did        设备ID
     * @param isRelay    是否使用中转服务
     * @param localType  本地服务类型{@link NatTypeEnum}
     * @param remoteType 远端服务类型{@link NatTypeEnum}
     */
    void onP2PStatus(String did, boolean isRelay, NatTypeEnum localType, NatTypeEnum remoteType);



}
