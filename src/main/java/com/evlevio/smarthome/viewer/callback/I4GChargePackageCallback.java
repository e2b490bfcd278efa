package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;

/**
 * <p>
 * 获取4G流量回调
 * </p>
 */
public interface I4GChargePackageCallback extends IBaseCallback {

    /**
     * 获取4G流量结果
     *
     * @param data 4G流量数据
     */
    void onGet4GChargePackage(I4GChargePackageBean data);

}
