/*
 * Hands back the uploaded file's ID string through onSuccess.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 上传文件回调
 */
public interface IUploadFileCallback extends IBaseCallback {
    void onSuccess(String fileID);
}
