/*
 * Hands back the file path of a downloaded cloud image; the caller parses the file.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * 云端图片下载结果：下载后的原始图片文件路径，由调用方自行解析。
 */
public interface IImageCloudDataCallback extends IBaseCallback {
    void onSuccess(String imagePath);
}
