/*
 * Converts between an operating system code and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：操作系统类型
*/

public enum OSTypeEnum {
    UNKNOWN(-1),
    LINUX(1),
    IOS(2),
    ANDROID(3),
    ANDROID_TV(4),
    WINDOWS(5),
    RTOS(6)

    ;

    private int value;

    private OSTypeEnum(int value){
        this.value=value;
    }

    /**
     * Codes 1 to 6 are matched. Zero, -1 and anything above 6 return UNKNOWN, so UNKNOWN's own
     * code -1 round-trips.
     */
    public static OSTypeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 1:
                return LINUX;
            case 2:
                return IOS;
            case 3:
                return ANDROID;
            case 4:
                return ANDROID_TV;
            case 5:
                return WINDOWS;
            case 6:
                return RTOS;
            default:
                return UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
