/*
 * Tracks update progress as an int code: 1 to 3 cover the download and 4 to 6 cover the upgrade,
 * with conversion both ways.
 */
package com.evlevio.smarthome.viewer.constant;

public enum UpdateStatusEnum {
    /**
     * The value -1 is the status reported when a code matches no known stage.
     */
    UNKNOWN(-1),
    DOWNLOADING(1),
    DOWNLOADED(2),
    DOWNLOAD_FAILED(3),
    UPGRADING(4),
    UPGRADE_SUCCESS(5),
    UPGRADE_FAILED(6);

    private int value;

    private UpdateStatusEnum(int value) {
        this.value = value;
    }


    /**
     * int值转为枚举
     * @param value int值
     * @return 转换后的枚举
     */
    public static UpdateStatusEnum valueOfInt(int value) {
        UpdateStatusEnum status;
        switch (value) {
            case 1:
                status = DOWNLOADING;
                break;
            case 2:
                status = DOWNLOADED;
                break;
            case 3:
                status = DOWNLOAD_FAILED;
                break;
            case 4:
                status = UPGRADING;
                break;
            case 5:
                status = UPGRADE_SUCCESS;
                break;
            case 6:
                status = UPGRADE_FAILED;
                break;
            default:
                status = UNKNOWN;
        }
        return status;
    }

    /**
     * 枚举转为int值
     * @return int值
     */
    public int intValue() {
        return value;
    }

}
