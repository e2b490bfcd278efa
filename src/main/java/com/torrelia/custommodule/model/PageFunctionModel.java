/*
 * Holds a tree of on/off switches, grouped by section, for features such as ad slots, ways of
 * adding a device, login methods, tabs and menu entries. Each section is a nested bean whose flags
 * are stored as strings and read through boolean accessors that return true only for the exact
 * string "1", so null, "0", "true" or " 1" all mean off. Most section getters create and keep an
 * empty bean when the section is missing, so callers can chain calls such as
 * getMe().getHelp().isFaq() without null checks. getAddDeviceFunc, getDeviceTypeAddFunc and the
 * two login sub-section getters instead return null when unset.
 */
package com.torrelia.custommodule.model;

import android.text.TextUtils;

/**
 * 配置文件模型
 * <p>
 * 没有配置的字段根据 close 处理
 */
public class PageFunctionModel {
    /**
     * Each section field stays null until its setter runs; the getter for that section decides
     * whether a missing section becomes an empty bean or stays null.
     */
    private HomeBean Home;
    private AddDeviceFuncBean AddDeviceFunc;
    private DeviceTypeAddFuncBean DeviceTypeAddFunc;
    private AdBean Ad;
    private LiveVideoBean LiveVideo;
    private LoginBean Login;
    private MeBean Me;
    private SettingsBean Settings;
    private TabbarBean Tabbar;

    /**
     * On the first call with no section set, this stores a fresh AdBean. Later calls return that
     * same instance, and a missing section reads as every ad slot off.
     */
    public AdBean getAd() {
        return Ad == null ? (Ad = new AdBean()) : Ad;
    }

    public HomeBean getHome() {
        return Home == null ? (Home = new HomeBean()) : Home;
    }

    public LiveVideoBean getLiveVideo() {
        return LiveVideo == null ? (LiveVideo = new LiveVideoBean()) : LiveVideo;
    }

    public LoginBean getLogin() {
        return Login == null ? (Login = new LoginBean()) : Login;
    }

    public MeBean getMe() {
        return Me == null ? (Me = new MeBean()) : Me;
    }

    public SettingsBean getSettings() {
        return Settings == null ? (Settings = new SettingsBean()) : Settings;
    }

    public TabbarBean getTabbar() {
        return Tabbar == null ? (Tabbar = new TabbarBean()) : Tabbar;
    }

    /**
     * Unlike the getters above, this returns the field as is. Callers get null when the section
     * was never set and must check before calling getScan() and the like.
     */
    public AddDeviceFuncBean getAddDeviceFunc() {
        return AddDeviceFunc;
    }

    /**
     * Returns null when unset, in the same way as getAddDeviceFunc.
     */
    public DeviceTypeAddFuncBean getDeviceTypeAddFunc() {
        return DeviceTypeAddFunc;
    }

    /**
     * Passing null clears the section; the next getAd call then builds a new empty AdBean, so
     * every ad flag reads off.
     */
    public void setAd(AdBean Ad) {
        this.Ad = Ad;
    }

    public void setAddDeviceFunc(AddDeviceFuncBean AddDeviceFunc) {
        this.AddDeviceFunc = AddDeviceFunc;
    }

    public void setDeviceTypeAddFunc(DeviceTypeAddFuncBean DeviceTypeAddFunc) {
        this.DeviceTypeAddFunc = DeviceTypeAddFunc;
    }

    public void setHome(HomeBean Home) {
        this.Home = Home;
    }

    public void setLiveVideo(LiveVideoBean LiveVideo) {
        this.LiveVideo = LiveVideo;
    }

    public void setLogin(LoginBean Login) {
        this.Login = Login;
    }

    public void setMe(MeBean Me) {
        this.Me = Me;
    }

    public void setSettings(SettingsBean Settings) {
        this.Settings = Settings;
    }

    public void setTabbar(TabbarBean Tabbar) {
        this.Tabbar = Tabbar;
    }

    /**
     * 首页
     */
    public static class HomeBean {
        /**
         * Read only through isLampFlag, which is true only when the value is exactly "1".
         */
        private String LampFlag;
        //意见反馈
        private FeedbackBean Feedback;

        /**
         * Follows the same lazy pattern as the top-level getters: a missing feedback block becomes
         * an empty FeedbackBean, so isShow, isFaq and isSendLog all return false.
         */
        public FeedbackBean getFeedback() {
            return Feedback == null ? (Feedback = new FeedbackBean()) : Feedback;
        }

