/*
 * Describes a device's ringtone-setting ability as code 0, 1 or 2, with conversion between code
 * and constant in both directions.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 响铃设置类型
 */
public enum RingtoneSetAbilityEnum {

    /**
     * 不支持
     */
    NOT_SUPPORT(0),
    /**
     * 支持暂用内置铃声
     */
    SUPPORT_SELECT(1),
    /**
     * 支持自定义铃声
     */
    SUPPORT_CUSTOM(2);

    private int value;

    private RingtoneSetAbilityEnum(int value) {
        this.value = value;
    }

    /**
     * int值转为枚举
     * @param value 枚举的int类型；
     * @return 转换后的枚举；
     */
    public static RingtoneSetAbilityEnum valueOfInt(int value) {
        RingtoneSetAbilityEnum type;
        switch (value) {
            case 0:
                type = NOT_SUPPORT;
                break;
            case 1:
                type = SUPPORT_SELECT;
                break;
            case 2:
                type = SUPPORT_CUSTOM;
                break;
            default:
                type = NOT_SUPPORT;
                break;
        }
        return type;
    }

    /**
     * 获取枚举类型对应的int值
     * @return 枚举类型对应的int值
     */
    public int intValue() {
        return value;
    }


}
