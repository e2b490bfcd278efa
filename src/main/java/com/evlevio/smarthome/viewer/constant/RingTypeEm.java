/*
 * Pairs each ring type with an int code (1, 2 or 4) and converts between code and constant in both
 * directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 响铃类型
 */
public enum RingTypeEm {

    /**
     * 提示音
     */
    PROMPT_TONE(1),
    /**
     * 门铃
     */
    DOORBELL(2),
    /**
     * 警报
     */
    ALARM(4);

    private int value;

    private RingTypeEm(int value) {
        this.value = value;
    }

    /**
     * int值转为枚举
     * @param value 枚举的int类型；
     * @return 转换后的枚举；
     */
    public static RingTypeEm valueOfInt(int value) {
        RingTypeEm type;
        switch (value) {
            case 1:
                type = PROMPT_TONE;
                break;
            case 2:
                type = DOORBELL;
                break;
            case 4:
                type = ALARM;
                break;
            default:
                type = PROMPT_TONE;
                break;
        }
        return type;
    }

    /**
     * 获取枚举类型对应的int值
     * @return 枚举类型对应的int值
     */
    public int intValue() {
        return value;
    }


}
