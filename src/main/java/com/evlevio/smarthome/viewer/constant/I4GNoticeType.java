package com.evlevio.smarthome.viewer.constant;

/**
 * 4G 流量套餐通知类型
 */
public enum I4GNoticeType {
    UNKNOWN(0),            // 未知
    EXPIRING(1),            // 套餐即将到期
    EXPIRED(2),            // 套餐已到期
    INSUFFICIENT(3),            // 流量不足
    DEPLETED(4),            // 流量已用完
    CARD_ERROR(5),            // SIM 卡异常
    CLOUD_PACKAGE_CHANGE(6);            // 云存储套餐变更

    private int value;

    I4GNoticeType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static I4GNoticeType valueOfInt(int value) {
        for (I4GNoticeType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
