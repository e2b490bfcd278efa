/*
 * Runs a firmware upgrade on one device and shows its progress. onCreate reads the device id,
 * wires the views, starts the upgrade and schedules a network check. Picture doorbells only
 * register the shared progress listener. Other devices are woken and told to start OTA, and the
 * listener is registered only after that start succeeds, while a wake or start error shows the
 * failed UI. The listener, filtered by device id, drives the progress, failure and success views,
 * and onDestroy unregisters it. The back button is blocked with an alert, retry goes back to
 * CheckVersionActivity, and an event of type 1034 runs the network check again.
 */
package com.torrelia.care.viewer.upgrade;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.utils.BreathInterpolator;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.RequestCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.manage.FirmwareUpdateManager;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import holder.TypedValue2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class UpgradeFirmwareActivity extends BaseActivity {
    private TextView titleTv;
    private TextView progress;
    private ProgressBar progressBar;
    private TextView downloadPrompt;
    private ImageView downloadImgIv;
    private Button retryUpgradeBtn;
    private Button btnDone;
    private String mDeviceId;
    private String mGroupId;
    private TextView releaseNoteLabel;
    private boolean upgradeOldDevice;
    /**
     * Becomes true once a progress report reaches 100% without a failure status; the release-note
     * dialog uses it as its "latest" flag.
     */
    private boolean updateSuccess;

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progress = (TextView) findViewById(R.id.progress);
        downloadPrompt = (TextView) findViewById(R.id.download_prompt);
        downloadImgIv = (ImageView) findViewById(R.id.download_img_iv);
        releaseNoteLabel = (TextView) findViewById(R.id.release_note_label);
        releaseNoteLabel.setOnClickListener(this);
        btnDone = (Button) findViewById(R.id.btn_done);
        retryUpgradeBtn = (Button) findViewById(R.id.retry_upgrade_btn);
        btnDone.setOnClickListener(this);
        retryUpgradeBtn.setOnClickListener(this);
    }

    /**
     * Clears the bar and percent text, shows retry and the failed tip. Unlike the listener's
     * failure branch, it leaves the title, image and done button untouched.
     */
    private void setFailedUI() {
        progressBar.setProgress(0);
        progress.setText("");
        retryUpgradeBtn.setVisibility(View.VISIBLE);
        downloadPrompt.setText(getString(R.string.upgrade_firmware_failed_tips));

    }

    /**
     * Fades the image from transparent to opaque over 2 seconds using BreathInterpolator,
     * repeating with no end.
     */
    private void startAlphaBreathAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(downloadImgIv, "alpha", 0f, 1f);
        alpha.setDuration(2000);
        alpha.setInterpolator(new BreathInterpolator());
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.start();
    }

    private void upgradeFirmware() {
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
        // Doorbells are neither woken nor sent startUpgrade here; this screen only listens for
        // their progress reports.
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType) {
            ZJViewerSdk.getInstance().registerUpgradeStatusListener(upgradeStatusListener);
        } else {
            DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    ZJViewerSdk.getInstance().newOtaInstance(mDeviceId).startUpgrade(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Registering only after the start succeeds means no progress is shown
                            // for a device whose upgrade never began.
                            ZJViewerSdk.getInstance().registerUpgradeStatusListener(upgradeStatusListener);
                        }

                        @Override
                        public void onError(int i) {
                            setFailedUI();
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    setFailedUI();
                }
            });
        }
    }

    /**
     * Registered on the SDK singleton rather than on one device, so it may hear about other
     * devices too.
     */
    IUpgradeProgressListener upgradeStatusListener = new IUpgradeProgressListener() {
        @Override
        public void onUpgrateProgress(String deviceId, UpdateStatusEnum status, int percent) {
            ZJLog.i(TAG, "deviceId:" + deviceId + ",status:" + status + ",percent:" + percent);
            // Reports for any other device are ignored.
            if (!mDeviceId.equals(deviceId)) {
                return;
            }
            // The bar is updated before the status check, so a failure still shows the last
            // percent reached.
            progressBar.setProgress(percent);
            progress.setText(percent + "%");
            // Failure statuses win over the percent value: DOWNLOAD_FAILED at 100% still shows the
            // failure screen.
            if (status == UpdateStatusEnum.UPGRADE_FAILED || status == UpdateStatusEnum.DOWNLOAD_FAILED) {
                titleTv.setText(R.string.firmware_upgrade_failed);
                downloadPrompt.setText(R.string.firmware_upgrade_failed_tips);
                downloadImgIv.setImageResource(R.mipmap.overwrite_failed);
                retryUpgradeBtn.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.INVISIBLE);
            } else if (percent >= 100) {
                setBackBtnVisible(false);
                updateSuccess = true;
                btnDone.setVisibility(View.VISIBLE);
                titleTv.setText(R.string.upgrade_firmware_success_btn);
                downloadPrompt.setText(R.string.upgrade_firmware_success_tips);
                downloadImgIv.setImageResource(R.mipmap.check_device_img);
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Retry restarts the check flow with the device id and the upgrade_old_device flag, then
        // closes this screen.
        if (id == R.id.retry_upgrade_btn) {
            Intent intent = new Intent(this, CheckVersionActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("upgrade_old_device", upgradeOldDevice);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_done) {
            // An event of type 1035 is posted on the default bus before the screen closes.
            EventBus.getDefault().post(new TypedValue2<>(1035));
            finish();
        } else if (id == com.torrelia.pay.R.id.back_layout || id == com.torrelia.pay.R.id.back_btn) {
            backPressed();
        } else if (id == R.id.release_note_label) {
            progressDialogs();
            ZJLog.d("UpgradeFirmwareActivity", "deviceId = " + mDeviceId);
            FirmwareUpdateManager.getInstance().requestUpdateFirmwareInfo(mDeviceId, new RequestCallBack<UpdateFirmwareInfoResp>() {
                StringBuffer updateLog = new StringBuffer();

                @Override
                public void onSuccess(@Nullable UpdateFirmwareInfoResp ret) {
                    ZJLog.d("UpgradeFirmwareActivity", "UpdateFirmwareInfoResp = " + ret);
                    dismissDialog();
                    LoadingDialog dialog = LoadingDialog.getInstance();
                    LoadingDialog.VersionDialogParams params = new LoadingDialog.VersionDialogParams();
                    params.setDeviceId(mDeviceId);
                    params.setShowUpdateButton(false);
                    params.setLatest(updateSuccess);
                    params.setNewVersion(ret.getData().getVersion());
                    List<Updateinfo> updateinfo = ret.getData().getUpdateinfo();
                    if (updateinfo != null && updateinfo.size() > 0) {
                        for (Updateinfo info : updateinfo) {
                            updateLog.append(info.getContent() + "\n");
                        }
                    }
                    params.setUpdateInfo(updateLog.toString());
                    dialog.showUpdateDeviceInfo(UpgradeFirmwareActivity.this, params, null);
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager.getInstance().setWeakNotice(true);
        setContentView(false, R.layout.upgrade_firmware_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        upgradeOldDevice = getIntent().getBooleanExtra("upgrade_old_device", false);
        initView();
        // The upgrade starts first; the network check runs on its own 2 seconds later.
        upgradeFirmware();
        checkNetwork();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops progress callbacks from touching views once the screen
        // is destroyed.
        ZJViewerSdk.getInstance().unregisterUpgradeStatusListener(upgradeStatusListener);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only type 1034 starts another delayed network check; all other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(TypedValue2 event) {
        if (event.getType() == 1034) {
            checkNetwork();
        }
    }

    /**
     * Only shows an alert; the screen stays open.
     */
    private void backPressed() {
        CommonDialogUtil.getInstance().showMessage(this, R.string.alert_title, getString(R.string.upgrade_firmware_cant_exit_tips));
    }

    // Checks the connection after two seconds and shows an alert if it is down
    private void checkNetwork() {
        // Each call posts its own delayed check, so several 1034 events can queue several checks.
        // The dialog cannot be cancelled; confirm calls backToMainActivity and cancel does
        // nothing.
        getHandler().postDelayed(() -> {
            if (!NetWorkUtil.isConnectedSafely(this)) {
                LoadingDialog loadingDialog = LoadingDialog.getInstance();
                loadingDialog.showWithCallback(this, new DialogUtilCallBack() {
                    @Override
                    public void onConfirm() {
                        backToMainActivity();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                loadingDialog.setTitle(getString(R.string.alert_title));
                loadingDialog.setContent(getString(R.string.network_abnormal));
                loadingDialog.setCancelable(false);
                loadingDialog.setConfirmText(getString(R.string.ok_btn));
                loadingDialog.setConfirmColor(R.color.color_007AFF);
            }
        }, 2000);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * super is not called, so the system back key never closes this screen during an upgrade; it
     * only shows the cannot-exit alert.
     */
    @Override
    public void onBackPressed() {
        backPressed();
    }
}
