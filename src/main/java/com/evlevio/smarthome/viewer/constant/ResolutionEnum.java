package com.evlevio.smarthome.viewer.constant;

/**
 * 分辨率
 */
public enum ResolutionEnum {
    UNKNOWN(0);            // 未知

    private int value;

    ResolutionEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ResolutionEnum valueOfInt(int value) {
        for (ResolutionEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
