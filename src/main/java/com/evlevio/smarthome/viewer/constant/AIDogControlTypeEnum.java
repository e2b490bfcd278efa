/*
 * Maps the AI robot dog's walking commands to the int codes 0..4 and back again.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * AI 机器狗行走控制
 */
public enum AIDogControlTypeEnum {
    STOP(0),            // 停止
    FORWARD(1),            // 前进
    BACK(2),            // 后退
    LEFT(3),            // 左转
    RIGHT(4);            // 右转

    private int value;

    AIDogControlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Scans values() for the code; an unknown code, for example 7 or -1, gives STOP, so the result
     * is never null.
     */
    public static AIDogControlTypeEnum valueOfInt(int value) {
        for (AIDogControlTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return STOP;
    }
}
