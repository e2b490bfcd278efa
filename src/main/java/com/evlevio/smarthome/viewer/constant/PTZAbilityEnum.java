/*
 * Converts between a PTZ code and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：PTZ能力
*/

public enum PTZAbilityEnum {
    UNKNOWN(-1),
    P(1),//左右
    T(2),//上下
    Z(4);//缩放
    private int value;

    private PTZAbilityEnum(int value){
        this.value=value;
    }

    /**
     * Only the exact values 1, 2 and 4 are matched; 3, 5, 6, 7 and 0 return UNKNOWN.
     */
    public static PTZAbilityEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 1:
                return PTZAbilityEnum.P;
            case 2:
                return PTZAbilityEnum.T;
            case 4:
                return PTZAbilityEnum.Z;
            default:
                return PTZAbilityEnum.UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
