package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

/**
 * @desc : 其他设备修改认证短信等事件变更回调
 * @see OwnerServiceProvider
 */
public interface IUserCfgUpdateListener extends IBaseListener {

    /**
     * 用于检测其它设备变更认证短信是否成功
     * @param userId 用户ID
     * @param updateItemEnum {@link UserCfgItemEnum#OWNER_CFG_VERIFY}
     *                       {@link UserCfgItemEnum#PUSH_MODE}
     *                       {@link UserCfgItemEnum#PHONE_MODE}
     * */
    void onUserCfgUpdate(String userId, UserCfgItemEnum updateItemEnum);
}
