/*
 * Shows the user a QR code that carries the entered Wi-Fi credentials, for a camera or doorbell to
 * scan, then follows the add-device result. onCreate sets up the window and calls initView, which
 * reads the intent extras and starts generateQRCode. startQrAddDevice checks the network on a pool
 * thread and calls requestQrCode. requestQrCode builds an activator whose callback draws the code,
 * starts configuration and routes to naming, dialogs or the failure view. The activator, the
 * got-a-code flag and the magnify flag are shared between the click handler, the callbacks and the
 * delayed retry check.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.addDevice.dialog.AddDeviceDialogManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.framwork.addDevice.QrActivatorFactory;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.callback.QRAddShowCodeCallBack;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;

import org.jetbrains.annotations.NotNull;

public class QRAddShowCodeActivity extends BaseActivity {
    private String mSsid = "";
    private String mPwd = "";
    private Button next_btn;
    private View qr_code_failed_layout;
    private View qrcode_bg;
    private ImageView qrcode_iv;
    private ImageView qr_artboard_iv;
    private TextView qr_code_failed_tv;
    private String mDeviceType;
    private TextView prompt_tone_tv;
    /**
     * When true, passed to the activator, and the next button checks the status of the intent's
     * deviceId instead of opening the connection-status screen.
     */
    private boolean QRSetWifi;
    /**
     * Read from the intent and passed unchanged to the activator as its scan-side 4G flag.
     */
    private boolean isScanSupport4G = false;
    /**
     * Taken from the intent and used only by the QRSetWifi branch of the next button; the
     * callbacks receive their own deviceId parameter, which shadows this field.
     */
    private String deviceId;
    // 二维码是否放大显示
    private boolean magnified;
    /**
     * The same params object is mutated in place and reapplied whenever the magnify toggle changes
     * the side margins.
     */
    private ConstraintLayout.LayoutParams layoutParams;
    private TextView qrcode_prompt;
    /**
     * Assigned inside requestQrCode on whichever thread calls it; a retry replaces the previous
     * instance.
     */
    private IZJQRActivator mIzjqrActivator;
    /**
     * Becomes true on the first QR success and is never reset; the delayed check reads it to
     * decide whether to request again.
     */
    private boolean isRequestQrCodeStatus = false;

    /**
     * Shows the progress dialog first, then asks for a 4G-capable code only when the device type
     * equals "4g_device" exactly. Called from initView and from the retry tap on the failure view.
     */
    private void generateQRCode() {
        progressDialogs();
        startQrAddDevice("4g_device".equals(mDeviceType));
    }

    /**
     * Builds the "already added by another account" prompt. A non-empty mobile is masked, so
     * "13812345678" becomes "138****5678". If the mobile is empty the email is used unmasked. The
     * nickname is used only when both are empty.
     */
    private void getOtherAccount(UserVCardBean userVCardBean) {
        ZJLog.i("getOtherAccount", "userVCardBean = " + userVCardBean.toString());
        String accountPrompt = userVCardBean.getMobile();
        if (TextUtils.isEmpty(accountPrompt)) {
            accountPrompt = userVCardBean.getEmail();
        } else {
            accountPrompt = accountPrompt.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // Once formatted, the prompt is non-empty, so the nickname branch below only runs when
        // neither mobile nor email was present.
        if (!TextUtils.isEmpty(accountPrompt)) {
            AddDeviceLearnMoreActivity.setOtherAccount(accountPrompt);
            accountPrompt = String.format(getString(R.string.account_prompt_num), accountPrompt);
        }
        if (TextUtils.isEmpty(accountPrompt) && !TextUtils.isEmpty(userVCardBean.getNickName())) {
            AddDeviceLearnMoreActivity.setOtherAccount(userVCardBean.getNickName());
            accountPrompt = String.format(getString(R.string.account_prompt_third_party), userVCardBean.getNickName());

        }
        // Confirm opens the learn-more screen; cancel returns to the main activity.
        AddDeviceDialogManager.getInstance().showAddedByOtherDialog(this, accountPrompt, new OnDialogCallBack() {
            @Override
            public void onConfirm(String value) {
                Intent intent = new Intent(QRAddShowCodeActivity.this, AddDeviceLearnMoreActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                backToMainActivity();
            }
        });
    }

    /**
     * Null ssid and password extras become empty strings, so the activator never receives null
     * credentials. Every view must be looked up before the generateQRCode call at the end, because
     * callbacks from that request touch them.
     */
    private void initView() {
        String ssid = getIntent().getStringExtra("ssid");
        mSsid = ssid == null ? "" : ssid;
        String wifi_pwd = getIntent().getStringExtra("wifi_pwd");
        mPwd = wifi_pwd == null ? "" : wifi_pwd;
        QRSetWifi = getIntent().getBooleanExtra("qr_setwifi", false);
        isScanSupport4G = getIntent().getBooleanExtra("scan_support_4G", false);
        deviceId = getIntent().getStringExtra("deviceId");
        qr_artboard_iv = findViewById(R.id.qr_artboard_iv);
        qrcode_prompt = findViewById(R.id.qrcode_prompt);
        qr_code_failed_layout = findViewById(R.id.qr_code_failed_layout);
        // The failure layout, next button, tone link and (after a code is drawn) the QR image all
        // route taps to onClick.
        qr_code_failed_layout.setOnClickListener(this);
        qr_code_failed_tv = findViewById(R.id.qr_code_failed_tv);
        HintSetter.applyTextSize(qr_code_failed_tv,qr_code_failed_tv.getTextSize());
        qrcode_bg = findViewById(R.id.qrcode_bg);
        // The cast requires qrcode_bg's parent to be a ConstraintLayout.
        layoutParams = (ConstraintLayout.LayoutParams) qrcode_bg.getLayoutParams();
        qrcode_iv = findViewById(R.id.qrcode_iv);
        next_btn = findViewById(R.id.next_btn);
        prompt_tone_tv = findViewById(R.id.prompt_tone_tv);
        next_btn.setOnClickListener(this);
        prompt_tone_tv.setOnClickListener(this);
        generateQRCode();
    }

    /**
     * Raises only this window's brightness to the maximum so the device camera can read the code
     * from the screen.
     */
    private void setLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * If createQrCode returns null the image keeps its old content and gets no click listener, so
     * magnifying is only possible once a code has been drawn.
     */
    private void setQrCodeBitmap(String qrContent) {
        // 二维码内容包含 Wi-Fi 密码，不写入日志
        ZJLog.i(TAG, "qrContent length: " + qrContent.length());
        qr_code_failed_layout.setVisibility(View.GONE);
        Bitmap tmpBitmap = StringUtils.createQrCode(qrContent);
        if (tmpBitmap != null) {
            qrcode_iv.setImageBitmap(tmpBitmap);
            qrcode_iv.setOnClickListener(this);
            setLight();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the activator's configuration after the default back handling has run.
        mIzjqrActivator.stopConfig();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        String str_add_device_type = getIntent().getStringExtra("add_device_type");
        switch (view.getId()) {
            // Stops the running configuration when a back_btn click reaches this handler.
            case com.torrelia.pay.R.id.back_btn:
                mIzjqrActivator.stopConfig();
                break;
            case R.id.next_btn:
                // For a Wi-Fi reset, a device that already reports CANUSE or ONLINE needs no
                // waiting, so the user goes straight back to main; any other status opens the
                // waiting screen.
                if (QRSetWifi) {
                    int status = DeviceManager.getInstance().getDeviceStatus(deviceId);
                    if (status == DeviceStatusEnum.CANUSE.intValue() || status == DeviceStatusEnum.ONLINE.intValue()) {
                        backToMainActivity();
                        finish();
                    } else {
                        Intent waitingIntent = new Intent(this, QRConfigWaitingActivity.class);
                        waitingIntent.putExtra("deviceId", deviceId);
                        startActivity(waitingIntent);
                    }
                } else {
                    // Reuses this activity's own intent, so ssid, wifi_pwd and the other incoming
                    // extras travel on to ConnectionDeviceStatusActivity; setClass changes that
                    // intent object itself.
                    Intent cdsIntent = getIntent();
                    cdsIntent.setClass(this, ConnectionDeviceStatusActivity.class);
                    cdsIntent.putExtra("device_type", mDeviceType);
                    cdsIntent.putExtra("add_device_type", str_add_device_type);
                    startActivity(cdsIntent);
                }
                break;
            case R.id.prompt_tone_tv:
                Intent cantListenToneIntent = new Intent(this, CantListenToneActivity.class);
                cantListenToneIntent.putExtra("device_type", mDeviceType);
                startActivity(cantListenToneIntent);
                break;
            case R.id.qr_code_failed_layout:
                // The toast only warns; the code is regenerated anyway, and startQrAddDevice then
                // shows the network prompt if there is still no connection.
                if (!NetWorkUtil.isNetworkConnected()) {
                    ToastUtil.showBottomShort(getResources().getString(R.string.warnning_request_failed));
                }
                qr_code_failed_layout.setVisibility(View.GONE);
                generateQRCode();
                break;
            case R.id.qrcode_iv:
                // Magnified: restore the 55dp margins and show the artwork, tone link and next
                // button. Otherwise: zero the margins and hide them, so the code fills the width.
                // The flag flips afterwards.
                if (magnified) {
                    qr_artboard_iv.setVisibility(View.VISIBLE);
                    prompt_tone_tv.setVisibility(View.VISIBLE);
                    next_btn.setVisibility(View.VISIBLE);
                    layoutParams.leftMargin = DensityUtils.dpToPx(this, 55.0f);
                    layoutParams.rightMargin = DensityUtils.dpToPx(this, 55.0f);
                    qrcode_bg.setLayoutParams(layoutParams);
                } else {
                    qr_artboard_iv.setVisibility(View.GONE);
                    prompt_tone_tv.setVisibility(View.GONE);
                    layoutParams.leftMargin = DensityUtils.dpToPx(this, 0.0f);
                    layoutParams.rightMargin = DensityUtils.dpToPx(this, 0.0f);
                    qrcode_bg.setLayoutParams(layoutParams);
                    next_btn.setVisibility(View.GONE);
                }
                magnified = !magnified;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The device type is read before super.onCreate because requestWindowFeature must be
        // called before any content is set.
        mDeviceType = getIntent().getStringExtra("device_type");
        if (!TextUtils.isEmpty(mDeviceType)) {
            if (mDeviceType.equals("smart_doorbell")) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the user holds it up to the device.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(true, R.layout.new_qr_add_show_code);
        TextView textView = findViewById(com.torrelia.pay.R.id.title_content);
        // This listener only finishes the activity; the factory is then released in onDestroy.
        findViewById(com.torrelia.pay.R.id.back_btn).setOnClickListener(view -> {
            QRAddShowCodeActivity.this.finish();
        });
        textView.setText(R.string.device_add_by_qrcode_tips);
        initView();
        // Every type except the visual doorbell gets the care artwork and the camera prompt text;
        // the doorbell keeps the prompt text from the layout.
        if (!"Visual_doorbell_device".equals(mDeviceType)) {
            qr_artboard_iv.setImageResource(R.mipmap.qr_code_care_equipment);
            qrcode_prompt.setText(R.string.network_connection_camera_tips);
        } else {
            qr_artboard_iv.setImageResource(R.mipmap.qr_code_doorbell_equipment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the activator factory when the screen is destroyed, on every exit path,
        // including finishes started from callbacks.
        QrActivatorFactory.getInstance().release();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Can be reached from the pool thread, so the work is posted to the UI thread. It replaces the
     * progress dialog with a non-cancelable alert whose only action closes the screen.
     */
    private void checkNetworkPrompt() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                LoadingDialog dialog = LoadingDialog.getInstance();
                dialog.show(QRAddShowCodeActivity.this, new DialogUtilCallBack() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        QRAddShowCodeActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setTitle(getString(R.string.alert_title));
                dialog.setMessage(getString(R.string.root_controller_network_error_label));
                dialog.setCancelable(false);
                dialog.setConfirmText(getString(R.string.ok_btn));
                dialog.setConfirmColor(R.color.theme_color);
            }
        });
    }

    /**
     * Two empty strings fill the activator's unused parameters. Every callback that touches views
     * posts its work with runOnUiThread, so it runs on the main thread whichever thread the
     * callback arrives on.
     */
    private void requestQrCode(boolean isSupport4G) {
        mIzjqrActivator = QrActivatorFactory.activatorProvider.get().createActivator(QRSetWifi, isSupport4G, isScanSupport4G, "", "", mSsid, mPwd, new QRAddShowCodeCallBack() {
            @Override
            public void onQRCodeSuccess(@NotNull String qrContent) {
                // Drops the pending 5-second check, along with any other handler messages, and
                // sets the flag, so no second request follows a success.
                getHandler().removeCallbacksAndMessages(null);
                isRequestQrCodeStatus = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        qrcode_iv.setVisibility(View.VISIBLE);
                        qr_code_failed_layout.setVisibility(View.GONE);
                        prompt_tone_tv.setVisibility(View.VISIBLE);
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.care_btn_selector);
                        setQrCodeBitmap(qrContent);
                        // Configuration starts only after the code is on screen, ready to be
                        // scanned.
                        mIzjqrActivator.startConfig();
                    }
                });
            }

            @Override
            public void addDeviceSuccess(@NotNull String deviceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped if the screen is already closing. The password is saved under
                        // its SSID as the key in the "file_common" preferences, and the
                        // save_wifi_config extra is stored too when present.
                        if (!QRAddShowCodeActivity.this.isFinishing()) {
                            EasySP.getInstance(QRAddShowCodeActivity.this, "file_common").putString(mSsid, mPwd);
                            String sharePrefsStr = getIntent().getStringExtra("save_wifi_config");
                            if (!TextUtils.isEmpty(sharePrefsStr)) {
                                EasySP.getInstance(QRAddShowCodeActivity.this, "file_common").putString("save_wifi_config", sharePrefsStr);
                            }
                            showToast(R.string.add_success_tips);
                            // A config entry is created for the new device before the naming
                            // screen opens with intent_is_add_device set.
                            DeviceConfigCache.getInstance().createDeviceConfig(deviceId);
                            Intent intent = new Intent(QRAddShowCodeActivity.this, DeviceNamingActivity.class).putExtra("deviceId", deviceId);
                            intent.putExtra("intent_is_add_device", true);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onAddedByOther(@NotNull String deviceId, @NotNull String admin) {
                // The vCard of the admin account is refreshed; on error the cached shared vCard
                // for that admin is used instead, so the dialog still appears.
                ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(admin, new IRefreshVcardCallback() {
                    @Override
                    public void onError(int i) {
                        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(admin);
                        getOtherAccount(userVCardBean);
                    }

                    @Override
                    public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                        getOtherAccount(userVCardBean);
                    }
                });
            }

            @Override
            public void onAddedBySelf(@NotNull String deviceId, @NotNull String admin) {
                // The device already belongs to this account: confirm returns to main, and cancel
                // does nothing.
                AddDeviceDialogManager.getInstance().showAlertDialog(QRAddShowCodeActivity.this, R.string.add_device_failed_already_added_tips, new DialogUtilCallBack() {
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
            public void onError(int error) {
                // Shows the tappable failure view and greys out and disables next, so the user can
                // only retry or leave.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        qr_code_failed_layout.setVisibility(View.VISIBLE);
                        qrcode_iv.setVisibility(View.GONE);
                        prompt_tone_tv.setVisibility(View.GONE);
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.care_btn_gray_selector);
                    }
                });
            }
        });
    }

    /**
     * The network check runs on the shared thread pool rather than on the main thread.
     */
    private void startQrAddDevice(boolean is4g) {
        ThreadPoolManager.Companion companion =  ThreadPoolManager.Companion;
        companion.peekInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isNetwork = NetWorkUtil.isNetworkAvailable(QRAddShowCodeActivity.this);
                ZJLog.d("startQrAddDevice222", "isNetwork = isNetwork networkConnected = " + isNetwork);
                if (isNetwork) {
                    requestQrCode(is4g);
                    // 5 秒后若仍未拿到二维码，检测服务器连通性后重试
                    getHandler().postDelayed(() -> checkNetworkAndRequest(is4g), 5000);
                } else {
                    checkNetworkPrompt();
                }
            }

            // Pings the SDK's link address. If it answers and no code has arrived, it requests
            // again, replacing the activator. If it does not answer, it shows the network prompt.
            // No further delayed check is scheduled, so at most one automatic retry happens.
            private void checkNetworkAndRequest(boolean is4g) {
                boolean ping = NetWorkUtil.pingHost(ZJViewerSdk.getInstance().getLinkIpAddr(), 2, 2);
                if (!isRequestQrCodeStatus && ping) {
                    requestQrCode(is4g);
                } else if (!ping) {
                    checkNetworkPrompt();
                }
            }
        });

    }
}
