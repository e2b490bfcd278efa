package com.evlevio.smarthome.viewer.callback;

/**
 * Result of waking a low-power device: the device status it reached (a DeviceStatusEnum value),
 * or the error code.
 */
public interface IAwakeResultCallback extends IBaseCallback {

    void onSuccess(int deviceStatus);

    void onError(int errorCode);
}
