/*
 * Drives the waiting screen of an AP-mode device add. onCreate registers a connectivity receiver,
 * then initData reads the Wi-Fi details from the intent, arms a 90-second timeout, starts a
 * scripted 20-second progress display and hands the credentials to ApAddDeviceManage. The add
 * callbacks lead to one of several results: success opens DeviceNamingActivity, a device this user
 * already owns shows an alert, a device owned by another account shows that account in a dialog,
 * and errors or the timeout switch to the failure layout. While the screen waits, the receiver
 * steers the phone back to the Wi-Fi it used before setup. onDestroy releases the receiver, timer
 * and timeout, and stops the add.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.add.wifi.WifiConnector;
import com.torrelia.care.viewer.addDevice.dialog.AddDeviceDialogManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.callback.AddDeviceSuccessCallback;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.WifiHelper;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ApDirectWaitingActivity extends BaseActivity {
    private TextView percentage_text_tv;
    private HorizontalProgressBar progressBar;
    private RelativeLayout linear;
    /**
     * Main-thread handler that carries only TimeoutRunnable; each result path removes it before
     * showing its own result.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * mBefSSID is the Wi-Fi the phone used before setup and is what the receiver reconnects to;
     * mSSID and mPwd are the credentials handed to the add manager.
     */
    private String mBefSSID, mSSID, mPwd;
    private long endTime, startTime;
    /**
     * Gate for the connectivity receiver: false until initData sets it, and cleared before the
     * first reconnect attempt, so at most one reconnect is started per screen.
     */
    private boolean listenBroadcast;
    private TextView progressPercentage;
    private Button retry_btn;
    private String mDeviceId; //设备id
    private String mGroupId;

    private Group connect_failed_group;
    private TextView wait_desc_tv;
    private TextView select_other_tv;
    private ImageView search_wifi_iv;

    /**
     * Returns to the main screen and closes this one; both system back and back_btn end here.
     */
    private void userCancel() {
        backToMainActivity();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    /**
     * retry_btn does not retry in place: it replaces this screen with ApDirectResetActivity, so
     * the AP flow restarts from the reset step.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.torrelia.pay.R.id.back_btn) {
            userCancel();
        } else if (id == com.torrelia.pay.R.id.retry_btn) {
            startActivity(new Intent(ApDirectWaitingActivity.this, ApDirectResetActivity.class));
            ApDirectWaitingActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        // Start of the add attempt; the success and failure paths record endTime against it.
        startTime = System.currentTimeMillis();

        // The receiver is registered through LocalBroadcastManager only when this model condition
        // holds, and through the context otherwise; onDestroy repeats the same test so the
        // matching unregister call is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } else {
            registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        DensityUtils.setLightStatusBar(this, true);
        initView();
        initData();
    }

    /**
     * All intent extras are read before the timeout, the progress display and the add request
     * start.
     */
    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");

        mSSID = getIntent().getStringExtra("ssid");
        mPwd = getIntent().getStringExtra("wifi_pwd");
        mBefSSID = getIntent().getStringExtra("before_ssid");
        listenBroadcast = true;
        // A 90000 ms delay gives the whole add 90 seconds, well past the 20-second progress timer;
        // if no callback removes it first, TimeoutRunnable shows the failure view.
        mMainHandler.postDelayed(TimeoutRunnable, 90000);

        progressBar.startAnim(800);
        timerProgress.start();
        addDeviceByAP();

    }

    private void addDeviceByAP() {
        ZJLog.e(TAG, "addDeviceByAP");
        percentage_text_tv.setText(R.string.phone_waits_camera_network);
        search_wifi_iv.setBackgroundResource(R.drawable.connect04);
        // An empty or missing ssid extra fails at once without calling the add manager, which also
        // cancels the timeout.
        if (TextUtils.isEmpty(mSSID)) {
            addDeviceByApFail();
            return;
        }
        // The add result arrives only through these callbacks; every path removes TimeoutRunnable,
        // directly or through addDeviceByApFail or getOtherAccount.
        ApAddDeviceManage.Companion.getInstance().startAddDevice(mSSID, mPwd, new AddDeviceSuccessCallback() {
            @Override
            public void addDeviceSuccess(@NotNull String deviceId) {
                if (ApDirectWaitingActivity.this != null && (ApDirectWaitingActivity.this == null || !ApDirectWaitingActivity.this.isFinishing())) {
                    // On success the cached entry for the new device is cleared and lastDeviceId
                    // is reset. DeviceNamingActivity then opens with intent_is_add_device set, and
                    // this screen finishes.
                    DeviceManager.getInstance().clearDeviceCache(deviceId);
                    UmengManager.onAddDeviceEvent(ApDirectWaitingActivity.this, "AP", "\u6210\u529f");
                    //结束添加直接返回页面添加结束
                    mMainHandler.removeCallbacks(TimeoutRunnable);

                    endTime = System.currentTimeMillis();
                    long interval = endTime - startTime;

                    DeviceManager.lastDeviceId = "";
                    Intent intent = new Intent(ApDirectWaitingActivity.this, DeviceNamingActivity.class).putExtra("deviceId", deviceId);
                    intent.putExtra("intent_is_add_device",true);
                    startActivity(intent);
                    showToast(R.string.add_success_tips);
                    finish();
                }
            }

            @Override
            public void onAddedByOther(@NotNull String userId, @NotNull String deviceId) {
                /**
                 * 已被其他用户添加过，刷新获取用户名和邮箱信息展示出来，并提供展示添加教程以及放弃的按钮
                 */
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(deviceId, new IRefreshVcardCallback() {
                    @Override
                    public void onGetUserVcardInfo(UserVCardBean vCardBean) {
                        getOtherAccount(vCardBean);
                    }

                    @Override
                    public void onError(int errorCode) {
                        UserVCardBean vCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(deviceId);
                        getOtherAccount(vCardBean);
                    }
                });
            }

            @Override
            public void onAddedBySelf(@NotNull String deviceId, @NotNull String deviceName) {
                // The device already belongs to this user, so only a confirm-to-main alert is
                // shown; cancel leaves the screen as it is.
                mMainHandler.removeCallbacks(TimeoutRunnable);
                AddDeviceDialogManager.getInstance().showAlertDialog(ApDirectWaitingActivity.this, R.string.add_device_failed_already_added_tips, new DialogUtilCallBack() {
                    @Override
                    public void onConfirm() {
                        backToMainActivity();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onError(int errorCode) {
                addDeviceByApFail();
            }
        });
    }

    /**
     * Shared failure path for onError and an empty ssid: records a failed add event, cancels the
     * timeout and swaps in the failure layout.
     */
    private void addDeviceByApFail() {
        UmengManager.onAddDeviceEvent(this, "AP", "\u5931\u8d25");
        mMainHandler.removeCallbacks(TimeoutRunnable);
        endTime = System.currentTimeMillis();
        showFailView();
    }

    /**
     * Builds the text for the added-by-other dialog. It prefers the masked mobile, then the email,
     * formatted with account_prompt_num; if both are empty it uses the nickname, formatted with
     * account_prompt_third_party. A null bean leaves an empty string. Each non-empty raw value is
     * passed to AddDeviceLearnMoreActivity.setOtherAccount before formatting.
     */
    private void getOtherAccount(UserVCardBean vCardBean) {
        String account = "";
        if (vCardBean != null) {
            String mobile = vCardBean.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                account = vCardBean.getEmail();
            } else {
                // Hides the middle four digits of an 11-digit run, for example 12345678901 becomes
                // 123****8901; a number that does not match the pattern passes through unchanged.
                account = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            if (!TextUtils.isEmpty(account)) {
                AddDeviceLearnMoreActivity.setOtherAccount(account);
                account = String.format(getString(R.string.account_prompt_num), account);
            }
            // Reached only when mobile and email are both empty, since any non-empty account was
            // already formatted above.
            if (TextUtils.isEmpty(account)) {
                account = vCardBean.getNickName();
                if (!TextUtils.isEmpty(account)) {
                    AddDeviceLearnMoreActivity.setOtherAccount(account);
                    account = String.format(getString(R.string.account_prompt_third_party), account);
                }
            }
        }
        // Cancel returns to the main screen; confirm opens AddDeviceLearnMoreActivity while this
        // screen stays open.
        AddDeviceDialogManager.getInstance().showAddedByOtherDialog(this, account, new OnDialogCallBack() {
            @Override
            public void onCancel() {
                backToMainActivity();
            }

            @Override
            public void onConfirm(String s) {
                Intent addHelp = new Intent(ApDirectWaitingActivity.this, AddDeviceLearnMoreActivity.class);
                startActivity(addHelp);
            }
        });
        // Behind the dialog, this screen also records a failed add, cancels the timeout and
        // switches to the failure layout.
        UmengManager.onAddDeviceEvent(this, "AP", "\u5931\u8d25");
        mMainHandler.removeCallbacks(TimeoutRunnable);
        endTime = System.currentTimeMillis();
        showFailView();

    }

    /**
     * 网络变化时，若当前Wi-Fi不是配网前的Wi-Fi，则重新连接配网前的Wi-Fi
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored before initData runs and after a reconnect has been
            // attempted.
            if (!listenBroadcast)
                return;
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                CurrentWifiInfo wifiInfo = new CurrentWifiInfo().updateWifiInfo(ApDirectWaitingActivity.this);
                ZJLog.e(TAG, "onReceive: currentWifiInfo:" + wifiInfo.toString());
                String ssid = wifiInfo.getSsid();
                // Acts only when connected to a named network and the pre-setup SSID is known; a
                // missing before_ssid extra disables the reconnect.
                if (wifiInfo.isConnected() && !TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(mBefSSID)) {
                    // Matching uses contains, so any current SSID that includes the pre-setup name
                    // counts as already being back on it.
                    if (!ssid.contains(mBefSSID)) {
                        // Cleared before connecting so the connectivity changes caused by the
                        // switch do not start another attempt.
                        listenBroadcast = false;
                        ZJLog.i(TAG, "connectSpecificWifi ssid:" + mBefSSID);
                        connectSpecificWifi(mBefSSID);

                    }
                }
            }
        }
    };

    /**
     * Scans for an exact SSID match and connects to the first one, reusing a saved configuration
     * when WifiConnector finds one. If the network is not in the results, nothing happens and the
     * receiver stays disabled.
     */
    private void connectSpecificWifi(String specificSSID) {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null)
            return;
        WifiHelper wifi = new WifiHelper(this);
        List<ScanResult> wifiList = wifi.scanAndGetResults();
        for (ScanResult scanResult : wifiList) {
            if (scanResult.SSID.equals(specificSSID)) {
                WifiConfiguration wcg = WifiConnector.getConfiguration(manager, scanResult,
                        WifiConnector.SecurityHelper.getSecurity(scanResult));
                if (wcg == null) {
                    // With no saved configuration, the value of the wifi_num_open_networks_kept
                    // setting (default 10) is passed to connectToNewNetwork.
                    int netId = android.provider.Settings.Secure.getInt(getContentResolver(),
                            "wifi_num_open_networks_kept", 10);
                    boolean result = WifiConnector.connectToNewNetwork(this, manager, scanResult, null, netId);
                    ZJLog.i(TAG, "connectSpecificWifi result:" + result);
                } else {
                    boolean result = WifiConnector.connectToConfiguredNetwork(this, manager, wcg, true);
                    ZJLog.i(TAG, "connectSpecificWifi config:" + wcg + ",result:" + result);
                }
                break;
            }
        }
    }

    /**
     * @Description:添加超时任务
     */
    Runnable TimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.e(TAG, "add device time out!");
            showFailView();
        }
    };

    /**
     * Must run before initData, which starts progressBar and whose add path writes to
     * percentage_text_tv and search_wifi_iv.
     */
    private void initView() {
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        progressBar = findViewById(R.id.progressBar);
        progressPercentage = findViewById(R.id.progress_percentage);
        linear = findViewById(R.id.linear);
        linear.setVisibility(View.VISIBLE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        select_other_tv = findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv);
        select_other_tv.setText(getString(R.string.select_other_way_add_label) + ">");
        retry_btn = findViewById(com.torrelia.pay.R.id.retry_btn);

        //获取全局optionsLayout，设置隐藏
        if(findViewById(R.id.option_layout) != null){
            findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        }

        connect_failed_group = findViewById(R.id.connect_failed_group);

        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        search_wifi_iv.setBackgroundResource(R.drawable.connect01);


        percentage_text_tv.setText(R.string.camera_search_in);

        retry_btn.setOnClickListener(this);
    }

    /**
     * Only changes visibility, so repeated calls, such as the timeout firing after a failure,
     * leave the same state.
     */
    private void showFailView() {
        wait_desc_tv.setVisibility(View.GONE);
        search_wifi_iv.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.GONE);

        connect_failed_group.setVisibility(View.VISIBLE);

    }

    /**
     * Opens OtherWayAddDeviceActivity without finishing this screen.
     */
    public void selectOtherWay(View view) {
        Intent intent = new Intent(ApDirectWaitingActivity.this, OtherWayAddDeviceActivity.class);
        startActivity(intent);
    }

    /**
     * Scripted progress: one-second ticks over 20 seconds map elapsed seconds to fixed percentages
     * and stop at 90%. Real completion comes only from the add callback.
     */
    CountDownTimer timerProgress = new CountDownTimer(20000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed seconds are derived from the remaining time with integer division. For
            // example, 19400 ms left gives 21 - 19 = 2 and sets 10%; seconds without an entry
            // leave the bar unchanged.
            long second = 21 - (millisUntilFinished / 1000);
            if (second == 2) {
                progressBar.setProgress(10);
                progressPercentage.setText("10%");
            } else if (second == 4) {
                progressBar.setProgress(25);
                progressPercentage.setText("25%");
            } else if (second == 8) {
                progressBar.setProgress(45);
                progressPercentage.setText("45%");
            } else if (second == 10) {
                progressBar.setProgress(55);
                progressPercentage.setText("55%");
            } else if (second == 13) {
                progressBar.setProgress(60);
                progressPercentage.setText("60%");
            } else if (second == 16) {
                progressBar.setProgress(75);
                progressPercentage.setText("75%");
            } else if (second == 17) {
                progressBar.setProgress(80);
                progressPercentage.setText("80%");
            } else if (second == 20) {
                progressBar.setProgress(90);
                progressPercentage.setText("90%");
            }
        }


        @Override
        public void onFinish() {
            progressBar.setProgress(90);
            progressPercentage.setText("90%");
        }
    };

    /**
     * Stops the bar animation, cancels the timer and timeout, and unregisters the receiver under
     * the same condition used in onCreate. It then stops the add request in ApAddDeviceManage.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressBar != null)
            progressBar.stopAnim();
        timerProgress.cancel();
        mMainHandler.removeCallbacks(TimeoutRunnable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        } else {
            unregisterReceiver(receiver);
        }
        ApAddDeviceManage.Companion.getInstance().stopAddDevice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume forward to UmengManager as a pair.
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onResume(this);
    }
}
