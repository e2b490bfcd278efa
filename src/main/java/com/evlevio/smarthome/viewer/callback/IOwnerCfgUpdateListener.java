package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

/**
 * @desc : 用户配置变更回调
 */
public interface IOwnerCfgUpdateListener extends IBaseListener {

    /**
     * 用户配置变更回调
     * @param itemEnum {@link UserCfgItemEnum} 配置项
     */
    void onOwnerCfgUpdate(UserCfgItemEnum itemEnum);
}
