package com.evlevio.smarthome.viewer.api.activator.callback;

/**
 *  配网回调
 *  配网开始 将会收到 连接成功的SSID的回调 onConnectWiFi
 *  每次请求配网 失败时均需要重连 wifi ，防止未完全连接
 */
public interface IActivatorListener {

    /**
     * 连接的网关wifi名称 onConnectWiFi
     *
     * @param ssid 设备名称
     * @param password 设备密码
     */
    void onConnectWiFi(String ssid, String password);

    /**
     * 配网成功
     */
    void onActiveSuccess(String cameraId);

    /**
     * 配网失败 存在多次失败回调可能，用户可根据提示重试
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 添加成功 设备不属于绑定用户 不支持
     */
    void onAddedByOther(String deviceId, String userName);

    /**
     * 添加成功 设备已经属于绑定用户 可以直接进入APP
     */
    void onAddedBySelf(String deviceId, String userId);

}
