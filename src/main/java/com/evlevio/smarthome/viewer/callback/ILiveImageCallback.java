package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 实时画面回调（byte[]）
 * @see ChinaTelecomVideoPlay
 */
public interface ILiveImageCallback extends IBaseCallback {
    /**
     * The live picture arrives as a raw byte array, not a Bitmap.
     */
    void onSuccess(byte[] videoData);
}
