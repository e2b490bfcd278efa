/*
 * Callbacks for a Bluetooth link: connected, failed with a message, disconnected, and a network
 * set-up error.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

/**
 * 蓝牙连接状态。status 为 GATT 状态码。
 */
public interface OnBleConnectListener {
    void onConnectSuccess(int status);

    void onConnectFailure(String msg, int status);

    void onDisConnectSuccess(int status);

    /**
     * 设备回报的配网错误码
     */
    void onWifiError(int errCode);
}