        public boolean isLampFlag() {
            return "1".equals(LampFlag);
        }

        public void setFeedback(FeedbackBean Feedback) {
            this.Feedback = Feedback;
        }

        /**
         * 意见反馈
         */
        public static class FeedbackBean {
            //显示
            private String Show;
            //常见问题
            private String Faq;
            //发送日志
            private String SendLog;

            public boolean isFaq() {
                return "1".equals(Faq);
            }

            public boolean isSendLog() {
                return "1".equals(SendLog);
            }

            public boolean isShow() {
                return "1".equals(Show);
            }

            public void setFaq(String Faq) {
                this.Faq = Faq;
            }

            public void setSendLog(String SendLog) {
                this.SendLog = SendLog;
            }

            public void setShow(String Show) {
                this.Show = Show;
            }
        }
    }

    /**
     * 广告位配置
     */
    public static class AdBean {
        //启动广告
        private String Launch;
        //首页广告（顶部）
        private String HomeBannerTop;
        //首页广告（底部）
        private String HomeBannerBottom;
        //我的页面广告
        private String MineBanner;

        /**
         * True only for "1"; a missing Launch value means no launch ad.
         */
        public boolean isLaunch() {
            return "1".equals(Launch);
        }

        public boolean isShowHomeBannerBottom() {
            return "1".equals(HomeBannerBottom);
        }

        public boolean isShowHomeBannerTop() {
            return "1".equals(HomeBannerTop);
        }

        public boolean isShowMineBanner() {
            return "1".equals(MineBanner);
        }

        /**
         * True when either home banner slot is "1". For example, HomeBannerTop "0" with
         * HomeBannerBottom "1" gives true, while both null gives false.
         */
        public boolean isHomeShowAd() {
            return "1".equals(HomeBannerTop) || "1".equals(HomeBannerBottom);
        }

        /**
         * Combines all four slots with OR. Launch "0", both home banners null and MineBanner "1"
         * still gives true, so this is false only when no slot holds "1".
         */
        public boolean isShowAd() {
            return "1".equals(Launch) || "1".equals(HomeBannerTop) || "1".equals(HomeBannerBottom) || "1".equals(MineBanner);
        }
    }

    /**
     * 添加设备方式
     */
    public static class AddDeviceFuncBean {
        //扫码添加
        private String Scan;
        //热点添加
        private String APHot;
        //局域网添加
        private String LocalAreaNetwork;
        //二维码添加
        private String QrCode;

        /**
         * These accessors use the get prefix but return booleans, computed the same way as the is
         * accessors: "1" means on, and anything else, including null, means off.
         */
        public boolean getAPHot() {
            return "1".equals(APHot);
        }

        public boolean getLocalAreaNetwork() {
            return "1".equals(LocalAreaNetwork);
        }

        public boolean getQrCode() {
            return "1".equals(QrCode);
        }

        public boolean getScan() {
            return "1".equals(Scan);
        }

        public void setAPHot(String APHot) {
            this.APHot = APHot;
        }

        public void setLocalAreaNetwork(String LocalAreaNetwork) {
            this.LocalAreaNetwork = LocalAreaNetwork;
        }

        /**
         * The parameter is lower case, so the bare QrCode on the left names the field. Giving the
         * parameter the field's name would make this a self-assignment and leave the field unset.
         */
        public void setQrCode(String qrCode) {
            QrCode = qrCode;
        }

        public void setScan(String Scan) {
            this.Scan = Scan;
        }
    }

    /**
     * 设备类型添加
     */
    public static class DeviceTypeAddFuncBean {
        //智能门铃
        private String SmartDoorbell;
        //GPRS 设备
        private String GprsDevice;
        //WIFI 设备
        private String WifiDevice;
        //NVR / DVR
        private String NvrDevice;
        //双频设备
        private String DualFrequency;
        //低功耗设备
        private String LowPower;
        //多功能网关
        private String MultifunctionalGateway;
        //蓝牙设备
        private String BluetoothDevice;

        /**
         * Each device-type flag is tested on its own. With DualFrequency "1" and every other field
         * null, only getDualFrequency returns true.
         */
        public boolean getDualFrequency() {
            return "1".equals(DualFrequency);
        }

