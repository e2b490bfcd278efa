/*
 * Identifies which platform sends verification codes by an int code, where 255 means the server
 * chooses, and converts in both directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 验证码平台
 */

public enum VerifyCodePlatEnum {
    UNKNOWN(-1),
    MOBSDK(1),          // Mobsdk平台
    ZJSDK(2),           // 中科联创平台
    EMAILSDK(3),        // 邮箱平台
    AUTO(255);          // 服务器自动选择


    private int value;

    private VerifyCodePlatEnum(int value) {
        this.value = value;
    }

    /**
     * Codes 1, 2, 3 and 255 are recognised. Any other code, such as 0, 4 or 254, gives UNKNOWN,
     * whose code is -1.
     */
    public static VerifyCodePlatEnum valueOfInt(int value) {
        VerifyCodePlatEnum videoEncType;
        switch (value) {
            case 1:
                videoEncType = MOBSDK;
                break;
            case 2:
                videoEncType = ZJSDK;
                break;
            case 3:
                videoEncType = EMAILSDK;
                break;
            case 255:
                videoEncType = AUTO;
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
