package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

/**
 * @desc : AIOT服务状态回调
 */
public interface IServerStatusListener extends IBaseListener {

    /**
     * AIOT服务状态回调
     * @param ServerStatusEnum {@link  com.evlevio.smarthome.viewer.constant.ServerStatusEnum}
     * @param errorCode "-900" 时表示在其他设备登录。
     */
    void onServerStatusChange(ServerStatusEnum ServerStatusEnum, int errorCode);
}
