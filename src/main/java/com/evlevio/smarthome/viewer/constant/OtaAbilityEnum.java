/*
 * Converts between an update ability code and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：支持的升级能力
*/

public enum OtaAbilityEnum {
    UNKNOWN(-1),
    SDCARD(1),//SD卡本地更新
    LOCAL_UPDATE(2),//本地升级
    REMOTE_UPDATE(4);//云端升级

    private int value;

    private OtaAbilityEnum(int value){
        this.value=value;
    }

    /**
     * Only the single codes 1, 2 and 4 are matched; 0, 3, 5, 6 and 7 all return UNKNOWN.
     */
    public static OtaAbilityEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 1:
                return SDCARD;
            case 2:
                return LOCAL_UPDATE;
            case 4:
                return REMOTE_UPDATE;
            default:
                return UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
