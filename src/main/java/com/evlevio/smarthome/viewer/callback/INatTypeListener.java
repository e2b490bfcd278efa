package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : NAT 类型回调
 */
public interface INatTypeListener extends IBaseListener {

    /**
     * 本端 NAT 类型
     * @param natType NAT 类型
     */
    void onLocalNatTypeListener(int natType);

    /**
     * 对端 NAT 类型
     * @param deviceId 设备ID
     * @param natType NAT 类型
     */
    void onDeviceNatTypeListener(String deviceId, int natType);
}
