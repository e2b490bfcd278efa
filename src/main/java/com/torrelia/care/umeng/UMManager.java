/*
 * Wraps Umeng analytics and push calls in static helpers, so screens log events with fixed event
 * ids and attribute names. EventID holds event names and KEY holds attribute names. Each typed
 * on... helper builds a HashMap from those keys to string values, turning booleans into fixed
 * Chinese labels, and passes it to onEventWithMap, which forwards it to MobclickAgent. preInit and
 * init configure the SDK with the same app key and the channel read from AppParamReader. init also
 * switches page tracking to manual, so page views are recorded only through onPageStart and
 * onPageEnd. The class keeps no mutable state; everything is constants and pass-through calls.
 */
package com.torrelia.care.umeng;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.message.PushAgent;

import util.AppParamReader;

import java.util.HashMap;


public class UMManager {
    /**
     * Event ids passed to MobclickAgent; changing a value changes the event name that data is
     * logged under, so existing reports would no longer match.
     */
    public interface EventID {

        String addDac = "add_dac";
        String cloudPayMethod = "cloud_pay_method";

        String accountLogin = "account_login";
        String bottomButton = "bottom_button";

        String menuClick = "menu_click";

        String hpTopButton = "hp_top_button";

        String seeLivevideo = "see_livevideo";

        String cloudBuy = "cloud_buy";

        String appLaunch = "app_Launch";

        String enterCloudpage = "enter_cloudpage";

        String seeDetail = "see_detail";

        String deviceListRefresh = "device_list_refresh";

        String cameraOnOff = "camera_on_off";

        String assistOnOff = "assist_on_off";

        String montionOnOff = "montion_on_off";

        String humanMontionOnOff = "human_montion_on_off";

        String alertOnOff = "alert_on_off";

        String fullscrAlertOnOff = "fullscr_alert_on_off";

        String sdcardQuery = "sdcard_query";

        String addDevice = "add_device";

        String deviceShare = "device_share";

        String register = "register";

        String cloudPay = "cloud_pay";

        String ownershipOnOff = "ownership_on_off";

        String settingInfo = "setting_info";

        String personalUserInfo = "personal_user_info";

        String cameraName = "camera_name";

        String alarmModeAssistant = "alarm_mode_assistant";
    }

    /**
     * Shared by preInit and init, so both calls configure the SDK with the same key.
     */
    public static final String appKey = "YOUR_UMENG_APP_KEY";
    /**
     * Chinese display labels kept as public constants for callers; nothing in this class reads
     * them.
     */
    public static final String splash = "启动页";
    public static final String loginRegister = "登录/注册";
    public static final String accountLogin = "账号登录";
    public static final String smsLogin = "短信登录";
    public static final String register = "注册";
    public static final String countryRegion = "国家地区";
    public static final String findPassword = "找回密码";
    public static final String myDevice = "我的设备";
    public static final String message = "消息";
    public static final String mall = "商城";
    public static final String me = "我";
    public static final String settings = "设置";
    public static final String cameraName = "摄像机名称";
    public static final String sceneMode = "情景模式";
    public static final String motionDetection = "移动侦测";
    public static final String alarmNotification = "报警通知";
    public static final String scheduledRecording = "定时录制";
    public static final String cloudService = "云服务";
    public static final String networkInfo = "网络信息";
    public static final String sdCardCapacity = "SD卡容量";
    public static final String dateTime = "日期与时间";
    public static final String addPeripheral = "添加外设";
    public static final String editPeripheral = "编辑外设";
    public static final String scanQrCode = "扫描二维码";
    public static final String lanAdd = "局域网添加";
    public static final String apAdd = "AP添加";
    public static final String hotspotDirect = "热点直连";
    public static final String sdCardQuery = "sd卡查询";
    public static final String cloudRecording = "云录制";
    public static final String shareDevice = "分享设备";
    public static final String inviteByQrCode = "通过二维码邀请";
    public static final String qrCodeInvite = "通过二维码邀请";
    public static final String localAlbum = "本地相册";
    public static final String serviceTransfer = "服务迁移";
    public static final String smsAlarm = "短信报警";
    public static final String personalInfo = "个人资料";
    public static final String bindPhoneNumber = "绑定手机号码";

