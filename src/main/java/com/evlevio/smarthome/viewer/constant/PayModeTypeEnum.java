package com.evlevio.smarthome.viewer.constant;

/**
 * 支付渠道（取值见 EnumUtils.payModeOfInt）
 */
public enum PayModeTypeEnum {
    UNKNOWN(0),            // 未知
    ALIPAY(1),            // 支付宝
    WEIXIN(2),            // 微信
    PAYPAL(3),            // PayPal
    GOOGLE(4),            // Google Play
    IOSPAY(5),            // App Store
    PAYSSION(8),            // Payssion
    ZARINPAL(9),            // Zarinpal
    H5ALIPAY(11),            // H5 支付宝
    H5WEIXIN(22),            // H5 微信
    COUPON(100);            // 优惠券

    private int value;

    PayModeTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PayModeTypeEnum valueOfInt(int value) {
        for (PayModeTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
