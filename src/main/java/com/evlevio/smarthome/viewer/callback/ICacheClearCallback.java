package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 清除缓存回调
 * </p>
 */
public interface ICacheClearCallback extends IBaseCallback {

    /**
     * 清除缓存成功
     */
    void onSuccess();

}
