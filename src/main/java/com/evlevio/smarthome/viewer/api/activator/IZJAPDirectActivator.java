package com.evlevio.smarthome.viewer.api.activator;

/**
 *  网关配网SDK核心方法
 */
public interface IZJAPDirectActivator {

    /**
     * @brief 启动app于网关的连接 并自动获取网关wifi 和当地正在使用wifi ssid 列表
     */
    void startDirect();

    /**
     * Declared with no return value or callback argument, so any result can reach the caller only
     * through a listener.
     */
    void getWiFiList();

    /**
     * @brief start to config device wiht config param.
     * 如果之前网关处于上电待配网或者wan未联网状态，则开始配网
     */
    void startConfig(String ssid, String password);

    /**
     * @brief 停止配网
     */
    void stop();

}
