package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 自动巡航回调
 * </p>
 */
public interface ICruiseLisener{
    /**
     * 设置巡航告警
     */
    void cruisingAlert();

    /**
     * 是否巡航模式
     *
     * @return true：是自动巡航模式
     */
    boolean isCruise();
}
