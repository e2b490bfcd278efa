package com.evlevio.smarthome.viewer.constant;

/**
 * OSD 显示位置
 */
public enum OSDPositionEnum {
    UNKNOWN(0);            // 未知

    private int value;

    OSDPositionEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static OSDPositionEnum valueOfInt(int value) {
        for (OSDPositionEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
