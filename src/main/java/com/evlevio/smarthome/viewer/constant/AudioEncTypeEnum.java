/*
 * Pairs each audio codec with an int code; intValue gives the code and valueOfInt maps it back,
 * returning UNKNOWN for anything unlisted.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 音频编码类型
 */
public enum AudioEncTypeEnum {
    UNKNOWN(-1),    /** 未知 */
    PCM16(1),       /** PCM16 */
    G711A(2),       /** G711A */
    G711U(4),       /** G711U */
    AAC(8),         /** AAC */
    MP3(16),        /** MP3 */


    ;

    private int value;

    AudioEncTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * The codes are powers of two, but only exact single values match, so a combined value such as
     * 3 (1 | 2) returns UNKNOWN.
     */
    public static AudioEncTypeEnum valueOfInt(int value) {
        switch (value) {
            case 1:
                return PCM16;
            case 2:
                return G711A;
            case 4:
                return G711U;
            case 8:
                return AAC;
            case 16:
                return MP3;
            default:
                return UNKNOWN;
        }
    }
}
