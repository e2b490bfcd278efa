/*
 * Delivers a QR code string, a ticket and an int ex to onSuccess.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 微信二维码回调
 */
public interface IWeChatQRCodeCallback extends IBaseCallback {
    void onSuccess(String qrCode, String ticket, int ex);
}
