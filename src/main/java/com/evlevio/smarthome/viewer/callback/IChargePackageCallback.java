package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;

import java.util.List;

/**
 * <p>
 * 获取套餐信息回调
 * </p>
 */
public interface IChargePackageCallback extends IBaseCallback {

    /**
     * 获取套餐信息
     *
     * @param list 套餐列表
     * @param type 套餐付费类型
     */
    void onSuccess(List<ChargePackageBean> list, int type);

}
