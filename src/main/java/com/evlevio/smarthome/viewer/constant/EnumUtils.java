/*
 * Converts raw integer codes into PayModeTypeEnum and ChargePackageTypeEnum values through the
 * single EnumUtils.INSTANCE. Each method is a plain switch over its code, and any code not listed
 * falls through to that enum's UNKNOWN constant, so neither method returns null. The code numbers
 * are not contiguous, so every gap maps to UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant;

import androidx.annotation.NonNull;

public final class EnumUtils {
    @NonNull
    public static final EnumUtils INSTANCE = new EnumUtils();
    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private EnumUtils(){

    }
    /**
     * Maps a payment-mode code, where 1 to 5 and 8, 9, 11, 22 and 100 have entries. For example 9
     * gives ZARINPAL and 8 gives PAYSSION, while 6, 7, 10 or 0 give UNKNOWN.
     */
    @NonNull
    public final PayModeTypeEnum payModeOfInt(int value){
        PayModeTypeEnum ret;
        switch (value){
            case 1:
                ret = PayModeTypeEnum.ALIPAY;
                break;
            case 2:
                ret = PayModeTypeEnum.WEIXIN;
                break;
            case 3:
                ret = PayModeTypeEnum.PAYPAL;
                break;
            case 4:
                ret = PayModeTypeEnum.GOOGLE;
                break;
            case 5:
                ret = PayModeTypeEnum.IOSPAY;
                break;
            // The cases are not in numeric order, since 9 is listed before 8, but the order has no
            // effect on the result.
            case 9:
                ret = PayModeTypeEnum.ZARINPAL;
                break;
            case 8:
                ret = PayModeTypeEnum.PAYSSION;
                break;
            case 22:
                ret = PayModeTypeEnum.H5WEIXIN;
                break;
            case 11:
                ret = PayModeTypeEnum.H5ALIPAY;
                break;
            case 100:
                ret = PayModeTypeEnum.COUPON;
                break;
            default:
                ret = PayModeTypeEnum.UNKNOWN;
                break;
        }
        return ret;
    }
    /**
     * Maps a charge-package code, where 1 to 12 run in sequence, followed by 14, 22, 23, 25 to 30
     * and 38. Gaps such as 13, 15 to 21, 24 and 31 to 37 all return UNKNOWN, so 14 yields SMS but
     * 13 yields UNKNOWN.
     */
    @NonNull
    public final ChargePackageTypeEnum chargePckTypeOfInt(int value){
        ChargePackageTypeEnum ret;
        switch (value){
            case 1:
                ret = ChargePackageTypeEnum.EVENT_CLOUD;
                break;
            case 2:
                ret = ChargePackageTypeEnum.DAY_CLOUD;
                break;
            case 3:
                ret = ChargePackageTypeEnum.BIRD_RECOGNITION;
                break;
            case 4:
                ret = ChargePackageTypeEnum.SQUIRREL_RECOGNITION;
                break;
            case 5:
                ret = ChargePackageTypeEnum.ZONE_ENTER;
                break;
            case 6:
                ret = ChargePackageTypeEnum.ZONE_LEAVE;
                break;
            case 7:
                ret = ChargePackageTypeEnum.STAY_REMINDER;
                break;
            case 8:
                ret = ChargePackageTypeEnum.FLOW_STATISTICS;
                break;
            case 9:
                ret = ChargePackageTypeEnum.FACE_DETECTION;
                break;
            case 10:
                ret = ChargePackageTypeEnum.FACE_RECOGNITION;
                break;
            case 11:
                ret = ChargePackageTypeEnum.GESTURE_CALL;
                break;
            case 12:
                ret = ChargePackageTypeEnum.REGULAR_REMINDER;
                break;
            // 38 is listed among the low twenties but is matched by value, not by position.
            case 38:
                ret = ChargePackageTypeEnum.AI_ALARM;
                break;
            case 22:
                ret = ChargePackageTypeEnum.ALEXA;
                break;
            case 23:
                ret = ChargePackageTypeEnum.GOOLE_HOME;
                break;
            case 25:
                ret = ChargePackageTypeEnum.DELETE_AD;
                break;
            case 26:
                ret = ChargePackageTypeEnum.DOOR;
                break;
            case 27:
                ret = ChargePackageTypeEnum.ALBUM_NORMAL;
                break;
            case 28:
                ret = ChargePackageTypeEnum.ALBUM_OLD_MAN;
                break;
            case 29:
                ret = ChargePackageTypeEnum.ALBUM_KIDS;
                break;
            case 30:
                ret = ChargePackageTypeEnum.ALBUM_PETS;
                break;
            case 14:
                ret = ChargePackageTypeEnum.SMS;
                break;
            // Reached for negative, zero and every unlisted code.
            default:
                ret = ChargePackageTypeEnum.UNKNOWN;
                break;
        }
        return ret;
    }
}
