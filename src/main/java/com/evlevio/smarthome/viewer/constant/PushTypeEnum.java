/*
 * Pairs each push type with an int code and converts both ways: intValue gives the code and
 * vauleOfInt maps a code back to a constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 推送类型枚举
 */
public enum PushTypeEnum {

    /**
     * The codes skip 3, 5 and 6, so they are not contiguous.
     */
    CLOSE(0),
    PUSH_TXT(1),
    PUSH_IMAGE(2),
    PUSH_GIF(4),
    PUSH_OPEN(7);

    private int value;

    private PushTypeEnum(int value) {
        this.value = value;
    }

    /**
     * int值转为枚举
     * @param value 枚举的int类型；
     * @return 转换后的枚举；
     */
    public static PushTypeEnum vauleOfInt(int value) {
        PushTypeEnum type;
        switch (value) {
            case 0:
                type = CLOSE;
                break;
            case 1:
                type = PUSH_TXT;
                break;
            case 2:
                type = PUSH_IMAGE;
                break;
            case 4:
                type = PUSH_GIF;
                break;
            case 7:
                type = PUSH_OPEN;
                break;
            default:
                type = CLOSE;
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
