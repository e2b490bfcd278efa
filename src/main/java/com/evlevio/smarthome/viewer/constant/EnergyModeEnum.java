/*
 * Maps energy modes to codes 0 to 3 and back through intValue and valueOfInt.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 *　@desc : 能量模式
 */
public enum EnergyModeEnum {
    UNKNOWN(0),                  /** 未知 */
    LONG_TELEGRAM_MODE(1),       /** 长报文模式 */
    LOW_ENERGY_MODE(2),          /** 低功耗模式 */
    SUPER_LOW_ENERGY_MODE(3);    /** 超级低功耗模式 */


    private int value;

    EnergyModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static EnergyModeEnum valueOfInt(int value) {
        switch (value) {
            case 1:
                return EnergyModeEnum.LONG_TELEGRAM_MODE;
            case 2:
                return EnergyModeEnum.LOW_ENERGY_MODE;
            case 3:
                return EnergyModeEnum.SUPER_LOW_ENERGY_MODE;
            // UNKNOWN is code 0 and has no case of its own, so 0 and every other unlisted value,
            // such as 4 or -1, land here.
            default:
                return EnergyModeEnum.UNKNOWN;
        }
    }
}
