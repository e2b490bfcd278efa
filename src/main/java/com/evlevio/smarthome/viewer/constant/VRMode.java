/*
 * Names the VR display modes a device can support, each with an int code, and converts codes to
 * constants and back.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * VR模式能力
 */

public enum VRMode {

    /**
     * Codes 0 to 9 are consecutive, and Composite jumps to 16, so the values 10 to 15 have no
     * constant.
     */
    None(0),
    Dome180(1),                 // 180º半球 非等距投影
    Dome180Cylinder(2),         // 180º半球 等距投影
    Dome180TwoPlane(3),         // 180º半球双平面显示
    Dome180FourScreen(4),       // 180º半球四画面显示
    SideHemisphere(5),          // 侧装半球
    SideHemisphereSquare(6),    // 侧装切方型
    SideHemisphereEx(7),        // 侧装半球Ⅱ型
    SideHemisphereCamber(8),    // 侧装圆弧型
    Global(9),                  // 全景模式
    Composite(16);              // 复合模式

    private int value;

    private VRMode(int value) {
        this.value = value;
    }

    /**
     * Each of the eleven constants has its own case. Any other code, such as 10 or -1, falls back
     * to None, so an unknown mode is treated exactly like None and comes back as 0 through
     * intValue.
     */
    public static VRMode valueOfInt(int value) {
        VRMode type;
        switch (value) {
            case 0:
                type = None;
                break;
            case 1:
                type = Dome180;
                break;
            case 2:
                type = Dome180Cylinder;
                break;
            case 3:
                type = Dome180TwoPlane;
                break;
            case 4:
                type = Dome180FourScreen;
                break;
            case 5:
                type = SideHemisphere;
                break;
            case 6:
                type = SideHemisphereSquare;
                break;
            case 7:
                type = SideHemisphereEx;
                break;
            case 8:
                type = SideHemisphereCamber;
                break;
            case 9:
                type = Global;
                break;
            case 16:
                type = Composite;
                break;
            default:
                type = None;
                break;
        }

        return type;
    }

    /**
     * Returns the code passed to the constructor, for example 16 for Composite.
     */
    public int intValue() {
        return value;
    }
}
