package com.evlevio.smarthome.viewer.constant;

/**
 * 设备配网能力（按位）
 */
public enum SetWiFiAbilityEnum {
    NONE(0),            // 不支持
    QRCODE(1),            // 二维码配网
    AP(2);            // AP 配网

    private int value;

    SetWiFiAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static SetWiFiAbilityEnum valueOfInt(int value) {
        for (SetWiFiAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NONE;
    }
}
