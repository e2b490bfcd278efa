/*
 * Encodes the phase of a touch on the VR view as 1 (began), 2 (move) or 3 (end), with conversion
 * both ways.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * VR触摸时状态
 */

public enum VRTouchState {

    VRTouchStateBegan(1),
    VRTouchStateMove(2),
    VRTouchStateEnd(3);

    private int value;

    private VRTouchState(int value) {
        this.value = value;
    }

    /**
     * Any code outside 1 to 3, such as 0, is reported as VRTouchStateBegan rather than raising an
     * error, so valueOfInt(0).intValue() returns 1.
     */
    public static VRTouchState valueOfInt(int value) {
        VRTouchState type;
        switch (value) {
            case 1:
                type = VRTouchStateBegan;
                break;
            case 2:
                type = VRTouchStateMove;
                break;
            case 3:
                type = VRTouchStateEnd;
                break;
            default:
                type = VRTouchStateBegan;
                break;
        }

        return type;
    }

    public int intValue() {
        return value;
    }
}
