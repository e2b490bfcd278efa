/*
 * Identifies a user configuration item by an int code, 1 or 2, with -1 for unknown, and converts
 * in both directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 用户配置项类型
 */
public enum UserCfgItemEnum {

    UNKNOWN(-1),
    ACCOUNT(1),                // 用户账号
    VCARD(2);                  // 视频卡片

    private int value;

    private UserCfgItemEnum(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 are recognised; every other code, including 0, yields UNKNOWN, whose code is
     * -1.
     */
    public static UserCfgItemEnum valueOfInt(int value) {
        UserCfgItemEnum type;
        switch (value) {
            case 1:
                type = ACCOUNT;
                break;
            case 2:
                type = VCARD;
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
