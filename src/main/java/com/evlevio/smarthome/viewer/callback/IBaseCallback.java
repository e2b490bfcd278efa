package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 同步方法回调
 * </p>
 */
 public interface IBaseCallback {

    /**
     * 操作结果
     *
     * @param error 结果码
     */
    void onError(int error);

}
