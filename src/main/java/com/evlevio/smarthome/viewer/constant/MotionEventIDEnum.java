/*
 * Converts between an alarm event code and its constant, where the codes are not contiguous.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * description ：告警事件ID
 */

public enum MotionEventIDEnum {
    MOTION(0),  //移动监测
    HUMAN(1),  //人形监测
    FACE(2),    //人脸监测
    FENCE_MOTION_IN(3),  //移动入侵监测
    FENCE_MOTION_OUT(4),  //移动出侵监测
    FENCE_HUMAN_IN(5),  //人形入侵监测
    FENCE_HUMAN_OUT(6),  //人形出侵监测
    FENCE_FACE_IN(7),   //人脸入侵监测
    FENCE_FACE_OUT(8),   //人脸出侵监测
    /**
     * EBIKE is declared between the codes 8 and 9 but carries 20, so ordinal() and declaration
     * order do not follow the codes. Convert through intValue and vauleOfInt.
     */
    EBIKE(20),       //电动车
    MOTION_EVENT_CAR(9),  //机动车监测
    MOTION_EVENT_FENCE_IN(10), //机动车入侵检测
    MOTION_EVENT_FENCE_OUT(11), //机动车出侵检测
    ;

    private int value;

    private MotionEventIDEnum(int value){
        this.value=value;
    }

    /**
     * Codes 12 to 19, negatives and anything above 20 are unlisted and return MOTION, the same
     * result as 0.
     */
    public static MotionEventIDEnum vauleOfInt(int intValue) {
        switch (intValue) {
            case 0:
                return MOTION;
            case 1:
                return HUMAN;
            case 2:
                return FACE;
            case 3:
                return FENCE_MOTION_IN;
            case 4:
                return FENCE_MOTION_OUT;
            case 5:
                return FENCE_HUMAN_IN;
            case 6:
                return FENCE_HUMAN_OUT;
            case 7:
                return FENCE_FACE_IN;
            case 8:
                return FENCE_FACE_OUT;
            case 9:
                return MOTION_EVENT_CAR;
            case 10:
                return MOTION_EVENT_FENCE_IN;
            case 11:
                return MOTION_EVENT_FENCE_OUT;
            case 20:
                return EBIKE;
            default:
                return MOTION;
        }
    }

    public int intValue() {
        return value;
    }
}