        public boolean getGprsDevice() {
            return "1".equals(GprsDevice);
        }

        public boolean getLowPower() {
            return "1".equals(LowPower);
        }

        public boolean getNvrDevice() {
            return "1".equals(NvrDevice);
        }

        public boolean getSmartDoorbell() {
            return "1".equals(SmartDoorbell);
        }

        public boolean getWifiDevice() {
            return "1".equals(WifiDevice);
        }

        public boolean getBluetoothDevice() {
            return "1".equals(BluetoothDevice);
        }

        public boolean isMultifunctionalGateway() {
            return "1".equals(MultifunctionalGateway);
        }

        public void setDualFrequency(String DualFrequency) {
            this.DualFrequency = DualFrequency;
        }

        public void setGprsDevice(String GprsDevice) {
            this.GprsDevice = GprsDevice;
        }

        public void setLowPower(String LowPower) {
            this.LowPower = LowPower;
        }

        public void setNvrDevice(String NvrDevice) {
            this.NvrDevice = NvrDevice;
        }

        public void setSmartDoorbell(String SmartDoorbell) {
            this.SmartDoorbell = SmartDoorbell;
        }

        public void setWifiDevice(String WifiDevice) {
            this.WifiDevice = WifiDevice;
        }
    }

    /**
     * 直播
     */
    public static class LiveVideoBean {
        //红外灯按钮
        private String IrLedBtn;
        //IoT 套包
        private String IoTSuit;

        /**
         * True only for "1"; a missing IrLedBtn value reads as false.
         */
        public boolean getIrLedBtn() {
            return "1".equals(IrLedBtn);
        }

        public boolean isIoTSuit() {
            return "1".equals(IoTSuit);
        }

        public void setIoTSuit(String IoTSuit) {
            this.IoTSuit = IoTSuit;
        }

        public void setIrLedBtn(String IrLedBtn) {
            this.IrLedBtn = IrLedBtn;
        }

    }

    /**
     * 用户登录
     */
    public static class LoginBean {
        //国内版的所有登录方式
        private DomesticBean Domestic;
        //国外版的所有登录方式
        private ForeignBean Foreign;

        /**
         * Returns the field directly, so a login section with no Domestic block yields null rather
         * than an empty bean, even though getLogin itself does not return null.
         */
        public DomesticBean getDomestic() {
            return Domestic;
        }

        public ForeignBean getForeign() {
            return Foreign;
        }

        public void setDomestic(DomesticBean Domestic) {
            this.Domestic = Domestic;
        }

        public void setForeign(ForeignBean Foreign) {
            this.Foreign = Foreign;
        }

        /**
         * Holds the sign-up and social login switches for the domestic edition, each on only when
         * its value is "1".
         */
        public static class DomesticBean {
            //手机注册
            private String PhoneSignUp;
            //邮箱注册
            private String EmailSignUp;
            //微信登录
            private String Wechat;
            //QQ登录
            private String QQ;
            //微博登录
            private String Sina;

            public boolean isEmailSignUp() {
                return "1".equals(EmailSignUp);
            }

            public boolean isPhoneSignUp() {
                return "1".equals(PhoneSignUp);
            }

            public boolean isQQ() {
                return "1".equals(QQ);
            }

            public boolean isSina() {
                return "1".equals(Sina);
            }

            public boolean isWechat() {
                return "1".equals(Wechat);
            }

            public void setEmailSignUp(String EmailSignUp) {
                this.EmailSignUp = EmailSignUp;
            }

            public void setPhoneSignUp(String PhoneSignUp) {
                this.PhoneSignUp = PhoneSignUp;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public void setSina(String Sina) {
                this.Sina = Sina;
            }

            public void setWechat(String Wechat) {
                this.Wechat = Wechat;
            }
        }

        /**
         * Holds the switches for the foreign edition. Its fields are separate from DomesticBean's,
         * so setting PhoneSignUp in one leaves the other unchanged.
         */
        public static class ForeignBean {
            //手机注册
            private String PhoneSignUp;
            //邮箱注册
            private String EmailSignUp;
            //谷歌登录
            private String Google;
            //推特登录
            private String Twitter;

            public boolean isEmailSignUp() {
                return "1".equals(EmailSignUp);
            }

            public boolean isGoogle() {
                return "1".equals(Google);
            }

            public boolean isPhoneSignUp() {
                return "1".equals(PhoneSignUp);
            }

