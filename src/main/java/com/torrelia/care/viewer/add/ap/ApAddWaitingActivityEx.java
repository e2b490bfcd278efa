/*
 * Runs the wait screen of access-point device setup: it joins the phone to the device hotspot from
 * the selected scan result, starts adding the device with the chosen home SSID and password, and
 * reports success or failure. initData starts a 90-second timeout, a 20-second progress animation
 * and the hotspot join; connectAP retries the join and then polls until the phone sits on an SSID
 * containing "-AP". A matching usable-state event for mDeviceId leads to getWifiList, which checks
 * that the device can see mSsid before addDeviceByAP runs. Success opens the naming screen, while
 * an error or the timeout shows the failure view. Flags shared by these paths gate the broadcast
 * receiver and the event handler, so each acts only in its stage.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity;
import com.torrelia.care.viewer.add.wifi.WifiConnector;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.callback.AddDeviceSuccessCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.WifiHelper;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import app.devicecache.DeviceConfigCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 添加流程，等待发现设备
 */
@BindEventBus
public class ApAddWaitingActivityEx extends BaseActivity {
    private TextView percentage_text_tv;
    private WifiManager wifiManager;
    private TextView select_other_tv;
    private String mDeviceId;
    private String mGroupId;
    private String mGateIp;
    private String mSsid;
    private String mPwd;
    /**
     * java.util.Timer that runs timerTask every 2 seconds; a cancelled Timer cannot schedule
     * again, and it is cancelled by getWifiList, userCancel, showFailView and onDestroy.
     */
    private Timer timer = new Timer();
    private ScanResult mScanResult;
    /**
     * Number of hotspot join attempts made by connectAP, which caps the retries at 10.
     */
    private int count;
    private HorizontalProgressBar progressBar;
    private TextView progressPercentage;
    private RelativeLayout linear;
    private Group connect_failed_group;
    private Button retry_btn;
    private TextView wait_desc_tv;
    private long startTime;
    private long endTime;
    /**
     * Main-thread handler carrying the timeout and the connectAP retries; onDestroy removes
     * everything posted to it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by getWifiList, so onDeviceStateEvent acts on at most one matching event.
     */
    private boolean listenDeviceState = true;
    private boolean isAddDeviceEvent = true;
    private ImageView search_wifi_iv;
    /**
     * Starts false and becomes true only after addDeviceByAP has begun adding, so the receiver
     * ignores the earlier switch to the device hotspot.
     */
    private boolean listenBroadcast;
    /**
     * Handle of the once-per-second Wi-Fi poll in connectAP; it is disposed on reaching the
     * hotspot, on failure, on cancel and on destroy.
     */
    private Disposable curWifiDispos;
    /**
     * Set from the "configSettingWifi" extra; it picks the screen that the retry button returns
     * to.
     */
    private boolean isConfigSettingWifi;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without this gate, the hotspot join made by connectAP would also trigger a reconnect
            // to mSsid.
            if (!listenBroadcast) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            //此广播是判断已连接wifi与subscribe的wifi
            CurrentWifiInfo info = new CurrentWifiInfo().updateWifiInfo(ApAddWaitingActivityEx.this);
            ZJLog.e(TAG, "onReceive: currentWifiInfo:" + info.toString());
            String curSsid = info.getSsid();
            // Nothing is done while disconnected, when the SSID is unknown, or when the phone is
            // already on a network whose name contains mSsid.
            if (!info.isConnected() || TextUtils.isEmpty(curSsid) || curSsid.contains(mSsid)) {
                return;
            }
            // The flag is cleared before reconnecting, so a burst of connectivity broadcasts
            // yields a single connectSpecificWifi call.
            listenBroadcast = false;
            connectSpecificWifi();
        }
    };

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    // 90秒连接超时
    Runnable TimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.e(TAG, "add device time out!");
            showFailView();
        }
    };

    /**
     * Scheduled once by startConnectDevice, with no delay and a 2000 ms period; it runs on the
     * Timer's background thread.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            connectDeviceByAP();
        }
    };

    private void connectDeviceByAP() {
        ZJLog.i(TAG, "--connectDeviceByAP--");
        CurrentWifiInfo info = new CurrentWifiInfo().updateWifiInfo(ApAddWaitingActivityEx.this);
        ZJLog.i(TAG, "connectDeviceByAP getCurWifiInfo: " + info.toString());
    }

    /**
     * Fake progress over 20 seconds with 1-second ticks; the percentage moves only on the tick
     * counts listed below.
     */
    CountDownTimer timerProgress = new CountDownTimer(20000, 1000) {
        public void onTick(long millisUntilFinished) {
            // The tick number comes from integer division of the remaining seconds, e.g. 11950 ms
            // left gives 21 - 11 = 10, which shows 55%.
            long count = 21 - millisUntilFinished / 1000;
            if (count == 2) {
                progressBar.setProgress(10);
                progressPercentage.setText("10%");
            } else if (count == 4) {
                progressBar.setProgress(25);
                progressPercentage.setText("25%");
            } else if (count == 8) {
                progressBar.setProgress(45);
                progressPercentage.setText("45%");
            } else if (count == 10) {
                progressBar.setProgress(55);
                progressPercentage.setText("55%");
            } else if (count == 13) {
                progressBar.setProgress(60);
                progressPercentage.setText("60%");
            } else if (count == 16) {
                progressBar.setProgress(75);
                progressPercentage.setText("75%");
            } else if (count == 17) {
                progressBar.setProgress(80);
                progressPercentage.setText("80%");
            } else if (count == 20) {
                progressBar.setProgress(90);
                progressPercentage.setText("90%");
            }
        }

        public void onFinish() {
            // The bar stays at 90% once the countdown ends, until success leaves the screen or
            // showFailView hides it.
            progressBar.setProgress(90);
            progressPercentage.setText("90%");
        }
    };

    /**
     * 添加设备
     */
    private void addDeviceByAP() {
        percentage_text_tv.setText(R.string.phone_waits_camera_network);
        search_wifi_iv.setBackgroundResource(R.drawable.connect04);
        // The manager adds the device using the home SSID and password; exactly one of the
        // callbacks below ends the wait.
        ApAddDeviceManage.Companion.getInstance().addDevice(mSsid, mPwd, new AddDeviceSuccessCallback() {
            @Override
            public void addDeviceSuccess(@NotNull String hubId) {
                // 此处如果activity 已经销毁了，后续无需继续
                if (ApAddWaitingActivityEx.this != null && !ApAddWaitingActivityEx.this.isFinishing()) {
                    // The id returned by the manager replaces the one taken from the intent and is
                    // passed to the naming screen.
                    mDeviceId = hubId;
                    isAddDeviceEvent = false;
                    // The timeout is cancelled so it cannot show the failure view after success.
                    mMainHandler.removeCallbacks(TimeoutRunnable);
                    endTime = System.currentTimeMillis();
                    // Elapsed seconds since onCreate, e.g. 42500 ms gives 42.5f.
                    float s = (endTime - startTime) / 1000f;
                    // 重置所属分组
                    ApAddSelectWiFiActivity.mGroupId = "";
                    Intent namingIntent = new Intent(ApAddWaitingActivityEx.this, DeviceNamingActivity.class).putExtra("deviceId", mDeviceId);
                    namingIntent.putExtra("intent_is_add_device", true);
                    startActivity(namingIntent);
                    showSuccessToast(R.string.add_success_tips);
                    finish();
                }
            }

            @Override
            public void onAddedBySelf(@NotNull String s, @NotNull String s1) {

            }

            @Override
            public void onAddedByOther(@NotNull String s, @NotNull String s1) {

            }

            @Override
            public void onError(int errorCode) {
                // Stops the timeout as well, so the failure view is shown once here and not again
                // at 90 seconds.
                isAddDeviceEvent = false;
                mMainHandler.removeCallbacks(TimeoutRunnable);
                endTime = System.currentTimeMillis();
                float s = (endTime - startTime) / 1000f;
                showFailView();
            }
        });
        // Reconnection to mSsid is armed only now, after adding has started.
        listenBroadcast = true;
    }

    /**
     * Reads the setup extras: "ssid" and "wifi_pwd" are the home network, and "selected_ap" is the
     * scan result of the device hotspot, which must be present because it is logged at once.
     */
    private void initData() {
        wifiManager = (WifiManager) this.getApplicationContext().getSystemService(WIFI_SERVICE);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        mSsid = getIntent().getStringExtra("ssid");
        mPwd = getIntent().getStringExtra("wifi_pwd");
        mScanResult = getIntent().getParcelableExtra("selected_ap");
        isConfigSettingWifi = getIntent().getBooleanExtra("configSettingWifi", false);
        ZJLog.i(TAG, "mScanResult:" + mScanResult.toString());
        mMainHandler.postDelayed(TimeoutRunnable, 90000L);
        // Starts the hotspot join only after the timeout is posted, so a join that never completes
        // still ends at 90 seconds.
        connectAP();
        // Needs progressBar from initView, which is why onCreate calls initView first.
        progressBar.startAnim(800);
        timerProgress.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String model = Build.MODEL;
            // The receiver goes to either the local or the system broadcast manager; onDestroy
            // checks the same condition to unregister from the matching one.
            if (model.contains("V1818A") && model.contains("A3000") && model.contains("A6000")) {
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } else {
            registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Starts the screen in the searching state: the progress area and status text are shown, the
     * option layout is hidden, and the first connect image is set.
     */
    private void initView() {
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        progressBar = findViewById(R.id.progressBar);
        progressPercentage = findViewById(R.id.progress_percentage);
        linear = findViewById(R.id.linear);
        linear.setVisibility(View.VISIBLE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        select_other_tv = (TextView) findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv);
        select_other_tv.setText(getString(R.string.select_other_way_add_label) + '>');
        select_other_tv.setOnClickListener(this::selectOtherWay);
        retry_btn = (Button) findViewById(com.torrelia.pay.R.id.retry_btn);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        connect_failed_group = (Group) findViewById(R.id.connect_failed_group);
        wait_desc_tv = (TextView) findViewById(R.id.wait_desc_tv);
        search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
        search_wifi_iv.setBackgroundResource(R.drawable.connect01);
        percentage_text_tv.setText(R.string.camera_search_in);
        retry_btn.setOnClickListener(this);
    }

    /**
     * Each call counts one attempt; a failed join is retried after 1 second up to the tenth
     * attempt, e.g. ten failures lead to the poll anyway on count 10.
     */
    private void connectAP() {
        if (wifiManager != null) {
            count++;
            boolean connectHotpotResult = connectHotpot();
            ZJLog.i(TAG, "connectHotpot result:" + connectHotpotResult + ",count:" + count);
            if (!connectHotpotResult && count < 10) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectAP();
                    }
                }, 1000);
            } else {
                // 每秒检查当前连接的wifi，连上设备热点后开始连接设备
                curWifiDispos = Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        CurrentWifiInfo info = new CurrentWifiInfo().updateWifiInfo(ApAddWaitingActivityEx.this);
                        ZJLog.i(TAG, "connectAP getCurWifiInfo: " + info.toString());
                        // Only an SSID containing "-AP" counts as the device hotspot; the poll
                        // disposes itself first, so startConnectDevice runs once and the one-shot
                        // TimerTask is scheduled only once.
                        if (info.isConnected() && info.getSsid().contains("-AP")) {
                            curWifiDispos.dispose();
                            mGateIp = info.getGateIp();
                            if (mGateIp.equals("0.0.0.0")) {
                                mGateIp = "192.168.66.1";
                            }
                            startConnectDevice();
                        }
                    }
                });
            }
        }
    }

    /**
     * Joins the device hotspot: it uses a saved configuration for that scan result when one
     * exists, otherwise it adds a new network; it returns whether the join request succeeded.
     */
    private boolean connectHotpot() {
        String security = WifiConnector.SecurityHelper.getSecurity(mScanResult);
        WifiConfiguration configuration = WifiConnector.getConfiguration(wifiManager, mScanResult, security);
        if (null == configuration) {
            // The system setting "wifi_num_open_networks_kept" is passed to connectToNewNetwork,
            // with 10 used when the setting is absent.
            int netId = Settings.Secure.getInt(getContentResolver(), "wifi_num_open_networks_kept", 10);
            boolean connectResult = WifiConnector.connectToNewNetwork(this, wifiManager, mScanResult, null, netId);
            ZJLog.i(TAG, "connectToNewNetwork result:" + connectResult);
            return connectResult;
        } else {
            boolean connectResult = WifiConnector.connectToConfiguredNetwork(this, wifiManager, configuration, true);
            ZJLog.i(TAG, "connectToConfiguredNetwork config:" + configuration + ",result:" + connectResult);
            return connectResult;
        }
    }

    /**
     * Scans and reconnects to the first network whose SSID equals mSsid exactly, using the same
     * saved-or-new choice as connectHotpot; with no match nothing happens.
     */
    private void connectSpecificWifi() {
        WifiHelper wifiHelper = new WifiHelper(this);
        List<ScanResult> scanResults = wifiHelper.scanAndGetResults();
        for (ScanResult scanResult : scanResults) {
            if (!scanResult.SSID.equals(mSsid)) {
                continue;
            }
            String security = WifiConnector.SecurityHelper.getSecurity(scanResult);
            WifiConfiguration config = WifiConnector.getConfiguration(wifiManager, scanResult, security);
            if (null == config) {
                int netId = Settings.Secure.getInt(getContentResolver(), "wifi_num_open_networks_kept", 10);
                boolean connectResult = WifiConnector.connectToNewNetwork(this, wifiManager, scanResult, null, netId);
                ZJLog.i(TAG, "connectSpecificWifi result:" + connectResult);
            } else {
                boolean connectResult = WifiConnector.connectToConfiguredNetwork(this, wifiManager, config, true);
                ZJLog.i(TAG, "connectSpecificWifi config:" + config + ",result:" + connectResult);
            }
            break;
        }
    }

    /**
     * Stopping the device-state listener and the Timer first makes this check happen once per add.
     */
    private void getWifiList() {
        listenDeviceState = false;
        timer.cancel();
        ZJViewerSdk.getInstance()
                .newDeviceInstance(mDeviceId)
                .getWiFiList(new IGetWiFiListCallback() {
                    @Override
                    public void onSuccess(List<WiFiBean> list) {
                        // The SDK list is not used; the decision rests on the list returned by the
                        // add manager.
                        ApAddDeviceManage.Companion.getInstance().getWiFiList(new ApAddDeviceManage.WiFiListCallback() {
                            @Override
                            public void onGetWiFiList(@NotNull List<? extends WiFiBean> list) {
                                // An empty or null list proceeds with adding, a list containing
                                // mSsid proceeds, and a non-empty list without mSsid asks the user
                                // first.
                                if (list != null && list.size() != 0) {
                                    for (WiFiBean wiFiBean : list) {
                                        if (mSsid.equals(wiFiBean.getWifiSSID())) {
                                            addDeviceByAP();
                                            return;
                                        }
                                    }
                                    openDialogMessage();
                                    return;
                                }
                                addDeviceByAP();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode) {
                        openDialogMessage();
                    }

                });
    }

    /**
     * Asks whether to continue when the device did not report mSsid; if the activity is already
     * finishing, it skips the dialog and adds directly.
     */
    private void openDialogMessage() {
        if (isFinishing()) {
            addDeviceByAP();
            return;
        }
        runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_title);
            builder.setMessage(String.format(getString(R.string.camera_not_support_24g_wifi_tips), mSsid));
            // Not cancelable, so the user must choose: No finishes the screen and Yes continues
            // adding.
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.no_label, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                    finish();
                }
            });
            builder.setPositiveButton(R.string.yes_label, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                    addDeviceByAP();
                }
            });
            builder.show();
        });
    }

    /**
     * Stops the hotspot poll and the Timer before leaving, so neither runs against a finished
     * activity.
     */
    private void userCancel() {
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        timer.cancel();
        backToMainActivity();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, then the same cleanup as the back button
        // runs.
        super.onBackPressed();
        userCancel();
    }

    /**
     * Ends the wait on failure: the poll and the Timer stop, the progress views are hidden, and
     * the retry group and the other-way link are shown.
     */
    private void showFailView() {
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        isAddDeviceEvent = false;
        timer.cancel();
        search_wifi_iv.setVisibility(View.GONE);
        wait_desc_tv.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.GONE);
        connect_failed_group.setVisibility(View.VISIBLE);
        select_other_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.torrelia.pay.R.id.retry_btn) {
            // Retry restarts setup at the main add screen, or at the reset screen when this flow
            // came from a factory reset.
            if (!isConfigSettingWifi) {
                startActivity(new Intent(ApAddWaitingActivityEx.this, ApAddMainActivity.class));
                finish();
            } else {
                //恢复出厂配置流程进来
                startActivity(new Intent(ApAddWaitingActivityEx.this, ApDirectResetActivity.class));
                finish();
            }
        } else if (id == com.torrelia.pay.R.id.back_btn) {
            // 用户取消
            userCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        // Start time of the add, used for the elapsed time on success or error.
        startTime = System.currentTimeMillis();
        DensityUtils.setFullScreen(this, true);
        // Views must exist before initData, whose progress ticks and timeout touch them.
        initView();
        initData();
    }

    /**
     * Runs once per activity from the hotspot poll; the Timer's period is 2 seconds.
     */
    private void startConnectDevice() {
        if (null != timer && null != timerTask) {
            timer.schedule(timerTask, 0, 2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPauseStat(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onResumeStat(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressBar != null) {
            progressBar.stopAnim();
        }
        // A null token removes every pending callback, including the timeout and any queued
        // connectAP retry.
        mMainHandler.removeCallbacksAndMessages(null);
        if (null != curWifiDispos) {
            curWifiDispos.dispose();
        }
        // Mirrors the registration branch in initData so the receiver is unregistered from the
        // same manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String model = Build.MODEL;
            if (model.contains("V1818A") && model.contains("A3000") && model.contains("A6000")) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            } else {
                unregisterReceiver(receiver);
            }
        } else {
            unregisterReceiver(receiver);
        }
        timer.cancel();
    }

    /**
     * Delivered on the main thread; only a usable-state event for mDeviceId moves on to the Wi-Fi
     * list check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        if (!listenDeviceState) {
            return;
        }
        String deviceId = deviceStateEvent.getDeviceId();
        int devicePresenceState = deviceStateEvent.getDeviceState();
        ZJLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
        // With no device id yet, the event cannot be matched and is ignored.
        if (TextUtils.isEmpty(mDeviceId)) {
            ZJLog.i(TAG, "mDeviceId is empty");
            ZJLog.i(TAG, "mDeviceId is empty getDeviceIdByIP, mDeviceId" + mDeviceId);
            if (TextUtils.isEmpty(mDeviceId)) {
                return;
            }
            ZJLog.i(TAG, "mDeviceId is empty, devicePresenceState" + devicePresenceState);
            if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                // The usable state is written to the shared device cache before the Wi-Fi list
                // check.
                DeviceConfigCache.getInstance().setDeviceState(deviceId, devicePresenceState);
                getWifiList();
            }
        } else {
            ZJLog.i(TAG, "mDeviceId not empty, devicePresenceState" + devicePresenceState);
            if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                DeviceConfigCache.getInstance().setDeviceState(deviceId, devicePresenceState);
                getWifiList();
            }
        }
    }

    /**
     * Bound to the "select other way" link in initView; it opens the alternative add screen
     * without finishing this one.
     */
    public void selectOtherWay(View view) {
        startActivity(new Intent(this, OtherWayAddDeviceActivity.class));
    }
}
