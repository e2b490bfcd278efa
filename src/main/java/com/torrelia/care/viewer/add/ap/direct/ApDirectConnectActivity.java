/*
 * Waits for the phone to join a device hotspot whose SSID contains "-AP", then opens the next
 * setup screen. A 3-second RxJava poll calls checkWifiNameAndJump. In the foreground, when not
 * switching devices, that calls gotoMedioPage; otherwise it posts a notification once.
 * gotoMedioPage chooses the target from flags read off the launching intent and finishes this
 * activity, and isStartActivityEx makes only the first match navigate. The Wi-Fi button first
 * tries the same jump. Failing that, it checks permissions and location and opens system Wi-Fi
 * settings for result 1000, and onActivityResult checks the network again on return.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import api.endpoints.ExtraKeys;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import location.LocationSettingsHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ApDirectConnectActivity extends BaseActivity {

    private static final String TAG = "AP_CONNECT";
    /**
     * Read from "intent_add_device_status" in initView and forwarded to every next screen and to
     * the notification intent.
     */
    private boolean addDeviceStatus;
    private boolean apConnectMode;
    private boolean ifSettingPwd;
    private String deviceType;
    private String mAddDeviceType;
    private TextView device_ap_tv;
    private TextView not_find_hotspot;
    /**
     * Set to true just before the first navigation, so later timer ticks, onResume calls and
     * clicks cannot start a second activity.
     */
    private boolean isStartActivityEx = false;
    /**
     * Read from "if_switch_devices". When true, the timer only posts a notification, and onResume
     * skips the automatic jump.
     */
    private boolean ifSwitchDevices;
    /**
     * Once true, showNotification returns at once, so each instance of this activity posts at most
     * one notification.
     */
    private boolean isShowNotification;
    /**
     * The value 2 sends the user to ConnectionDeviceStatusActivity using this activity's own
     * intent. It defaults to 0 when the extra is absent.
     */
    private int configNetworkType;
    private NotificationManager mManager;
    /**
     * Seconds since the epoch at posting time. It stays 0 until a notification is posted, and the
     * cancel calls are skipped while it is 0.
     */
    private int notificationId;
    /**
     * Holds the polling subscription. It is only replaced in registerNetworkReceive and only
     * disposed there and in onDestroy, so polling keeps running while the activity is paused.
     */
    private Disposable timerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_two);
        setTitleContent(R.string.client_ap_setting_default_password_title);
        // initView reads the intent flags, so it must run before registerNetworkReceive and before
        // any tick uses those flags.
        initView();
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
        deviceType = getIntent().getStringExtra("device_type");
        configNetworkType = getIntent().getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0);
        registerNetworkReceive();

        String prompt = getString(R.string.ap_direct_connect_prompt);
        // The prompt marks the highlighted part with two "|" characters. Take "Join |Cam-AP| now":
        // startIndex is 5 and endIndex is 12 - 1 = 11. In the stripped "Join Cam-AP now", "Cam-AP"
        // occupies 5 through 10, so 11 is just past it. Without markers both indices are negative.
        int startIndex = prompt.indexOf("|");
        int endIndex = prompt.lastIndexOf("|") - 1;
        prompt = prompt.replace("|", "");
        CharSequence spannableString = HintSetter.getHighlightText(prompt, startIndex, endIndex, ContextCompat.getColor(this, R.color.theme_color), 0, false);
        device_ap_tv.setText(spannableString);
    }

    /**
     * @Description 以3秒定时检查当前连接的Wi-Fi
     */
    private void registerNetworkReceive() {
        // Any earlier check is disposed before the new Disposable replaces it.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // interval emits its first tick after 3 seconds, not immediately. Ticks are delivered on
        // the main thread, so checkWifiNameAndJump can touch views and start activities. The error
        // consumer does nothing, so an error ends polling without notice.
        timerDisposable = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    checkWifiNameAndJump();
                }, (e) -> {
                });
    }

    private void checkWifiNameAndJump() {
        // In the background, or while switching devices, the user is alerted by notification
        // instead of navigation.
        if (BaseApplication.isForeground) {
            if (!ifSwitchDevices) {// 添加设备状态
                ZJLog.i(TAG, "checkWifiNameAndJump gotoMedioPage");
                gotoMedioPage();
            } else {
                showNotification();
            }

        } else {
            showNotification();
        }
    }

    /**
     * Holds the same three permissions that isRequestPermission checks.
     */
    private String[] getLocalWifiPermission() {
        return new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    /**
     * Returns true only after it has launched the next screen and finished. It returns false when
     * the SSID is empty, lacks "-AP" or navigation already started.
     */
    private boolean gotoMedioPage() {
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(BaseApplication.getInstance());
        ZJLog.i(TAG, "gotoMedioPage currentWifiInfo:"+currentWifiInfo.toString() +
                 "  isStartActivityEx = "+isStartActivityEx);
        // The match is a case-sensitive substring test: "Cam-AP1234" passes and "cam-ap" does not.
        if (!isStartActivityEx && !TextUtils.isEmpty(currentWifiInfo.getSsid()) && currentWifiInfo.getSsid().contains("-AP")) {
            isStartActivityEx = true;
            Intent intent;
            // Because the activity's own intent is redirected with setClass, every extra it was
            // launched with travels along.
            if (configNetworkType == 2) {
                intent = getIntent();
                intent.setClass(this, ConnectionDeviceStatusActivity.class);
                intent.putExtra("device_type", deviceType);
                intent.putExtra("add_device_type", getIntent().getStringExtra("add_device_type"));
            } else {
                if (addDeviceStatus || ifSwitchDevices) { //添加设备时进入AP链接
                    if (ifSwitchDevices) {
                        // When switching devices, the user goes to system Wi-Fi settings instead
                        // of a setup screen, and polling is restarted before finish.
                        intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        intent.putExtra("intent_add_device_status", addDeviceStatus);
                        registerNetworkReceive();
                    } else {
                        intent = new Intent(this, ApDirectDeviceActivityEx.class);
                        intent.putExtra("intent_add_device_status", addDeviceStatus);
                        intent.putExtra("ssid", currentWifiInfo.getSsid());
                        intent.putExtra("gateip", currentWifiInfo.getGateIp());
                        intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
                        intent.putExtra("add_device_type", mAddDeviceType);
                        intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                        intent.putExtra("device_type", deviceType);
                        // putExtras copies all launch extras after the values above. A launch
                        // extra with the same key, such as "ssid", therefore overrides the value
                        // set here.
                        intent.putExtras(getIntent());
                    }
                } else {
                    // Setting a password without add mode leads to the Wi-Fi list screen, and no
                    // SSID or gateway is passed.
                    if (ifSettingPwd) {
                        intent = new Intent(this, ApDirectGetWiFiListActivity.class);
                        intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                        intent.putExtra("device_type", deviceType);
                        intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
                    } else {
                        intent = new Intent(this, ApDirectDeviceActivityEx.class);
                        intent.putExtra("intent_add_device_status", addDeviceStatus);
                        intent.putExtra("ssid", currentWifiInfo.getSsid());
                        intent.putExtra("gateip", currentWifiInfo.getGateIp());
                        intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
                        intent.putExtra("add_device_type", mAddDeviceType);
                        intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                        intent.putExtra("device_type", deviceType);
                        intent.putExtras(getIntent());
                    }
                }
            }
            startActivity(intent);
            // finish also runs onDestroy, which disposes the polling timer.
            finish();
            return true;
        }
        return false;
    }

    private void initView() {
        findViewById(R.id.system_wifi_btn).setOnClickListener(this);
        device_ap_tv = findViewById(R.id.device_ap_tv);
        not_find_hotspot = findViewById(R.id.not_find_hotspot);
        // "ap_connect_mode", "if_Setting_Pwd" and "intent_add_device_status" together decide the
        // onResume behaviour and the navigation target.
        addDeviceStatus = getIntent().getBooleanExtra("intent_add_device_status", false);
        ifSettingPwd = getIntent().getBooleanExtra("if_Setting_Pwd", false);
        apConnectMode = getIntent().getBooleanExtra("ap_connect_mode", false);
        ifSwitchDevices = getIntent().getBooleanExtra("if_switch_devices", false);//切换设备标记
        not_find_hotspot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.system_wifi_btn) {
            ZJLog.i(TAG, "onClick gotoMedioPage");
            // The direct jump is tried first. Permissions and settings are handled only when the
            // phone is not yet on a device hotspot.
            if (!gotoMedioPage()) {
                if (!isRequestPermission()) {
                    requestPermission(getLocalWifiPermission(), String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)), new RequstPermissionCallback() {
                        @Override
                        public void onGranted() {
                            startWifiSettings();
                        }
                    });
                } else {
                    startWifiSettings();
                }
            }
        } else if (vId == R.id.not_find_hotspot) {
            startActivity(new Intent(this, CannotFindHotspotActivity.class));
        }
    }


    /**
     * Returns true only when all three location and Wi-Fi-state permissions are granted.
     */
    private boolean isRequestPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, fine location or nearby-Wi-Fi-devices entries are checked. If
        // shouldShowRequestPermissionRationale returns false for either, a dialog pointing to
        // settings is shown and Wi-Fi settings are not opened. The grant result itself is not
        // consulted.
        if (requestCode == 100) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (TextUtils.equals(Manifest.permission.ACCESS_FINE_LOCATION, permission) || TextUtils.equals(Manifest.permission.NEARBY_WIFI_DEVICES, permission)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ApDirectConnectActivity.this, permission)) {
                        showPermissionSettingDialog(String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)));
                        return;
                    }
                }
            }
            startWifiSettings();
        }
    }

    private void startWifiSettings() {
        // With location services off, a confirm dialog offers to open location settings instead.
        // Otherwise Wi-Fi settings open with request code 1000, which onActivityResult handles.
        if (LocationSettingsHelper.Companion.isLocationEnabled(this)) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.putExtra("intent_add_device_status", addDeviceStatus);
            startActivityForResult(intent, 1000);
        } else {
            LoadingDialog loadingDialog = LoadingDialog.getInstance();
            loadingDialog.showDialog(this, new DialogUtilCallBack() {
                @Override
                public void onConfirm() {
                    LocationSettingsHelper.Companion.openLocationSettings(ApDirectConnectActivity.this);
                    loadingDialog.dismissDialog();
                }

                @Override
                public void onCancel() {
                    loadingDialog.dismissDialog();

                }
            });
            loadingDialog.setCancelText(getString(R.string.cancel_btn));
            loadingDialog.setCancelTextColor(R.color.black);
            loadingDialog.setConfirmText(getString(R.string.ok_btn));
            loadingDialog.setConfirmTextColor(R.color.black);
            loadingDialog.setTitle(getString(R.string.alert_title));
            loadingDialog.setContent(getString(R.string.open_positioning_propmt));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A notification posted while away is cancelled once the user is back in this screen.
        if (mManager != null) {
            if (notificationId > 0) {
                mManager.cancel(notificationId);
            }
        }
        ZJLog.i(TAG, "onResume gotoMedioPage");
        // The automatic jump runs when the user is adding a device or not setting a password, and
        // neither AP connect mode nor switching is set. For example, addDeviceStatus false with
        // ifSettingPwd true skips it and hides the "not found" link. With ifSwitchDevices true and
        // addDeviceStatus true, the link stays visible.
        if ((addDeviceStatus || !ifSettingPwd) && !apConnectMode && !ifSwitchDevices) {
            gotoMedioPage();
        } else {
            if ((!addDeviceStatus && ifSettingPwd) || apConnectMode) {
                not_find_hotspot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no tick runs after destruction.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     * @Description Activity返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike gotoMedioPage, this also requires isConnected before trying the jump.
        // gotoMedioPage then repeats its own SSID check.
        if (requestCode == 1000) {
            CurrentWifiInfo wifiInfo = new CurrentWifiInfo().updateWifiInfo(ApDirectConnectActivity.this);
            ZJLog.i(TAG, "onActivityResult currentWifiInfo : " + wifiInfo.toString());
            String wifiName = wifiInfo.getSsid();
            boolean b = wifiInfo.isConnected() && !TextUtils.isEmpty(wifiName) && wifiName.contains("-AP");
            if (b) {
                if (mManager != null) {
                    if (notificationId > 0) {
                        mManager.cancel(notificationId);
                    }
                }
                ZJLog.i(TAG, "onActivityResult gotoMedioPage");
                gotoMedioPage();
            }
        }
    }

    private void showNotification() {
        //已经弹出提示就不能再次弹窗
        if (isShowNotification) {
            return;
        }
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
        ZJLog.i(TAG, "showNotification currentWifiInfo : " + currentWifiInfo.toString());
        String wifiName = currentWifiInfo.getSsid();
        // A non-hotspot SSID posts nothing and leaves the flag false, so later ticks can try
        // again.
        if (TextUtils.isEmpty(wifiName) || !wifiName.contains("-AP")) {
            isShowNotification = false;
        } else {
            ToastUtil.showBottomShort(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips));
            ZJLog.i(TAG, "checkNetworkInfo wifiName ok");
            // Stored so onResume and onActivityResult can cancel the notification later.
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mManager == null) {
                return;
            }
            // The flag is set only after a manager was obtained, so a null manager lets a later
            // tick retry.
            isShowNotification = true;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApDirectConnectActivity.this, "push");
            builder.setContentTitle(getString(R.string.alert_title))
                    .setContentText(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips))
                    .setSmallIcon(R.mipmap.care_logo)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setTicker(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips))
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(System.currentTimeMillis());
            // A tap opens ApDirectDeviceActivityEx. Like gotoMedioPage, it copies the launch
            // extras last, but it adds no gateway or group id of its own.
            Intent intent = new Intent(ApDirectConnectActivity.this, ApDirectDeviceActivityEx.class);
            intent.putExtra("ssid", wifiName);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("intent_add_device_status", addDeviceStatus);
            intent.putExtra("if_Setting_Pwd", ifSettingPwd);
            intent.putExtras(getIntent());
            // Also used as the PendingIntent request code. Dividing by 1000 keeps the seconds
            // value small enough for the int cast.
            notificationId = (int) (System.currentTimeMillis() / 1000);
            PendingIntent pendingIntent;
            // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is used there.
            // Older versions use FLAG_ONE_SHOT.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(ApDirectConnectActivity.this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            } else {
                pendingIntent = PendingIntent.getActivity(ApDirectConnectActivity.this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            }
            builder.setContentIntent(pendingIntent);
            //点击通知后自动删除
            builder.setAutoCancel(true);
            // Channel ids apply only from Android 8.0. The same "push" id was already passed to
            // the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("push");
            }
            Notification notify = builder.build();
            mManager.notify(notificationId, notify);
        }
    }
}
