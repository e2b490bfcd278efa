/*
 * Receives a downloaded cloud image's file bytes on success.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * 云端图片下载结果：下载后的原始图片文件内容。
 */
public interface IImageCloudByteArrayCallback extends IBaseCallback {
    void onSuccess(byte[] data);
}
