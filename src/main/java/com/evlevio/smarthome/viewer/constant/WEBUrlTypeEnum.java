package com.evlevio.smarthome.viewer.constant;

/**
 * Web 页面地址类型
 */
public enum WEBUrlTypeEnum {
    UNKNOWN(0);            // 未知

    private int value;

    WEBUrlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static WEBUrlTypeEnum valueOfInt(int value) {
        for (WEBUrlTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
