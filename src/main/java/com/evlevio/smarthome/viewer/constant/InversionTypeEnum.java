/*
 * Maps image flip and mirror codes to constants; the codes are the single values 0, 1, 2, 4 and 8,
 * and valueOfInt matches only those exact values.
 */
package com.evlevio.smarthome.viewer.constant;

public enum InversionTypeEnum {
    //翻转模式
    NOT_SUPPORT(0),//不支持
    VERTICAL_UP(1),//图像竖直方向颠倒，恢复时方向向上
    VERTICAL_DOWN(2),//图像竖直方向颠倒，恢复时方向向下
    MIRROR_ENABLE(4),//图像镜像显示
    MIRROR_DISABLE(8);//图像正常显示

    private int value;

    InversionTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Combined values are not split: 5 (1 plus 4) has no case and returns NOT_SUPPORT, the same
     * result as 0 or any unknown code.
     */
    public static InversionTypeEnum valueOfInt(int value) {
        switch (value) {
            case 0:
                return NOT_SUPPORT;
            case 1:
                return VERTICAL_UP;
            case 2:
                return VERTICAL_DOWN;
            case 4:
                return MIRROR_ENABLE;
            case 8:
                return MIRROR_DISABLE;
            default:
                return NOT_SUPPORT;
        }
    }

    public int intValue() {
        return value;
    }
}
