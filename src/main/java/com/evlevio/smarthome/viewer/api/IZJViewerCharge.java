package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;

/**
 * 套餐相关接口
 */
public interface IZJViewerCharge {

    /**
     * 获取4G套餐
     *
     * @param iccid iccid值
     * @param callback 结果回调
     */
    ITask get4GPackage(String iccid, I4GChargePackageCallback callback);

    /**
     * 获取设备套餐信息
     *
     * @param deviceManageId 设备管理ID
     * @param callback 结果回调
     */
    ITask getDeviceChargePackage(String deviceManageId, IChargePackageCallback callback);

    /**
     * 获取用户套餐信息
     *
     * @param callback 结果回调
     */
    ITask getOwnerChargePackages(IChargePackageCallback callback);

    /**
     * 获取短信套餐
     *
     * @param callback 结果回调
     */
    ITask getSMSPackage(IGetSMSPackageCallback callback);
}
