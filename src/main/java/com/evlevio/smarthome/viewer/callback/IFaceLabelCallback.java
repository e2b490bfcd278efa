package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;

import java.util.List;

/**
 * <p>
 * 获取人脸标签回调
 * </p>
 */
public interface IFaceLabelCallback extends IBaseCallback {

    /**
     * 获取人脸标签结果
     *
     * @param faceLabelBeanList 人脸标签列表
     */
    void onSuccess(List<FaceLabelBean> faceLabelBeanList);

}
