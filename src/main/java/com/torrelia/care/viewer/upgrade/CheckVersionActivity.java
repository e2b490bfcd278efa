/*
 * Checks whether a device has a firmware update and sends the user to the matching upgrade screen.
 * onCreate reads the device id and flags from the intent and wires the views. Each onResume calls
 * checkVersion, which arms a 100-second timeout on the main-thread handler and, unless the update
 * flag was passed, wakes the device and asks for its firmware version. The version answer or the
 * timeout either shows a "no update" dialog whose confirm closes the screen, or opens an upgrade
 * screen chosen by isNewDevice. Old devices must first pass canUpgrade, which sets remoteUpgrade
 * and, on failure, turns the layout into an explanation with a confirm button.
 */
package com.torrelia.care.viewer.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import api.endpoints.ExtraKeys;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.NoticeManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.upgrade.oldDevice.OldDownLoadFirmwareActivity;
import com.torrelia.framwork.callback.CheckVersionListener;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.RequestCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.callback.UpdateDeviceVersionCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.manage.FirmwareUpdateManager;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.push.BasicNotificationManager;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 检测版本页面
 */
@BindEventBus
public class CheckVersionActivity extends BaseActivity {
    private Button startDownloadBtn;
    private ImageView downLoadStatusImg;
    /**
     * Read from the intent with a default of false; selects the new-device or old-device upgrade
     * screen and whether the update log can be opened.
     */
    private boolean isNewDevice;
    private TextView pleaseFollowTheSteps;
    private TextView welcomeToUpdate;
    private Button confirmKnowBtn;
    private String mDeviceId;
    /**
     * When true, checkVersionRequest skips the device query and only cancels the timeout that
     * checkVersion has just posted.
     */
    private boolean isUpdate;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread and can touch
     * dialogs.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true only in canUpgrade and never set back to false here; sent as the
     * "remote_upgrade" extra to the old-device screen.
     */
    private boolean remoteUpgrade = false;
    /**
     * Not used by this screen beyond being passed unchanged to UpgradeFirmwareActivity.
     */
    private boolean upgradeOldDevice;

