/*
 * Connects to a single device over the device's own Wi-Fi hotspot and turns a device card into its
 * control panel. Once the phone is on a network whose SSID contains "-AP", it asks the add-device
 * manager to connect. A successful connect fills in the card and unlocks live view, messages,
 * settings, SD-card playback and Wi-Fi provisioning. Two flags coordinate this: isStartDirect
 * marks an attempt under way, and canWatch becomes true two seconds after a connect succeeds.
 * startApDirect runs from onResume and from every click, and starts a delayed attempt when both
 * flags are false. A click is acted on only once an attempt is running or finished and a device id
 * has arrived.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.ApListLayoutBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.care.viewer.message.MessageActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.zxing.android.CaptureActivityHandler;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.ApDirectCallback;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.CloudEventManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.apModle.ApDirectConnectBean;
import com.torrelia.hubiotmodule.databinding.DeviceListItemLayoutBinding;
import com.torrelia.hubiotmodule.pictureDoorbell.DoorbellVideoActivity;

import app.devicecache.DeviceConfigCache;
import holder.TypedValue2;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * Besides this annotation, the class declares a main-thread Subscribe method,
 * onEditDeviceNameEvent, which updates the card's name label.
 */
@BindEventBus
public class ApDirectDeviceActivityEx extends BaseActivity {
    private AppCompatTextView deviceNameTv;
    private TextView redIcon;
    private ImageView back_img;
    private WifiManager wifiManager;
    /**
     * SSID of the device hotspot, read from the "ssid" extra in initData. When the provisioning
     * button is tapped on an -AP network, it is replaced by the live SSID. disConnectWiFi and the
     * LitePal record both match on this value.
     */
    private String mSsid;
    private Button switch_device_btn;
    private TextView config_setting_wifi_btn;
    private View mNot_electricity;
    private View alarm_message_layout;
    private View backSeeLayout;
    private View settingLayout;
    /**
     * LoadingDialog instance that built the connection-exception dialog. It is created at most
     * once, inside startApDirect's delayed check, and is reused to re-show that dialog afterwards.
     */
    private LoadingDialog dialogUtil;
    /**
     * Exception dialog returned by createDialog. Both the delayed check and initData dismiss it
     * before a new connect attempt starts.
     */
    private LoadingDialog mAlertDialog;
    private ApListLayoutBinding mBinding;
    private BatteryView mBatteryView3;
    /**
     * Never reassigned here, so the switch screen always receives true as "if_switch_devices".
     */
    private boolean ifSwitchDevices = true;
    /**
     * True from the moment an attempt is started. It is cleared in onPause, in refreshView, by the
     * exception dialog's OK button and by a click that arrives before a device id exists.
     */
    private boolean isStartDirect;
    /**
     * Read from the device info; only the value 1 is tested, both in refreshView and in the
     * time-sync check.
     */
    private int apPassWdAbility;
    /**
     * Set to true only in connectDeviceSuccess's delayed block, and set back to false by a click
     * that arrives before a device id exists. Live view is refused while it is false.
     */
    private boolean canWatch;
    /**
     * Loaded from the device's prompt flag in refreshView, where the password dialog is offered
     * only when it equals 1. The dialog's checkbox flips it between 0 and 1 and writes it back to
     * the device.
     */
    private int if_choose_not_hint;
    /**
     * addFail restarts preview and decoding on this handler after its failure message is
     * acknowledged, but only when the handler is not null.
     */
    private CaptureActivityHandler mhandler;
    /**
     * From the "ap_connect_mode" extra. When true, onCreate hides the back and switch buttons,
     * shows the disconnect button and restyles the provisioning button. refreshView also skips the
     * password dialog in this mode.
     */
    private boolean apConnectMode;
    /**
     * Set just before the Wi-Fi list screen opens and reset in onStart. While it is true,
     * checkWifiName does not send the user back to the main screen when the phone leaves the
     * hotspot.
     */
    private boolean isGotoConfigWifi;
    private String mDeviceId;
    private TextView ap_disconnect;
    /**
     * Resolved lazily by createGroupId: the value already held, then an empty group from the
     * config cache, then a newly created group. startConnectDevice falls back to
     * DeviceManager.lastDeviceId when it is empty.
     */
    private String groupId;
    private AppCompatRadioButton mDeviceStatusIcon;
    /**
     * Forwarded extra; jumpToGetWifiList only closes its dialog when this flag or ifSettingPwd is
     * true.
     */
    private boolean addDeviceStatus;
    private boolean ifSettingPwd;
    private String mAddDeviceType;
    private String deviceType;
    private String deviceName;
    private AppCompatImageView deviceScreenshot;
    /**
     * Bound to the main looper so that the one- and two-second delayed blocks can touch views
     * directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ap_list_layout);
        setTitleContent(R.string.connect_ap_mode);
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
        apConnectMode = getIntent().getBooleanExtra("ap_connect_mode", false);
        deviceType = getIntent().getStringExtra("device_type");
        // Cancels notification id 1000 as the screen opens.
        clearNotification();
        initView();
        // Hotspot-connect mode leaves disconnect as the only way out shown on the card.
        if (apConnectMode) {
            back_img.setVisibility(View.INVISIBLE);
            switch_device_btn.setVisibility(View.INVISIBLE);
            config_setting_wifi_btn.setBackgroundResource(R.drawable.care_btn_selector);
            config_setting_wifi_btn.setTextColor(Color.WHITE);
            ap_disconnect.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Shows the current Wi-Fi name inside the tips string with the SSID highlighted; this runs
        // before any connect attempt.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String formatinfo = getString(R.string.ap_direct_device_current_wifi_tips);
        if (!TextUtils.isEmpty(wifiInfo.getSSID())) {
            try {
                // WifiInfo reports the SSID wrapped in double quotes, so they are stripped before
                // display.
                String ssid = wifiInfo.getSSID().replaceAll("\"", "");
                String a = String.format(formatinfo, ssid);
                // Colouring runs from the first occurrence of the SSID to the end of the text. For
                // example, "Now on Cam-AP" with SSID "Cam-AP" gives index 7 and endIndex 13, so
                // only "Cam-AP" is coloured.
                int index = a.indexOf(ssid);
                int endIndex = a.length();
                ((TextView) findViewById(R.id.ap_link_ssid)).setText(HintSetter.getColorSpanText(a, index, endIndex, ContextCompat.getColor(this, R.color.theme_color), 0, false));
            } catch (Exception e) {
                // A formatting failure is only logged, and the label keeps its layout text.
                ZJLog.e("aplinkssid", "formatting");
            }
        }
        deviceNameTv = mBinding.devicesLayout.deviceName;
        redIcon = mBinding.devicesLayout.redIcon;
        switch_device_btn = mBinding.switchDeviceBtn;
        mNot_electricity = mBinding.devicesLayout.visualDoorbellStatus.findViewById(R.id.not_electricity);
        alarm_message_layout = mBinding.devicesLayout.alarmMessageLayout;
        backSeeLayout = mBinding.devicesLayout.backSeeLayout;
        deviceScreenshot = mBinding.devicesLayout.deviceScreenshot;
        settingLayout = mBinding.devicesLayout.settingLayout;
        back_img = mBinding.backImg;
        ap_disconnect = mBinding.apDisconnect;
        mBinding.devicesLayout.shareDeviceLayout.setVisibility(View.GONE);
        View wifi_signal_iv = mBinding.devicesLayout.visualDoorbellStatus.findViewById(R.id.wifi_signal_iv);
        View dormancy_iv = mBinding.devicesLayout.visualDoorbellStatus.findViewById(R.id.dormancy_iv);
        mBatteryView3 = mBinding.devicesLayout.visualDoorbellStatus.findViewById(R.id.batteryView3);
        View move_setting = mBinding.devicesLayout.deviceMoveSetting;
        View open_cloud_icon = mBinding.devicesLayout.openCloudIcon;
        View share_device_prompt = mBinding.devicesLayout.shareDevicePrompt;
        mDeviceStatusIcon = mBinding.devicesLayout.deviceStatusIcon;
        // These extras are read here so that they are ready to be forwarded by the click handlers
        // and dialog runnables.
        addDeviceStatus = getIntent().getBooleanExtra("intent_add_device_status", false);
        ifSettingPwd = getIntent().getBooleanExtra("if_Setting_Pwd", false);
        move_setting.setVisibility(View.GONE);
        share_device_prompt.setVisibility(View.GONE);
        open_cloud_icon.setVisibility(View.GONE);
        config_setting_wifi_btn = mBinding.configSettingWifiBtn;
        // mDeviceId is still null at this point, so the badge reads the key "nullEvent".
        // refreshView repeats the call once the real id is known.
        setAlartCount();
        // Every listener is this activity, and dispatch by view id happens in onClick.
        config_setting_wifi_btn.setOnClickListener(this);
        deviceScreenshot.setOnClickListener(this);
        alarm_message_layout.setOnClickListener(this);
        switch_device_btn.setOnClickListener(this);
        backSeeLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        back_img.setOnClickListener(this);
        ap_disconnect.setOnClickListener(this);
    }

    @Override
    public void checkWifiName() {
        // True when mobile data reports enabled; while it is on, no connect attempt is started
        // from here.
        boolean flag = getMobileDataState(this);
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(ApDirectDeviceActivityEx.this);
        // Acts only while this activity is the top of the task.
        if (isActivityTop(ApDirectDeviceActivityEx.class)) {
            // Starts the connection when nothing is running or connected yet and the phone is on
            // an -AP network.
            if (!canWatch && !isStartDirect && !flag && currentWifiInfo.isConnected() && currentWifiInfo.getSsid().contains("-AP")) {
                isStartDirect = true;
                initData();
            } else if (!isGotoConfigWifi && currentWifiInfo.isConnected() && !currentWifiInfo.getSsid().contains("-AP")) {
                backToMainActivity();
            }
        }
    }

    private boolean isActivityTop(Class activityClass) {
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        // An empty task list, or a task with no top activity, counts as not on top.
        if (runningTaskInfos == null || runningTaskInfos.size() == 0 || runningTaskInfos.get(0).topActivity == null) {
            return false;
        }
        return runningTaskInfos.get(0).topActivity.getClassName().equals(activityClass.getName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Every click first goes through startApDirect. When no attempt was running, this posts a
        // new one-second check, and the click falls into the else branch.
        boolean status = startApDirect();
        // The outer test already requires a device id, so no case can run before a connect has
        // succeeded.
        if (status && !TextUtils.isEmpty(mDeviceId)) {
            switch (id) {
                case R.id.config_setting_wifi_btn: // 设备配网
                    // 当前连接的是否是当前的接入点
                    CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(ApDirectDeviceActivityEx.this);
                    // A live -AP SSID replaces the one taken from the launch intent.
                    if (!TextUtils.isEmpty(currentWifiInfo.getSsid()) && currentWifiInfo.getSsid().contains("-AP")) {
                        mSsid = currentWifiInfo.getSsid();
                    }
                    // Provisioning starts only when the phone is still on that same hotspot; a
                    // group id is ensured first, and the Wi-Fi list screen opens from its
                    // callback.
                    if (!TextUtils.isEmpty(mSsid) && mSsid.equals(currentWifiInfo.getSsid()) && !TextUtils.isEmpty(mDeviceId)) {
                        createGroupId(() -> {
                            // Set before leaving so that checkWifiName does not bounce back to the
                            // main screen once the phone drops the hotspot.
                            isGotoConfigWifi = true;
                            Intent intent = new Intent(ApDirectDeviceActivityEx.this, ApDirectGetWiFiListActivity.class);
                            intent.putExtra("groupId", groupId);
                            intent.putExtra("intent_add_device_status", addDeviceStatus);
                            intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                            intent.putExtra("device_type", deviceType);
                            intent.putExtra("add_device_type", mAddDeviceType);
                            ApDirectDeviceActivityEx.this.startActivity(intent);
                        });
                    }
                    break;
                case R.id.device_screenshot: // 进入直播
                    // canWatch becomes true only after the post-connect delay, so an early tap
                    // shows a failure toast instead of opening video.
                    if (canWatch) {
                        startIntent();
                    } else {
                        showFaildToast(R.string.warnning_request_failed);
                    }
                    break;
                case R.id.alarm_message_img:
                case R.id.alarm_message_layout:
                    // Message and settings screens get the device id together with ap_mode set to
                    // true.
                    Intent mIntent = new Intent(this, MessageActivity.class);
                    mIntent.putExtra("deviceId", mDeviceId);
                    mIntent.putExtra("ap_mode", true);
                    startActivity(mIntent);
                    break;
                case R.id.setting_layout:// 进入设置
                    Intent mintent = new Intent(this, DeviceSettingActivity.class);
                    mintent.putExtra("deviceId", mDeviceId);
                    mintent.putExtra("add_device_type", mAddDeviceType);
                    mintent.putExtra("ap_mode", true);
                    startActivity(mintent);
                    break;
                case R.id.back_img:
                    backToMainActivity();
                    break;
                case R.id.ap_disconnect:
                    // Drops the hotspot configuration and then leaves; see userCancel.
                    userCancel();
                    break;
                case R.id.back_see_layout: // 进入回看
                    clickSDCard();
                    break;
                case R.id.switch_device_btn:
                    // Opens the hotspot connect screen marked as a device switch and finishes this
                    // one.
                    Intent switch_intent = new Intent(this, ApDirectConnectActivity.class);
                    switch_intent.putExtra("intent_add_device_status", addDeviceStatus);
                    switch_intent.putExtra("if_switch_devices", ifSwitchDevices);
                    startActivity(switch_intent);
                    this.finish();
                    break;
            }
        } else {
            // Reached both when startApDirect has just posted a check and when an attempt is
            // running but no device id has arrived. Clearing the flags lets the next click or
            // resume post another check.
            canWatch = false;
            isStartDirect = false;
        }
    }

    private void clickSDCard() {
        // The progress dialog stays up until either TF-card callback dismisses it.
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int isSupport, int isHasSDCard, int cardStatus) {
                dismissDialog();
                // A zero isHasSDCard means no card, which shows the same toast as a failed query;
                // any other value opens playback.
                if (isHasSDCard == 0) {
                    // 没有sd卡
                    showFaildToast(R.string.warnning_sd_card_not_found);
                } else {
                    gotoCardCloudPlayback();
                }

            }

            @Override
            public void onError(int error) {
                dismissDialog();
                showFaildToast(R.string.warnning_sd_card_not_found);
            }
        });

    }

    /**
     * A true result tells callers that the screen is usable: a connection exists or one is in
     * progress. Otherwise it marks an attempt, shows progress, checks the Wi-Fi state after one
     * second and returns false.
     */
    private boolean startApDirect() {
        if (canWatch || isStartDirect) {
            return true; // 变量状态true则连接过，该页面可以操作
        } else {
            isStartDirect = true;
            progressDialogs();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(ApDirectDeviceActivityEx.this);
                    // Still on an -AP network and not yet watching, so the actual connect begins.
                    if (!canWatch && currentWifiInfo.isConnected() && currentWifiInfo.getSsid().contains("-AP")) {
                        isStartDirect = true;
                        initData();
                    } else {
                        dismissDialog();
                        // Three outcomes are possible. On a non-hotspot SSID, a disconnected toast
                        // appears. When connected to a hotspot but already watching, nothing
                        // happens. When not connected while the SSID still contains "-AP", the
                        // exception dialog is shown.
                        if (currentWifiInfo.isConnected() || !currentWifiInfo.getSsid().contains("-AP")) {
                            if (!currentWifiInfo.getSsid().contains("-AP")) {
                                KdToast.showToast(R.string.ap_hotspot_direct_disconnected);
                            }
                        } else {
                            // The dialog is inflated on the first failure only; later failures
                            // re-show the same instance if it is hidden.
                            if (dialogUtil == null) {
                                dialogUtil = LoadingDialog.getInstance();
                                View view = LayoutInflater.from(ApDirectDeviceActivityEx.this).inflate(R.layout.device_direct_exception_layout, null);
                                mAlertDialog = (LoadingDialog) dialogUtil.createDialog(ApDirectDeviceActivityEx.this, view);
                                View positiveBtn = view.findViewById(R.id.ok_btn);
                                positiveBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Acknowledging the error clears the flag, so the next
                                        // resume or click can try again.
                                        isStartDirect = false;
                                        mAlertDialog.dismiss();

                                    }
                                });
                            } else {
                                if (!dialogUtil.isShowing()) {
                                    dialogUtil.show();
                                }
                            }
                        }
                    }
                }
            }, 1000L);
            // The caller ignores the click that triggered this new attempt.
            return false;
        }
    }

    private void addFail(String errorCode) {
        dismissDialog();
        // No dialog is shown once the activity is finishing.
        if (isFinishing())
            return;
        // The message shown is the text passed in, not a numeric code. Acknowledging it restarts
        // scanning on mhandler when one is set.
        CommonDialogUtil.getInstance().showMessageOnUiThread(this, R.string.alert_title, errorCode, () -> {
            if (mhandler != null) {
                mhandler.restartPreviewAndDecode();
            }
        });
    }

    /**
     * The runnable runs only once a group id exists. It runs directly when one is already known,
     * or when the cache has an empty group. Otherwise it runs from the SDK's createGroup success
     * callback.
     */
    private void createGroupId(Runnable runnable) {
        if (!TextUtils.isEmpty(groupId)) {
            if (runnable != null)
                runnable.run();
            return;
        } else {
            groupId = DeviceConfigCache.getInstance().findEmptyGroupId();
            if (!TextUtils.isEmpty(groupId)) {
                if (runnable != null)
                    runnable.run();
                return;
            }
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {
                @Override
                public void onSuccess(String groupId, String auth) {
                    // The callback parameter shadows the field, so the field is assigned through
                    // the outer instance.
                    ApDirectDeviceActivityEx.this.groupId = groupId;

                    if (runnable != null)
                        runnable.run();
                }

                @Override
                public void onError(int errorCode) {
                    // On failure, the runnable is never run; the user only sees the add-failed
                    // message.
                    ZJLog.d("captureAddDevice1", "errorCode = " + errorCode);
                    addFail(getString(R.string.add_failed_tips));
                }
            });
        }
    }

    private void setAlartCount() {
        EasySP scannerPreferences = EasySP.getInstance(this);
        // The count lives under the device id followed by "Event", with 0 when absent.
        int alertCount = scannerPreferences.getInt(mDeviceId + "Event", 0);
        if (alertCount > 0) {
            redIcon.setVisibility(View.VISIBLE);
            // 5 is shown as "5", while 150 shows the fixed alarm_message_num text; 0 or less hides
            // the badge.
            if (alertCount > 99)
                redIcon.setText(BaseApplication.getInstance().getString(R.string.alarm_message_num));
            else {
                redIcon.setText(String.valueOf(alertCount));
            }
        } else {
            redIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void gotoCardCloudPlayback() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, TimerLineActivity.class);
        // The stored group id goes through DeviceManager.getGroupId before being passed on, and
        // playback opens in cloud timeline mode flagged as hotspot mode.
        mIntent.putExtra("groupId", DeviceManager.getInstance().getGroupId(groupId));
        mIntent.putExtra("deviceId", mDeviceId);
        mIntent.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(mDeviceId));
        mIntent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD);
        mIntent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
        mIntent.putExtra("ap_mode", true);
        startActivity(mIntent);
    }


    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd("热点直连");
        UmengManager.onPause(this);
        // Cleared so that the next onResume starts a fresh check.
        isStartDirect = false;
        try {
            // Unregistering can throw when nothing was registered, so the failure is only logged.
            unRegisterNetworkReceiver();
        } catch (Exception e) {
            Log.e("ApDirectDeviceActivityE", "广播反注册失败 = " + e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("热点直连");
        UmengManager.onResume(this);
        // Because onPause cleared isStartDirect, this posts a new one-second check on every resume
        // unless canWatch is already true.
        startApDirect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onPause.
        registerNetworkReceiver();
        // Reset here so that, after returning from the Wi-Fi list, checkWifiName may again send
        // the user to the main screen.
        isGotoConfigWifi = false;
    }

    private void disConnectWiFi() {
        // wifiManager is only assigned in initData, so before any attempt this does nothing.
        if (wifiManager == null) {
            return;
        }
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (null != configuredNetworks && configuredNetworks.size() > 0) {
            for (WifiConfiguration existingConfig : configuredNetworks) {
                String existingSSID = existingConfig.SSID;
                String plainSSID = TextUtils.isEmpty(existingSSID) ? "" : existingSSID.replace("\"", "");
                // Saved SSIDs are quoted, so they are compared after stripping quotes; only the
                // first match is disabled.
                if (plainSSID.equals(mSsid)) {

                    wifiManager.disableNetwork(existingConfig.networkId);
                    break;
                }
            }
            // The disconnect happens only when at least one saved network was listed, matched or
            // not.
            wifiManager.disconnect();

        }
    }

    private void startIntent() {
        List<LensBean> lensList = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getLensList();
        // Without lens data the camera is treated as a normal lens; otherwise the first lens
        // decides.
        int lensType = CamLensTypeEnum.NORMAL.intValue();
        if (lensList != null && lensList.size() > 0) {
            lensType = lensList.get(0).getLensType().intValue();
        }
        Intent intent = new Intent(ApDirectDeviceActivityEx.this, LiveVideoActivity.class);

        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
        // Picture doorbells reuse the same intent but open the doorbell video screen.
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType) {
            intent.setClass(this, DoorbellVideoActivity.class);
        }
        // The fisheye extra is added only for LENS_360, LENS_720 and NO_CROP360.
        if (lensType == CamLensTypeEnum.LENS_360.intValue() || lensType == CamLensTypeEnum.LENS_720.intValue() || lensType == CamLensTypeEnum.NO_CROP360.intValue()) {
            intent.putExtra("isfisheyecamera", true);
        }
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("ap_mode", true);
        startActivity(intent);
    }

    private void initData() {
        isStartDirect = true;

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Always re-read from the launch intent, which replaces any live SSID stored by the
        // provisioning click. onNewIntent does not call setIntent, so this is the original intent.
        mSsid = getIntent().getStringExtra("ssid");
        startConnectDevice();
    }

    private void startConnectDevice() {
        // Without a resolved group, the last device id from DeviceManager is used as the group
        // value.
        if (TextUtils.isEmpty(groupId))
            groupId = DeviceManager.lastDeviceId;
        ZJLog.e("startConnectDevice", "startConnectDevice groupId = " + groupId);
        // The SDK is switched to the WIRED network type before connecting.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());
        // Evaluated once, before the connect, and captured for the later time check.
        boolean hasPwd = checkIsCurrentWifiHasPassword(this);
        ApAddDeviceManage.Companion.getInstance().connectDevice(groupId, new ApDirectCallback() {
            @Override
            public void onDirectSuccess(@NotNull String deviceId) {
                CloudEventManager.getInstance(ApDirectDeviceActivityEx.this).loadEventImages(deviceId);
                // The duplicate check and insert run on a pool thread, so at most one row is added
                // per device id and hotspot SSID whenever the check finds none. The worker uses
                // the callback's deviceId, not the field.
                ThreadPoolManager.Companion.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<ApDirectConnectBean> beans = LitePal.where("deviceId = ? and deviceSSID = ?", deviceId, mSsid).find(ApDirectConnectBean.class);
                        if (beans == null || beans.isEmpty()) {
                            ApDirectConnectBean bean = new ApDirectConnectBean();
                            bean.setDeviceId(deviceId);
                            bean.setDeviceSSID(mSsid);
                            bean.save();
                        }
                    }
                });
                mDeviceId = deviceId;
                // These steps need mDeviceId, which is why it is assigned just before them.
                batteryViewVisible();
                showVideoBottomBar();
                connectDeviceSuccess();
                ZJLog.e("startConnectDevice12", "mDeviceId = " + mDeviceId);
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
                    @Override
                    public void onSuccess(boolean daylightSavingEnable, String updateTime, int zoneOffset, String timeZoneId, String timeZoneName) {
                        // No time-sync prompt appears when the device reports no time.
                        if (TextUtils.isEmpty(updateTime)) {
                            return;
                        }
                        // Both the device time and the phone time are cut to minute precision.
                        // Times in the same minute compare equal, so no prompt appears.
                        String convert = DateUtils.convertDateFormat(updateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                        String currentTime = DateUtils.formatNowWithPatternOrEmpty("yyyy-MM-dd HH:mm");
                        apPassWdAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getApPassWdAbility();
                        if (!TextUtils.isEmpty(convert) && convert.equals(currentTime)) {
                            return;
                        }
                        // When the device's ability is 1 and the hotspot is open, the time prompt
                        // is skipped; this is the case in which refreshView may offer the password
                        // dialog instead.
                        if (apPassWdAbility == 1 && !hasPwd) {
                            return;
                        }
                        openSyncTimeDialog();
                    }

                    @Override
                    public void onError(int errorCode) {
                        ZJLog.d("ApDirectDeviceActivityEx1", "errorCode = " + errorCode);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d("ApDirectDeviceActivityEx2", "errorCode = " + errorCode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    private void openSyncTimeDialog() {
        CommonDialogUtil.getInstance().showMessageOnUiThread(this, R.string.alert_title, getString(R.string.ap_mode_sync_time_tips), () -> {
            //同步时间 先设置关闭夏令时，再开启夏令时。
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setZoneAndTime(false, DateUtils.getCurrentDateTime(), DateUtils.getTimeZoneRawOffset() / 1000, 0, null);
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setZoneAndTime(true, DateUtils.getCurrentDateTime(), DateUtils.getTimeZoneRawOffset() / 1000, 0, null);
        });
    }

    private void batteryViewVisible() {
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        // On external power, a battery device shows the not-electricity view instead of a level. A
        // battery-only device shows its power level, and a device without a battery leaves both
        // views untouched.
        if (deviceBean.isHasBattery() && deviceBean.isPowerSupply() == true) {
            mNot_electricity.setVisibility(View.VISIBLE);
            mBatteryView3.setVisibility(View.INVISIBLE);
        } else if (deviceBean.isHasBattery()) {
            mBatteryView3.setPower(deviceBean.getPowerLevel());
            mBatteryView3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the launcher instead of finishing this screen.
        this.startLauncher();
    }

    private void userCancel() {
        // The hotspot is dropped first, then the main screen is opened and this one finished.
        disConnectWiFi();
        backToMainActivity();
        finish();
    }

    private void clearNotification() {
        NotificationManager nm = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null)
            return;
        // Removes notification id 1000.
        nm.cancel(1000);
    }

    /**
     * 检测连接wifi是否有密码
     */
    public boolean checkIsCurrentWifiHasPassword(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String currentSsid = wifiInfo.getSSID();
            // A missing SSID, or one of two characters or fewer such as just the quotes, is
            // treated as password-protected.
            if (currentSsid == null || currentSsid.length() <= 2)
                return true;
            if (currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                // A quoted "Cam-AP" becomes Cam-AP before scan results are matched.
                currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
            }
            List<ScanResult> sr = wifiManager.getScanResults();
            boolean isEncryption = true;
            for (ScanResult scanResult : sr) {
                // A scan result is used only when its SSID contains the current name and its BSSID
                // equals the connected one. For example, "[WPA2-PSK-CCMP][ESS]" keeps the result
                // true, while "[ESS]" makes it false.
                if (scanResult.SSID.contains(currentSsid) && scanResult.BSSID.equals(wifiInfo.getBSSID())) {
                    // an open network has no capabilities besides [ESS]
                    if (scanResult.capabilities != null && (scanResult.capabilities.trim().equals("") || scanResult.capabilities.trim().equals("[ESS]")))
                        isEncryption = false;
                }
            }
            return isEncryption;
        } catch (Exception e) {
            // Any failure counts as protected, and so does the case where no scan result matched.
            return true;
        }
    }

    public boolean getMobileDataState(Context context) {
        TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Reads the hidden getDataEnabled method through reflection on the concrete class.
            Method getDataEnabled = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
            if (null != getDataEnabled) {
                boolean mobileDataEnabled = (Boolean) getDataEnabled.invoke(telephonyService);
                return mobileDataEnabled;
            }
        } catch (Exception ex) {
            // state unknown, treated as disabled
        }
        return false;
    }

    /**
     * Dialog offering to set a hotspot password. One button opens the password screen, one
     * continues to the Wi-Fi list, and a checkbox toggles the prompt flag stored on the device.
     */
    public class CustomDialog extends Dialog implements View.OnClickListener {
        private Button goto_set_btn;
        private Button not_set_now_btn;
        private CheckBox not_hint_btn;

        public CustomDialog(Context context) {
            super(context);
            setContentView(R.layout.set_password_dialog);
            goto_set_btn = (Button) findViewById(R.id.goto_set_btn);
            not_set_now_btn = (Button) findViewById(R.id.not_set_now_btn);
            not_hint_btn = (CheckBox) findViewById(R.id.not_hint_btn);
            goto_set_btn.setOnClickListener(this);
            not_set_now_btn.setOnClickListener(this);
            not_hint_btn.setOnClickListener(this);
            // The dialog can be dismissed with back or an outside tap, so it never blocks the
            // screen.
            setCancelable(true);
            // Only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goto_set_btn:
                    // Either path makes sure a group id exists before leaving.
                    if (TextUtils.isEmpty(groupId)) {
                        createGroupId(jumpToPwdRunnable);
                    } else {
                        jumpToPwdRunnable.run();
                    }
                    break;
                case R.id.not_set_now_btn:
                    if (TextUtils.isEmpty(groupId)) {
                        createGroupId(jumpToGetWifiList);
                    } else {
                        jumpToGetWifiList.run();
                    }
                    break;
                case R.id.not_hint_btn:
                    // Flips 0 and 1 and sends the result to the device. Both callbacks are empty,
                    // so the local value stays flipped even if the write fails.
                    if_choose_not_hint = if_choose_not_hint == 0 ? 1 : 0;
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setPromptSetFlag(if_choose_not_hint, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int errorCode) {
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        /**
         * Opens the password screen with the flow flags, group, device id and hotspot SSID.
         */
        private final Runnable jumpToPwdRunnable = () -> {
            Intent intent = new Intent(ApDirectDeviceActivityEx.this, ApDirectPasswordActivity.class);
            intent.putExtra("intent_add_device_status", addDeviceStatus);
            intent.putExtra("if_Setting_Pwd", ifSettingPwd);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("intent_apssid", mSsid);
            startActivity(intent);
        };

        private final Runnable jumpToGetWifiList = () -> {
            // In the add-device or password-setting flows, this only closes the dialog. Inside
            // this class, dismissDialog resolves to the dialog's own method, not the activity's.
            if (addDeviceStatus || ifSettingPwd) {
                dismissDialog();
                return;
            }
            Intent intent = new Intent(ApDirectDeviceActivityEx.this, ApDirectGetWiFiListActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("intent_add_device_status", addDeviceStatus);
            intent.putExtra("if_Setting_Pwd", ifSettingPwd);
            ApDirectDeviceActivityEx.this.startActivity(intent);

        };

        public void dismissDialog() {
            this.dismiss();
        }

        public void showDialog() {
            this.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceNameEvent(TypedValue2 event) {
        // Only events of type 1020 are handled; the data's string form becomes the name, and the
        // label shows it trimmed.
        if (event.getType() == 1020) {
            deviceName = event.getData().toString();
            deviceNameTv.setText(deviceName.trim());
        }
    }

    private void connectDeviceSuccess() {
        // Guards against scheduling the unlock twice after repeated successes.
        if (canWatch) {
            return;
        }
        // After a two-second delay, the card is unlocked and checked, a config entry is created
        // for the device, its name is stored and the view is refreshed.
        handler.postDelayed(() -> {
            dismissDialog();
            canWatch = true;
            mDeviceStatusIcon.setChecked(true);
            DeviceConfigCache.getInstance().createDeviceConfig(mDeviceId);
            deviceName = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceName();
            refreshView();
        }, 2000);
    }

    private void refreshView() {
        dismissDialog();
        // Cleared while canWatch is true, so startApDirect keeps returning true.
        isStartDirect = false;
        // The label shows the default new-device text, even though deviceName was just read from
        // the device.
        deviceNameTv.setText(getString(R.string.default_new_device_name));
        setAlartCount();
        // Tagging the screenshot with the id stops showVideoBottomBar from placing the placeholder
        // thumbnail.
        deviceScreenshot.setTag(mDeviceId);
        showVideoBottomBar();
        LiveImageManager.getInstance().loadScreenshot(mDeviceId, deviceScreenshot);
        if_choose_not_hint = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getPromptSetFlag();
        //获取当前设备是否可以设置密码
        apPassWdAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getApPassWdAbility();
        // The password prompt needs an ability of 1, normal mode, an open hotspot and a prompt
        // flag of 1.
        if (apPassWdAbility == 1 && !apConnectMode && !checkIsCurrentWifiHasPassword(this)) {
            if (if_choose_not_hint == 1) {
                //Show APwifi设置密码的弹出框
                CustomDialog customDialog = new CustomDialog(this);
                customDialog.showDialog();
            }
        }
        DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
        // For non-doorbells, the message entry is shown only when the IoT info reports motion
        // support.
        if (DeviceTypeEnum.PICTURE_DOORBELL != deviceTypeEnum) {
            boolean isSupportMotion = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().isSupportMotion();
            if (isSupportMotion) {
                alarm_message_layout.setVisibility(View.VISIBLE);
            } else {
                alarm_message_layout.setVisibility(View.GONE);
            }
        }

    }

    private void showVideoBottomBar() {
        // Once connected, the SDK's type decides the layout; before that, the "device_type" extra
        // equal to "picture_doorbell" does.
        if (!TextUtils.isEmpty(mDeviceId)) {
            DeviceTypeEnum deviceTypeEnum = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceTypeEnum) {
                showPictureDoorBellBottomBar();
                return;
            }
        } else if ("picture_doorbell".equals(deviceType)) {
            showPictureDoorBellBottomBar();
            return;
        }
        settingLayout.setVisibility(View.VISIBLE);
        // The placeholder appears only while no device id tag is set.
        if (deviceScreenshot.getTag() == null) {
            deviceScreenshot.setImageResource(R.mipmap.demo_video_thumbnail);
        }
    }

    private void showPictureDoorBellBottomBar() {
        alarm_message_layout.setVisibility(View.GONE);
        backSeeLayout.setVisibility(View.GONE);
        settingLayout.setVisibility(View.GONE);
        ((ConstraintLayout.LayoutParams) mBinding.devicesLayout.deviceScreenshot.getLayoutParams()).topMargin = DensityUtils.dip2px(this, 24.0F);
        if (deviceScreenshot.getTag() == null) {
            deviceScreenshot.setImageResource(R.mipmap.list_doorbell_default_img);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super and does not call setIntent, so getIntent keeps returning the intent
        // that first launched the activity.
        super.onNewIntent(intent);
    }
}
