package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 用户转让二维码回调
 * @see OwnerServiceProvider
 */
public interface IOwnerChangeQRCallback extends IBaseCallback {
    /**
     * Delivers the owner-transfer QR content as a string, not an image.
     */
    void onSuccess(String qr);
}
