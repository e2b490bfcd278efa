/*
 * Lets the user set a password for a device's own hotspot, sends it through the viewer SDK, and
 * then moves the user from that hotspot onto the next setup screen. Tapping finish checks the
 * length, shows a progress dialog, calls registerNetworkReceiver and then setApPassWd.
 * checkWifiName compares the phone's SSID with the device SSID passed in as intent_apssid. Once
 * they differ, it offers to open the system Wi-Fi settings. When the user comes back, onResume
 * calls gotoMedioPage, which moves on only if the phone is now on an SSID containing -AP, and
 * picks the next activity from configNetworkType and addDeviceStatus. Flags such as
 * settingPwdSuccess and isStartActivityEx carry this state between callbacks.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import api.endpoints.ExtraKeys;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The class is its own TextWatcher, so onTextChanged can enable the finish button only while the
 * password field holds text.
 */
public class ApDirectPasswordActivity extends BaseActivity implements TextWatcher {

    private Button btn_finish;
    private EditText edit_ap_password;
    private ImageView hide_password;
    /**
     * True means the next tap on hide_password masks the field; onClick flips it after every tap.
     */
    private boolean showPwd = true;
    /**
     * SSID of the device's access point, from the intent_apssid extra; checkWifiName compares the
     * phone's current SSID against it.
     */
    private String mSSid;
    private String groupId;
    private String mAddDeviceType;
    private String deviceType;
    /**
     * Forced true in initView when addDeviceStatus is false, otherwise copied from the
     * if_Setting_Pwd extra; it is passed along on the onward intents.
     */
    private boolean ifSettingPwd;
    private NotificationManager mManager;
    protected AlertDialog mBuilder;
    private boolean addDeviceStatus;
    /**
     * Set only when the user confirms the success dialog; onResume then tries gotoMedioPage on
     * every return.
     */
    private boolean settingPwdSuccess = false;
    /**
     * Counts the one-second rechecks in checkWifiName while the phone is still on mSSid.
     */
    private int checkWifiNmaeCount = 0;
    /**
     * Stops gotoMedioPage from launching the next screen more than once, even if it is called
     * again before finish takes effect.
     */
    private boolean isStartActivityEx = false;
    private int notificationId;
    private boolean isShowNotification;
    /**
     * Taken from the ExtraKeys config network type extra, default 0; the value 2 sends
     * gotoMedioPage to ConnectionDeviceStatusActivity.
     */
    private int configNetworkType;
    private Disposable timerDisposable;
    private String mDeviceId;

    @Override
    public void backImgClick() {
        Intent intent = new Intent(ApDirectPasswordActivity.this, ApDirectConnectActivity.class);
        intent.putExtra("intent_add_device_status", addDeviceStatus);
        intent.putExtra("if_Setting_Pwd", ifSettingPwd);
        startActivity(intent);
    }


    @Override
    public void checkWifiName() {
        // An empty SSID or one that differs from mSSid means the phone has left the device's
        // access point, so the progress dialog closes, the success dialog opens and the network
        // receiver is unregistered.
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(BaseApplication.getInstance());
        if (!TextUtils.isEmpty(currentWifiInfo.getSsid()) && currentWifiInfo.getSsid().equals(mSSid)) {
            // Still on mSSid: the check is retried after one second. Starting from 0, calls with
            // the count at 0 to 3 each schedule another check. A fifth matching call resets the
            // count to 0 and schedules nothing more here.
            if (checkWifiNmaeCount < 4) {
                checkWifiNmaeCount++;
                getHandler().postDelayed(() -> checkWifiName(), 1000);
            } else {
                checkWifiNmaeCount = 0;
            }
        } else {
            dismissDialog();
            settingWifiPassSuccessDialog();
            unRegisterNetworkReceiver();
        }
    }

