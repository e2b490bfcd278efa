/*
 * Maps the AI robot dog's lift-motor commands to the int codes 0..2 and back again.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * AI 机器狗升降电机控制
 */
public enum AIDogMotorControlTypeEnum {
    STOP(0),            // 停止
    FORWARD_LIFTING(1),            // 向前升起
    BACK_LIFTING(2);            // 向后升起

    private int value;

    AIDogMotorControlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any code other than 0, 1 or 2, say 5, yields STOP, so callers never get null.
     */
    public static AIDogMotorControlTypeEnum valueOfInt(int value) {
        for (AIDogMotorControlTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return STOP;
    }
}
