/*
 * Maps billing status to codes 1 to 4 and back through intValue and valueOfInt.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 计费状态
 */
public enum ChargeStatusEnum {
    UNUSED(1),     /** 未使用(未激活) */
    IN_EFFECT(2),  /** 生效中 */
    PAUSE(3),      /** 暂停 */
    EXPIRED(4),    /** 已过期 */
    ;

    private int value;

    ChargeStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ChargeStatusEnum valueOfInt(int value) {
        switch (value) {
            case 1:
                return ChargeStatusEnum.UNUSED;
            case 2:
                return ChargeStatusEnum.IN_EFFECT;
            case 3:
                return ChargeStatusEnum.PAUSE;
            case 4:
                return ChargeStatusEnum.EXPIRED;
            // No unknown constant exists here, so every unlisted code, such as 0 or 5, decodes as
            // EXPIRED, the same result as code 4.
            default:
                return ChargeStatusEnum.EXPIRED;
        }
    }
}
