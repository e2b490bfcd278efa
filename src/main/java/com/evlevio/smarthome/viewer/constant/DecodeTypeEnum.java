package com.evlevio.smarthome.viewer.constant;

/**
 * 视频解码方式
 */
public enum DecodeTypeEnum {
    SOFT_DECODE(0),            // 软解
    HARD_DEFAULT(1),            // 系统默认硬解
    HARD_GOOGLE(2);            // Google 硬解码器

    private int value;

    DecodeTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DecodeTypeEnum valueOfInt(int value) {
        for (DecodeTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return SOFT_DECODE;
    }
}
