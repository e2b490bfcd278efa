package com.evlevio.smarthome.viewer.constant;

/**
 * 媒体流状态（onMediaStreamState 的 vodType）
 */
public enum VODTypeEnum {
    UNKNOWN(-1),            // 未知
    CREATE(0),            // 流已建立
    TEARDOWN(1),            // 流被对端拆除
    CLOSE(2);            // 流已关闭

    private int value;

    VODTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VODTypeEnum valueOfInt(int value) {
        for (VODTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
