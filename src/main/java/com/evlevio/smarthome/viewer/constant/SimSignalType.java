/*
 * Maps the cellular signal type to int codes 0, 2, 3 and 4 and converts between code and constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 *  通信信号类型
 */
public enum SimSignalType {

    /**
     * 无SIM卡
     */
    NONE(0),
    /**
     * 2G网络
     */
    _2G(2),
    /**
     * 3G网络
     */
    _3G(3),
    /**
     * 4G网络
     */
    _4G(4);

    private int value;

    private SimSignalType(int value){
        this.value = value;
    }

    /**
     * 数值转枚举
     * @param value 枚举对于的int值
     * @return 返回枚举变量
     */
    public static SimSignalType valueOfInt(int value) {
        SimSignalType type;
        switch (value) {
            case 2:
                type = _2G;
                break;
            case 3:
                type = _3G;
                break;
            case 4:
                type = _4G;
                break;
            default:
                type = NONE;
                break;
        }
        return type;
    }

    /**
     * 枚举转int
     * @return 枚举的int数值
     */
    public int intValue() {
        return value;
    }
}
