/*
 * Update stages with fixed int codes 0 to 6, for converting to and from the int form.
 */
package com.evlevio.smarthome.viewer.old.constant;

public enum  UpdateStatus {
    INIT(0),
    CHECK(1),
    DOWN(2),
    UPLOAD(3),
    RECORVER(4),
    COMPLETE(5),
    ERROR(6)
    ;

    private int value;
    private UpdateStatus(int value) {
        this.value = value;
    }

    /**
     * Any code outside 0 to 6, such as -1 or 7, maps to ERROR, so this never returns null.
     */
    public static UpdateStatus valueOfInt(int i){
        switch (i){
            case 0:
                return INIT;
            case 1:
                return CHECK;
            case 2:
                return DOWN;
            case 3:
                return UPLOAD;
            case 4:
                return RECORVER;
            case 5:
                return COMPLETE;
            case 6:
                return ERROR;
            default:
                return ERROR;
        }
    }

    /**
     * Returns the code given in the constructor; for example, COMPLETE gives 5.
     */
    public int intValue(){
        return value;
    }
}
