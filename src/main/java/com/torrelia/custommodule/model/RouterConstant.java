/*
 * String path constants used as keys for pluggable modules: a channel path, ad providers under /ad
 * and /adforegin, analytics under /analysisd and /analysisf, and third-party login under /login.
 * Nothing is computed; callers only read the values.
 */
package com.torrelia.custommodule.model;

public final class RouterConstant {
    /**
     * 国内渠道
     */
    public final static String DOMESTIC_CHANNEL = "/domestic/channel";
    /**
     * 海外渠道
     */
    public final static String foreign_CHANNEL = "/foreign/channel";


    /**
     * <p>
     * 广告配置
     */
    /**
     * 预初始化
     */
    public final static String AD_PRE_INIT = "/ad/preInit";
    /**
     * 穿山甲
     */
    public final static String AD_TT = "/ad/csj";
    /**
     * topon
     */
    public final static String AD_TOPON = "/ad/topon";
    /**
     * 优量汇SDK
     */
    public final static String AD_TENCENT = "/ad/tencent";
    /**
     * gromore
     */
    public final static String AD_GRO_MORE = "/ad/gromore";
    /**
     * 亿泛广告
     */
    public final static String AD_YFAN_ADS = "/ad/yfanads";
    /**
     * 聚合广告
     */
    public final static String AD_MEDIATOM = "/ad/mediatom";
    /**
     * 海外admob
     */
    public final static String AD_ADMOB = "/adforegin/admob";
    /**
     * APPLOVIN
     */
    public final static String AD_APPLOVIN = "/adforegin/applovin";
    /**
     * 海外聚合广告
     */
    public final static String AD_FOREGIN_MEDIATOM = "/adforegin/mediatom";

    /**
     * <p>
     * 统计配置
     */
    /**
     * 友盟统计
     */
    public final static String ANALYSIS_UM = "/analysisd/umeng";
    /**
     * Firebase统计
     */
    public final static String ANALYSIS_FIREBASE = "/analysisf/firebase";

    /**
     * <p>
     * 第三方登录
     */
    /**
     * 第三方登录（twitter）
     */
    public final static String LOGIN_TWITTER = "/login/twitter";
    /**
     * 第三方登录（Facebook登录）
     */
    public final static String LOGIN_FB = "/login/fb";

    /**
     * The constants are static, so reading them never needs this object; it serves callers that
     * want an instance to hold or pass around.
     */
    public static final RouterConstant INSTANCE = new RouterConstant();

    /**
     * A private constructor means code outside the class cannot create a second instance, so
     * INSTANCE is the only one.
     */
    private RouterConstant() {}
}
