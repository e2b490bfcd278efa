package com.evlevio.smarthome.viewer.constant;

/**
 * 云台控制方向
 */
public enum PTZCtrlTypeEnum {
    UNKNOWN(-1),            // 未知
    LEFT(1),            // 向左
    RIGHT(2),            // 向右
    UP(3),            // 向上
    DOWN(4);            // 向下

    private int value;

    PTZCtrlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PTZCtrlTypeEnum valueOfInt(int value) {
        for (PTZCtrlTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
