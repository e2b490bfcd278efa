package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 云台镜头状态回调
 */
public interface IPTZStatusCallback extends IBaseCallback {

    /**
     * @param result 状态码
     */
    void onSuccess(int result);
}
