package com.evlevio.smarthome.viewer.constant;

/**
 * 五档灵敏度，取值对应五档滑块的位置
 */
public enum SensitivityFiveRange {
    LOWEST(20),            // 最低
    LOW(40),            // 低
    MIDDLE(60),            // 中
    HIGH(80),            // 高
    HIGHEST(100);            // 最高

    private int value;

    SensitivityFiveRange(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static SensitivityFiveRange valueOfInt(int value) {
        for (SensitivityFiveRange item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
