package com.evlevio.smarthome.viewer.constant;

/**
 * 红外工作模式（能量模式参数 Type：0 自动，1 红外/无灯自动，2 全彩）
 */
public enum IRModeEnum {
    AUTO(0),            // 自动
    IR(1),            // 红外模式
    FULLCOLOR(2),            // 全彩模式
    AUTO_NOLAMP(3);            // 自动（不开补光灯）

    private int value;

    IRModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static IRModeEnum vauleOfInt(int value) {
        for (IRModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return AUTO;
    }
}
