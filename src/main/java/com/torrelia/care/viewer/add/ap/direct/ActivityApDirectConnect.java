/*
 * Guides the phone onto a device's access-point hotspot, whose SSID arrives in the "intent_apssid"
 * extra, then hands off to ConnectionDeviceStatusActivity. onCreate shows the hotspot name, asks
 * ConnectWifiManager to join it, and checks the state again one second later. Several paths lead
 * to gotoConfigNetWorkPage: the join callback, the return from system Wi-Fi settings, onStart and
 * onResume, and the network-state broadcast. That method forwards the activity's own intent only
 * when the current SSID equals apssid, and isStartMedioPage limits this to once. A 30-second
 * ValueAnimator drives the countdown bar, and every prompt is shown through the throttled
 * ShowExceptionDialog.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.WifiConnectCallback;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.utiles.wifi.ConnectWifiManager;
import com.torrelia.framwork.utiles.wifi.WifiUtils;
import com.torrelia.framwork.view.BottomDialogView;
import com.torrelia.framwork.view.CountDownView;
import location.LocationSettingsHelper;

/**
 * 空汽ap模式直接连接ap
 */
public class ActivityApDirectConnect extends BaseActivity {
    /**
     * Created lazily by updateCountdownProgress, paused and resumed with the activity, and
     * cancelled and nulled on hand-off or destroy. Null means no countdown exists.
     */
    private ValueAnimator valueAnimator;
    /**
     * Set once the user passes the location check in startWifiSettings. After that,
     * isLinkWifiUIRefresh only updates the views and skips its SSID checks.
     */
    private boolean isStartWifiStting = false;
    private String apssid;
    /**
     * Time in milliseconds of the last dialog request that ShowExceptionDialog accepted. Requests
     * arriving within 500 ms of it are dropped.
     */
    private long startShowDialogTime = 0;
    private TextView ap_ssid_tv;
    /**
     * Stays true until the first hand-off, so repeated Wi-Fi events never start the next page
     * twice.
     */
    private boolean isStartMedioPage = true;
    private AppCompatTextView current_link_apssid_tv;
    private CountDownView progress_bar;
    private NetworkConnectChangedReceiver networkReceiver;
    private TextView in_connection;
    private Button system_wifi_btn;
    private BottomDialogView itemDialog;
    private WifiUtils wifiUtil;
    /**
     * The receiver checks this before scheduling checkNetworkInfo. onStop resets it to false.
     */
    private boolean isShowNotification;
    /**
     * Set by the first checkingCurrentWifi call that sees a connected "-AP" network. Later calls
     * return false without attempting a hand-off.
     */
    private boolean connected;
    private final ActivityResultLauncher<Intent> launcher;
    private boolean isConnectWifi = false;

