package com.evlevio.smarthome.viewer.constant;

/**
 * 收费套餐类型（取值见 EnumUtils.chargePckTypeOfInt）
 */
public enum ChargePackageTypeEnum {
    UNKNOWN(0),            // 未知
    EVENT_CLOUD(1),            // 事件云存储
    DAY_CLOUD(2),            // 全天云存储
    BIRD_RECOGNITION(3),            // 鸟类识别
    SQUIRREL_RECOGNITION(4),            // 松鼠识别
    ZONE_ENTER(5),            // 区域进入
    ZONE_LEAVE(6),            // 区域离开
    STAY_REMINDER(7),            // 逗留提醒
    FLOW_STATISTICS(8),            // 客流统计
    FACE_DETECTION(9),            // 人脸检测
    FACE_RECOGNITION(10),            // 人脸识别
    GESTURE_CALL(11),            // 手势呼叫
    REGULAR_REMINDER(12),            // 定时提醒
    SMS(14),            // 短信通知
    ALEXA(22),            // Alexa
    GOOLE_HOME(23),            // Google Home
    DELETE_AD(25),            // 去广告
    DOOR(26),            // 门铃
    ALBUM_NORMAL(27),            // 相册
    ALBUM_OLD_MAN(28),            // 老人相册
    ALBUM_KIDS(29),            // 儿童相册
    ALBUM_PETS(30),            // 宠物相册
    AI_ALARM(38);            // AI 告警

    private int value;

    ChargePackageTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public int getValue() {
        return value;
    }

    public static ChargePackageTypeEnum valueOfInt(int value) {
        return EnumUtils.INSTANCE.chargePckTypeOfInt(value);
    }
}