    /**
     * An SD card plus a supported SDK version allows a remote upgrade. Failing that, being on the
     * same LAN is enough, but remoteUpgrade is left unchanged. If neither holds, the screen shows
     * the cannot-upgrade image and a tip, and the method returns false.
     */
    private boolean canUpgrade() {
        boolean hasSdCard = DeviceManager.getInstance().hasSdCard(mDeviceId);
        int sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion();
        boolean supportedSdk = StringUtils.isSupportedSdkVersion(sdkVersion);
        if (hasSdCard && supportedSdk) {
            remoteUpgrade = true;
            return true;
        }
        boolean sameLan = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).checkSameLan();
        if (sameLan) {
            return true;
        }
        confirmKnowBtn.setVisibility(View.VISIBLE);
        welcomeToUpdate.setText(R.string.upgrade_firmware);
        downLoadStatusImg.setImageResource(R.mipmap.firmware_cannot_upgrade);
        // The tip depends only on SDK support. A supported SDK can only reach this line without an
        // SD card, so it gets tip2. An unsupported SDK gets tip1 whether or not a card is present.
        if (supportedSdk) {
            pleaseFollowTheSteps.setText(R.string.cant_upgrade_firmware_tips2);
        } else {
            pleaseFollowTheSteps.setText(R.string.cant_upgrade_firmware_tips1);
        }
        return false;
    }

    /**
     * Removing before posting leaves at most one pending timeout, even when onResume runs many
     * times; 100000 ms is 100 seconds.
     */
    private void checkVersion() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, 100000);
        checkVersionRequest(mDeviceId);
    }

    /**
     * Fires only if no version answer cancels it first. It closes the loading dialog and treats
     * the silence as "no update".
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            showNoUpdateDialog();
        }
    };

    private void checkVersionRequest(final String deviceId) {
        if (!isUpdate) {
            progressDialogs(true);
            DeviceManager.getInstance().wakeThenRun(deviceId, new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    DeviceManager.getInstance().checkFirmwareVersion(deviceId, new CheckVersionListener() {
                        @Override
                        public void onVersionChecked(boolean b, int mode, boolean isEventRecord) {
                            // The timeout is cancelled here so the no-update dialog cannot appear
                            // a second time. NO_UPDATE shows the dialog whatever b is. Only
                            // UPDATING together with b opens the upgrade screen. Any other answer
                            // just closes the progress dialog and leaves the screen as it is.
                            dismissDialog();
                            handler.removeCallbacks(timeout);
                            if (mode == UpdateModeEnum.NO_UPDATE.intValue()) {
                                showNoUpdateDialog();
                            } else if (b && mode == UpdateModeEnum.UPDATING.intValue()) {
                                startUpgradeActivity();
                            }
                        }
                    });
                }
            });
        } else {
            // Cancelling here matters: checkVersion has already posted the timeout, which would
            // otherwise show the no-update dialog after 100 seconds.
            handler.removeCallbacks(timeout);
        }
    }

    private void initView() {
        startDownloadBtn = findViewById(R.id.start_download_btn);
        confirmKnowBtn = findViewById(R.id.confirm_know_btn);
        confirmKnowBtn.setOnClickListener(this);
        startDownloadBtn.setOnClickListener(this);
        downLoadStatusImg = findViewById(R.id.download_status_img);
        pleaseFollowTheSteps = findViewById(R.id.please_follow_the_steps);
        welcomeToUpdate = findViewById(R.id.welcome_to_update);
        View updateLogTv = findViewById(R.id.update_log);
        // Only new devices get a clickable update log. It fetches firmware info and shows a
        // version dialog whose update button leads to startUpgradeActivity.
        if (isNewDevice) {
            updateLogTv.setOnClickListener(v -> {//老设备没有升级日志
                progressDialogs();
                FirmwareUpdateManager.getInstance().requestUpdateFirmwareInfo(mDeviceId, new RequestCallBack<UpdateFirmwareInfoResp>() {
                    // The buffer belongs to the callback object created on each click, so every
                    // click starts with an empty log.
                    StringBuffer updateLog = new StringBuffer();

                    @Override
                    public void onSuccess(@Nullable UpdateFirmwareInfoResp ret) {
                        dismissDialog();
                        LoadingDialog dialog = LoadingDialog.getInstance();
                        LoadingDialog.VersionDialogParams params = new LoadingDialog.VersionDialogParams();
                        params.setDeviceId(mDeviceId);
                        params.setShowUpdateButton(true);
                        params.setNewVersion(ret.getData().getVersion());
                        List<Updateinfo> updateinfo = ret.getData().getUpdateinfo();
                        // Each entry's content is added with a trailing newline, so entries "A"
                        // and "B" give "A\nB\n". A null or empty list gives an empty string.
                        if (updateinfo != null && updateinfo.size() > 0) {
                            for (Updateinfo info : updateinfo) {
                                updateLog.append(info.getContent() + "\n");
                            }
                        }
                        params.setUpdateInfo(updateLog.toString());
                        dialog.showUpdateDeviceInfo(CheckVersionActivity.this, params, new UpdateDeviceVersionCallback() {
                            @Override
                            public void onUpdate() {
                                startUpgradeActivity();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                    }
                });
            });
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            updateLogTv.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoUpdateDialog() {
        handler.removeCallbacks(timeout);
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        // The dialog cannot be cancelled. Confirm closes this screen and cancel does nothing. Its
        // text and colour are set after showWithCallback returns.
        loadingDialog.showWithCallback(this, new DialogUtilCallBack() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }

        });
        loadingDialog.setConfirmText(getString(R.string.ok_btn));
        loadingDialog.setConfirmColor(R.color.theme_color);
        loadingDialog.setContent(getString(R.string.check_version_no_update_tips));
        loadingDialog.setTitle(getString(R.string.prompt));
        loadingDialog.setCancelable(false);
    }

    private void startUpgradeActivity() {
        // New devices always go to UpgradeFirmwareActivity. Old devices go on only when canUpgrade
        // passes; otherwise the user stays on this screen with the explanation shown. Both
        // branches finish this screen so back does not return to it.
        if (isNewDevice) {
            Intent newDeviceIntent = new Intent(this, UpgradeFirmwareActivity.class);
            newDeviceIntent.putExtra("deviceId", mDeviceId);
            newDeviceIntent.putExtra("upgrade_old_device", upgradeOldDevice);
            startActivity(newDeviceIntent);
            finish();
        } else {
            if (canUpgrade()) {
                Intent oldDeviceIntent = new Intent(this, OldDownLoadFirmwareActivity.class);
                oldDeviceIntent.putExtra("deviceId", mDeviceId);
                oldDeviceIntent.putExtra("remote_upgrade", remoteUpgrade);
                startActivity(oldDeviceIntent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        if (id == R.id.start_download_btn) {
            startUpgradeActivity();
        } else if (id == R.id.confirm_know_btn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasicNotificationManager.fullScreenAlert = false;
        setContentView(false, R.layout.check_version_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        // Extras read here are only read again when the screen is created anew, not on later
        // resumes.
        mDeviceId = getIntent().getStringExtra("deviceId");
        isNewDevice = getIntent().getBooleanExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false);
        isUpdate = getIntent().getBooleanExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, false);
        upgradeOldDevice = getIntent().getBooleanExtra("upgrade_old_device", false);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeout);
        // The timeout is removed so it cannot fire on a destroyed screen, then the device
        // manager's per-device state is reset.
        DeviceManager.getInstance().resetInstance(mDeviceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen queries the version again and re-arms the timeout.
        checkVersion();
    }

    /**
     * Returns silently when NoticeManager holds no notice. Otherwise it opens the release note
     * with the device's current version as the old version, plus the notice's version and brief
     * text.
     */
    public void viewReleaseNote(View v) {
        DeviceVersionNotice notice = NoticeManager.getInstance().getVersionNotice();
        if (notice == null) {
            return;
        }
        String oldVersion = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceVersion();
        Intent intent = new Intent(this, ReleaseNoteActivity.class);
        intent.putExtra("old_version", oldVersion);
        intent.putExtra("new_version", notice.getVersion());
        intent.putExtra("release_note", notice.getContent().getBrief());
        startActivity(intent);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
