/*
 * Maps device types to int codes and back: intValue returns the code fixed at construction, and
 * valueOfInt decodes it through a switch.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 设备类型
 */
public enum DeviceTypeEnum {
    CAMERA(1),              /** 设备类型：摄像头 */
    DOORBELL_SPLIT(2),      /** 设备类型：分体门铃 */
    DOORBELL_SINGLE(3),     /** 设备类型：WIFI门铃 */
    NVR(4),                 /** 设备类型：NVR */
    EDR(5),                 /** 设备类型：EDR */
    SOLAR_PANEL(6),         /** 设备类型：光伏单板 */
    GATEWAY(7),        /** 设备类型：网关 */
    /**
     * Codes skip 8, going from GATEWAY's 7 straight to PICTURE_DOORBELL's 9.
     */
    PICTURE_DOORBELL(9),   /** 设备类型：图片门铃 */
    AI_BOX(10),            /** 设备类型：AI盒子 */
    PHOTO_FRAME(11),       /** 设备类型：AI相框 */
    AI_DOG(12),            /** 设备类型：AI机器狗 */

    ;

    private int value;

    DeviceTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceTypeEnum valueOfInt(int value) {
        switch (value) {
            case 1:
                return DeviceTypeEnum.CAMERA;
            case 2:
                return DeviceTypeEnum.DOORBELL_SPLIT;
            case 3:
                return DeviceTypeEnum.DOORBELL_SINGLE;
            case 4:
                return DeviceTypeEnum.NVR;
            case 5:
                return DeviceTypeEnum.EDR;
            case 6:
                return DeviceTypeEnum.SOLAR_PANEL;
            case 7:
                return DeviceTypeEnum.GATEWAY;
            case 9:
                return DeviceTypeEnum.PICTURE_DOORBELL;
            case 10:
                return DeviceTypeEnum.AI_BOX;
            case 11:
                return DeviceTypeEnum.PHOTO_FRAME;
            case 12:
                return DeviceTypeEnum.AI_DOG;
            // There is no unknown constant, so any unlisted code, such as 0, 8 or 13, decodes as
            // CAMERA. A CAMERA result therefore cannot tell code 1 apart from an unrecognised
            // value.
            default:
                return DeviceTypeEnum.CAMERA;
        }
    }
}