    /**
     * Attribute names used as map keys in event payloads; each helper below fills only a subset of
     * them.
     */
    public interface KEY {
        String resultCodeKey = "resultCode";
        String addModeKey = "add_mode";
        String addResultKey = "Add_result";
        String resultKey = "result";
        String failedReasonKey = "failedReason";
        String registerTypeKey = "registerType";
        String moneyKind = "money_kind";
        String ownershipTransferMethod = "ownership_transfer_method";
        String personalInfoMap = "personal_info_map";
        String settingEditMap = "setting_edit_map";
        String assistantUsb = "assistant_usb";
        String dacKind = "dac_kind";
        String shareMethod = "share_method";
        String phoneId = "phone_id";
        String accountType = "account_type";

        String botButtonName = "bot_button_name";
        String menuButtonName = "menu_button_name";
        String hpButtonName = "hp_button_name";

        String livevideoEnterMode = "livevideo_enter_mode";
        String livevideoLoadingTime = "livevideo_loading_time";
        String cameraName = "camera_name";
        String vipLevel = "vip_level";
        String videoEnterTime = "video_enter_time";
        String videoExitTime = "video_exit_time";
        String videoLocalNetwork = "video_local_network";
        String videoNetworkMode = "video_network_mode";
        String videoP2p = "video_p2p";

        String cloudKind = "cloud_kind";
        String cloudRecordDays = "cloud_record_days";
        String cloudTime = "cloud_time";
        String paypageViewDur = "paypage_view_dur";
        String paymentMethod = "payment_method";
        String paymentResult = "payment_result";
        String purchasTimes = "purchas_times";

        String appLaunchTime = "app_launch_time";
        String deviceLoadingTime = "device_loading_time";
        String paidDeviceAvailable = "paid_device_available";
        String appLaunchMode = "app_launch_mode";

        String cloudpageSource = "cloudpage_source";
        String deviceOnlineNot = "device_online_not";
        String cloudpageViewDur = "cloudpage_view_dur";

        String cameraOnState = "camera_on_state";
        String assistState = "assist_state";
        String montionState = "montion_state";
        String humanMontionState = "human_montion_state";
        String alertOnState = "alert_on_state";
        String fullscrAlertState = "fullscr_alert_state";
        /**
         * Login helpers store 成功 or 失败 under this key, depending on their success flag.
         */
        String completionKey = "completion";
    }

    /**
     * Forwards an activity's pause to MobclickAgent, which uses it with onResume to measure
     * sessions.
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void setLogEnabled(boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }

    /**
     * Returns a fixed 1; it does not query the Umeng SDK.
     */
    public static int getSdkVersion() {
        return 1;
    }


