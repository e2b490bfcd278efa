package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 收到设备发来的【自定义数据帧】回调
 */
public interface IRecvCustomCmdListener extends IBaseListener {

    /**
     * @param deviceId 设备ID
     * @param customPacket 自定义包
     */
    void onRecvCustomData(String deviceId, byte[] customPacket);
}
