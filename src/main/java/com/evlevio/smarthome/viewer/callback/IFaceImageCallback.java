package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 保存人脸图像回调
 * </p>
 */
public interface IFaceImageCallback extends IBaseCallback {

    /**
     * 保存人脸图像结果
     *
     * @param localPath 本地路径
     */
    void onSuccess(String localPath);

}
