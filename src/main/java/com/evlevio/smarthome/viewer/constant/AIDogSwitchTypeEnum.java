/*
 * Maps the AI robot dog's on/off switch to the codes 0 and 1 and back again.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * AI 机器狗开关控制
 */
public enum AIDogSwitchTypeEnum {
    CLOSE(0),            // 关闭
    INITIATE(1);            // 开启

    private int value;

    AIDogSwitchTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any other code, for example 2 or -1, reads as CLOSE; the result is never null.
     */
    public static AIDogSwitchTypeEnum valueOfInt(int value) {
        for (AIDogSwitchTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return CLOSE;
    }
}
