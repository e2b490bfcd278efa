/*
 * Converts between a NAT type code, 0 to 2, and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：NAT类型
*/

public enum NatTypeEnum {
    NO_CHECK(0),//不走SIP
    CONENAT(1),//走SIP
    SYMMETRIC(2);//走转发

    private int value;

    private NatTypeEnum(int value){
        this.value=value;
    }

    /**
     * Any unlisted code, such as 3 or -1, returns NO_CHECK, the same as 0.
     */
    public static NatTypeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 0:
                return NO_CHECK;
            case 1:
                return CONENAT;
            case 2:
                return SYMMETRIC;
            default:
                return NO_CHECK;
        }
    }

    public int intValue() {
        return value;
    }
}
