package com.evlevio.smarthome.viewer.constant;

/**
 * 支付方式
 */
public enum PayTypeEnum {
    UNKNOWN(0);            // 未知

    private int value;

    PayTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PayTypeEnum valueOfInt(int value) {
        for (PayTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
