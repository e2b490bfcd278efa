/*
 * Checks whether the device in the "deviceId" extra has a firmware version waiting, and when the
 * user presses start, decides whether the upgrade can go ahead before moving on to the download
 * screen. Every onResume runs checkVersion, which shows a progress dialog, asks UpdateManager for
 * the version and arms a 100-second timeout on a main-looper handler. A failed check, no new
 * version or the timeout all end in a non-cancelable dialog whose OK button finishes the activity.
 * canUpgrade sets remoteUpgrade, which is passed on as the "remote_upgrade" extra.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.view.CHSAlertDialog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.NoticeManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.upgrade.ReleaseNoteActivity;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.StringUtils;

@BindEventBus
public class OldCheckVersionActivity extends BaseActivity {

    private ImageView new_version_iv;
    private TextView release_note_tv;
    private Group start_download_group;
    private Group unable_upgrade_group;
    private TextView unable_upgrade_tips_tv;

    private String mDeviceId;
    private IZJViewerDevice izjViewerDevice;
    /**
     * Set to true only by canUpgrade and never cleared afterwards; forwarded to the download
     * screen as "remote_upgrade".
     */
    private boolean remoteUpgrade;

    /**
     * An SD card plus a supported SDK version selects remote upgrade. Failing that, being on the
     * same LAN allows the upgrade with remoteUpgrade left false. When neither holds, the download
     * group is swapped for the unable group, and tips2 is shown if the SDK supports remote upgrade
     * (no SD card and no LAN) or tips1 otherwise. Returning false stops onClick from navigating.
     */
    private boolean canUpgrade() {
        boolean hasSD = DeviceManager.getInstance().hasSdCard(mDeviceId);
        boolean supportRemoteUpgrade = StringUtils.isSdkVersionSupported(izjViewerDevice.getDeviceInfo().getSdkVersion());
        if (hasSD && supportRemoteUpgrade) {
            remoteUpgrade = true;
            return true;
        }
        if (izjViewerDevice.checkSameLan()) {
            return true;
        }
        start_download_group.setVisibility(View.GONE);
        unable_upgrade_group.setVisibility(View.VISIBLE);
        if (supportRemoteUpgrade) {
            unable_upgrade_tips_tv.setText(R.string.cant_upgrade_firmware_tips2);
        } else {
            unable_upgrade_tips_tv.setText(R.string.cant_upgrade_firmware_tips1);
        }
        return false;
    }

    private void checkVersion() {
        progressDialogs(true);
        // Resets both groups so that an earlier "unable to upgrade" state left by canUpgrade is
        // hidden again on each resume.
        start_download_group.setVisibility(View.VISIBLE);
        unable_upgrade_group.setVisibility(View.GONE);
        UpdateManager.getInstance()
                .checkVersion(mDeviceId, new UpdateManager.CheckVersionCallback() {
                    @Override
                    public void onVersionChecked(String deviceId, int updateMode, String version, int fileSize, int errorCode) {
                        // Results reported for another device id are dropped, which leaves the
                        // progress dialog and the timeout running.
                        if (!mDeviceId.equals(deviceId)) {
                            return;
                        }
                        if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                            // Both NEED_UPDATE and UPDATING count as a version being available.
                            // The release-note link is shown only when NoticeManager holds a
                            // notice, which matches the null check in viewReleaseNote.
                            if (updateMode == UpdateModeEnum.NEED_UPDATE.intValue()
                                    || updateMode == UpdateModeEnum.UPDATING.intValue()) {
                                dismissDialog();
                                handler.removeCallbacks(timeout);
                                new_version_iv.setVisibility(View.VISIBLE);
                                DeviceVersionNotice notice = NoticeManager.getInstance()
                                        .getNotice();
                                release_note_tv.setVisibility(notice != null ? View.VISIBLE
                                        : View.GONE);
                            } else {
                                new_version_iv.setVisibility(View.GONE);
                                dismissDialog();
                                showNoUpdateDialog();
                            }
                        } else {
                            new_version_iv.setVisibility(View.GONE);
                            dismissDialog();
                            showNoUpdateDialog();
                        }
                    }
                });
        // Removing before posting keeps only one pending timeout when onResume runs again; 100000
        // ms is 100 seconds.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, 100000);
    }

    /**
     * Runs when no matching callback arrives within the delay and ends in the same no-update
     * dialog as a failed check.
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            showNoUpdateDialog();
        }
    };

    private void initView() {
        start_download_group = findViewById(R.id.start_download_group);
        unable_upgrade_group = findViewById(R.id.unable_upgrade_group);
        unable_upgrade_tips_tv = findViewById(R.id.unable_upgrade_tips_tv);
        new_version_iv = findViewById(R.id.new_version_iv);
        release_note_tv = findViewById(R.id.release_note_tv);
        findViewById(R.id.start_download_btn).setOnClickListener(this);
        findViewById(R.id.confirm_know_btn).setOnClickListener(this);
    }

    /**
     * Cancels the timeout first so the runnable cannot show this dialog a second time. The dialog
     * cannot be cancelled, so OK, which finishes the activity, is the only way out.
     */
    private void showNoUpdateDialog() {
        handler.removeCallbacks(timeout);
        CHSAlertDialog.Builder dialog = new CHSAlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.check_version_no_update_tips));
        dialog.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * confirm_know_btn just closes the screen. start_download_btn moves on only when canUpgrade
     * returns true and otherwise leaves the screen showing the reason. This activity finishes once
     * the download screen is started.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.confirm_know_btn) {
            finish();
        } else if (id == R.id.start_download_btn) {
            if (canUpgrade()) {
                Intent intent = new Intent(this, OldDownLoadFirmwareActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("remote_upgrade", remoteUpgrade);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.old_check_version_layout);
        setTitleContent(R.string.upgrade_firmware_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        // canUpgrade and viewReleaseNote both rely on this instance; it is created here, before
        // onResume triggers checkVersion.
        izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkVersion();
    }

    /**
     * Passes the device's current version, together with the notice's version and brief, to
     * ReleaseNoteActivity; it does nothing when no notice is held.
     */
    public void viewReleaseNote(View view) {
        DeviceVersionNotice notice = NoticeManager.getInstance()
                .getNotice();
        if (notice == null) {
            return;
        }
        String oldVersion = izjViewerDevice.getDeviceInfo().getDeviceVersion();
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

    @Override
    protected void onDestroy() {
        // Dropping the pending timeout keeps it from showing a dialog after the activity is
        // destroyed.
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }

    /**
     * Bound to the main looper so the timeout runs on the UI thread; the field initializer runs at
     * construction, before onCreate.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

}
