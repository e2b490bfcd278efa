/*
 * Classifies a snapshot by an int code; the codes 1, 2, 4 and 8 are single bits, and -1 stands for
 * unknown.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 抓拍图类型：1:自动抓拍（守望抓拍）2:手动抓拍4:事件抓拍8:人脸抓拍
 */
public enum SnapTypeEnum {

    UNKNOWN(-1),
    AUTO(1),                // 自动抓拍（守望抓拍）
    MANUAL(2),              // 手动抓拍
    EVENT(4),               // 事件抓拍
    FACE(8);                // 人脸抓拍

    private int value;

    private SnapTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Only exact single codes match. A combined value such as 3 (1|2), or 0, falls to UNKNOWN, so
     * bit combinations are not split apart here.
     */
    public static SnapTypeEnum valueOfInt(int value) {
        SnapTypeEnum type;
        switch (value) {
            case 1:
                type = AUTO;
                break;
            case 2:
                type = MANUAL;
                break;
            case 4:
                type = EVENT;
                break;
            case 8:
                type = FACE;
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
