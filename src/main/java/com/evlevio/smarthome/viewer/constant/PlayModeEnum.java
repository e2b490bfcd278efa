/*
 * Converts between a play mode code, 1 to 3, and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

public enum PlayModeEnum {
    PLAYMODE_NORMAL(1),//正常
    PLAYMODE_IMMERSIVE(2),//沉浸式
    PLAYMODE_DUALSCREEN(3);//双屏

    private int currentMode;

    PlayModeEnum(int Mode){
        currentMode = Mode;
    }
    /**
     * Only 2 and 3 are matched explicitly; 1 and every other value fall to the default and give
     * PLAYMODE_NORMAL.
     */
    public static PlayModeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 2:
                return PlayModeEnum.PLAYMODE_IMMERSIVE;
            case 3:
                return PlayModeEnum.PLAYMODE_DUALSCREEN;
            default:
                return PlayModeEnum.PLAYMODE_NORMAL;
        }
    }
    public int intValue() {
        return currentMode;
    }

}
