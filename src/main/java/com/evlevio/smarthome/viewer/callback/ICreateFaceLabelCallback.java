package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 创建人脸标签返回
 * </p>
 */
public interface ICreateFaceLabelCallback extends IBaseCallback {

    /**
     * 创建人脸标签成功
     *
     * @param labelId 标签id
     */
    void onSuccess(String labelId);

}
