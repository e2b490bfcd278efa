package com.evlevio.smarthome.viewer.constant;

/**
 * 设备配置更新通知的配置项
 */
public enum DeviceCfgItemEnum {
    UNKNOWN(0),            // 未知
    CAMERA(1);            // 摄像头配置（红外、画面等）

    private int value;

    DeviceCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceCfgItemEnum valueOfInt(int value) {
        for (DeviceCfgItemEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