            public boolean isTwitter() {
                return "1".equals(Twitter);
            }

            public void setEmailSignUp(String EmailSignUp) {
                this.EmailSignUp = EmailSignUp;
            }

            public void setGoogle(String Google) {
                this.Google = Google;
            }

            public void setPhoneSignUp(String PhoneSignUp) {
                this.PhoneSignUp = PhoneSignUp;
            }

            public void setTwitter(String Twitter) {
                this.Twitter = Twitter;
            }
        }
    }

    /**
     * Tabbar
     */
    public static class TabbarBean {
        //首页
        private String Home;
        //发现
        private String Discover;
        //事件
        private String Events;
        //智能服务
        private String IntelligentService;
        //我的
        private String Me;

        /**
         * Each tab reads as on only when its field is exactly "1", so a Tabbar section with no
         * fields set reports every tab as off.
         */
        public boolean isDiscover() {
            return "1".equals(Discover);
        }

        public boolean isEvents() {
            return "1".equals(Events);
        }

        public boolean isHome() {
            return "1".equals(Home);
        }

        /**
         * TextUtils.equals accepts a null second argument, so this gives the same result as the
         * "1".equals form used by the other tabs.
         */
        public boolean isIntelligentService() {
            return TextUtils.equals("1", IntelligentService);
        }

        public boolean isMe() {
            return "1".equals(Me);
        }

        public void setDiscover(String Discover) {
            this.Discover = Discover;
        }

        public void setEvents(String Events) {
            this.Events = Events;
        }

        public void setHome(String Home) {
            this.Home = Home;
        }

        public void setMe(String Me) {
            this.Me = Me;
        }
    }

    /**
     * 设置
     */
    public static class SettingsBean {
        //通知设置
        private NoticeBean Notice;
        //数据续订
        private String DataRefill;
        //转移设备
        private String Transfer;

        /**
         * Uses the same lazy default as the other section getters, so a missing notice block reads
         * as every notification option off.
         */
        public NoticeBean getNotice() {
            return Notice == null ? (Notice = new NoticeBean()) : Notice;
        }

        /**
         * Reads the DataRefill field of the Settings section, which is independent of MeBean's
         * DataRefill; the two can hold different values.
         */
        public boolean isDataRefill() {
            return "1".equals(DataRefill);
        }

        public boolean isTransfer() {
            return "1".equals(Transfer);
        }

        public void setDataRefill(String DataRefill) {
            this.DataRefill = DataRefill;
        }

        public void setNotice(NoticeBean Notice) {
            this.Notice = Notice;
        }

        /**
         * The lower-case parameter lets the bare Transfer on the left refer to the field.
         */
        public void setTransfer(String transfer) {
            Transfer = transfer;
        }

        /**
         * 通知设置
         */
        public static class NoticeBean {
            //增强式报警
            private String EnhancedAlert;
            //SMS/电话
            private String SMS;
            //微信通知
            private String Wechat;

            /**
             * Each notification channel is on only when its value is "1".
             */
            public boolean isEnhancedAlert() {
                return "1".equals(EnhancedAlert);
            }

            public boolean isSMS() {
                return "1".equals(SMS);
            }

            public boolean isWechat() {
                return "1".equals(Wechat);
            }

            public void setEnhancedAlert(String EnhancedAlert) {
                this.EnhancedAlert = EnhancedAlert;
            }

            public void setSMS(String SMS) {
                this.SMS = SMS;
            }

            public void setWechat(String Wechat) {
                this.Wechat = Wechat;
            }
        }
    }

    /**
     * 我的
     */
    public static class MeBean {
        //发现
        private String Discover;
        //相册
        private String Album;
        //我的积分
        private String MyPoints;
        //兑换功能
        private String Exchange;
        //流量使用
        private String DataUsage;
        //数据续订
        private String DataRefill;
        //智能服务
        private String IntelligentService;
        //云存订阅
        private String CloudStorage;
        //短信提醒订阅套餐
        private String SubSMS;
        //智能服务订阅套餐
        private String SubAI;
        //关于 App
        private AboutBean About;
        //帮助与反馈
        private HelpBean Help;

        /**
         * Creates and keeps an empty AboutBean when none is set, so isShow, isWebsite and
         * isNotUseBGPic then all return false.
         */
        public AboutBean getAbout() {
            return About == null ? (About = new AboutBean()) : About;
        }

