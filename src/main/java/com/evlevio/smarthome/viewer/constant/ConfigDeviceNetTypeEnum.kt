/*
 * Lists the device network configuration types, each carrying the integer code 0, 1 or 2 that
 * intValue returns.
 */
package com.evlevio.smarthome.viewer.constant

enum class ConfigDeviceNetTypeEnum(private val value: Int) {
    /**
     * 默认网络配置
     */
    DEFAULT_NETWORK_TYPE(0),
    /**
     * 4G 网络配置
     */
    FOUR_G_NETWORK_TYPE(1),

    /**
     * 双频wifi网络配置
     */
    DUAL_FREQUENCY_WIFI_NETWORK_TYPE(2);

    /**
     * For example, FOUR_G_NETWORK_TYPE returns 1.
     */
    fun intValue(): Int {
        return value
    }
}
