/*
 * Drives the device screen shown after the phone joins a camera's own hotspot. onCreate clears a
 * notification, wires the device card, reads ssid, gateip, groupId and the add type from the
 * intent, and starts a direct connection under a loading dialog. On success it stores the device
 * id, asks the device for its clock to offer a time sync, and marks the device watchable, caches
 * its config and refreshes the card on the UI thread. canWatch and mDeviceId gate the card
 * actions: live view, messages, SD card playback, settings and the add flow. A bus event updates
 * the shown name, and back goes to startLauncher instead of closing.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.care.viewer.message.MessageActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.timeLine.TimeLineActivity;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.callback.ApDirectCallback;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.view.BottomDialog;

import holder.TypedValue2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@BindEventBus
public class ApDirectDeviceActivity extends BaseActivity {

    private WifiManager wifiManager;
    /**
     * Hotspot SSID from the "ssid" extra; disConnectWiFi compares it against saved networks after
     * their quotes are stripped.
     */
    private String mSsid;
    private String mGateIp;
    /**
     * Taken from the intent; startConnectDevice substitutes DeviceManager.lastDeviceId when it is
     * empty.
     */
    private String groupId;
    /**
     * Stays null until onDirectSuccess sets it; the config button and the more-menu actions do
     * nothing while it is empty.
     */
    private String mDeviceId;
    private AppCompatImageView deviceScreenshot;
    private TextView deviceNameTv;
    private Button switch_device_btn;
    private String deviceName;
    private TextView redIcon;

    /**
     * 释放连接的WiFi
     */
    private void disConnectWiFi() {
        String ssid;
        // wifiManager is only set in initData, so this returns quietly if called earlier.
        if (null == wifiManager) {
            return;
        }
        // getConfiguredNetworks can return null, for example when Wi-Fi is off, hence the null
        // check.
        List<WifiConfiguration> confiList = wifiManager.getConfiguredNetworks();
        if (null != confiList && confiList.size() > 0) {
            for (WifiConfiguration conf : confiList) {
                ssid = conf.SSID;
                // Saved SSIDs are normally stored in double quotes, so a saved "\"CAM_1\"" becomes
                // CAM_1 before comparing; a null or empty SSID becomes "" and simply fails to
                // match.
                ssid = TextUtils.isEmpty(ssid) ? "" : ssid.replace("\"", "");
                if (ssid.equals(mSsid)) {
                    // Only the first matching configuration is disabled.
                    wifiManager.disableNetwork(conf.networkId);
                    break;
                }
            }
            // Runs whenever the list is non-empty, whether or not a match was found.
            wifiManager.disconnect();
        }
    }

    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Each run takes a fresh snapshot of the current Wi-Fi state for the log.
            CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(ApDirectDeviceActivity.this);
            ZJLog.i(TAG, "connectDeviceByAP getCurWifiInfo: " + currentWifiInfo.toString());
        }
    };

    private void clearNotification() {
        // Cancelling only affects notifications this app posted under that id; it returns quietly
        // if the service is unavailable.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(1000);
    }

    private void clickSDCard() {
        // The progress dialog is dismissed first on both callback paths.
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int sdStatus, int sdTotalSpace, int sdFreeSpace) {
                dismissDialog();
                // A total space of zero is treated the same as a missing card, as is any error
                // code.
                if (sdTotalSpace == 0) {
                    showFaildToast(R.string.warnning_sd_card_not_found);
                } else {
                    Intent timeLineAcitvity = new Intent(ApDirectDeviceActivity.this, TimeLineActivity.class);
                    timeLineAcitvity.putExtra("deviceId", mDeviceId);
                    timeLineAcitvity.putExtra("device_name", deviceName);
                    timeLineAcitvity.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD);
                    // The timeline opens in record mode, with the fisheye flag taken from
                    // DeviceManager's panoramic check.
                    timeLineAcitvity.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
                    startActivity(timeLineAcitvity);
                }
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showFaildToast(R.string.warnning_sd_card_not_found);
            }
        });
    }

    private void initData() {
        // The loading dialog stays up until the success path or onError dismisses it.
        progressDialogs(true);
        // The application context is used so the WifiManager does not hold on to this activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mSsid = getIntent().getStringExtra("ssid");
        mGateIp = getIntent().getStringExtra("gateip");
        groupId = getIntent().getStringExtra("groupId");
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
        // Must run after the extras are read, since the connection uses groupId.
        startConnectDevice();
    }

    private void userCancel() {
        // The hotspot is released before leaving, so the phone can return to its normal network.
        disConnectWiFi();
        backToMainActivity();
        finish();
    }

    private void initView() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWiFiID = wifiManager.getConnectionInfo();
        String currentConnectTips = getString(R.string.ap_direct_device_current_wifi_tips);
        boolean isNetworkConnect = TextUtils.isEmpty(currentWiFiID.getSSID());
        View deviceCard = findViewById(R.id.device_card);
        View deviceCloudBtn = deviceCard.findViewById(R.id.open_cloud_icon);
        View shareDevicePrompt = deviceCard.findViewById(R.id.share_device_prompt);
        // Cloud and share controls on the reused device card are hidden on this screen.
        shareDevicePrompt.setVisibility(View.GONE);

        deviceCloudBtn.setVisibility(View.GONE);
        deviceNameTv = deviceCard.findViewById(R.id.device_name);
        redIcon = deviceCard.findViewById(R.id.red_icon);
        View deviceMoreBtn = deviceCard.findViewById(R.id.device_more_iv);
        View switchAPMode = deviceCard.findViewById(R.id.alarm_message_layout);
        deviceScreenshot = deviceCard.findViewById(R.id.device_screenshot);
        switch_device_btn = findViewById(R.id.switch_device_btn);
        // Every listener here routes to onClick, which switches on the view id.
        switch_device_btn.setOnClickListener(this);
        deviceMoreBtn.setOnClickListener(this);
        deviceScreenshot.setOnClickListener(this);
        // The alarm message layout opens the message list for the connected device.
        switchAPMode.setOnClickListener(this);
    }


    private void startConnectDevice() {
        if (TextUtils.isEmpty(groupId)) {
            // Without a group id from the intent, the last device id known to DeviceManager is
            // used.
            groupId = DeviceManager.lastDeviceId;
        }
        ApAddDeviceManage.instance.getManager().startDirectConnect(groupId, new ApDirectCallback() {
            @Override
            public void onDirectSuccess(@NotNull String deviceID) {
                mDeviceId = deviceID;
                // The clock query is asynchronous; connectDeviceSuccess runs straight after
                // without waiting for it.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID).getZoneAndTime(new IGetTimeZoneCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ZJLog.d("ApDirectDeviceActivityEx1", "errorCode = " + errorCode);
                    }

                    @Override
                    public void onSuccess(boolean status, String time, int zone, String timeZone, String timeSlot) {
                        if (TextUtils.isEmpty(time)) {
                            return;
                        }
                        // Both times are cut to minute precision, so a device at 10:15:42 and a
                        // phone at 10:15:05 both give 10:15 and no dialog appears.
                        String deviceCurrentTime = DateUtils.convertDateFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                        String currentPhoneTime = DateUtils.formatNowWithPatternOrEmpty("yyyy-MM-dd HH:mm");
                        // An empty converted value counts as a mismatch, so the sync dialog still
                        // opens; an empty raw time returns earlier with no dialog.
                        boolean equals = !TextUtils.isEmpty(deviceCurrentTime) && deviceCurrentTime.equals(currentPhoneTime);
                        if (equals) {
                            return;
                        }
                        openSyncTimeDialog();
                    }
                });
                connectDeviceSuccess();
            }

            @Override
            public void onError(int errorCode) {
                // On failure canWatch stays false; the loading dialog is dismissed and the user is
                // told that the request failed.
                ZJLog.d("ApDirectDeviceActivityEx2", "errorCode = " + errorCode);
                // The dialog and the toast touch views, so they are posted to the main thread.
                runOnUiThread(() -> {
                    dismissDialog();
                    showFaildToast(R.string.warnning_request_failed);
                });
            }
        });
    }

    private void connectDeviceSuccess() {
        // canWatch makes repeat success calls no-ops, so the config and the name are set up only
        // once.
        if (canWatch) {
            return;
        }
        dismissDialog();
        canWatch = true;
        DeviceConfigCache.getInstance().createDeviceConfig(mDeviceId);
        // Name lookup happens here, and the view work is posted to the UI thread by refreshView.
        deviceName = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceName();
        refreshView();
    }

    /**
     * False until the first successful direct connection; it gates live view from the screenshot.
     */
    private boolean canWatch;

    private void openSyncTimeDialog() {
        CommonDialogUtil.getInstance().showMessageOnUiThread(this, R.string.alert_title, getString(R.string.ap_mode_sync_time_tips), () -> {
            // On confirm, the phone's current time is sent twice, once with each flag value. The
            // raw offset is in milliseconds and divided to seconds: 28,800,000 ms becomes 28800.
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setZoneAndTime(false, DateUtils.getCurrentDateTime(), DateUtils.getTimeZoneRawOffset() / 1000, 0, null);
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setZoneAndTime(true, DateUtils.getCurrentDateTime(), DateUtils.getTimeZoneRawOffset() / 1000, 0, null);
        });
    }

    private void startIntent() {
        // Defaults to a normal lens when the camera reports no lenses; otherwise only the first
        // lens decides.
        int lenType = CamLensTypeEnum.NORMAL.intValue();
        List<LensBean> lens_list = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getLensList();
        if (lens_list != null && lens_list.size() > 0) {
            lenType = lens_list.get(0).getLensType().intValue();
        }
        Intent liveVideoActivity = new Intent(ApDirectDeviceActivity.this, LiveVideoActivity.class);
        // Only the 360, 720 and uncropped 360 lens types set the fisheye flag; all others leave it
        // absent.
        if (lenType == CamLensTypeEnum.LENS_360.intValue() || lenType == CamLensTypeEnum.LENS_720.intValue() || lenType == CamLensTypeEnum.NO_CROP360.intValue()) {
            liveVideoActivity.putExtra("isfisheyecamera", true);
        }
        liveVideoActivity.putExtra("deviceId", mDeviceId);
        // The ap_mode extra tells the live screen that the device is reached over its hotspot.
        liveVideoActivity.putExtra("ap_mode", true);
        startActivity(liveVideoActivity);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, before the id switch runs here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.alarm_message_img:
            case R.id.alarm_message_layout:
                Intent messageActivity = new Intent(ApDirectDeviceActivity.this, MessageActivity.class);
                messageActivity.putExtra("deviceId", mDeviceId);
                messageActivity.putExtra("ap_mode", true);
                startActivity(messageActivity);
                break;
            case R.id.device_screenshot:
                if (canWatch) {
                    startIntent();
                } else {
                    showFaildToast(R.string.warnning_request_failed);
                }
                break;
            case R.id.config_setting_wifi_btn:
                if (!TextUtils.isEmpty(mDeviceId)) {
                    Intent addDevice = new Intent(ApDirectDeviceActivity.this, QRAddMainActivity.class);
                    addDevice.putExtra("add_device_type", mAddDeviceType);
                    addDevice.putExtra("deviceId", mDeviceId);
                    // putExtras copies every extra of this screen's intent and overwrites
                    // same-named keys set just above, so the original add_device_type or deviceId
                    // would win.
                    addDevice.putExtras(getIntent());
                    startActivity(addDevice);
                }
                break;
            case R.id.device_more_iv:
                BottomDialog dialog = new BottomDialog(this, R.layout.device_list_more_select, i -> {
                    // Menu choices are ignored until a device id exists; only items 0 and 3 are
                    // handled, and other indexes do nothing.
                    if (TextUtils.isEmpty(mDeviceId)) return;
                    switch (i) {
                        case 0://视频存储
                            clickSDCard();
                            break;
                        case 3://通用设置
                            Intent deviceSetting = new Intent(ApDirectDeviceActivity.this, DeviceSettingActivity.class);
                            deviceSetting.putExtra("deviceId", mDeviceId);
                            deviceSetting.putExtra("ap_mode", true);
                            startActivity(deviceSetting);
                            break;
                    }
                });
                DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId);
                // The menu is configured with the SD card state, the cloud package state, two
                // fixed true flags and the device's cloud support.
                dialog.initDeviceMoreView(DeviceManager.getInstance().hasSdCard(mDeviceId), ChargeManager.getInstance().hasCloudStoragePackage(mDeviceId),
                        true, true, ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().isSupportCloud());
                dialog.setApDirect();
                // show is skipped if the dialog is already visible.
                if (!dialog.isShowing()) dialog.show();
                break;
        }

    }

    private void refreshView() {
        // Called from connectDeviceSuccess on the SDK callback thread, so all view updates go
        // through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                // A null or empty device name shows the default new-device label instead.
                String nameViewText = TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName;
                deviceNameTv.setText(nameViewText);
                LiveImageManager.getInstance().loadScreenshot(mDeviceId, deviceScreenshot);
            }
        });
    }

    /**
     * Read from the "add_device_type" extra and passed on to the QR add screen.
     */
    private String mAddDeviceType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceNameEvent(TypedValue2 data) {
        // Only events of type 1020 are handled; the stored name keeps any surrounding spaces,
        // while the label shows the trimmed text.
        if (data.getType() == 1020) {
            deviceName = data.getData().toString();
            deviceNameTv.setText(deviceName.trim());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_list_layout);
        setTitleContent(R.string.connect_ap_mode);
        clearNotification();
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing ends on pause and restarts on resume under the same page name, so the two
        // strings must match.
        UmengManager.pageEnd("\u70ed\u70b9\u76f4\u8fde");
        UmengManager.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.pageStart("\u70ed\u70b9\u76f4\u8fde");
        UmengManager.onResume(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour of finishing this activity does not
        // run here.
        startLauncher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dismisses the dialog only when the held activity is not destroyed, so no dismiss reaches a
     * window that is gone.
     */
    private static class SafeDismissListener implements DialogInterface.OnClickListener {

        private ApDirectDeviceActivityEx activity;

        public SafeDismissListener(ApDirectDeviceActivityEx activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (!activity.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }

}
