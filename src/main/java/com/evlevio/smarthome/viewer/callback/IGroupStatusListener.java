package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 群组状态更新通知监听，通过setGroupStatusListener设置监听。当调用群组相关接口或其他设备修改或其他设备修改群组信息，调用此方法
 * </p>
 */
public interface IGroupStatusListener extends IBaseListener {
    /**
     * 群组状态更新
     */
    void onGroupStatusChange();

}
