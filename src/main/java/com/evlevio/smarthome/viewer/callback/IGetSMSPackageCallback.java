package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 获取短信包流量回调
 * </p>
 */
public interface IGetSMSPackageCallback extends IBaseCallback {

    /**
     * 获取短信包流量结果
     *
     * @param expire 短信总包
     * @param effect 剩余短信条数
     */
    void onSuccess(int expire, int effect);

}
