/*
 * Identifies the purpose of a verification code: 0 for registration, 1 for password reset and 2
 * for binding, with -1 for unknown.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 验证码类型
 */

public enum VerifyCodeTypeEnum {
    UNKNOWN(-1),
    REGIST(0),          // 注册
    RESETPSWD(1),       // 重置密码
    BIND(2);            // 绑定

    private int value;

    private VerifyCodeTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Codes start at 0 here, so 0 is REGIST and not a fallback. Only -1 and values outside 0 to 2,
     * such as 3, give UNKNOWN.
     */
    public static VerifyCodeTypeEnum valueOfInt(int value) {
        VerifyCodeTypeEnum videoEncType;
        switch (value) {
            case 0:
                videoEncType = REGIST;
                break;
            case 1:
                videoEncType = RESETPSWD;
                break;
            case 2:
                videoEncType = BIND;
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
