/*
 * Encodes a VR virtual joystick command as an int code and converts between code and constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * VR 虚拟摇杆方向
 */

public enum VRVirtualJoysticDirection {

    /**
     * Codes 1 to 4 are the four movement directions, and 5 and 6 are the zoom steps.
     */
    Up(1),
    Down(2),
    Left(3),
    Right(4),
    ScalePlus(5),       // 镜像放大
    ScaleSub(6);        // 镜像缩小

    private int value;

    private VRVirtualJoysticDirection(int value) {
        this.value = value;
    }

    /**
     * Each code from 1 to 6 has its own case. Anything else, for example 0 or 7, defaults to Up,
     * so an invalid value is read as an upward move and comes back as 1.
     */
    public static VRVirtualJoysticDirection valueOfInt(int value) {
        VRVirtualJoysticDirection type;
        switch (value) {
            case 1:
                type = Up;
                break;
            case 2:
                type = Down;
                break;
            case 3:
                type = Left;
                break;
            case 4:
                type = Right;
                break;
            case 5:
                type = ScalePlus;
                break;
            case 6:
                type = ScaleSub;
                break;
            default:
                type = Up;
                break;
        }

        return type;
    }

    public int intValue() {
        return value;
    }
}
