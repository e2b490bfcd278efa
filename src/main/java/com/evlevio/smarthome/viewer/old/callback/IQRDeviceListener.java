package com.evlevio.smarthome.viewer.old.callback;

/**
 * Reports a QR scan with the found device's ID, MAC and QR style.
 */
public interface IQRDeviceListener {
    /**
     * 扫描结果反馈
     * @param result
     * @param deviceId
     * @param mac
     * @param qrStyle
     */
    public void onSearchQRDevice(int result, String deviceId, String mac, int qrStyle);
}
