package com.evlevio.smarthome.viewer.constant;

/**
 * 设备状态：native 上报的设备在线状态
 */
public enum DeviceStatusEnum {
    UNKNOWN(-1),            // 未知
    OFFLINE(0),            // 离线
    ONLINE(1),            // 在线（P2P未连通）
    CANUSE(2),            // 在线可用（P2P已连通）
    SLEEP(3),            // 休眠（低功耗设备）
    SIM_LIMIT(4);            // 4G流量卡受限

    private int value;

    DeviceStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceStatusEnum valueOfInt(int value) {
        for (DeviceStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
