/*
 * Downloads firmware for the device in the "deviceId" extra as soon as the screen is created and
 * shows the percent in a bar and a label. At 100 it shows a button that opens
 * OldUpgradeFirmwareActivity, passing on the device id and the "upgrade_old_device" and
 * "remote_upgrade" flags. A failed download shows a retry button that resets the prompt and calls
 * downloadFirmware again. Full-screen notification alerts are turned off in onCreate and back on
 * in onDestroy. Back presses only show a message, and release notes are fetched on demand from
 * FirmwareUpdateManager.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.utils.BreathInterpolator;
import com.torrelia.framwork.callback.RequestCallBack;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.network.manage.FirmwareUpdateManager;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.LoadingDialog;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@BindEventBus
public class OldDownLoadFirmwareActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView progress;
    private TextView downloadPrompt;
    private ImageView downloadImgIv;
    private TextView releaseNoteLabel;
    private Button startUpgradeBtn;
    private Button retryUpgradeBtn;
    private TextView titleTv;
    private String mDeviceId;

    private void initView() {
        titleTv = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        progress = findViewById(R.id.progress);
        downloadPrompt = findViewById(R.id.download_prompt);
        downloadImgIv = findViewById(R.id.download_img_iv);
        releaseNoteLabel = findViewById(R.id.release_note_label);
        startUpgradeBtn = findViewById(R.id.start_upgrade_btn);
        retryUpgradeBtn = findViewById(R.id.retry_upgrade_btn);
        startUpgradeBtn.setOnClickListener(this);
        retryUpgradeBtn.setOnClickListener(this);
        // The label starts invisible; nothing in this class makes it visible.
        releaseNoteLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * 升级提示图标动画
     */
    private void startAlphaBreathAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(downloadImgIv, "alpha", new float[]{0, 1});
        animator.setDuration(2000);//设置动画播放一轮的时间
        animator.setInterpolator(new BreathInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // back_btn comes from another module's R class, com.torrelia.pay.R, not from this viewer's
        // R.
        if (id == com.torrelia.pay.R.id.back_btn) {
            backPressed();
        } else if (id == R.id.start_upgrade_btn) {
            Intent intent = new Intent(this, OldUpgradeFirmwareActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            // Both flags are copied from this activity's own intent and default to false when
            // absent; OldCheckVersionActivity sets only "remote_upgrade".
            intent.putExtra("upgrade_old_device", getIntent().getBooleanExtra("upgrade_old_device", false));
            intent.putExtra("remote_upgrade", getIntent().getBooleanExtra("remote_upgrade", false));
            startActivity(intent);
            finish();
        } else if (id == R.id.retry_upgrade_btn) {// 重新下载
            // Resets the failure image, the buttons and the prompt before retrying, so the screen
            // looks like a fresh download.
            downloadImgIv.setImageResource(R.mipmap.is_upgrading);
            retryUpgradeBtn.setVisibility(View.GONE);
            startUpgradeBtn.setVisibility(View.GONE);
            downloadPrompt.setText(getString(R.string.firmware_download_tips1));
            downloadFirmware();
        } else if (id == R.id.release_note_label) {// 版本升级说明
            progressDialogs();
            FirmwareUpdateManager.getInstance().requestUpdateFirmwareInfo(mDeviceId, new RequestCallBack<UpdateFirmwareInfoResp>() {
                // The buffer belongs to this anonymous callback, so each click starts with an
                // empty note. Each Updateinfo content is appended with a trailing newline; for
                // example, the entries "A" and "B" give "A\nB\n".
                StringBuffer releaseNoteBuffer = new StringBuffer();
                @Override
                public void onSuccess(@Nullable UpdateFirmwareInfoResp resp) {
                    dismissDialog();
                    LoadingDialog dialog = LoadingDialog.getInstance();
                    LoadingDialog.VersionDialogParams versionParams = new LoadingDialog.VersionDialogParams();
                    versionParams.setDeviceId(mDeviceId);
                    dialog.setCancelable(false);
                    versionParams.setNewVersion(resp.getData().getVersion());
                    List<Updateinfo> updateInfoList = resp.getData().getUpdateinfo();
                    if (updateInfoList != null && updateInfoList.size() > 0) {
                        for (Updateinfo updateinfo : updateInfoList) {
                            releaseNoteBuffer.append(updateinfo.getContent()+"\n");
                        }
                    }
                    versionParams.setUpdateInfo(releaseNoteBuffer.toString());
                    dialog.showUpdateDeviceInfo(OldDownLoadFirmwareActivity.this, versionParams, null);
                }

                @Override
                public void onError(int error) {
                    dismissDialog();
                }
            });
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.download_firmware_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        // Paired with onDestroy, which turns full-screen alerts back on.
        NotificationManager.getInstance().setFullScreenAlert(false);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        downloadFirmware();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationManager.getInstance().setFullScreenAlert(true);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }


    /**
     * Serves both the hardware back key and back_btn; it only shows a message and never finishes,
     * so back cannot leave this screen.
     */
    private void backPressed() {
        CommonDialogUtil.getInstance().showMessage(this, R.string.alert_title,
                getString(R.string.upgrade_firmware_cant_exit_tips));
    }

    private void downloadFirmware() {
        UpdateManager.getInstance().downloadVersion(mDeviceId, new UpdateManager.DownloadStatusCallback() {
            @Override
            public void onDownloadStatus(String deviceId, final int percent, int errorCode) {
                // Progress reported for other devices is ignored.
                if (!mDeviceId.equals(deviceId)) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    ZJLog.i(TAG, "onDownloadVersionStatus percent:" + percent);
                    // The same percent drives both the bar and the label. Only a value of exactly
                    // 100 switches to the finished state, so the next button stays hidden until
                    // 100 is reported.
                    progressBar.setProgress(percent);
                    progress.setText(String.valueOf(percent) + "%");
                    if (percent == 100) {
                        downloadImgIv.setImageResource(R.mipmap.is_upgrading);
                        startUpgradeBtn.setVisibility(View.VISIBLE);
                        titleTv.setText(R.string.firmware_download_ok);
                        downloadPrompt.setText(R.string.please_click_next);
                    }
                } else {
                    // Any non-success code shows the failure image and the retry button, while the
                    // progress bar keeps its last value.
                    downloadImgIv.setImageResource(R.mipmap.firmware_cannot_upgrade);
                    retryUpgradeBtn.setVisibility(View.VISIBLE);
                    downloadPrompt.setText(R.string.download_firmware_failed_tips);
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }
}
