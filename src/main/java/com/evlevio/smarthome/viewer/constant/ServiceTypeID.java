/*
 * Defines integer service type IDs in the 300000 range, with gaps, plus one fixed list of the IDs
 * counted as intelligent services. The list is built once in a static initializer and read only
 * through the single instance's getter, as ServiceTypeID.INSTANCE.getIntelligentServiceSupport().
 * The private constructor keeps INSTANCE the only object. ServiceTypeDef is a source-only marker
 * for int values drawn from these constants.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

/**
 * 服务ID列表
 */
public final class ServiceTypeID {
    /** 定照   */
    public static final int TIMING_CAPTURE_SETTINGS = 300000;

    /** 定次提醒  */
    public static final int TIMING_REMINDER_SETTING = 300001;

    /** 手势抓拍  */
    public static final int GESTURE_CAPTURE = 300002;

    /** 云端手势呼叫  */
    public static final int CLOUD_GESTURE_CALL = 300003;

    /** WEBRTC_ALEXA   */
    public static final int WEBRTC_ALEXA = 300005;

    /** WEBRTC_GOOGLE_HOME  */
    public static final int WEBRTC_GOOGLE_HOME = 300006;

    /**
     * No constant uses 300004, and the IDs are not contiguous, so code must not assume that every
     * value between the lowest and highest ID is defined.
     */
    public static final int AI_ALBUM = 300007;
    public static final int DEVICE_STATUS_ALARM = 300008;
    public static final int AI_ALARM_SERVICE = 300009;

    /** 时间管家  */
    public static final int CLOUD_EVENT_SERVICE = 300010;
    public static final int CLOUD_DAY_SERVICE = 300011;

    /** 鸟类识别  */
    public static final int BIRD_RECOGNITION = 300012;

    /** 松鼠检测  */
    public static final int SQUIRREL_DETECTION = 300013;

    /** 车辆检测  */
    public static final int TYPE_CHECK_CAR = 300017;

    /** 人脸识别  */
    public static final int FACE_DETECTION = 300018;

    /** 电车识别  */
    public static final int ELECTRIC_VEHICLE = 300019;

    /**
     * 摔倒检测
     */
    public static final int FALL_DETECTION = 300020;

    /**
     * 火焰检测
     */
    public static final int FLAME_DETECTION = 300022;

    /**
     * 哭声检测
     */
    public static final int CRY_DETECTION = 300023;

    /**
     * 宠物检测
     */
    public static final int PET_IDENTIFICATION = 300024;

    /**
     * 快递识别
     */
    public static final int PARCEL_DETECTION = 300025;

    /**
     * 人体检测
     */
    public static final int HUMAN_DETECT = 300026;

    /**
     * 移动侦测
     */
    public static final int MOTION = 300027;

    /**
     * 低电量检测
     */
    public static final int LOW_POWER_DETECT = 300028;

    /**
     * 订阅物业服务
     */
    public static final int CALL_SERVICE = 300029;
    /**
     * 免广告服务
     */
    public static final int AD_FREE_SERVICE = 300030;

    /**
     * 通知服务
     */
    public static final int NOTE_SERVICE = 300031;

    /**
     * 人脸识别付费服务
     */
    public static final int FACE_SERVICE = 300033;

    /**
     * 围栏入侵
     */
    public static final int MOTION_EVENT_FENCE_IN = 300034;

    /**
     * 围栏离开
     */
    public static final int MOTION_EVENT_FENCE_OUT = 300035;

    /**
     * 驻留侦测
     */
    public static final int STAY_REMINDER = 300036;

    /**
     * 声音检测
     */
    public static final int SOUND_DETECTION = 300037;

    /**
     * 火焰检测
     */
    public static final int FIRE_DETECTION = 300038;

    /**
     * 老人陪护付费
     */
    public static final int AGED_CARE_SERVICE = 300039;

    /**
     * 厨房监护
     */
    public static final int KITCHEN_MONITORING = 300040;

