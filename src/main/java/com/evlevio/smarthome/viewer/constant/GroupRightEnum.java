package com.evlevio.smarthome.viewer.constant;

/**
 * 组成员权限
 */
public enum GroupRightEnum {
    UNKNOWN(0);            // 未知

    private int value;

    GroupRightEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static GroupRightEnum valueOfInt(int value) {
        for (GroupRightEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
