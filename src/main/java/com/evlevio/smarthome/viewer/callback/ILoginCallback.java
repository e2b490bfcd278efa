package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 登录/登出状态回调
 * @see OwnerServiceProvider
 */
public interface ILoginCallback extends IBaseCallback {
    /**
     * Login and logout both report success here, passing the user ID.
     */
    void onSuccess(String userId);
}
