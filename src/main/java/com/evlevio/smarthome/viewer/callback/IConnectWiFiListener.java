package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 发送配网信息，当用户输入wifi密码后回调此方法。在设备端ap设置配网方案下发送配网信息
 * </p>
 */
public interface IConnectWiFiListener extends IBaseListener {

    /**
     * 返回wifi名称和密码，通过setConnectWiFiListener设置
     *
     * @param ssid     wifi名称
     * @param password wifi密码
     */
    void onConnectWiFi(String ssid, String password);

}
