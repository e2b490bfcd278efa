/*
 * Runs a firmware upgrade for one device and shows its progress on a single 0–100 bar. onCreate
 * reads the device id and the remote flag from the intent, binds the views and calls
 * upgradeFirmware, which hands updateStatusCallback to UpdateManager. For a local upgrade, the
 * upload and recovery percentages it reports are each halved and placed in the lower and upper
 * halves of the bar. For a remote upgrade, a 500 ms timer also drives the same callback with its
 * own counter. A COMPLETE report shows the done screen, any non-success error code shows the
 * failure screen, and back presses only raise a warning dialog.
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

import androidx.core.content.ContextCompat;

import api.endpoints.ExtraKeys;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.utils.BreathInterpolator;
import com.torrelia.framwork.callback.RequestCallBack;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.network.manage.FirmwareUpdateManager;
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp;
import com.torrelia.framwork.network.model.Updateinfo;
import com.torrelia.framwork.utiles.LoadingDialog;
import holder.TypedValue2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class OldUpgradeFirmwareActivity extends BaseActivity {
    private TextView titleTv;
    private ProgressBar progressBar;
    private TextView progress;
    private TextView downloadPrompt;
    private ImageView downloadImgIv;
    private TextView releaseNoteLabel;
    private Button btnDone;
    private Button retryUpgradeBtn;

    /**
     * Taken from the "deviceId" extra; the callback compares every report against it.
     */
    private String mDeviceId;
    /**
     * Set only when a COMPLETE report arrives; the release-notes dialog uses it as its "latest"
     * flag.
     */
    private boolean isUpdateSuccess;
    /**
     * Read from the "remote_upgrade" extra and defaults to false; when true it starts the timer
     * and turns off the halving of reported values.
     */
    private boolean remoteUpgrade;              //是否远程升级
    /**
     * Subscription of the remote progress timer; it is disposed at 99, on COMPLETE in remote mode,
     * on any error report and in onDestroy.
     */
    private Disposable disposable;
    /**
     * Counter advanced by the remote timer, starting at 0; the callback's parameter of the same
     * name shadows it inside onUpdateStatus.
     */
    private int value;


    /**
     * Shows upload and recovery as one 0–100 bar. Reports that carry an error show the failure
     * screen.
     */
    UpdateManager.UpdateStatusCallback updateStatusCallback = new UpdateManager.UpdateStatusCallback() {
        @Override
        public void onUpdateStatus(String did, UpdateStatus status, int value, int error) {
            ZJLog.i(TAG, "onUpdateVersionStatus did:" + did + ",status:" + status
                    + ",value:" + value);
            // Reports for any other device are dropped before a view is touched.
            if (!mDeviceId.equals(did)) {
                return;
            }
            // In remote mode a recovery report of 100 is ignored, so the bar reaches 100 only
            // through COMPLETE.
            if (remoteUpgrade && status == UpdateStatus.RECORVER && value == 100) {
                return;
            }
            // Only the SUCCESS code moves progress; any other code goes straight to the failure
            // screen, whatever the status.
            if (error == ErrorEnum.SUCCESS.intValue()) {
                if (status == UpdateStatus.UPLOAD) {
                    if (!remoteUpgrade) {
                        // A local upload fills the lower half of the bar: a report of 60 becomes
                        // 30, and 100 becomes 50.
                        value = (int) Math.floor(value / 2);
                    }
                    // The title, the hidden retry button and the red warning prompt are set again
                    // on every upload report, not only the first.
                    titleTv.setText(R.string.upgrade_recover_device_tips);
                    retryUpgradeBtn.setVisibility(View.GONE);
                    downloadPrompt.setText(getString(R.string.upgrade_send_firmware_warnning_tips));
                    downloadPrompt.setTextColor(ContextCompat.getColor(OldUpgradeFirmwareActivity.this, R.color.color_DC5564));
                } else if (status == UpdateStatus.RECORVER) {
                    if (!remoteUpgrade) {
                        // A local recovery fills the upper half: a report of 60 becomes 30 + 50 =
                        // 80, 0 becomes 50 and 100 becomes 100.
                        value = (int) Math.floor(value / 2) + 50;
                    }
                } else {
                    // Any other status resets the bar to 0, except COMPLETE, which sets 100 below.
                    value = 0;
                    if (status == UpdateStatus.COMPLETE) {
                        isUpdateSuccess = true;
                        btnDone.setVisibility(View.VISIBLE);
                        retryUpgradeBtn.setVisibility(View.GONE);
                        titleTv.setText(R.string.upgrade_firmware_success_btn);
                        progressBar.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        // The back button is hidden after success, so the done button is the way
                        // out.
                        setBackBtnVisible(false);
                        downloadImgIv.setImageResource(R.mipmap.check_device_img);
                        downloadPrompt.setText(R.string.upgrade_firmware_success_tips);
                        downloadPrompt.setTextColor(ContextCompat.getColor(OldUpgradeFirmwareActivity.this, R.color.color_666666));
                        value = 100;
                        // Stops the remote timer, so a later tick cannot bring back the upload
                        // title and text over the success screen.
                        if (remoteUpgrade && disposable != null) {
                            disposable.dispose();
                        }
                    }
                }
                progressBar.setProgress(value);
                progress.setText(value + "%");
            } else {
                // Stops the timer first, so no later tick redraws the upload text over the failure
                // screen.
                if (disposable != null) {
                    disposable.dispose();
                }
                updateFailed();
            }
        }

    };

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progress = (TextView) findViewById(R.id.progress);
        downloadPrompt = (TextView) findViewById(R.id.download_prompt);
        downloadImgIv = (ImageView) findViewById(R.id.download_img_iv);
        releaseNoteLabel = (TextView) findViewById(R.id.release_note_label);
        btnDone = (Button) findViewById(R.id.btn_done);
        retryUpgradeBtn = (Button) findViewById(R.id.retry_upgrade_btn);
        btnDone.setOnClickListener(this);
        retryUpgradeBtn.setOnClickListener(this);
        releaseNoteLabel.setVisibility(View.INVISIBLE);
    }


    /**
     * Fades the image from transparent to opaque over 2 s; a repeat count of -1 repeats it without
     * end, shaped by BreathInterpolator.
     */
    private void startAlphaBreathAnimation() {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(downloadImgIv, "alpha", 0.0F, 1.0F).setDuration(2000L);
        alphaAnim.setInterpolator(new BreathInterpolator());
        alphaAnim.setRepeatCount(-1);
        alphaAnim.start();
    }

    /**
     * Hides the bar and the percentage and shows the failure image and retry button; the done
     * button is made INVISIBLE, so it keeps its layout space.
     */
    private void updateFailed() {
        progressBar.setProgress(0);
        progress.setText("");
        progressBar.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        titleTv.setText(R.string.firmware_upgrade_failed);
        downloadImgIv.setImageResource(R.mipmap.overwrite_failed);
        retryUpgradeBtn.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.INVISIBLE);
        downloadPrompt.setText(getString(R.string.upgrade_firmware_failed_tips));
        downloadPrompt.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Registers the shared callback with UpdateManager before any timer starts, so both sources
     * report through the same path.
     */
    private void upgradeFirmware() {
        UpdateManager.getInstance().updateVersion(mDeviceId, updateStatusCallback);
        ZJLog.i(TAG, "remoteUpgrade:" + remoteUpgrade);
        if (remoteUpgrade) {
            setRemoteUpgradeProgress();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Retry goes back to the version check for the same device, marked as not a new device,
        // and finishes this screen so it leaves the back stack.
        if (id == R.id.retry_upgrade_btn) {
            Intent intent = new Intent(OldUpgradeFirmwareActivity.this, CheckVersionActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_done) {
            // Posts a TypedValue2 holding 1035 on the default EventBus before closing.
            EventBus.getDefault().post(new TypedValue2<>(1035));
            finish();
        } else if (id == com.torrelia.pay.R.id.back_layout || id == com.torrelia.pay.R.id.back_btn) {
            backPressed();
        } else if (id == R.id.release_note_label) {
            // Shows a loading dialog, then fetches the latest firmware info and shows it in a
            // dialog without an update button.
            progressDialogs();
            FirmwareUpdateManager.getInstance().requestUpdateFirmwareInfo(mDeviceId, new RequestCallBack<UpdateFirmwareInfoResp>() {
                // The buffer belongs to this callback object, so each tap starts from empty text.
                StringBuffer content = new StringBuffer();

                @Override
                public void onSuccess(@Nullable UpdateFirmwareInfoResp updateFirmwareInfoResp) {
                    dismissDialog();
                    LoadingDialog dialog = LoadingDialog.getInstance();
                    LoadingDialog.VersionDialogParams params = new LoadingDialog.VersionDialogParams();
                    params.setDeviceId(mDeviceId);
                    params.setShowUpdateButton(false);
                    params.setNewVersion(updateFirmwareInfoResp.getData().getVersion());
                    params.setLatest(isUpdateSuccess);
                    List<Updateinfo> updateinfoList = updateFirmwareInfoResp.getData().getUpdateinfo();
                    // Each entry's text gets its own line; a null or empty list gives empty update
                    // text.
                    if (updateinfoList != null && updateinfoList.size() > 0) {
                        for (Updateinfo updateinfo : updateinfoList) {
                            content.append(updateinfo.getContent() + "\n");
                        }
                    }

                    params.setUpdateInfo(content.toString());
                    dialog.showUpdateDeviceInfo(OldUpgradeFirmwareActivity.this, params, null);
                }

                @Override
                public void onError(int errorCode) {
                    // On error the loading dialog is only closed; nothing else is shown.
                    dismissDialog();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.old_upgrade_firmware_layout);
        setTitleContent(R.string.upgrade_firmware_title);

        mDeviceId = getIntent().getStringExtra("deviceId");
        remoteUpgrade = getIntent().getBooleanExtra("remote_upgrade", false);
        initView();
        // initView has to run first, because the callback and the timer write to those views.
        upgradeFirmware();
    }


    private void backPressed() {
        // Only shows a message and never finishes, so neither back path can leave while the
        // upgrade runs.
        CommonDialogUtil.getInstance().showMessage(this, R.string.alert_title, getString(R.string.upgrade_firmware_cant_exit_tips));
    }

    /**
     * Ticks every 500 ms on the main thread. Counter values 1–49 are reported as UPLOAD and 50–99
     * as RECORVER, shown as they are, with no halving, so the bar reaches 99 after about 50 s.
     */
    private void setRemoteUpgradeProgress() {
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        value += 1;
                        // At the tick where the counter reaches 100, the timer is disposed without
                        // reporting.
                        if (value > 99) {
                            disposable.dispose();
                            return;
                        }
                        if (value < 50) {
                            updateStatusCallback.onUpdateStatus(mDeviceId, UpdateStatus.UPLOAD, value, ErrorEnum.SUCCESS.intValue());
                        } else {
                            updateStatusCallback.onUpdateStatus(mDeviceId, UpdateStatus.RECORVER, value, ErrorEnum.SUCCESS.intValue());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer, so it no longer writes to the views of a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
