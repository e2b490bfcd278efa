package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 通过设备序列号获取设备ID回调
 * </p>
 */
public interface IGetDidByLicenseCallback extends IBaseCallback {

    /**
     * 获取成功
     *
     * @param did 设备ID
     */
    void onSuccess(String did);

    /**
     * 设备已被绑定
     *
     * @param ownerAccount 绑定的账号
     */
    void isBindOtherOwner(String ownerAccount);

    /**
     * 设备正在被自己绑定中
     */
    void isBinding();

}
