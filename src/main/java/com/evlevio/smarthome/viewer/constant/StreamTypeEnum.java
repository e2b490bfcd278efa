/*
 * Maps a device stream type to code 1, 2 or 3, with -1 for unknown, and converts in both
 * directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 设备流类型：1:视频流 2:音频流 3:音视频流
 */

public enum StreamTypeEnum {

    UNKNOWN(-1),
    VIDEO(1),               // 视频流
    AUDIO(2),               // 音频流
    AV(3);                  // 音视频流


    private int value;

    private StreamTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Codes 1 to 3 map directly; anything else, including 0, gives UNKNOWN, whose own code is -1.
     * AV's code 3 equals VIDEO plus AUDIO, but it is matched as its own case.
     */
    public static StreamTypeEnum valueOfInt(int value) {
        StreamTypeEnum videoEncType;
        switch (value) {
            case 1:
                videoEncType = VIDEO;
                break;
            case 2:
                videoEncType = AUDIO;
                break;
            case 3:
                videoEncType = AV;
                break;
            default:
                videoEncType = UNKNOWN;
                break;
        }

        return videoEncType;
    }

    public int intValue() {
        return value;
    }
}
