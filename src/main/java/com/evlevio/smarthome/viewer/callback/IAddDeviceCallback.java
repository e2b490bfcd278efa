/*
 * Reports each step of adding a device over Bluetooth: status changes, then an outcome of added,
 * already added by this user, added by another user, or an error.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.BLEModel;

/**
 * 蓝牙添加设备的进度与结果。
 */
public interface IAddDeviceCallback {
    /**
     * 设备状态变化（见 BLEModel.getStatus）
     */
    void onBleDeviceStatusChanged(BLEModel model);

    /**
     * 设备激活并添加成功
     */
    void onActiveSuccess(BLEModel model, String deviceId);

    /**
     * 设备已被自己添加过
     */
    void onAddedBySelf(BLEModel model, String deviceId, String ownerId);

    /**
     * 设备已被他人添加
     */
    void onAddedByOther(BLEModel model, String deviceId, String ownerId);

    /**
     * Failure for the given device, with a message describing it.
     */
    void onError(BLEModel model, String msg);
}
