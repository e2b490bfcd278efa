package com.torrelia.framwork.manager;

import com.evlevio.smarthome.viewer.constant.IoTSwitchStatusEnum;

/**
 * IoT switch management class
 */
public class IoTSwitchManager {

    private static IoTSwitchManager instance;
    private final String logTag = IoTSwitchManager.class.getSimpleName();

    private IoTSwitchManager() { }

    /**
     * Thread-safe singleton instance
     *
     * @return IoTSwitchManager
     */
    public static synchronized IoTSwitchManager getInstance() {
        // The whole method is synchronized, so lazy creation happens once even across threads.
        if (instance == null) {
            instance = new IoTSwitchManager();
        }
        return instance;
    }

    /**
     * Ignores both arguments and always returns NOTENABLE.
     */
    private int resolveSwitchStatus(int statusEnum, int iotType) {
        return IoTSwitchStatusEnum.NOTENABLE.intValue();
    }

    /**
     * Ignores iotType and always returns CLOSE.
     */
    private int defaultSwitchStatus(int iotType) {
        return IoTSwitchStatusEnum.CLOSE.intValue();
    }

    public void setSwitchStatus(String deviceId, long eventStartTime, int iotType) {

    }

    /**
     * Whether the IoT switch is turned on; always false
     *
     * @param deviceId  device ID
     * @param startTime  start time
     * @param iotType  IoT type
     * @return false
     */
    public boolean isSwitchOn(String deviceId, final long startTime, final int iotType) {
        return false;
    }

    /**
     * Check if IoT switch is enabled; always false
     *
     * @param deviceId device ID
     * @return false
     */
    public boolean isSwitchEnabled(String deviceId) {
        return false;
    }

    /**
     * Check if IoT switch is supported; always false
     *
     * @param deviceId device ID
     * @return false
     */
    public boolean isSwitchSupported(String deviceId) {
        return false;
    }

    /**
     * 刷新Switch状态
     *
     * @param deviceId 设备ID
     */
    public void refreshSwitch(String deviceId) {

    }

    /**
     * Update the IoT switch timer
     *
     * @param deviceId device ID
     * @param iotType  IoT type
     * @param delay delay
     */
    public void updateSwitchTimer(final String deviceId, final int iotType, final long delay) {

    }

    /**
     * Clear switch state
     *
     * @param deviceId device ID
     */
    public void clearSwitch(String deviceId) {

    }
}
