package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 重置设备绑定码回调
 * </p>
 */
public interface IGetBindCodeCallback extends IBaseCallback {

    /**
     * 重置绑定码结果
     *
     * @param bindCode 绑定码
     * @param timeout  过期时间
     */
    void onSuccess(String bindCode, int timeout);

}
