/*
 * Holds a user's WeChat official-account follow state and push-reminder state as code 0, 1 or 2,
 * with conversion between code and constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 微信推送状态的枚举：
 * 1、该用户未关注推送微信公众号
 * 2、已关注，已开启微信推送提醒
 * 3、已关注，未开启微信推送提醒
 */
public enum WeChatPushStatusEnum {

    NOT_FOLLOW(0),              // 0-未关注微信公众号
    FOLLOW_OPEN(1),             // 1-已关注，已开启微信推送提醒
    FOLLOW_CLOSE(2);            // 2-已关注，未开启微信推送提醒

    private int value;

    private WeChatPushStatusEnum(int value) {
        this.value = value;
    }

    /**
     * Unrecognised codes, such as 3 or -1, fall back to NOT_FOLLOW, so valueOfInt(3).intValue()
     * returns 0 and an unknown state reads as not following.
     */
    public static WeChatPushStatusEnum valueOfInt(int value) {
        WeChatPushStatusEnum type;
        switch (value) {
            case 0:
                type = NOT_FOLLOW;
                break;
            case 1:
                type = FOLLOW_OPEN;
                break;
            case 2:
                type = FOLLOW_CLOSE;
                break;

            default:
                type = NOT_FOLLOW;
                break;
        }

        return type;
    }


    public int intValue() {
        return value;
    }
}
