package com.evlevio.smarthome.viewer.api.activator;

/**
 *  网关配网SDK核心方法
 */
public interface IZJAPActivator {

    /**
     * @brief start to config device wiht config param.
     * 如果之前网关处于上电待配网或者wan未联网状态，则开始配网
     */
    void startConfig();

    /**
     * @brief 停止配网
     */
    void stop();

}
