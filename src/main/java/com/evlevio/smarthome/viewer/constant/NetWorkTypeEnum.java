/*
 * Converts between a network type code and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：网络类型
*/

public enum NetWorkTypeEnum {
    UNKNOWN(-1),
    NONET(0),//NONET
    WIRED(1), //有线
    WIFI(2),  //WIFI
    AP(4),     //WIFI模式（AP）
    SIM(8),    //有线模式(SIM卡)
    ;

    private int value;
    private NetWorkTypeEnum(int value){
        this.value=value;
    }
    /**
     * Only the exact values 0, 1, 2, 4 and 8 are matched. A value such as 3 or 6 returns UNKNOWN,
     * as does -1, which is UNKNOWN's own code, so every constant round-trips.
     */
    public static NetWorkTypeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 0:
                return NetWorkTypeEnum.NONET;
            case 1:
                return NetWorkTypeEnum.WIRED;
            case 2:
                return NetWorkTypeEnum.WIFI;
            case 4:
                return NetWorkTypeEnum.AP;
            case 8:
                return NetWorkTypeEnum.SIM;
            default:
                return NetWorkTypeEnum.UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
