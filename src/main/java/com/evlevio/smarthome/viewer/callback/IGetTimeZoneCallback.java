package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 获取设备时区系统回调
 * </p>
 */
public interface IGetTimeZoneCallback extends IBaseCallback {

    /**
     * 获取设备时区结果
     *
     * @param isOpen   是否开启夏令时
     * @param timezone 时区
     * @param daoffSet 时区offset
     * @param stimeid  夏令时ID
     * @param etimeid  夏令秒ID
     */
    void onSuccess(boolean isOpen, String timezone, int daoffSet, String stimeid, String etimeid);

}
