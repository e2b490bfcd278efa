/*
 * Converts a stored switch state between its integer code, 0 to 2, and a constant. Any other
 * integer, negatives included, decodes to NOTENABLE, the same as 0.
 */
package com.evlevio.smarthome.viewer.constant;

public enum IoTSwitchStatusEnum {
    NOTENABLE(0),//未开启
    OPEN(1),    //打开
    CLOSE(2);    //关闭

    private int value;

    IoTSwitchStatusEnum(int value){
        this.value=value;
    }
    public static IoTSwitchStatusEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 0:
                return NOTENABLE;
            case 1:
                return OPEN;
            case 2:
                return CLOSE;
            default:
                return NOTENABLE;
        }
    }
    public int intValue() {
        return value;
    }
}
