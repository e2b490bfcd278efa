/*
 * Holds integer event type IDs as compile-time constants, grouped by source: 433 sensor alarms,
 * device category IDs in the hundreds and thousands, camera device events in the 101xxx range, AI
 * detections mostly in the 100xxx, 102xxx and 200xxx ranges, sign-language gestures at 103401 to
 * 103408, and video-marking settings at 300000 to 300004. Among the 433 sensor codes, the hundreds
 * digit names the sensor kind. A trailing 16 marks low power for that kind and a trailing 17 marks
 * recovery; for example, water is 801, 816 and 817. UNKNOWN is -1 and REMOTE_CTRLER is 0, and
 * every value in the object is distinct, so a when over these constants has no overlapping
 * branches.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * All members are const val, so other code compiles them in as literal numbers, and changing a
 * value means recompiling every caller that uses it.
 */
object EventTypeID {
    /**
     * 无法识别
     */
    const val UNKNOWN = -0x1

    /**
     * 门磁报警
     * 门磁打开
     */
    const val DOOR_MAGNETIC_OPEN_433 = 101

    /**
     * 门磁报警
     * 门磁关闭
     */
    const val DOOR_MAGNETIC_CLOSE_433 = 102

    /**
     *  烟感报警（433报警）
     */
    const val SMOKE_ALARM_433 = 201

    /**
     *  插座打开
     */
    const val SOCKET_OPEN_433 = 601

    /**
     * 插座关闭
     */
    const val SOCKET_CLOSE_433 = 602

    /**
     *  燃气报警器（433报警）
     */
    const val GAS_ALARM_433 = 301

    /**
     * 人体感应（433报警）
     */
    const val HUMAN_IR_ALARM_433 = 701

    /**
     *  水浸报警（433报警）
     */
    const val WATER_ALARM_433 = 801

    /**
     *  紧急按钮(433报警)
     */
    const val ERG_ALARM_433 = 901

    /**
     *  燃气欠压（433欠压报警）
     */
    const val LOW_GAS_ALARM_SENSING_POWER_433 = 316

    /**
     * 烟感欠压（433欠压报警）
     */
    const val LOW_SMOKE_SENSING_POWER_433 = 216

    /**
     *  人体感应欠压（433欠压报警）
     */
    const val HUMAN_IR_LOW_POWER_433 = 716

    /**
     * 水浸欠压（433欠压报警）
     */
    const val WATER_LOW_POWER_433 = 816

    /**
     * 紧急按钮欠压（433欠压报警）
     */
    const val ERG_LOW_POWER_433 = 916

    /**
     * 燃气/烟感恢复（433欠压恢复）
     */
    const val SMOKE_LOW_POWER_RECOVERY_433 = 217
    /**
     * This is the gas counterpart of the recovery code above: 317 pairs with gas low power 316 in
     * the same way that 217 pairs with smoke's 216.
     */
    const val SMOKE_GAS_ALARM_RECOVERY_433 = 317

    /**
     * 人体感应恢复（433欠压恢复）
     */
    const val HUMAN_IR_LOW_POWER_RECOVERY_433 = 717

    /**
     * 水浸恢复（433欠压恢复）
     */
    const val WATER_LOW_POWER__RECOVERY_433 = 817

    /**
     * 紧急按钮恢复 （433欠压恢复）
     */
    const val ERG_LOW_POWER_RECOVERY_433 = 917

    /**
     * 门磁 （433）
     */
    const val DOOR_LOW_CURRENT_433 = 116
    /**
     * This is the recovery code for the door sensor's 116 low-current code, following the same 16
     * and 17 pairing as the other 433 sensors.
     */
    const val DOOR_MAGNETIC_LOW_RESTORY_433 = 117
    /**
     * This is a device category ID in hundreds, like the doorbell at 3400 and the lock at 3300
     * below.
     */
    const val BATTERY_VALVE = 2400
    /**
     * This is a category ID in the same style as the one above. The doorbell events further down
     * use the same style, with the doorbell's own codes 3401 to 3408 sitting just above its base
     * of 3400.
     */
    const val INFRARED_SENSOR = 2300

    /**
     *猫眼门铃状态
     */
    const val DOORBELL = 3400

    /**
     *
     * 猫眼门铃本身掉电。
     */
    const val DOORBELL_IOT = 3401

    /**
     * 猫眼门铃低功耗
     */
    const val DOORBELL_LOW_POWER_433 = 3403

    /**
     * 猫眼门铃电量恢复
     */
    const val DOORBELL_LOW_POWER_RECOVERY_433 = 3405

    /**
     * 猫眼门铃门铃响
     */
    const val DOORBELL_RING_433 = 3408

    /**
     * 电子锁
     */
    const val INTEL_LOCK = 3300

    //事件类别ID，传感器数据
    /**
     * 气压
     */
    const val AIRFLOW_SENSOR = 2500

    /**
     *玻璃破碎传感器
     */
    const val GLASS_BROKEN_SENSOR = 2000

    /**
     * 报警啤
     */
    const val ALARM_BEER = 1000

    // 空调
    const val JCAK_HVAC = 1100

    /**
     * 窗帘控制
     */
    const val CURTAIN = 500

    /**
     * 灯控制
     */
    const val LIGHT_SWITCH = 400

    // 多键开关
    const val MULTI_SWITCH = 1200

    // 快门马达
    const val SHUTTER_MOTOR = 1300

    /**
     * 多路遥控
     */
    const val MULTI_CTR = 3200