    /**
     * Logs an event with no attributes.
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Logs an event with a single label string instead of an attribute map.
     */
    public static void onEventLabel(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * Common path for every typed helper below; the map keys come from KEY, except in
     * onSwitchChanged, where the caller names the key.
     */
    public static void onEventWithMap(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }


    /**
     * Like onEventWithMap but routed through onEventValue, which also records the integer du with
     * the event.
     */
    public static void onEventMap(Context context, String eventId, HashMap<String, String> map, int du) {
        MobclickAgent.onEventValue(context, eventId, map, du);
    }

    /**
     * Takes effect as page tracking because init selects manual page mode; pair each start with an
     * onPageEnd that uses the same name.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }


    /**
     * Deletes the push alias given as key, with alias type "Test", through PushAgent; the
     * callback's success flag and message go to logDeleteResult.
     */
    public static void deleteAlias2(Context context, String key) {

        PushAgent.getInstance(context).deleteAlias(key, "Test", (b, s) -> {
            logDeleteResult(b, s);
        });
    }



    private static void logDeleteResult(boolean b, String s) {
        // The message is built but not written anywhere.
        StringBuilder sb = new StringBuilder(" delete_b  = ");
        sb.append(b).append("   delete_s  = ");
        sb.append(s);
    }

    /**
     * Passes the flag straight to MobclickAgent to turn encryption of analytics data on or off.
     */
    public static void enableEncrypt(Boolean energy) {
        MobclickAgent.enableEncrypt(energy);
    }


    /**
     * For example, menuName "设置" sends menu_click with {menu_button_name=设置}.
     */
    public static void onMenuClick(Context context, String menuName) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.menuButtonName, menuName);
        onEventWithMap(context, EventID.menuClick, map);
    }

    /**
     * The parameter is named hpButtonName, but its value is stored under bot_button_name for the
     * bottom_button event.
     */
    public static void onBottomButton(Context context, String hpButtonName) {

        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.botButtonName, hpButtonName);
        onEventWithMap(context, EventID.bottomButton, map);
    }

    public static void onSeeDetail(Context context) {
        onEvent(context, EventID.seeDetail);
    }

    /**
     * Tags the login with Build.SERIAL as phone_id; success becomes 成功 and failure 失败 under
     * completion.
     */
    public static void onAccountLogin(Context context, String accountType, boolean success) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.phoneId, Build.SERIAL);
        map.put(KEY.accountType, accountType);
        map.put(KEY.completionKey, success ? "成功" : "失败");
        onEventWithMap(context, EventID.accountLogin, map);
    }

    /**
     * Uses the same account_login event as onAccountLogin but omits account_type, so the two
     * differ only in whether that key is present.
     */
    public static void onLoginResult(Context context, boolean success) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.phoneId, Build.SERIAL);
        map.put(KEY.completionKey, success ? "成功" : "失败");
        onEventWithMap(context, EventID.accountLogin, map);
    }

    /**
     * Boolean flags become labels: liveLocalNet and isP2p map to 是 or 否, and livenetWifi gives
     * Wi-Fi when true and WLAN otherwise. String arguments are put as given, so a null string
     * becomes a null map value.
     */
    public static void onSeeLivevideo(Context context, String liveMode, String liveLoadingTime, String cameraName, String vipLevel, String liveEnterTime, String liveExitTime, boolean liveLocalNet, boolean livenetWifi, boolean isP2p) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.livevideoEnterMode, liveMode);
        map.put(KEY.livevideoLoadingTime, liveLoadingTime);
        map.put(KEY.cameraName, cameraName);
        map.put(KEY.vipLevel, vipLevel);
        map.put(KEY.videoEnterTime, liveEnterTime);
        map.put(KEY.videoExitTime, liveExitTime);
        map.put(KEY.videoLocalNetwork, liveLocalNet ? "是" : "否");
        map.put(KEY.videoNetworkMode, livenetWifi ? "Wi-Fi" : "WLAN");
        map.put(KEY.videoP2p, isP2p ? "是" : "否");
        onEventWithMap(context, EventID.seeLivevideo, map);
    }

    public static void onHpTopButton(Context context, String hpButtonName) {

        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.hpButtonName, hpButtonName);
        onEventWithMap(context, EventID.hpTopButton, map);
    }

    /**
     * The map holds four attributes: moneyType, paymentTime, pageViewTime, and a storage label
     * under cloud_record_days, where flagP1 true gives 全天存储 and false gives 事件存储.
     */
    public static void onCloudBuy(Context context, String moneyType, String paymentTime, String pageViewTime, String pageAbandon, boolean financialFlag, boolean funciontFlag, boolean flagP1) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.cloudKind, moneyType);
        map.put(KEY.cloudTime, paymentTime);
        map.put(KEY.paypageViewDur, pageViewTime);
        map.put(KEY.cloudRecordDays, flagP1 ? "全天存储" : "事件存储");
        onEventWithMap(context, EventID.cloudBuy, map);
    }

    /**
     * Records the chosen payment method under payment_method.
     */
    public static void onCloudPayMethod(Context context, String payMethod) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.paymentMethod, payMethod);
        onEventWithMap(context, EventID.cloudPayMethod, map);
    }

    /**
     * cloudPayState goes under payment_result and payTime under purchas_times.
     */
    public static void onCloudPay(Context context, String cloudPayState, String payTime, String pageAbandon) {

        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.paymentResult, cloudPayState);
        map.put(KEY.purchasTimes, payTime);
        onEventWithMap(context, EventID.cloudPay, map);
    }

    /**
     * The pltform value is stored under app_launch_mode and appopenTime under app_launch_time.
     */
    public static void onAppLaunch(Context context, String appopenTime, String pltform) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.appLaunchTime, appopenTime);
        map.put(KEY.appLaunchMode, pltform);
        onEventWithMap(context, EventID.appLaunch, map);
    }

    /**
     * cloudpageLoad is recorded as 是 or 否 under device_online_not.
     */
    public static void onEnterCloudpage(Context context, String cloudSource, boolean cloudpageLoad, String cloudpageviewDur) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.cloudpageSource, cloudSource);
        map.put(KEY.deviceOnlineNot, cloudpageLoad ? "是" : "否");
        map.put(KEY.cloudpageViewDur, cloudpageviewDur);
        onEventWithMap(context, EventID.enterCloudpage, map);
    }

    /**
     * is_pay_dev is recorded as 是 or 否 under paid_device_available.
     */
    public static void onDeviceListRefresh(Context context, String loadTime, boolean is_pay_dev) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.deviceLoadingTime, loadTime);
        map.put(KEY.paidDeviceAvailable, is_pay_dev ? "是" : "否");
        onEventWithMap(context, EventID.deviceListRefresh, map);
    }

    /**
     * Here both the event id and the attribute name come from the caller. For example, key
     * EventID.cameraOnOff, name KEY.cameraOnState and state true send camera_on_off with
     * {camera_on_state=开}.
     */
    public static void onSwitchChanged(Context context, String key, String name, boolean state) {
        HashMap<String, String> map = new HashMap<>();
        map.put(name, state ? "开" : "关");
        onEventWithMap(context, key, map);
    }

    /**
     * Initializes Umeng with appKey, the app's channel, the phone device type and the message
     * secret, using the same key and channel as preInit.
     */
    public static void init(Context context, int i) {

        UMConfigure.init(context, appKey, AppParamReader.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // With manual mode, activities are not tracked as pages automatically; only onPageStart
        // and onPageEnd calls produce page data.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    /**
     * Pre-initializes with the same key and channel as init; it does not pass the message secret.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, UMManager.appKey, AppParamReader.getChannel(context));
    }

    /**
     * The SD card query outcome is recorded under resultCode.
     */
    public static void onSdcardQuery(Context context, String resultCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.resultCodeKey, resultCode);
        onEventWithMap(context, EventID.sdcardQuery, map);
    }

    /**
     * Sends resultCode and registerType together, so one register event carries both the outcome
     * and the registration type.
     */
    public static void onRegister(Context context, String resultCode, String registerType) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.resultCodeKey, resultCode);
        map.put(KEY.registerTypeKey, registerType);
        onEventWithMap(context, EventID.register, map);
    }

    /**
     * addModel goes under add_mode and addResult under Add_result, with the capital A as defined
     * in KEY.
     */
    public static void onAddDevice(Context context, String addModel, String addResult) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.addModeKey, addModel);
        map.put(KEY.addResultKey, addResult);
        onEventWithMap(context, EventID.addDevice, map);
    }

    /**
     * All three values are put whatever the result, so failedReason is sent even when the share
     * succeeds.
     */
    public static void onDeviceShare(Context context, String result, String failedReason, String share_method) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.resultKey, result);
        map.put(KEY.failedReasonKey, failedReason);
        map.put(KEY.shareMethod, share_method);
        onEventWithMap(context, EventID.deviceShare, map);

    }

    /**
     * The transfer method is recorded under ownership_transfer_method.
     */
    public static void onOwnershipOnOff(Context context, String property_transfer) {

        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.ownershipTransferMethod, property_transfer);
        onEventWithMap(context, EventID.ownershipOnOff, map);

    }

    /**
     * The personal info changes arrive as one prebuilt string and are stored whole under
     * personal_info_map.
     */
    public static void onPersonalInfo(Context context, String map_p_u) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.personalInfoMap, map_p_u);
        onEventWithMap(context, EventID.personalUserInfo, map);
    }

    /**
     * The settings edits arrive as one prebuilt string and are stored under setting_edit_map.
     */
    public static void onSettingInfo(Context context, String settingEditMap) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.settingEditMap, settingEditMap);
        onEventWithMap(context, EventID.settingInfo, map);
    }

    /**
     * The event id and the attribute key are both the string camera_name.
     */
    public static void onCameraName(Context context, String cameraName) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.cameraName, cameraName);
        onEventWithMap(context, EventID.cameraName, map);
    }

    /**
     * The AlarmMode value is stored under assistant_usb for the alarm_mode_assistant event.
     */
    public static void onAlarmModeAssistant(Context context, String AlarmMode) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.assistantUsb, AlarmMode);
        onEventWithMap(context, EventID.alarmModeAssistant, map);
    }


    /**
     * dacKind is recorded under dac_kind for the add_dac event.
     */
    public static void onAddDac(Context context, String dacKind) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY.dacKind, dacKind);
        onEventWithMap(context, EventID.addDac, map);
    }

    /**
     * Returns a two-slot array: the device id from Umeng's DeviceConfig, then the MAC address.
     * Both slots stay null when context is null. If a call throws, the slots keep what was set
     * before it; for example, info[0] is filled and info[1] stays null when getMac throws.
     */
    public static String[] getDeviceInfo(Context context) {
        String[] info = new String[2];
        if (context != null) {
            try {
                info[0] = DeviceConfig.getDeviceIdForGeneral(context);
                info[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return info;
    }


}
