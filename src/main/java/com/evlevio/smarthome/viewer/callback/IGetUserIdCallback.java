package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 获取userid返回
 * </p>
 */
public interface IGetUserIdCallback extends IBaseCallback {

    /**
     * 获取userid成功
     *
     * @param userid IMID
     */
    void onSuccess(String userid);

}