        public boolean getExchange() {
            return "1".equals(Exchange);
        }

        /**
         * Uses the same lazy default for the help block, so a missing block reads as every help
         * entry off.
         */
        public HelpBean getHelp() {
            return Help == null ? (Help = new HelpBean()) : Help;
        }

        public boolean getMyPoints() {
            return "1".equals(MyPoints);
        }

        public boolean getSubAI() {
            return "1".equals(SubAI);
        }

        public boolean isAlbum() {
            return "1".equals(Album);
        }

        public boolean isCloudStorage() {
            return "1".equals(CloudStorage);
        }

        public boolean isDataRefill() {
            return "1".equals(DataRefill);
        }

        public boolean isDataUsage() {
            return "1".equals(DataUsage);
        }

        /**
         * Independent of TabbarBean's Discover field: the Me page entry and the tab are switched
         * by different fields.
         */
        public boolean isDiscover() {
            return "1".equals(Discover);
        }

        public boolean isIntelligentService() {
            return "1".equals(IntelligentService);
        }

        public boolean isSubSMS() {
            return "1".equals(SubSMS);
        }

        public void setAlbum(String Album) {
            this.Album = Album;
        }

        public void setDataRefill(String DataRefill) {
            this.DataRefill = DataRefill;
        }

        public void setDataUsage(String DataUsage) {
            this.DataUsage = DataUsage;
        }

        public void setDiscover(String Discover) {
            this.Discover = Discover;
        }

        public void setExchange(String Exchange) {
            this.Exchange = Exchange;
        }

        public void setHelp(HelpBean Help) {
            this.Help = Help;
        }

        public void setIntelligentService(String IntelligentService) {
            this.IntelligentService = IntelligentService;
        }

        public void setMyPoints(String MyPoints) {
            this.MyPoints = MyPoints;
        }

        /**
         * The lower-case parameter lets the bare SubAI on the left refer to the field; renaming
         * the parameter to SubAI would make this a self-assignment.
         */
        public void setSubAI(String subAI) {
            SubAI = subAI;
        }

        public void setSubSMS(String SubSMS) {
            this.SubSMS = SubSMS;
        }

        /**
         * 帮助与反馈
         */
        public static class HelpBean {
            //显示
            private String Show;
            //常见问题
            private String Faq;
            //意见反馈
            private String Feedback;
            //联系我们
            private String ContactUs;
            //关注微信
            private String FollowWechat;
            //配网教程
            private String DNetTutorial;
            //发送日志
            private String SendLog;

            /**
             * Another boolean accessor with a get prefix, true only for "1".
             */
            public boolean getDNetTutorial() {
                return "1".equals(DNetTutorial);
            }

            public boolean isContactUs() {
                return "1".equals(ContactUs);
            }

            public boolean isFaq() {
                return "1".equals(Faq);
            }

            public boolean isFeedback() {
                return "1".equals(Feedback);
            }

            public boolean isFollowWechat() {
                return "1".equals(FollowWechat);
            }

            public boolean isSendLog() {
                return "1".equals(SendLog);
            }

            public boolean isShow() {
                return "1".equals(Show);
            }

            public void setContactUs(String ContactUs) {
                this.ContactUs = ContactUs;
            }

            public void setDNetTutorial(String DNetTutorial) {
                this.DNetTutorial = DNetTutorial;
            }

            public void setFaq(String Faq) {
                this.Faq = Faq;
            }

            public void setFeedback(String Feedback) {
                this.Feedback = Feedback;
            }

            public void setSendLog(String SendLog) {
                this.SendLog = SendLog;
            }

            public void setShow(String Show) {
                this.Show = Show;
            }

            /**
             * Unlike isShow, this returns the raw stored string, which may be null or any value,
             * not only "1".
             */
            public String getShow() {
                return Show;
            }
        }

        /**
         * 关于 App
         */
        public static class AboutBean {
            //显示
            private String Show;
            //不使用背景图片
            private String NoUseBGPic;
            //官网
            private String Website;

            /**
             * The stored flag is negative: "1" means the background picture is not used, and null
             * or any other value makes this return false.
             */
            public boolean isNotUseBGPic() {
                return "1".equals(NoUseBGPic);
            }

            public boolean isShow() {
                return "1".equals(Show);
            }

            public boolean isWebsite() {
                return "1".equals(Website);
            }
        }
    }
}
