package com.evlevio.smarthome.viewer.api.activator;

/**
 * Created by IZJActivatorFactory.newQRActivator; it is ended with stopConfig, not stop like the AP
 * activators.
 */
public interface IZJQRActivator {


    /**
     * @brief 生成网关配网二维码
     */
    void createQRCode();

    /**
     * @brief start to config device with config param.
     * 添加网关配网监听,监听设备上报配网信息
     */
    void startConfig();

    /**
     * @brief 停止配网
     */
    void stopConfig();

}
