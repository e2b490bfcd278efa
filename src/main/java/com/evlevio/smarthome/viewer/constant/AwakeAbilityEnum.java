/*
 * Wake-up ability as bits: 1 is local, 2 is remote, 3 = 1 | 2 is both, and 0 is none.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 唤醒能力（按位：1 本地唤醒，2 远程唤醒）
 */
public enum AwakeAbilityEnum {
    NOT_SUPPORT(0),            // 不支持唤醒
    LOCAL_AWAKE(1),            // 本地唤醒
    REMOTE_AWAKE(2),            // 远程唤醒
    SUPPROT_AWAKE(3);            // 本地与远程唤醒

    private int value;

    AwakeAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Matches whole values only, with no bit test; an unknown code, for example 4, gives
     * NOT_SUPPORT.
     */
    public static AwakeAbilityEnum valueOfInt(int value) {
        for (AwakeAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NOT_SUPPORT;
    }
}
