/*
 * Converts between a protection mode code, -1 to 2, and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：布控模式
*/

public enum ProtectionModeEnum {
    CLOSE(-1),//撤防
    REMOVAL(0),//布控
    HOME(1),//居家
    AWAY(2);//离家
    private int value;
    private ProtectionModeEnum(int value){
        this.value=value;
    }
    /**
     * CLOSE is reached both by its own code -1 and by any unlisted value such as 3. REMOVAL owns
     * code 0, so a zero decodes to REMOVAL, not CLOSE.
     */
    public static ProtectionModeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 0:
                return REMOVAL;
            case 1:
                return HOME;
            case 2:
                return AWAY;
            case -1:
                return CLOSE;
            default:
                return CLOSE;
        }
    }
    public int intValue() {
        return value;
    }

}