    /**
     * 阈值监护
     */
    public static final int THRESHOLD_MONITORING = 300041;

    /**
     * 宠物监护
     */
    public static final int PET_MONITORING = 300042;

    /**
     * 离岗侦测
     */
    public static final int TYPE_LEAVE_JOB = 300043;

    /**
     * 儿童监护
     */
    public static final int CHILD_MONITORING = 300044;

    /**
     * 客流统计
     */
    public static final int FLOW_STATISTICS = 300045;

    /**
     * 300046 and 300047 are unused, and PIR_DETECT and FEED_PET are not in the intelligent list,
     * so a membership test for either returns false.
     */
    public static final int PIR_DETECT = 300048;
    public static final int FEED_PET = 300049;

    /**
     * INSTANCE is created during class initialization, before the static block below fills the
     * list. The constructor must therefore not read IntelligentServiceSupport, which is still null
     * at that point.
     */
    @NonNull
    public static final ServiceTypeID INSTANCE = new ServiceTypeID();

    /**
     * Holds 25 distinct IDs in insertion order. It is a plain ArrayList, so contains() scans it
     * linearly and boxes an int argument to Integer.
     */
    @NonNull
    private static final List<Integer> IntelligentServiceSupport;

    static {
        // The order of these adds is the order callers see when iterating; it is not sorted by ID.
        IntelligentServiceSupport = new ArrayList<>();
        IntelligentServiceSupport.add(FACE_DETECTION);
        IntelligentServiceSupport.add(TYPE_CHECK_CAR);
        IntelligentServiceSupport.add(MOTION_EVENT_FENCE_IN);
        IntelligentServiceSupport.add(MOTION_EVENT_FENCE_OUT);
        IntelligentServiceSupport.add(ELECTRIC_VEHICLE);
        IntelligentServiceSupport.add(STAY_REMINDER);
        IntelligentServiceSupport.add(FALL_DETECTION);
        // Only FLAME_DETECTION (300022) is listed here. FIRE_DETECTION (300038) carries the same
        // description above but is not a member.
        IntelligentServiceSupport.add(FLAME_DETECTION);
        IntelligentServiceSupport.add(CRY_DETECTION);
        IntelligentServiceSupport.add(PET_IDENTIFICATION);
        IntelligentServiceSupport.add(BIRD_RECOGNITION);
        IntelligentServiceSupport.add(SQUIRREL_DETECTION);
        IntelligentServiceSupport.add(FACE_SERVICE);
        IntelligentServiceSupport.add(PARCEL_DETECTION);
        IntelligentServiceSupport.add(TIMING_CAPTURE_SETTINGS);
        IntelligentServiceSupport.add(TIMING_REMINDER_SETTING);
        IntelligentServiceSupport.add(GESTURE_CAPTURE);
        IntelligentServiceSupport.add(CLOUD_GESTURE_CALL);
        IntelligentServiceSupport.add(CLOUD_EVENT_SERVICE);
        IntelligentServiceSupport.add(CLOUD_DAY_SERVICE);
        IntelligentServiceSupport.add(AI_ALBUM);
        IntelligentServiceSupport.add(DEVICE_STATUS_ALARM);
        IntelligentServiceSupport.add(AI_ALARM_SERVICE);
        IntelligentServiceSupport.add(SOUND_DETECTION);
        // MOTION, HUMAN_DETECT, LOW_POWER_DETECT, CALL_SERVICE, the WEBRTC IDs and the monitoring
        // IDs from 300039 to 300045 are left out. The one exception in that range is
        // TYPE_LEAVE_JOB.
        IntelligentServiceSupport.add(TYPE_LEAVE_JOB);
    }

    private ServiceTypeID() {}

    /**
     * Returns the shared list itself, so any add or remove made through the result changes what
     * every later caller sees. Callers should treat it as read-only.
     */
    @NonNull
    public final List<Integer> getIntelligentServiceSupport() {
        return IntelligentServiceSupport;
    }

    /**
     * 服务类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ServiceTypeDef {}
}
