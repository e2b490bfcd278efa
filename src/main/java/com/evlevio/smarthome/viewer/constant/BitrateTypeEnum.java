/*
 * Lists device bitrate levels as consecutive codes from 1 to 13, each constant named for its rate
 * in k. intValue returns the code and valueOfInt maps it back.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 设备码率类型
 */
public enum BitrateTypeEnum {
    UNKNOWN(-1),  /** 未知类型 */
    /**
     * The code is a level index, not the rate: _96K is 1 and _1024K is 8, so the figure in k comes
     * only from the constant's name.
     */
    _96K(1),     /** 96k */
    _128K(2),    /** 128k */
    _196K(3),    /** 196k */
    _256K(4),    /** 256k */
    _384K(5),    /** 384k */
    _512K(6),    /** 512k */
    _768K(7),    /** 768k */
    _1024K(8),   /** 1024k */
    _1536K(9),   /** 1536k */
    _2048K(10),  /** 2048k */
    _2560K(11),  /** 2560k */
    _3072K(12),  /** 3072k */
    _4096K(13);  /** 4096k */


    private int value;

    BitrateTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any value outside 1 to 13, including UNKNOWN's own -1 or a 0, falls through to UNKNOWN.
     */
    public static BitrateTypeEnum valueOfInt(int value) {

        switch (value) {
            case 1:
                return BitrateTypeEnum._96K;
            case 2:
                return BitrateTypeEnum._128K;
            case 3:
                return BitrateTypeEnum._196K;
            case 4:
                return BitrateTypeEnum._256K;
            case 5:
                return BitrateTypeEnum._384K;
            case 6:
                return BitrateTypeEnum._512K;
            case 7:
                return BitrateTypeEnum._768K;
            case 8:
                return BitrateTypeEnum._1024K;
            case 9:
                return BitrateTypeEnum._1536K;
            case 10:
                return BitrateTypeEnum._2048K;
            case 11:
                return BitrateTypeEnum._2560K;
            case 12:
                return BitrateTypeEnum._3072K;
            case 13:
                return BitrateTypeEnum._4096K;
            default:
                return UNKNOWN;
        }
    }
}