    public ActivityApDirectConnect() {
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the activity reaches STARTED. After the user returns from settings, the
        // SSID is re-read 500 ms later.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            getHandler().postDelayed(() -> {
                checkingCurrentWifi();
            }, 500);
        });
    }

    private boolean checkingCurrentWifi() {
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
        ZJLog.i(TAG, "onActivityResult currentWifiInfo:" + currentWifiInfo.toString());
        // Both conditions are needed: an active connection and an SSID containing "-AP". For
        // example, a phone on "Cam-AP01" while apssid is "Cam-AP02" passes this test, but
        // gotoConfigNetWorkPage then declines; connected still becomes true and this method still
        // returns true.
        if (currentWifiInfo.isConnected() && currentWifiInfo.getSsid().contains("-AP")) {
            if (connected) {
                return false;
            }
            connected = true;
            gotoConfigNetWorkPage(currentWifiInfo);
            return true;
        }
        return false;
    }

    /**
     * 进入设置无线网络页面
     */

    private boolean gotoConfigNetWorkPage(CurrentWifiInfo currentWifiInfo) {
        ZJLog.d("gotoConfigNetWorkPage", "lljlkjklsdjf");
        // The SSIDs must match exactly, so any "-AP" network other than apssid is refused here.
        if (isStartMedioPage && apssid.equals(currentWifiInfo.getSsid())) {
            isStartMedioPage = false;
            // The countdown is stopped before leaving so its end callback cannot raise the failure
            // dialog after the hand-off.
            stopCountdownAnimation();
            // 设备端的热点名与本地手机连接的热点名一致时，进入设置网络页面。
            Intent intent = getIntent();
            intent.setClass(this, ConnectionDeviceStatusActivity.class);
            intent.putExtra("gateip", currentWifiInfo.getGateIp());
            intent.putExtra("intent_apssid", apssid);
            intent.putExtra("groupId", intent.getStringExtra("groupId"));
            intent.putExtras(getIntent());
            startActivity(intent);
            // Finished so that Back on the next page does not return to this waiting screen.
            finish();
        } else {
            return false;
        }
        return true;
    }

    /**
     * 设置当前连接上的wifi热点名称
     */
    private void initView() {
        ap_ssid_tv = findViewById(R.id.ap_ssid_tv);
        current_link_apssid_tv = findViewById(R.id.current_link_apssid_tv);
        progress_bar = findViewById(R.id.progress_bar);
        system_wifi_btn = findViewById(R.id.system_wifi_btn);
        in_connection = findViewById(R.id.in_connection);
        apssid = getIntent().getStringExtra("intent_apssid");
        ap_ssid_tv.setText(apssid);
        system_wifi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWifiSettings();
            }
        });
    }

    private void isLinkWifiUIRefresh() {
        // 连接wifi热点提示
        linkApPromptText();
        // With Wi-Fi off, nothing else can be checked. Cancel returns to the QR add flow with the
        // same intent, and confirm goes through the location check to system settings.
        if (!NetWorkUtil.isWifiEnabled(ActivityApDirectConnect.this)) {
            ShowExceptionDialog("", getString(R.string.connection_hotspot_detected), getString(R.string.cancel_btn), getString(R.string.notification_setting_button), new DialogUtilCallBack() {
                @Override
                public void onCancel() {
                    Intent intent = getIntent();
                    intent.setClass(ActivityApDirectConnect.this, QRAddMainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onConfirm() {
                    startWifiSettings();
                }
            });
        } else {
            system_wifi_btn.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            in_connection.setVisibility(View.VISIBLE);
            CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(BaseApplication.getInstance());
            // Once the user has been sent to settings, the SSID check is left to the launcher
            // result and the lifecycle callbacks.
            if (!isStartWifiStting) {
                if (!gotoConfigNetWorkPage(currentWifiInfo)) {
                    // If the hand-off was refused but CurrentWifiInfo still reports the hotspot,
                    // the countdown waits for the connection. Otherwise the user chooses between
                    // resetting the device and connecting manually.
                    if (currentWifiInfo.hasSsid(this, apssid)) {
                        updateCountdownProgress();
                    } else {
                        ShowExceptionDialog("", getString(R.string.connection_detected_hotspot_hint), getString(R.string.reset_device), getString(R.string.connection_manual), new DialogUtilCallBack() {
                            @Override
                            public void onCancel() {
                                Intent intent = getIntent();
                                intent.setClass(ActivityApDirectConnect.this, QRAddMainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                                linkFailedUIRefresh();
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * wifi连接失败
     */
    private void linkAPFailed() {
        // The cancel button carries the reconnect label and restarts the countdown. The confirm
        // button switches to the manual-connection layout.
        ShowExceptionDialog("", getString(R.string.connection_connection_failed_hint), getString(R.string.camera_reconnect), getString(R.string.connection_manual), new DialogUtilCallBack() {
            @Override
            public void onConfirm() {
                linkFailedUIRefresh();
            }

            @Override
            public void onCancel() {
                updateCountdownProgress();
            }
        });
    }

    /**
     * 连接wifi热点提示文字
     */
    private void linkApPromptText() {
        // Guarded because apssid comes from an optional extra, and its length is used right below.
        if (apssid == null) {
            apssid = "";
        }
        String strs = String.format(getString(R.string.connection_hotspot), apssid);
        // Colours the last apssid.length() characters, assuming the format puts the SSID at the
        // end. If the text were "Connect to X-AP", the span would cover 11 to 15.
        Spannable spannable = HintSetter.getColorSpannable(strs, strs.length() - apssid.length(), strs.length(), ContextCompat.getColor(this, R.color.color_30A4FF), 0, false);
        current_link_apssid_tv.setText(spannable);
    }

    /**
     * wifi连接失败后UI刷新
     */
    private void linkFailedUIRefresh() {
        String strs = String.format(getString(R.string.connection_phone_back), apssid);
        // indexOf finds the first occurrence of the SSID, so this format may place the name
        // anywhere in the sentence.
        int start = strs.indexOf(apssid);
        Spannable spannable = HintSetter.getColorSpannable(strs, start, start + apssid.length(), ContextCompat.getColor(this, R.color.color_30A4FF), 0, false);
        current_link_apssid_tv.setText(spannable);
        // Swaps the progress views for the button that opens system Wi-Fi settings.
        system_wifi_btn.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.GONE);
        in_connection.setVisibility(View.GONE);
    }


    /**
     * 开始尝试连接wifi
     */
    private void startWifiLink() {
        String password = "";
        // A fixed password is sent only when the SSID contains this marker. Every other hotspot is
        // joined with an empty password.
        if (apssid.contains("Hisee")) {
            password = "12345678";
        }
        ConnectWifiManager.Companion.getInstance().connect(this, apssid, password, new WifiConnectCallback() {
            @Override
            public void onSuccess() {
                ZJLog.d("startWifiLink", "onSuccess");
                CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(BaseApplication.getInstance());
                // On success the SSID is re-read rather than assumed, so gotoConfigNetWorkPage
                // still applies its exact-match test.
                gotoConfigNetWorkPage(currentWifiInfo);
            }

            @Override
            public void onFailed() {
                ZJLog.d("startWifiLink", "onFail");
                // The failure dialog is built from a post to the activity handler, not inside the
                // connection callback.
                getHandler().post(this::linkFailed);
            }

            private void linkFailed() {
                linkAPFailed();
            }
        });
    }


    /**
     * 打开系统wifi设置页
     */

    private void startWifiSettings() {
        // Wi-Fi SSID information on Android needs location services switched on. Until they are,
        // this method only offers to open location settings, or to go to the main screen without
        // finishing this activity.
        if (!LocationSettingsHelper.Companion.isLocationEnabled(this)) {
            LoadingDialog loadingDialog = LoadingDialog.getInstance();
            loadingDialog.showDialog(this, new DialogUtilCallBack() {
                @Override
                public void onConfirm() {
                    //跳转位置服务
                    LocationSettingsHelper.Companion.openLocationSettings(ActivityApDirectConnect.this);
                    loadingDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    startActivity(new Intent(ActivityApDirectConnect.this, CareMainActivity.class));
                    loadingDialog.dismiss();
                }
            });
            loadingDialog.setCancelText(getString(R.string.cancel_btn));
            loadingDialog.setCancelTextColor(R.color.black);
            loadingDialog.setConfirmText(getString(R.string.ok_btn));
            loadingDialog.setConfirmTextColor(R.color.black);
            loadingDialog.setTitle(getString(R.string.alert_title));
            loadingDialog.setContent(getString(R.string.open_positioning_propmt));
            return;
        }

        isStartWifiStting = true;
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
        // If the phone is already on some "-AP" network, settings are skipped and the exact-match
        // hand-off is tried directly.
        if (!currentWifiInfo.getSsid().contains("-AP")) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Launched through the launcher so that returning from settings triggers
            // checkingCurrentWifi.
            launcher.launch(intent);
        } else {
            gotoConfigNetWorkPage(currentWifiInfo);
        }
    }

    private void stopCountdownAnimation() {
        if (valueAnimator != null) {
            // Listeners are removed before cancel() because ValueAnimator.cancel also fires
            // onAnimationEnd, which would otherwise show the failure dialog.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }


    /**
     * 更新倒计时进度
     */
    private void updateCountdownProgress() {

        // The animator is reused. start() on an existing animator restarts it from 0, so a retry
        // gives a fresh 30 seconds.
        if (valueAnimator == null) {
            //设置一个float类型的值，从0到100的进度变化
            valueAnimator = ValueAnimator.ofFloat(0f, 100f);
            //设置动画播放总时长为30000ms
            valueAnimator.setDuration(30000);
            // Maps 0–100 onto the bar. With the default symmetric interpolator, the bar reads 50
            // at 15 seconds.
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    //动态获取当前进度值
                    float progress = (float) valueAnimator.getAnimatedValue();
                    //设置View当前进度
                    progress_bar.setProgress(progress);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Reached only when the full 30 seconds pass, because the cancel paths remove
                    // this listener first.
                    linkAPFailed();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        valueAnimator.start();

    }

    /**
     * 异常提示框
     *
     * @param message
     */
    public void ShowExceptionDialog(String title, String message, String btnTxt1, String btnTxt2, final DialogUtilCallBack callBack) {
        long endTime = System.currentTimeMillis();
        long difference = endTime - startShowDialogTime;
        // Throttles bursts of requests. Calls at 1000, 1300 and 1600 ms: the first is accepted,
        // the second is dropped (300 ≤ 500), and the third is accepted (600 > 500).
        if (difference > 500) {
            startShowDialogTime = endTime;
            // A new dialog is built only when none is showing, so a visible prompt is never
            // replaced here.
            if (itemDialog == null || itemDialog != null && !itemDialog.isShowing()) {
                View view = LayoutInflater.from(this).inflate(R.layout.capture_bootom_dialog_layout, null, false);
                if (itemDialog != null && itemDialog.isShowing()) {
                    itemDialog.dismiss();
                }
                itemDialog = new BottomDialogView(this, view);
                itemDialog.setCanceledOnTouchOutside(false);
                TextView titleTv = view.findViewById(R.id.dialog_title_tv);
                if (TextUtils.isEmpty(title)) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setText(title);
                }
                TextView contentTv = view.findViewById(R.id.dialog_content_tv);
                if (TextUtils.isEmpty(message)) {
                    contentTv.setVisibility(View.GONE);
                } else {
                    contentTv.setText(message);
                }
                Button confirmBtn = view.findViewById(R.id.manually_add);
                // btnTxt2 labels the confirm button (onConfirm), and btnTxt1 labels the cancel
                // button (onCancel).
                confirmBtn.setText(btnTxt2);
                Button cancelBtn = view.findViewById(R.id.cancel_btn);
                cancelBtn.setText(btnTxt1);
                // Each button dismisses the dialog before running its callback, so the callback
                // may open a new dialog.
                confirmBtn.setOnClickListener(v -> {
                    itemDialog.dismiss();
                    callBack.onConfirm();
                });
                cancelBtn.setOnClickListener(v -> {
                    itemDialog.dismiss();
                    callBack.onCancel();
                });
                // Showing a dialog on a finishing or destroyed activity would fail, so the dialog
                // is built but not shown in that case.
                if(!this.isFinishing() && !this.isDestroyed()) {
                    itemDialog.show();
                }
            }

        }
    }

    @Override
    public void goBack() {
        // Leaving by the navigation back action drops the hotspot connection requested by
        // startWifiLink.
        ConnectWifiManager.Companion.getInstance().disconnect();
        super.goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before linkApPromptText, which uses the views and apssid that it sets.
        setContentView(false, R.layout.ap_setting_three);
        setTitleContent(R.string.client_ap_setting_default_password_title);
        initView();
        networkReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(networkReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        wifiUtil = new WifiUtils(this);
        // Delayed one second so the join attempt started below has time before the SSID is
        // inspected.
        getHandler().postDelayed(this::isLinkWifiUIRefresh, 1000);
        // 连接wifi热点提示
        linkApPromptText();
        // 开始尝试WiFi连接
        startWifiLink();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (valueAnimator != null) {
            // Same teardown as stopCountdownAnimation. Listeners go first so cancel does not show
            // a dialog on a destroyed activity.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // wifiUtil is created in onCreate, so it is always set here.
        wifiUtil.release();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The hardware Back key also disconnects, mirroring goBack. The key is still
                // passed to the superclass.
                ConnectWifiManager.Companion.getInstance().disconnect();
                break;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (valueAnimator != null) {
            // Pausing keeps the 30-second budget from running out while the activity is in the
            // background. onResume continues from the same point.
            valueAnimator.pause();
        }

    }

    private static final int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 10000;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is accepted. The UI is refreshed only when both coarse and fine
        // location are granted.
        boolean haveCoarsePermissions = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean haveFinePermissions = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (haveCoarsePermissions && haveFinePermissions) {
            isLinkWifiUIRefresh();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
        // Also called in onStart; the connected flag limits the hand-off attempt to the first
        // matching call.
        checkingCurrentWifi();

    }

    @Override
    protected void onStart() {
        super.onStart();
        checkingCurrentWifi();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowNotification = false;
    }

    private void checkNetworkInfo() {
        // Waits five seconds after the broadcast so the connection can settle before the SSID is
        // read.
        getHandler().postDelayed(() -> {
            CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
            ZJLog.i(TAG, "checkNetworkInfo currentWifiInfo:" + currentWifiInfo.toString());
            if (isStartMedioPage && apssid.equals(currentWifiInfo.getSsid())) {
                gotoConfigNetWorkPage(currentWifiInfo);
            } else {
                // Starts the countdown only when none exists, so a running one is not restarted by
                // repeated broadcasts.
                if (valueAnimator == null) {
                    updateCountdownProgress();
                }

            }
        }, 5000);
    }

    /**
     * Listens only for NETWORK_STATE_CHANGED_ACTION and registers in onCreate. It reacts to two
     * states: CONNECTING schedules checkNetworkInfo, and DISCONNECTED with Wi-Fi switched off
     * prompts the user.
     */
    class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTING)) {
                    if (!isShowNotification) {
                        checkNetworkInfo();
                    }
                } else if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    // A disconnect while Wi-Fi stays enabled is ignored.
                    if (NetWorkUtil.isWifiEnabled(ActivityApDirectConnect.this)) {
                    } else {
                        // The visible dialog is dismissed first, because ShowExceptionDialog
                        // refuses to build a new one while another is showing.
                        if (itemDialog != null && itemDialog.isShowing()) {
                            itemDialog.dismiss();
                        }
                        ShowExceptionDialog("", getString(R.string.connection_hotspot_detected), getString(R.string.cancel_btn), getString(R.string.notification_setting_button), new DialogUtilCallBack() {
                            private void openWifiSetting() {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                launcher.launch(intent);
                            }

                            @Override
                            public void onCancel() {
                                Intent intent = getIntent();
                                intent.setClass(ActivityApDirectConnect.this, QRAddMainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                                // Wi-Fi is enabled first. Settings then open through the launcher,
                                // so returning re-checks the SSID.
                                WifiUtils.setWifiEnabled(ActivityApDirectConnect.this, true, () -> openWifiSetting());
                            }
                        });
                    }
                }
            }
        }

    }

}
