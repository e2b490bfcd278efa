/*
 * Bit flags for the media in use: bit 0 is video and bit 1 is audio, so 3 = 1 | 2 means both.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 音视频标志（按位）
 */
public enum AVFlagEnum {
    VIDEO(1),            // 视频
    AUDIO(2),            // 音频
    VIDEO_AUDIO(3);            // 音视频

    private int value;

    AVFlagEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Only exact codes match; an unknown code such as 0 or 4 falls back to VIDEO_AUDIO.
     */
    public static AVFlagEnum valueOfInt(int value) {
        for (AVFlagEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return VIDEO_AUDIO;
    }
}
