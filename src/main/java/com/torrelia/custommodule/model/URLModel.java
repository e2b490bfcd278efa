/*
 * Holds server domain names and web page addresses as plain strings with no default values. Each
 * domain comes as a production field and a test field, read through separate getters, so choosing
 * between them is left to the caller. Page addresses for top-up, subscriptions, statistics, help
 * and legal pages sit in the nested WebAddressBean. Every getter returns the stored value
 * unchanged, so an unset field or an unset WebAddress section comes back as null.
 */
package com.torrelia.custommodule.model;

/**
 * 全局 URL 定义
 *
 * @see WebAddressBean 其它 URL
 */
public class URLModel {
    //公众号扫码关注
    private String AttentionWechatUrl;
    //控制台域名 正式版
    private String ConsoleDomain;
    //控制台域名 测试版
    private String ConsoleDomainTest;
    //国内域名
    private String DomesticDomain;
    //国内域名 测试版
    private String DomesticDomainTest;
    //国际域名
    private String ForeignDomain;
    //国际域名 测试版
    private String ForeignDomainTest;
    //其它 URL
    private WebAddressBean WebAddress;

    /**
     * Returned as stored, with no check on format; null when never set.
     */
    public String getAttentionWechatUrl() {
        return AttentionWechatUrl;
    }

    public String getConsoleDomain() {
        return ConsoleDomain;
    }

    /**
     * The test variant is kept in its own field. Setting ConsoleDomain does not fill it, so a
     * caller choosing the test value gets null unless this was also set.
     */
    public String getConsoleDomainTest() {
        return ConsoleDomainTest;
    }

    public String getDomesticDomain() {
        return DomesticDomain;
    }

    /**
     * The domestic and foreign domains are independent pairs; nothing here picks one by region.
     */
    public String getDomesticDomainTest() {
        return DomesticDomainTest;
    }

    public String getForeignDomain() {
        return ForeignDomain;
    }

    public String getForeignDomainTest() {
        return ForeignDomainTest;
    }

    /**
     * Unlike the lazy section getters in PageFunctionModel, this does not create a default bean.
     * Callers must check for null before reading any page address.
     */
    public WebAddressBean getWebAddress() {
        return WebAddress;
    }

    /**
     * Passing null clears the value; no other field is used as a fallback.
     */
    public void setAttentionWechatUrl(String AttentionWechatUrl) {
        this.AttentionWechatUrl = AttentionWechatUrl;
    }

    public void setConsoleDomain(String ConsoleDomain) {
        this.ConsoleDomain = ConsoleDomain;
    }

    public void setConsoleDomainTest(String ConsoleDomainTest) {
        this.ConsoleDomainTest = ConsoleDomainTest;
    }

    public void setDomesticDomain(String DomesticDomain) {
        this.DomesticDomain = DomesticDomain;
    }

    public void setDomesticDomainTest(String DomesticDomainTest) {
        this.DomesticDomainTest = DomesticDomainTest;
    }

    public void setForeignDomain(String ForeignDomain) {
        this.ForeignDomain = ForeignDomain;
    }

    public void setForeignDomainTest(String ForeignDomainTest) {
        this.ForeignDomainTest = ForeignDomainTest;
    }

    public void setWebAddress(WebAddressBean WebAddress) {
        this.WebAddress = WebAddress;
    }

