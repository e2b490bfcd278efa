/*
 * Delivers a list of Bitmap images to onSuccess, on top of IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

import android.graphics.Bitmap;

import java.util.List;

/**
 * @desc : 云相册图片回调（Bitmap）
 */
public interface IImageCloudCallback extends IBaseCallback {
    void onSuccess(List<Bitmap> bitmaps);
}
