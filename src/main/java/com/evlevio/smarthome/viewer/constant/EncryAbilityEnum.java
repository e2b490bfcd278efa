/*
 * Maps encryption support levels to codes 0 to 2, with UNKNOWN at -1, through intValue and
 * valueOfInt.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 加密能力级别
 */
public enum EncryAbilityEnum {
    UNKNOWN(-1),           /** 未知 */
    NO(0),                 /** 不支持加密 */
    BLOWFISH(1),           /** 支持Blowfish加密 */
    AES(2),                /** 支持AES加密 */
    ;

    private int value;

    EncryAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static EncryAbilityEnum valueOfInt(int value) {
        switch (value) {
            case 0:
                return EncryAbilityEnum.NO;
            case 1:
                return EncryAbilityEnum.BLOWFISH;
            case 2:
                return EncryAbilityEnum.AES;
            // Codes other than 0, 1 or 2 decode as UNKNOWN; NO (0) is a real answer meaning no
            // support, and it is kept apart from UNKNOWN.
            default:
                return EncryAbilityEnum.UNKNOWN;
        }
    }
}
