/*
 * Maps each detection interval level to its number of seconds and back.
 */
package com.evlevio.smarthome.viewer.bean.buss;

/**
 * 移动侦测间隔档位（秒）
 */
public enum MotionDetectTypeEnum {
    FAST(15),            // 快速
    NORMAL(35),            // 普通
    SLOW(50),            // 较慢
    SLOWEST(120);            // 最慢

    private int value;

    MotionDetectTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Looks values up by exact seconds; any unmatched value, such as 20, falls back to NORMAL (35)
     * instead of failing.
     */
    public static MotionDetectTypeEnum valueOfInt(int value) {
        for (MotionDetectTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NORMAL;
    }
}
