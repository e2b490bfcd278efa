/*
 * Shows how full a camera's memory card is, lets the user format it, and, for cameras with more
 * than one stream, lets them pick the recording stream. onCreate reads the device id, builds the
 * SDK device object and calls initView, which shows the stream row only when the camera reports
 * more than one stream and labels it from the RECORD IoT entry. onCreate then calls
 * getSdCardSetting, which wakes the device, asks for card info and fills the progress bar or shows
 * an error dialog. Formatting goes through a confirmation dialog and then wakes the device again
 * before calling formatTFCard. The stream row opens BitstreamSettingActivity through a launcher
 * registered only when the SDK version is supported, and the result updates the stored stream id
 * and its label.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.prop.RecordProp;
import com.torrelia.framwork.callback.DialogCallback;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.DecimalFormatUtil;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

@BindEventBus
public class DeviceSDSettingActivity extends BaseActivity {
    private String groupId;
    private String mDeviceId;
    private TextView sd_free;

    private Button sd_format;
    private AppCompatTextView video_resolution_status;
    private View video_resolution_layout;

    private IZJViewerDevice viewerDevice;
    /**
     * Stream used for recording. 0 is labelled HD and any other value VGA; it starts at 1 until
     * the RECORD entry or a returned result replaces it.
     */
    private int recordStreamId = 1;
    private boolean mIsRGT_ff;

    /**
     * Wakes the device first, because formatTFCard is called only from the wake success callback.
     * A successful format closes the screen, while a failure leaves it open with a toast.
     */
    private void formatSdCard() {
        DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                progressDialogs();
                viewerDevice.formatTFCard(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        showToast(R.string.format_success);
                        finish();
                    }

                    @Override
                    public void onError(int errCode) {
                        dismissDialog();
                        showToast(R.string.warnning_sd_card_format_failed);
                    }
                });
            }

            // Wake failure: clears any progress dialog and tells the user the device could not be
            // woken.
            @Override
            public void onError(final int errorCode) {
                dismissDialog();
                showToast(R.string.awake_device_failed_tips);
            }
        });
    }

    private void initView() {
        sd_free = findViewById(R.id.sd_free);
        sd_format = findViewById(R.id.sd_format);
        video_resolution_status = findViewById(R.id.video_resolution_status);
        video_resolution_layout = findViewById(R.id.video_resolution_layout);
        // 设备有多个码流时才显示录像清晰度设置
        int streamCount = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getStreamCount();
        if (streamCount > 1) {
            video_resolution_layout.setVisibility(View.VISIBLE);
            List<InnerIoTBean> iotList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().getIoTList();
            if (iotList != null && iotList.size() > 0) {
                for (InnerIoTBean info : iotList) {
                    AIIoTTypeEnum type = info.getIoTType();
                    // Only the RECORD entry holds the recording stream; its prop JSON is parsed
                    // into a RecordProp, and a parse result of null leaves the default id and
                    // label.
                    if (type == AIIoTTypeEnum.RECORD) {
                        RecordProp record = JsonSerializer.fromJson(info.getProp(), RecordProp.class);
                        if (record != null) {
                            recordStreamId = record.getStreamID();
                            video_resolution_status.setText(recordStreamId == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
                        }
                    }
                }
            }
            video_resolution_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launcher exists only if initActivityResult ran in onCreate; otherwise
                    // the tap does nothing.
                    if (startActivity != null) {
                        Intent intent = new Intent(DeviceSDSettingActivity.this, BitstreamSettingActivity.class);
                        // Passes the current stream id so the next screen can start from it; the
                        // same key is read back in initActivityResult.
                        intent.putExtra("bitstream_setting", recordStreamId);
                        intent.putExtra("deviceId", mDeviceId);
                        startActivity.launch(intent);
                    }
                }
            });
        }
        sd_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whetherToFormat();
            }
        });
    }

    /**
     * 是否格式化
     */
    private void whetherToFormat() {
        // The dialog is shown first and then given its title, message, colours and positive text
        // through the shared LoadingDialog instance.
        String title = getResources().getString(R.string.alert_title);
        String message = getResources().getString(R.string.format_y);
        LoadingDialog dialog = LoadingDialog.getInstance();
        dialog.show(this, new DialogUtilCallBack() {
            @Override
            public void onConfirm() {
                // Confirming closes the dialog, shows progress and starts formatSdCard, which
                // wakes the device before formatting.
                dialog.dismiss();
                progressDialogs();
                formatSdCard();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

        });
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveColor(R.color.theme_color);
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setPositiveText(getString(R.string.ok_btn));
    }

    /**
     * Shows a progress dialog, wakes the device, then reads card status and sizes; every callback
     * path dismisses the dialog.
     */
    private void getSdCardSetting() {
        progressDialogs(true);
        DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                DeviceManager.getInstance().getTFCardInfo2(mDeviceId, new IGetTFCardInfoCallback() {
                    @Override
                    public void onSuccess(int cardStatus, int total, int free) {
                        dismissDialog();
                        // A total of zero or less is treated as no card, which also keeps the
                        // division below from dividing by zero. finish is passed as the dialog's
                        // callback.
                        if (total <= 0) {
                            CommonDialogUtil.getInstance().showMessageOnUiThread(DeviceSDSettingActivity.this, R.string.alert_title,
                                    getString(R.string.warnning_sd_card_not_found), DeviceSDSettingActivity.this::finish);
                            return;
                        }
                        // The #% pattern rounds the free share to a whole percent. For example,
                        // free 300 and total 1000 give "30%", and the progress bar shows used
                        // space, 100 - 30 = 70.
                        DecimalFormat format = DecimalFormatUtil.getInstance().getDecimalFormat("#%");
                        // A comma is replaced with a dot, so "30%" never carries a locale
                        // separator into the text.
                        String percent = format.format(free / (float)total).replace(",", ".");
                        ProgressBar progressBar = findViewById(R.id.progress_bar);
                        try {
                            // Drops the trailing % before parsing; text that cannot be parsed
                            // falls to the catch block.
                            int progress = 100 - Integer.parseInt(percent.substring(0, percent.length() - 1));
                            progressBar.setProgress(progress);
                            String result = String.format(getResources().getString(R.string.memory_card_capacity_tips), percent);
                            sd_free.setText(result);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            // Fallback: shows "100" in the capacity text and a full progress bar.
                            sd_free.setText(String.format(getString(R.string.memory_card_capacity_tips), "100"));
                            progressBar.setProgress(100);
                        }
                    }

                    @Override
                    public void onError(int errCode) {
                        dismissDialog();
                        // Cases match by value, so default being listed first does not matter: 3
                        // and 1 get their own dialogs and every other code reads as no card.
                        switch (errCode) {
                            default://没有sd卡
                                CommonDialogUtil.getInstance().showMessageOnUiThread(DeviceSDSettingActivity.this,
                                        R.string.alert_title, getString(R.string.warnning_sd_card_not_found), DeviceSDSettingActivity.this::finish);
                                break;
                            case 3://正在格式化
                                CommonDialogUtil.getInstance().showMessageOnUiThread(DeviceSDSettingActivity.this,
                                        R.string.alert_title, getString(R.string.tfcard_formating_tips), DeviceSDSettingActivity.this::finish);
                                break;
                            // Code 1 leaves the screen open and, once the user confirms, moves on
                            // to the format confirmation.
                            case 1://sd需要格式化
                                CommonDialogUtil.getInstance().showMessageOnUiThread(DeviceSDSettingActivity.this,
                                        R.string.alert_title, getString(R.string.tfcard_identification_not_supported_tips), new DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                whetherToFormat();
                                            }
                                        });
                                break;
                        }
                    }
                });
            }

            @Override
            public void onError(final int errorCode) {
                dismissDialog();
                showToast(R.string.awake_device_failed_tips);
            }
        });
    }

    /**
     * Stays null unless initActivityResult registers it, and the stream-row click checks for that.
     */
    private ActivityResultLauncher<Intent> startActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.device_sdcard_setting);
        setTitleContent(R.string.sd_recording);
        groupId = getIntent().getStringExtra("groupId");
        mDeviceId = getIntent().getStringExtra("deviceId");
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        String version = viewerDevice.getDeviceInfo().getDeviceVersion();
        // True only when the device version is non-empty and starts with YGT.FF.
        mIsRGT_ff = !TextUtils.isEmpty(version) && version.startsWith("YGT.FF");
        initView();
        // Fills the capacity text with an empty value until the card info arrives.
        String result = String.format(getResources().getString(R.string.memory_card_capacity_tips), "");
        sd_free.setText(result);
        int sdkVersion = viewerDevice.getDeviceInfo().getSdkVersion();
        // Both branches load the card info; only a supported SDK version also registers the result
        // launcher, which the stream row needs to open its settings page.
        if (!StringUtils.isVersionSupported(sdkVersion)) {
            getSdCardSetting();
        } else {
            getSdCardSetting();
            initActivityResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the manager's state for this device when the screen closes.
        DeviceManager.getInstance().resetInstance(mDeviceId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page-start call in onResume under the same label.
        UmengManager.onPageEnd("SD卡容量");
        UmengManager.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("SD卡容量");
        UmengManager.onResume(this);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * 注册码流设置页面的返回结果
     */
    public void initActivityResult() {
        // Registered in onCreate, before the activity starts, which is where
        // registerForActivityResult has to be called.
        startActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                // Cancelled or data-less results leave the current stream id and label as they
                // are.
                if (intent != null && result.getResultCode() == Activity.RESULT_OK) {
                    // A missing extra yields -1, which stores -1 as the id and shows the VGA
                    // label, since only 0 shows HD.
                    int temp = intent.getIntExtra("bitstream_setting", -1);
                    recordStreamId = temp;
                    video_resolution_status.setText(recordStreamId == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
                }
            }
        });
    }
}
