/*
 * Maps each device sub-capability to the int code it is exchanged as, and back again. intValue
 * returns the code fixed in the constructor, and valueOfInt reverses it through a switch with one
 * case per code, falling back to UNKNOWN for anything else. Codes fall into a low band from 0 to
 * 41 and a high band from 1000 to 1052, with gaps in both. Store and send intValue rather than
 * ordinal, because declaration order does not follow the codes.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 设备子能力类型
 */
public enum AIIoTTypeEnum {
    /**
     * UNKNOWN is what valueOfInt returns for any code it cannot match; its own -1 lies outside
     * both bands.
     */
    UNKNOWN(-1),                 /** 未知 */
    REMOTE_CTRLER(0),            /** 遥控器 */
    DOOR_SWITCH(1),              /** 门磁 */
    SMOKE_TRANSDUCER(2),         /** 烟雾传感器 */
    GAS_SENSOR(3),               /** 可燃气体传感器 */
    LIGHT_SWITCH(4),             /** 灯开关 */
    CURTAIN(5),                /** 窗帘 */
    JACK(6),                   /** 插座 */
    PIR(7),                    /** 人体红外 */
    WATER(8),                  /** 水浸 */
    ERG(9),                    /** 急救卡 */
    ALARM_BEER(10),            /** 声光报警 */
    JCAK_HVAC(11),             /** 空调 */
    MULTI_SWITCH(12),          /** 多路开关 */
    SHUTTER_MOTOR(13),              /** 百叶窗 */
    GLASS_BROKEN_SENSOR(20),        /**玻璃破碎传感*/
    INFRARED_SENSOR(23),       /** 红外红线传感器 */
    BATTERY_VALVE(24),         /** 电池阀 */
    AIRFLOW_SENSOR(25),       /** 风压传感器 */
    MULTI_CTR(32),                 /** 多路遥控器 */
    INTEL_LOCK(33),
    DOORBELL(34),
    CO_SENSOR(40),			/** co传感器 */
    TEMP_HUMI(41),			/** 温湿度传感器 */
    MOTION(1000),           /** 移动侦测 */
    INNER_DOORBELL(1001),      /** 内置门铃 */
    RECORD(1002),          /** 本地录像 */
    INNER_PIR(1003),           /** 内置PIR */
    VOICE_ALARM_DETECT(1004),  /** 语音报警 */
    SNAP_SHORT(1005),           /** 定时短录 */
    PTZ(1006),             /** PTZ */
    INNER_LAMP(1007),           /** 内置灯光 */
    INNER_STATE_LAMP(1008),     /** 内置状态灯 */
    BUZZER(1009),          /** 蜂鸣器 */
    CLOUD_RECORD(1010),         /** 云录像 */
    CLOUD_SNAP(1011),           /** 云抓图 */
    CAMERA(1012),          /** 摄像头 */
    EVENT(1013),/** 告警信息 */
    DNSET(1014),             /**免打扰时间*/
    FORCE_REMOVE(1015),    /** 强制移除 **/
    STAY(1016),           /** 在家 **/
    ALARM_LAMP(1030),    /** 告警灯 */
    PTZ_CRUISE_GARRISON(1032),  /**ptz自动巡航布防*/
    SIGNLANGUAGE(1034),  /**手语**/
    TEMPERATURE(1035),/**温度**/
    HUMIDITY(1036),/**湿度**/
    TOUCHCALL(1037),
    /**
     * Code 1033 is declared after 1037, so ordinal() and values() order differ from numeric order;
     * valueOfInt still lists 1033 between 1032 and 1034.
     */
    PTZ_CRUISE_CAPTURE(1033),  /**ptz自动巡航抓拍*/
    INFRARED_MODE(1038), /**红外模式**/
    AIIOT_TYPE_RVSVIDEO(1040), /**反向视频（视频通话）**/
    AIIOT_TYPE_ALBUM(1041), /**AI 相册**/
    AIIOT_TYPE_CHILD(1042), /**儿童识别**/
    AIIOT_TYPE_DEVICE_STATUS_ALARM(1043), /**设备状态告警**/
    AIIOT_TYPE_FACE_DETECTION(1044), /**人脸检测**/
    AIIOT_TYPE_INTELLIGENT_ALARM(1045), /**智能告警**/
    AIIOT_TYPE_KITCHEN(1046), /**厨房监测**/
    AIIOT_TYPE_OLD_MAN(1047), /**老人识别**/
    AIIOT_TYPE_PET(1048), /**宠物识别**/
    AIIOT_TYPE_THRESHOLD(1049), /**门槛/越线检测**/
    AIIOT_TYPE_VEHICLE_DETECTOR(1050), /**车辆识别**/
    PERSON_RECOGNITION(1051), /**人形识别**/
    PETS(1052), /**宠物**/
    /**
     * This lone semicolon ends the constant list so that the field and methods can follow; a new
     * constant goes above it, with a trailing comma.
     */
    ;

