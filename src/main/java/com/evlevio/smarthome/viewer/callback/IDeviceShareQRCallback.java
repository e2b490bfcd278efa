package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 设备分享二维码回调
 * </p>
 */
public interface IDeviceShareQRCallback extends IBaseCallback {

    /**
     * 设备二维码结果
     *
     * @param qr 二维码字符串
     */
    void onSuccess(String qr);

}
