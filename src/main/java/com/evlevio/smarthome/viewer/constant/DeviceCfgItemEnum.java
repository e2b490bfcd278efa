package com.evlevio.smarthome.viewer.constant;

/**
 * 设备配置更新通知的配置项
 */
public enum DeviceCfgItemEnum {
    UNKNOWN(0),            // 未知
    CAMERA(1),            // 摄像头配置（红外、画面等）
    DEVICE(2),            // 设备信息
    SYSTEM(3),            // 系统配置
    IN_IOT(4),            // 内置IoT配置
    IOT_HUB(5),           // IoT子设备配置
    TIME_POLICY(6),       // 定时策略
    AI(7),                // AI配置
    ALL(8);               // 全部配置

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
