/*
 * Attached to each BleWriteDate to hear how its write ended.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

/**
 * 一次蓝牙写入的结果：设备应答成功，或等待应答超时。
 */
public interface OnBleWriteListener {
    void onSuccess();

    void onTimeout();
}
