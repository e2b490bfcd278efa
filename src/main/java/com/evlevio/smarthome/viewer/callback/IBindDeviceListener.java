package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 设备绑定结果通知监听，通过setBindDeviceListener设置。
 * </p>
 */
public interface IBindDeviceListener extends IBaseListener {

    /**
     * 设备绑定结果回调
     *
     * @param did     设备ID
     * @param iotId   IoTID。设备原始ID。用于取消绑定
     * @param bindKey bindkey。设备原始key。用于取消绑定
     * @param status  绑定状态。=0绑定成功，=1已经绑定过该设备
     */
    void onBindDeviceResult(String did, String iotId, String bindKey, int status);

}
