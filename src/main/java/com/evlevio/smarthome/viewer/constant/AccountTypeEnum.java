package com.evlevio.smarthome.viewer.constant;

/**
 * @desc : 用户类型
 */
public enum AccountTypeEnum {

    UNKNOWN(-1),     /** 未知 */
    EMAIL(1),        /** 邮箱 */
    PHONE(2),        /** 手机号 */
    ALIPAY(3),       /** 支付宝 注：未使用，为保持兼容性 */
    WEIXIN(4),       /** 微信 注：未使用，为保持兼容性 */
    QQ(5),           /** QQ 注：未使用，为保持兼容性 */
    SFZ(6),          /** 身份证 注：未使用，为保持兼容性 */
    TAOBAO(7),       /** 淘宝 注：未使用，为保持兼容性 */
    FB(8),           /** 脸书 注：未使用，为保持兼容性 */
    TWITER(9),       /** 推特 注：未使用，为保持兼容性 */
    GOOGLE(10),      /** 谷歌  注：未使用，为保持兼容性 */
    WEIBO(11),       /** 微博 注：未使用，为保持兼容性*/
    PHONE_ID(12),    /** 本机号码一键登录 */
    APPLE(13),       /** 苹果帐号，与设备类型无关 */
    WECHAT_PLATFORM(14),      /** 平台微信 注：未使用，为保持兼容性*/
    BAIDU(15),       /** 百度 */
    USRMNG(20),      /**用户管理*/
    /**
     * 99 is a real code that valueOfInt maps to DEFAULT. It is distinct from UNKNOWN (-1), which
     * only results from unmatched input.
     */
    DEFAULT(99),       /**默认（未设置账号类型）*/
    PLATFORM_VERIFICATION(100),    /**平台鉴权*/
    ;

    private int value;

    AccountTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Codes skip 16 to 19, so valueOfInt(16) returns UNKNOWN. Each new constant needs its
     * own case, or its code will decode as UNKNOWN.
     */
    public static AccountTypeEnum valueOfInt(int value) {

        switch (value) {
            case 1:
                return AccountTypeEnum.EMAIL;
            case 2:
                return AccountTypeEnum.PHONE;
            case 3:
                return AccountTypeEnum.ALIPAY;
            case 4:
                return AccountTypeEnum.WEIXIN;
            case 5:
                return AccountTypeEnum.QQ;
            case 6:
                return AccountTypeEnum.SFZ;
            case 7:
                return AccountTypeEnum.TAOBAO;
            case 8:
                return AccountTypeEnum.FB;
            case 9:
                return AccountTypeEnum.TWITER;
            case 10:
                return AccountTypeEnum.GOOGLE;
            case 11:
                return AccountTypeEnum.WEIBO;
            case 12:
                return AccountTypeEnum.PHONE_ID;
            case 13:
                return AccountTypeEnum.APPLE;
            case 14:
                return AccountTypeEnum.WECHAT_PLATFORM;
            case 15:
                return AccountTypeEnum.BAIDU;
            case 20:
                return AccountTypeEnum.USRMNG;
            case 99:
                return AccountTypeEnum.DEFAULT;
            case 100:
                return AccountTypeEnum.PLATFORM_VERIFICATION;
            default:
                return AccountTypeEnum.UNKNOWN;
        }
    }
}
