package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;

/**
 * <p>
 * 获取人脸标签信息回调
 * </p>
 */
public interface IFaceLabelInfoCallback extends IBaseCallback {

    /**
     * 获取人脸标签信息结果
     *
     * @param faceLabelBean 人脸标签信息
     */
    void onSuccess(FaceLabelBean faceLabelBean);

}
