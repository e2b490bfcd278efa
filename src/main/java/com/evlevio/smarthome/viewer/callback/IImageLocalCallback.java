/*
 * Delivers one image as a path string to onSuccess.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 本地快照图片回调
 */
public interface IImageLocalCallback extends IBaseCallback {
    void onSuccess(String imagePath);
}
