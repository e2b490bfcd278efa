/*
 * Converts between a picture size code and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：图片类型
*/

public enum PictureTypeEnum {
    UNKNOWN(-1),
    NORMAL(1),//全图
    MIDDLE(2),//中图
    SMALL(4),//小图
    ICON(8);//缩略图
    private int value;

    private PictureTypeEnum(int value){
        this.value=value;
    }

    public static PictureTypeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 1:
                return PictureTypeEnum.NORMAL;
            case 2:
                return PictureTypeEnum.MIDDLE;
            case 4:
                return PictureTypeEnum.SMALL;
            case 8:
                return PictureTypeEnum.ICON;
            default:
                return PictureTypeEnum.UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }

    /**
     * Prints the numeric code, so SMALL becomes "4" in string concatenation or logs, while name()
     * still gives "SMALL". Enum.valueOf with "4" throws IllegalArgumentException, because lookup
     * by name is unaffected by this override.
     */
    public String toString() {
        return value + "";
    }

}