    /**
     * Holds the wire code set once by the constructor; nothing in the shown code reassigns it.
     */
    private int value;

    AIIoTTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Looks up each code by an explicit case rather than by scanning values(), so a constant added
     * above without a matching case here decodes as UNKNOWN. Gaps such as 14 to 19, 21, 22, 26 to
     * 31, 35 to 39, 42 to 999, 1017 to 1029, 1031 and 1039 also reach the default:
     * valueOfInt(1031) returns UNKNOWN while valueOfInt(1030) returns ALARM_LAMP.
     */
    public static AIIoTTypeEnum valueOfInt(int value) {
        switch (value) {
            case 0:
                return REMOTE_CTRLER;
            case 1:
                return DOOR_SWITCH;
            case 2:
                return SMOKE_TRANSDUCER;
            case 3:
                return GAS_SENSOR;
            case 4:
                return LIGHT_SWITCH;
            case 5:
                return CURTAIN;
            case 6:
                return JACK;
            case 7:
                return PIR;
            case 8:
                return WATER;
            case 9:
                return ERG;
            case 10:
                return ALARM_BEER;
            case 11:
                return JCAK_HVAC;
            case 12:
                return MULTI_SWITCH;
            case 13: /** 百叶窗 */
                return SHUTTER_MOTOR;
            case 20:/** 玻璃破碎 */
                return GLASS_BROKEN_SENSOR;
            case 23:
                return INFRARED_SENSOR;
            case 24:
                return BATTERY_VALVE;
            case 25:
                return AIRFLOW_SENSOR;
            case 32:
                return MULTI_CTR;
            case 33:
                return INTEL_LOCK;
            case 34:
                return DOORBELL;
            case 40:
                return CO_SENSOR;
            case 41:
                return TEMP_HUMI;
            case 1000:
                return MOTION;
            case 1001:
                return INNER_DOORBELL;
            case 1002:
                return RECORD;
            case 1003:
                return INNER_PIR;
            case 1004:
                return VOICE_ALARM_DETECT;
            case 1005:
                return SNAP_SHORT;
            case 1006:
                return PTZ;
            case 1007:
                return INNER_LAMP;
            case 1008:
                return INNER_STATE_LAMP;
            case 1009:
                return BUZZER;
            case 1010:
                return CLOUD_RECORD;
            case 1011:
                return CLOUD_SNAP;
            case 1012:
                return CAMERA;
            case 1013:
                return EVENT;
            case 1014:
                return DNSET;
            case 1015:
                return FORCE_REMOVE;
            case 1016:
                return STAY;
            case 1030:
                return ALARM_LAMP;
            case 1032:
                return PTZ_CRUISE_GARRISON;
            case 1033:
                return PTZ_CRUISE_CAPTURE;
            case 1034:
                return SIGNLANGUAGE;
            case 1035:
                return TEMPERATURE;
            case 1036:
                return HUMIDITY;
            case 1037:
                return TOUCHCALL;
            case 1038:
                return INFRARED_MODE;
            case 1040:
                return AIIOT_TYPE_RVSVIDEO;
            case 1041:
                return AIIOT_TYPE_ALBUM;
            case 1042:
                return AIIOT_TYPE_CHILD;
            case 1043:
                return AIIOT_TYPE_DEVICE_STATUS_ALARM;
            case 1044:
                return AIIOT_TYPE_FACE_DETECTION;
            case 1045:
                return AIIOT_TYPE_INTELLIGENT_ALARM;
            case 1046:
                return AIIOT_TYPE_KITCHEN;
            case 1047:
                return AIIOT_TYPE_OLD_MAN;
            case 1048:
                return AIIOT_TYPE_PET;
            case 1049:
                return AIIOT_TYPE_THRESHOLD;
            case 1050:
                return AIIOT_TYPE_VEHICLE_DETECTOR;
            case 1051:
                return PERSON_RECOGNITION;
            case 1052:
                return PETS;
            // UNKNOWN's own code, -1, has no case and lands here, so
            // valueOfInt(UNKNOWN.intValue()) still gives back UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
