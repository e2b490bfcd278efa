/*
 * Encodes a device's voice playback ability as code 0, 1 or 2, with -1 for unknown, and converts
 * in both directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 语音播放能力
 */
public enum VoicePlayAbilityEnum {
    UNKNOWN(-1),
    NOT_SUPPORT(0),
    SIMPLEX(1),
    DUPLEX(2);

    private int value;

    private VoicePlayAbilityEnum(int value) {
        this.value = value;
    }

    /**
     * The code 0 maps to NOT_SUPPORT, a known answer, while unmatched codes such as -1 or 3 give
     * UNKNOWN. This keeps a reported lack of support apart from an unrecognised value.
     */
    public static VoicePlayAbilityEnum valueOfInt(int value) {
        VoicePlayAbilityEnum type;
        switch (value) {
            case 0:
                type = NOT_SUPPORT;
                break;
            case 1:
                type = SIMPLEX;
                break;
            case 2:
                type = DUPLEX;
                break;
            default:
                type = UNKNOWN;
                break;
        }

        return type;
    }


    public int intValue() {
        return value;
    }
}