    /**
     *射频遥控器（无效）
     */
    const val REMOTE_CTRLER = 0

    /**
     * 低功耗报警
     */
    const val LOW_POWER_ALARM = 101201

    /**
     * 开机
     */
    const val POWERON = 101202

    /**
     * 插TF卡
     */
    const val INSERT_TF_CARD = 101203

    /**
     * 拔TF卡
     */
    const val PULL_OUT_TF_CARD = 101204

    /**
     * TF卡异常
     */
    const val TF_CARD_ANOMALY = 101205

    /**
     * 磁盘空间不足
     */
    const val INSUFFICIENT_DISK = 101206

    /**
     * 强拆报警
     */
    const val FORCE_REMOVE = 101500

    /**
     * 留守
     */
    const val STAY = 101600

    /**
     * 设备AI事件
     * 人形侦测
     */
    const val HUMAN_DETECT = 100001

    /**
     * 人脸侦测
     */
    const val FACE = 100002

    /**
     * 物品进入像素区域
     */
    const val MOTION_EVENT_FENCE_IN = 100010

    /**
     * 物品离开像素区域
     */
    const val MOTION_EVENT_FENCE_OUT = 100011

    /**
     * 设备AI事件（图片AI分析）
     * 电子栅栏物品进入区域
     */
    const val FENCE_MOTION_IN = 100003

    /**
     * 电子栅栏物品离开区域
     */
    const val FENCE_MOTION_OUT = 100004

    /**
     * 电子栅栏人进入区域效果
     */
    const val FENCE_HUMAN_IN = 100005

    /**
     * 电子栅栏人离开区域效果
     */
    const val FENCE_HUMAN_OUT = 100006

    /**
     * 电子栅栏人脸进入区域效果
     */
    const val FENCE_FACE_IN = 100007

    /**
     * 电子栅栏人脸离开区域效果
     */
    const val FENCE_FACE_OUT = 100008

    /**
     * 电子栅栏车牌出现
     */
    const val MOTION_EVENT_CAR = 100009

    /**
     * 设备AI事件（图片AI分析）
     */
    const val MOTION = 100000

    /**
     * 陌生人
     */
    const val FACE_DETECTION = 100015

    /**
     * 人形越界
     */
    const val HUMANOID_CROSSING = 100018

    /**
     * 人脸越界
     */
    const val FACE_CROSSING = 100019

    /**
     * 哭声
     */
    const val CRY_DETECTION = 102800

    /**
     * 久坐提醒
     */
    const val STAY_REMINDER = 100021

    /**
     * 视频标记
     * 定时抓图设置
     */
    const val TIMING_CAPTURE_SETTINGS = 300000

    /**
     * 定时提醒设置
     */
    const val TIMING_REMINDER_SETTING = 300001

    /**
     * 手势抓拍
     */
    const val GESTURE_CAPTURE = 300002

    /**
     * 云端手势召唤
     */
    const val CLOUD_GESTURE_CALL = 300003

    /**
     * 云存储服务
     */
    const val CLOUD_STORAGE_SERVICE = 300004

    /**
     * 宠物相关
     * 宠物识别
     */
    const val PET_IDENTIFICATION = 102900

    /**
     * 跌倒检测
     */
    const val FALL_DETECTION = 102400

    /**
     * 火焰侦测
     */
    const val FLAME_DETECTION = 102500

    /**
     * 待定
     */
    const val TO_BE_DETERMINED = 200000

    /**
     * 鸟类侦测
     */
    const val BIRD_DETECTION = 200001

    /**
     * 鸟类识别
     */
    const val BIRD_RECOGNITION = 200002

    /**
     * 松鼠侦测
     */
    const val SQUIRREL_DETECTION = 200003

    /**
     * 文字识别
     */
    const val CHARACTER_RECOGNITION = 200004

    /**
     * 流量统计
     */
    const val FLOW_STATISTICS = 200005

    /**
     * 车牌识别
     */
    const val LICENSE_PLATE_RECOGNITION = 100016

    /**
     * 物品入侵区域
     */
    const val MOVING_OBJECT_CROSSED_THE_LINE = 100017

    /**
     * 包裹侦测
     */
    const val PARCEL_DETECTION = 200006

    /**
     * 电动车
     */
    const val ELECTRIC_VEHICLE = 100020

    /**
     * 手语 OK
     */
    const val SIGNLANGUAGE_OK = 103401

    /**
     * 手语 手掌
     */
    const val SIGNLANGUAGE_PALM = 103402

    /**
     * 手语 上八字
     */
    const val SIGNLANGUAGE_UPPER_EIGHT = 103403

    /**
     * 手语 下八字
     */
    const val SIGNLANGUAGE_LOWER_EIGHT = 103404

    /**
     * 手语 SHH
     */
    const val SIGNLANGUAGE_SHH = 103405

    /**
     * 手语 fingerHeart
     */
    const val SIGNLANGUAGE_FINGER_HEART = 103406

    /**
     * 手语 thumbUp
     */
    const val SIGNLANGUAGE_THUMB_UP = 103407

    /**
     * 手语 thumbDown
     */
    const val SIGNLANGUAGE_THUMB_DOWN = 103408

    /**
     * 友邻不良风险
     */
    const val INNER_DOORBELL = 100100

    /**
     * 一键救助呼叫
     */
    const val TOUCHCALL = 103700
    /**
     * This value equals no other constant here, so code can test for it without clashing with a
     * real event type.
     */
    const val ALL = 44444444

    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be read by
     * reflection at run time, and nothing in it lists the allowed values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventTypeDef
}
