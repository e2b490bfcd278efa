package com.evlevio.smarthome.viewer.constant;

/**
 * 录像时间策略类型
 */
public enum RecordTypeTimeEnum {
    ALL_RECORD_TIME_POLICY(0);            // 全天录像时间策略

    private int value;

    RecordTypeTimeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static RecordTypeTimeEnum valueOfInt(int value) {
        for (RecordTypeTimeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return ALL_RECORD_TIME_POLICY;
    }
}
