package com.evlevio.smarthome.viewer.constant;

/**
 * IoT 事件ID
 */
public enum IoTEventIDEnum {
    UNKNOWN(0),            // 未知
    OPEN(1);            // 打开

    private int value;

    IoTEventIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static IoTEventIDEnum valueOfInt(int value) {
        for (IoTEventIDEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
