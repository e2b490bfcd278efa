package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 添加人脸样本回调
 * </p>
 */
public interface IAddFaceSampleCallback extends IBaseCallback {

    /**
     * 添加人脸样本结果
     *
     * @param id id
     */
    void onSuccess(String id);

}
