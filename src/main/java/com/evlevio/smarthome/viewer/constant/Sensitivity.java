/*
 * Maps motion-detection sensitivity levels to the int values 75, 50, 25 and 0, with conversion in
 * both directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 移动侦测灵敏度
 */
public enum Sensitivity {
    HIGH(75),
    MIDDLE(50),
    LOW(25),
    /** Not read from the device yet. */
    UNKNOWN(0);

    private int value;

    private Sensitivity(int value){
        this.value = value;
    }

    /**
     * int转枚举
     * @param value 枚举对应的int值
     * @return 枚举
     */
    public static Sensitivity valueOfInt(int value) {
        Sensitivity sensitivity;
        switch (value) {
            case 75:
                sensitivity = HIGH;
                break;
            case 50:
                sensitivity = MIDDLE;
                break;
            case 25:
                sensitivity = LOW;
                break;
            default:
                sensitivity = LOW;
                break;
        }
        return sensitivity;
    }

    /**
     * 枚举转int
     * @return 枚举对应的int值
     */
    public int intValue() {
        return value;
    }
}
