/*
 * Converts between a notice type code, 1 to 4, and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：运营信息类型
*/

public enum NoticeTypeEnum {

    APP_UPDATE(1),//AppUpdate
    DEVICE_UPDATE(2),//DeviceUpdate
    SYSTEM_ANNOUNCE(3), //SystemAnnounce
    AD_PUBLISH(4); //AdPublish
    private int value;

    private NoticeTypeEnum(int value){
        this.value=value;
    }

    /**
     * There is no constant for 0. Zero and any other unlisted code return SYSTEM_ANNOUNCE, so an
     * unknown notice is treated the same as code 3.
     */
    public static NoticeTypeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 1:
                return NoticeTypeEnum.APP_UPDATE;
            case 2:
                return NoticeTypeEnum.DEVICE_UPDATE;
            case 3:
                return NoticeTypeEnum.SYSTEM_ANNOUNCE;
            case 4:
                return NoticeTypeEnum.AD_PUBLISH;
            default:
                return NoticeTypeEnum.SYSTEM_ANNOUNCE;
        }
    }

    public int intValue() {
        return value;
    }
}
