/*
 * Maps the firmware update mode to code 0, 1 or 2 and converts between code and constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 升级方式
 */
public enum UpdateModeEnum {
    NO_UPDATE(0),
    NEED_UPDATE(1),
    UPDATING(2);

    private int value;

    private UpdateModeEnum(int value){
        this.value = value;
    }

    /**
     * int值转为枚举
     * @param value int值
     * @return 转换后的枚举
     */
    public static UpdateModeEnum valueOfInt(int value) {
        UpdateModeEnum mode;
        switch (value) {
            case 0:
                mode = NO_UPDATE;
                break;
            case 1:
                mode = NEED_UPDATE;
                break;
            case 2:
                mode = UPDATING;
                break;
            default:
                mode = NO_UPDATE;
                break;
        }
        return mode;
    }

    /**
     * 枚举转为int值
     * @return int值
     */
    public int intValue() {
        return value;
    }
}
