/*
 * Returns the fetched UserVCardBean through onGetUserVcardInfo rather than through an onSuccess
 * method.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

/**
 * @desc : 获取用户vcard结果回调
 */
public interface IRefreshVcardCallback extends IBaseCallback {
    void onGetUserVcardInfo(UserVCardBean userVCardBean);
}