    /**
     * A flat set of page addresses, one string per page. The getters and setters store and return
     * each value exactly as given.
     */
    public static class WebAddressBean {
        //4G 充值
        private String Charge4GUrl;
        //用户 4G 充值
        private String UserCharge4GUrl;
        //首次购买 4G 流量
        private String FirstCharge4GUrl;
        //查询 4G 流量
        private String Query4GUrl;
        //充值历史订单
        private String ChargeHistory4GUrl;
        //购买云存储套餐页面
        private String CloudPurchaseUrl;
        //用户云存储套餐续订
        private String UserCloudPurchaseUrl;
        //购买短信套餐
        private String SMSPurchaseUrl;
        //IoT 套包详情
        private String IoTSuitUrl;
        //鸟类详情信息
        private String BirdDetailInfoUrl;
        //事件统计页面
        private String EventStatisticsUrl;
        //NVR 事件统计页面
        private String NVREventStatisticsUrl;
        //联系我们
        private String ContactUsUrl;
        //FAQ 页面
        private String FAQUrl;
        //配网教程
        private String DistributionNetworkTutorial;
        //个人中心鸟类套餐
        private String IndividualCenterBirdSetMeal;
        //订单列表 URL
        private String OrderListUrl;
        //在线商城 URL
        private String OnlineStoreUrl;
        //设备云 URL
        private String DeviceCloudUrl;
        //购买智能服务页面
        private String AIPurchaseUrl;
        //用户续订智能服务
        private String UserAIPurchaseUrl;
        //无 4G 设备
        private String No4GDeviceUrl;
        //设置页面的智能服务（套包）
        private String SettingIntelligentService;
        //设置页面的鸟类套餐
        private String SettingBirdSetMeal;
        //主页面智能服务入口
        private String MainIntelligentService;
        //用户协议
        private String UserAgreementUrl;
        //隐私协议
        private String PrivacyPolicyUrl;

        /**
         * Returned as stored; null means the address was never provided.
         */
        public String getAIPurchaseUrl() {
            return AIPurchaseUrl;
        }

        public String getBirdDetailInfoUrl() {
            return BirdDetailInfoUrl;
        }

        /**
         * Charge4GUrl, UserCharge4GUrl and FirstCharge4GUrl are separate fields, so each page
         * address must be set on its own; none falls back to another.
         */
        public String getCharge4GUrl() {
            return Charge4GUrl;
        }

        public String getChargeHistory4GUrl() {
            return ChargeHistory4GUrl;
        }

        /**
         * CloudPurchaseUrl and UserCloudPurchaseUrl are held separately, and so are AIPurchaseUrl
         * and UserAIPurchaseUrl, so a purchase page and its renewal page can differ.
         */
        public String getCloudPurchaseUrl() {
            return CloudPurchaseUrl;
        }

        public String getContactUsUrl() {
            return ContactUsUrl;
        }

        public String getDeviceCloudUrl() {
            return DeviceCloudUrl;
        }

        public String getDistributionNetworkTutorial() {
            return DistributionNetworkTutorial;
        }

        public String getEventStatisticsUrl() {
            return EventStatisticsUrl;
        }

        public String getFAQUrl() {
            return FAQUrl;
        }

        public String getFirstCharge4GUrl() {
            return FirstCharge4GUrl;
        }

        /**
         * IndividualCenterBirdSetMeal and SettingBirdSetMeal are separate fields read by their own
         * getters.
         */
        public String getIndividualCenterBirdSetMeal() {
            return IndividualCenterBirdSetMeal;
        }

        public String getIoTSuitUrl() {
            return IoTSuitUrl;
        }

        public String getMainIntelligentService() {
            return MainIntelligentService;
        }

        /**
         * Separate from EventStatisticsUrl; setting one leaves the other null.
         */
        public String getNVREventStatisticsUrl() {
            return NVREventStatisticsUrl;
        }

        public String getNo4GDeviceUrl() {
            return No4GDeviceUrl;
        }

        public String getOnlineStoreUrl() {
            return OnlineStoreUrl;
        }

        public String getOrderListUrl() {
            return OrderListUrl;
        }

        /**
         * PrivacyPolicyUrl and UserAgreementUrl are independent values, and either may be null
         * when it was not set.
         */
        public String getPrivacyPolicyUrl() {
            return PrivacyPolicyUrl;
        }

        public String getQuery4GUrl() {
            return Query4GUrl;
        }

        public String getSMSPurchaseUrl() {
            return SMSPurchaseUrl;
        }

        public String getSettingBirdSetMeal() {
            return SettingBirdSetMeal;
        }

        public String getSettingIntelligentService() {
            return SettingIntelligentService;
        }

        public String getUserAIPurchaseUrl() {
            return UserAIPurchaseUrl;
        }

        public String getUserAgreementUrl() {
            return UserAgreementUrl;
        }

        public String getUserCharge4GUrl() {
            return UserCharge4GUrl;
        }

        public String getUserCloudPurchaseUrl() {
            return UserCloudPurchaseUrl;
        }

