package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.NetworkBean;

/**
 * <p>
 * 获取当前网路回调
 * </p>
 */
public interface ICurNetWorkCallback extends IBaseCallback {

    /**
     * 获取当前网络状态回调
     *
     * @param networkBean 网络信息
     */
    void onSuccess(NetworkBean networkBean);

}
