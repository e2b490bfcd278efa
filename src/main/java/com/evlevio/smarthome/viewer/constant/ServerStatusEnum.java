package com.evlevio.smarthome.viewer.constant;

/**
 * 服务器连接状态
 */
public enum ServerStatusEnum {
    UNKNOWN(-1),            // 未知
    CONNECT(0),            // 连接中
    SUCCESS(1),            // 连接成功
    FAIL(2);            // 连接失败

    private int value;

    ServerStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ServerStatusEnum valueOfInt(int value) {
        for (ServerStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
