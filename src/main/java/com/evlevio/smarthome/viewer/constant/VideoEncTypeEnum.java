/*
 * Maps a video encoding to code 1, 2 or 4, with -1 for unknown, and converts in both directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 视频编码类型
 */
public enum VideoEncTypeEnum {

    UNKNOWN(-1),
    JPEG(1),
    H264(2),
    H265(4);

    private int value;

    private VideoEncTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Codes 1, 2 and 4 are matched exactly. The values 3 and 0, and every other value, give
     * UNKNOWN (-1), so combined values are not recognised.
     */
    public static VideoEncTypeEnum valueOfInt(int value) {
        VideoEncTypeEnum videoEncType;
        switch (value) {
            case 1:
                videoEncType = JPEG;
                break;
            case 2:
                videoEncType = H264;
                break;
            case 4:
                videoEncType = H265;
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