        public void setAIPurchaseUrl(String AIPurchaseUrl) {
            this.AIPurchaseUrl = AIPurchaseUrl;
        }

        /**
         * The parameter is lower case, so the bare BirdDetailInfoUrl on the left is the field. If
         * the parameter were renamed to match the field, the assignment would write the parameter
         * to itself and the field would stay null.
         */
        public void setBirdDetailInfoUrl(String birdDetailInfoUrl) {
            BirdDetailInfoUrl = birdDetailInfoUrl;
        }

        public void setCharge4GUrl(String charge4GUrl) {
            Charge4GUrl = charge4GUrl;
        }

        public void setChargeHistory4GUrl(String chargeHistory4GUrl) {
            ChargeHistory4GUrl = chargeHistory4GUrl;
        }

        public void setCloudPurchaseUrl(String cloudPurchaseUrl) {
            CloudPurchaseUrl = cloudPurchaseUrl;
        }

        public void setContactUsUrl(String contactUsUrl) {
            ContactUsUrl = contactUsUrl;
        }

        public void setDeviceCloudUrl(String deviceCloudUrl) {
            DeviceCloudUrl = deviceCloudUrl;
        }

        public void setDistributionNetworkTutorial(String distributionNetworkTutorial) {
            DistributionNetworkTutorial = distributionNetworkTutorial;
        }

        public void setEventStatisticsUrl(String eventStatisticsUrl) {
            EventStatisticsUrl = eventStatisticsUrl;
        }

        /**
         * Here the parameter shares the field's name, so this. is needed to reach the field.
         */
        public void setFAQUrl(String FAQUrl) {
            this.FAQUrl = FAQUrl;
        }

        public void setFirstCharge4GUrl(String firstCharge4GUrl) {
            FirstCharge4GUrl = firstCharge4GUrl;
        }

        public void setIndividualCenterBirdSetMeal(String individualCenterBirdSetMeal) {
            IndividualCenterBirdSetMeal = individualCenterBirdSetMeal;
        }

        public void setIoTSuitUrl(String IoTSuitUrl) {
            this.IoTSuitUrl = IoTSuitUrl;
        }

        /**
         * MainIntelligentService and SettingIntelligentService hold different addresses, each read
         * by its own getter.
         */
        public void setMainIntelligentService(String mainIntelligentService) {
            MainIntelligentService = mainIntelligentService;
        }

        public void setNVREventStatisticsUrl(String NVREventStatisticsUrl) {
            this.NVREventStatisticsUrl = NVREventStatisticsUrl;
        }

        public void setNo4GDeviceUrl(String no4GDeviceUrl) {
            No4GDeviceUrl = no4GDeviceUrl;
        }

        public void setOnlineStoreUrl(String onlineStoreUrl) {
            OnlineStoreUrl = onlineStoreUrl;
        }

        public void setOrderListUrl(String orderListUrl) {
            OrderListUrl = orderListUrl;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            PrivacyPolicyUrl = privacyPolicyUrl;
        }

        public void setQuery4GUrl(String query4GUrl) {
            Query4GUrl = query4GUrl;
        }

        public void setSMSPurchaseUrl(String SMSPurchaseUrl) {
            this.SMSPurchaseUrl = SMSPurchaseUrl;
        }

        public void setSettingBirdSetMeal(String settingBirdSetMeal) {
            SettingBirdSetMeal = settingBirdSetMeal;
        }

        public void setSettingIntelligentService(String settingIntelligentService) {
            SettingIntelligentService = settingIntelligentService;
        }

        public void setUserAIPurchaseUrl(String userAIPurchaseUrl) {
            UserAIPurchaseUrl = userAIPurchaseUrl;
        }

        /**
         * Uses the same lower-case parameter pattern, so the bare UserAgreementUrl on the left is
         * the field.
         */
        public void setUserAgreementUrl(String userAgreementUrl) {
            UserAgreementUrl = userAgreementUrl;
        }

        public void setUserCharge4GUrl(String userCharge4GUrl) {
            UserCharge4GUrl = userCharge4GUrl;
        }

        public void setUserCloudPurchaseUrl(String userCloudPurchaseUrl) {
            UserCloudPurchaseUrl = userCloudPurchaseUrl;
        }
    }
}