    /**
     * Must run after setContentView because it looks up views, then copies the setup context from
     * the launching intent into fields.
     */
    private void initView() {
        btn_finish = findViewById(R.id.btn_finish);
        edit_ap_password = findViewById(R.id.edit_ap_password);
        hide_password = findViewById(R.id.hide_password);
        btn_finish.setOnClickListener(this);
        hide_password.setOnClickListener(this);
        edit_ap_password.addTextChangedListener(this);
        deviceType = getIntent().getStringExtra("device_type");
        mSSid = getIntent().getStringExtra("intent_apssid");
        addDeviceStatus = getIntent().getBooleanExtra("intent_add_device_status", false);
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
        groupId = getIntent().getStringExtra("groupId");
        // When addDeviceStatus is false, ifSettingPwd is true whatever the extras say; only when
        // it is true is if_Setting_Pwd read, defaulting to false.
        if (!addDeviceStatus) {
            ifSettingPwd = true;
        } else {
            ifSettingPwd = getIntent().getBooleanExtra("if_Setting_Pwd", false);
        }
        configNetworkType = getIntent().getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0);
        mDeviceId = getIntent().getStringExtra("deviceId");
    }

    /**
     * An interval on the io scheduler fires every three seconds, with results observed on the main
     * thread so checkWifiNameAndJump can touch the UI. Errors are ignored, and onDestroy disposes
     * the subscription.
     */
    private void registerNetworkReceive() {
        timerDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    checkWifiNameAndJump();
                }, throwable -> {
                });
    }

    /**
     * In the foreground it tries to navigate at once; in the background it posts a notification
     * that opens ApDirectDeviceActivityEx.
     */
    private void checkWifiNameAndJump() {
        if (BaseApplication.isForeground) {
            ZJLog.i(TAG, "checkWifiNameAndJump gotoMedioPage");
            gotoMedioPage();
        } else {
            showNotification();
        }
    }

    /**
     * Returns true only after it has launched the next screen and finished this one. It returns
     * false if the SSID is empty, does not contain -AP, or a launch already happened.
     */
    private boolean gotoMedioPage() {
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(BaseApplication.getInstance());
        ZJLog.i(TAG, "gotoMedioPage currentWifiInfo:" + currentWifiInfo.toString() + "  isStartActivityEx = " + isStartActivityEx);
        if (!isStartActivityEx && !TextUtils.isEmpty(currentWifiInfo.getSsid())
                && binded(currentWifiInfo.getSsid())) {
            if (mManager != null) {
                mManager.cancel(1000);
            }
            isStartActivityEx = true;
            Intent intent;
            // Type 2 reuses this activity's own intent, so every incoming extra reaches
            // ConnectionDeviceStatusActivity; add_device_type is put again from the field.
            if (configNetworkType == 2) {
                intent = getIntent();
                intent.setClass(this, ConnectionDeviceStatusActivity.class);
                intent.putExtra("device_type", getIntent().getStringExtra("device_type"));
                intent.putExtra("add_device_type", mAddDeviceType);
                startActivity(intent);

            } else {
                // Without addDeviceStatus, ApDirectGetWiFiListActivity receives only the add type,
                // the device id and the group id.
                if (!addDeviceStatus) {
                    intent = new Intent(this, ApDirectGetWiFiListActivity.class);
                    intent.putExtra("add_device_type", mAddDeviceType);
                    intent.putExtra("deviceId", mDeviceId);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);

                } else {
                    // The current SSID and gateway IP are added first and all original extras are
                    // copied last, so an incoming extra with the same key replaces a value set
                    // just above.
                    intent = new Intent(this, ApDirectDeviceActivityEx.class);
                    intent.putExtra("ssid", currentWifiInfo.getSsid());
                    intent.putExtra("gateip", currentWifiInfo.getGateIp());
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("add_device_type", mAddDeviceType);
                    intent.putExtra("device_type", deviceType);
                    intent.putExtra("intent_add_device_status", addDeviceStatus);
                    intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                }
            }
            // Finishing here means going back from the next screen does not return to the password
            // form.
            finish();
            return true;
        }
        return false;
    }

    /**
     * Any SSID containing the substring -AP counts, anywhere in the name and case-sensitive, e.g.
     * "Cam-AP12" matches but "cam-ap12" does not.
     */
    private boolean binded(String ssid) {

        return ssid.contains("-AP");
    }

    /**
     * Reuses the shared LoadingDialog instance and dismisses whatever it was showing before
     * showing this prompt. Title, message, texts and colours are applied after show, on the same
     * instance.
     */
    private void settingWifiPassSuccessDialog() {
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        loadingDialog.dismiss();
        loadingDialog.show(this, new DialogUtilCallBack() {
            @Override
            public void onConfirm() {
                // settingPwdSuccess is set so that onResume runs gotoMedioPage once the user comes
                // back from the system Wi-Fi settings.
                Intent intent1 = new Intent("android.settings.WIFI_SETTINGS");
                intent1.putExtra("intent_add_device_status", addDeviceStatus);
                intent1.putExtra("if_Setting_Pwd", ifSettingPwd);
                intent1.putExtra("groupId", groupId);
                startActivity(intent1);
                settingPwdSuccess = true;
            }

            @Override
            public void onCancel() {
                // Declining leaves the flow: it goes back to the main screen and closes this one.
                backToMainActivity();
                finish();
            }
        });
        loadingDialog.setTitle(getString(R.string.setting_psd_success_tips));
        loadingDialog.setMessage(getString(R.string.setting_psd_success));
        loadingDialog.setNegativeText(getString(R.string.not_connect_now));
        loadingDialog.setPositiveColor(R.color.theme_color);
        loadingDialog.setNegativeColor(R.color.theme_color);
        loadingDialog.setPositiveText(getString(R.string.goto_connect));
    }

    /**
     * Posts at most one notification while the phone stays on an -AP network. isShowNotification
     * blocks repeats and is cleared once the SSID no longer matches, so a later match can post
     * again.
     */
    private void showNotification() {
        if (isShowNotification) {
            return;
        }
        CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
        ZJLog.i(TAG, "showNotification currentWifiInfo : " + currentWifiInfo.toString());
        String wifiName = currentWifiInfo.getSsid();
        if (!TextUtils.isEmpty(wifiName) && binded(wifiName)) {

            ToastUtil.showBottomShort(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips));
            ZJLog.i(TAG, "checkNetworkInfo wifiName ok");
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mManager == null) {
                return;
            }
            isShowNotification = true;
            // setDefaults(DEFAULT_ALL) and PRIORITY_MAX control alerting before Android O; from O
            // onward the settings of the push channel apply.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "push");
            builder.setContentTitle(getString(R.string.alert_title)).setContentText(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips))
                    .setSmallIcon(R.mipmap.care_logo).setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setTicker(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips))
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(System.currentTimeMillis());
            Intent intent = new Intent(ApDirectPasswordActivity.this, ApDirectDeviceActivityEx.class);
            intent.putExtra("ssid", wifiName);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("intent_add_device_status", addDeviceStatus);
            intent.putExtra("if_Setting_Pwd", ifSettingPwd);
            intent.putExtras(getIntent());
            // Seconds since the epoch, cast to int, serve as both the notification id and the
            // PendingIntent request code, so a notification posted in a later second gets its own
            // PendingIntent.
            notificationId = (int) (System.currentTimeMillis() / 1000);
            PendingIntent pendingIntent;
            // Android 12 and later require an explicit mutability flag, hence FLAG_IMMUTABLE;
            // older versions use FLAG_ONE_SHOT, so the PendingIntent can be sent once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            }
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("push");
            }
            mManager.notify(notificationId, builder.build());
        }else{
            isShowNotification=false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_finish:
                int passwordLength = edit_ap_password.getText().length();
                // An empty password passes this check, although onTextChanged disables the button
                // while the field is empty. Otherwise the length must be 8 to 16: 7 or 17
                // characters get a toast and nothing is sent.
                if ((passwordLength > 0 && passwordLength < 8) || passwordLength > 16) {
                    ToastUtil.showBottomShort(getString(R.string.incorrect_password_format));
                    return;
                }
                // The progress dialog and receiver start before the SDK call. onSuccess does
                // nothing, so this class moves on only through checkWifiName's SSID check; onError
                // shows a toast and dismisses the progress dialog.
                progressDialogs();
                registerNetworkReceiver();

                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setApPassWd(new String(edit_ap_password.getText().toString().getBytes(StandardCharsets.UTF_8)),
                        new IResultCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int errorCode) {
                                ToastUtil.showBottomShort(getString(R.string.setting_password_fail));
                                dismissDialog();
                            }
                        });
                break;
            case R.id.hide_password:
                // Clears any background so only the icon shows, then switches the icon and the
                // field between masked and plain text.
                hide_password.setBackgroundResource(0);
                if (showPwd == true) {
                    hide_password.setImageResource(R.drawable.qr_hide_pwd);
                    edit_ap_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    hide_password.setImageResource(R.drawable.qr_display_pwd);
                    edit_ap_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                showPwd = !showPwd;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_password_setting_layout);
        setTitleContent(R.string.set_hotspot_password_title);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats on each resume after the confirm until gotoMedioPage finds an -AP network and
        // launches the next screen.
        if (settingPwdSuccess) {
            gotoMedioPage();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval, removes pending checkWifiName retries from the handler and
        // unregisters the receiver, so no callback reaches the destroyed activity.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        getHandler().removeCallbacksAndMessages(null);
        unRegisterNetworkReceiver();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled and highlighted only while the field has at least one character.
        if (s.length() > 0) {
            btn_finish.setEnabled(true);
            btn_finish.setBackgroundResource(R.drawable.btn_select);
        } else {
            btn_finish.setEnabled(false);
            btn_finish.setBackgroundResource(R.drawable.btn_nomal);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
