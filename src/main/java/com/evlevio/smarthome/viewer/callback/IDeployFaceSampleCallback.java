package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;

import java.util.List;

/**
 * <p>
 * 布控人脸样本回调
 * </p>
 */
public interface IDeployFaceSampleCallback extends IBaseCallback {

    /**
     * 布控人脸样本结果
     *
     * @param faceSampleBeanList 人脸样本列表
     */
    void onSuccess(List<FaceSampleBean> faceSampleBeanList);

}
