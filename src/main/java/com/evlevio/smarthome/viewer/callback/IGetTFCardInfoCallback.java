package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 获取存储卡信息回调
 * </p>
 */
public interface IGetTFCardInfoCallback extends IBaseCallback {

    /**
     * 获取Tf卡信息结果
     *
     * @param totalSize 总空间。单位M
     * @param leftSize  剩余空间。单位M
     * @param status    tf卡状态
     */
    void onSuccess(int totalSize, int leftSize, int status);

}
