/*
 * Lens kinds by int code: a normal lens, a 360° fisheye, a 720° panorama and an uncropped 360°
 * fisheye.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 镜头类型
 */
public enum CamLensTypeEnum {
    NORMAL(0),            // 普通镜头
    LENS_360(1),            // 360度鱼眼
    LENS_720(2),            // 720度全景
    NO_CROP360(3);            // 不裁剪的360度鱼眼

    private int value;

    CamLensTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown codes, for example 9, fall back to NORMAL, so the result is never null.
     */
    public static CamLensTypeEnum valueOfInt(int value) {
        for (CamLensTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NORMAL;
    }
}
