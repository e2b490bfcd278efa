/*
 * Pairs IR-cut mode codes 0 and 1 with constants; valueOfInt falls back to IR_CUT, so any
 * unrecognized value, such as 7, comes back out as 0.
 */
package com.evlevio.smarthome.viewer.constant;

public enum IRCutModeEnum {
    IR_CUT(0),//IR-CUT
    RGB_IR_CUT(1); //红外灯模式

    private int value;

    IRCutModeEnum(int value) {
        this.value = value;
    }

    public static IRCutModeEnum valueOfInt(int value) {
        switch (value) {
            case 0:
                return IR_CUT;
            case 1:
                return RGB_IR_CUT;
            default:
                return IR_CUT;
        }
    }

    public int intValue() {
        return value;
    }
}
