package com.torrelia.care.viewer.main;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.databinding.LiveVideoMainBinding;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.hubiotmodule.nvrDevice.NvrSubDeviceSettingActivity;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import holder.TypedValue2;
import java.util.List;
import model.DeviceInfo;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity
        implements
        View.OnClickListener,
        View.OnTouchListener,
        View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback,
        VideoRateLisener,
        IFailureLisener, IDeviceCfgUpdateListener {
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    @ViewById
    LinearLayout connect_fail_view, back_ll, infrared_setting,
            double_screen_back_ll;
    @ViewById
    ConstraintLayout weak_alarm_view;
    @ViewById
    Button ir_cancel_btn; // 红外暂停按钮
    @ViewById
    ImageButton weak_close_btn; // 断网告警的关闭按钮

    @ViewById
    TextView awaken_device_tv, camera_name, double_screen_camera_name, land_camera_name;
    @ViewById
    View disable_view;
    @ViewById
    ImageButton dac_imgBtn, preset_imgBtn, capture_imgBtn,
            record_imgBtn, mic_imgBtn, sound_imgBtn, fullScreen_imgBtn, ptz_imgBtn;
    @ViewById
    ProgressBar loading_progressbar;

    public boolean fishEyeCamera;
    @ViewById
    ImageView last_image_iv, landscape_mic_image, mic_image, landscape_record_video, landscape_sound_image;
    public boolean apMode, exit;
    public boolean onStop;
    // 是否跳转到设置页
    boolean gotoSetting = false;
    @ViewById
    View light_setting;
    public boolean irAuto = true;
    @ViewById
    LinearLayout quality_btn_ll, record_capture_prompt_close,
            record_capture_prompt_look, record_capture_prompt_share,
            land_quality_btn_ll, land_record_capture_prompt_close,
            land_record_capture_prompt_look, land_record_capture_prompt_share;
    @ViewById
    RelativeLayout land_control_img_rl;
    private TextView electronic_cruise_icon, live_direction_recovery_view;
    private View added_preset_icon, live_video_setting_iv, double_screen_live_video_setting_iv,
            video_ic_buzzer_layout, land_video_ic_buzzer_layout;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    LiveHandler mHandler;
    private boolean isOldDevice, isDoubleScreenPlay, isNvrSubDevice;
    protected String mDeviceId;
    private CameraBean mCameraBean;
    List<LensBean> mLensList;
    protected String groupId, deviceName;
    private String subDeviceID;
    private int channelId;
    protected int lightInterval;
    private IZJViewerDevice viewerDevice;
    private IZJViewerIoT izjViewerIoT;
    private DacTimerManager oldLedTimerManager;
    private LedTimerManager ledTimerManager;
    private LoadingDialog mLoadingDialog;
    private MultiLightTimerManager mWhiteLightTimePeriodMannage;
    public boolean deviceOpenFlag;
    private MyRecyclerAdapter recyclerAdapter;
    private boolean hasMultipleCamera;
    ImmersionModeFragment immersionModeFragment;

    private boolean isVideoPlay = false;
    private ActivityResultLauncher<Intent> launcher;

    /**
     * The wait dialog is shown before the request. The open flag is reported as a success only
     * after the device accepts it, and a failure gives a toast.
     */
    protected void changeDeviceOpenFlag() {
        showWaitDlg();
        if (viewerDevice != null) {
            viewerDevice.setCameraOpenFlag(true, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Devices whose reported SDK version is below 50725120 use the older light
                    // timer policy. If that policy is on for this device, it is written again
                    // before the camera-open success is shown. Otherwise success is shown at once.
                    boolean isLightTimerPolicy = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion() < 50725120;
                    if (isLightTimerPolicy && MultiLightTimeSelectDialog.isTimerPolicyStatus(mDeviceId)) {
                        MultiLightTimeSelectDialog.setTimerPolicyStatus(mDeviceId, true, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                setCameraOpenSuccess();
                            }

                            @Override
                            public void onError(int i) {
                            }
                        });
                    } else {
                        setCameraOpenSuccess();
                    }
                }

                @Override
                public void onError(int i) {
                    showToast(R.string.warnning_request_failed);
                }
            });
        }
    }

    //红外灯红外指示灯10分钟
    public void closeIRLed10(View view) {
        // The infrared prompt is hidden right away. irAuto returns to true only when the timer
        // request succeeds, and a failure gives a toast.
        mLoadingDialog.showLoading(this);

        infrared_setting.setVisibility(View.GONE);

        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                irAuto = true;
            }

            @Override
            public void onFailure() {
                mLoadingDialog.dismissLoading();
                showToast(R.string.warnning_request_failed);
            }
        };

        // Old devices use the DAC timer manager, and all other devices use the LED timer manager.
        if (isOldDevice) {
            oldLedTimerManager.startDnsetTimer(openLightCallBack);
        } else {
            ledTimerManager.startDnsetTimer(openLightCallBack);
        }

    }

    @UiThread
    public void dismissWaitDlg() {
        // The pending runnable is removed first so it cannot fire after the wait state has been
        // cleared.
        mHandler.removeCallbacks(runnable);
        if (loading_progressbar.isShown()) {
            loading_progressbar.setVisibility(View.GONE);
        }
        awaken_device_tv.setVisibility(View.GONE);
        last_image_iv.setVisibility(View.GONE);
        disable_view.setVisibility(View.GONE);

        // The fade-out animation plays only in portrait. Landscape just hides the view.
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            disable_view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_out));
        }
    }

    protected void exit() {
        ZJLog.i(TAG, "exit LiveVideoActivity");
        // The exit flag is set before release() and finish() run.
        exit = true;
        release();
        finish();
    }

    @Override
    public void failureAlert(FunctionFailureEnum ffe) {
        // Failure types other than cruising and 3D zoom give no message.
        if (ffe == FunctionFailureEnum.IN_CRUISE) {
            KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
        } else if (ffe == FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM) {
            ToastUtil.showCustomToast(this, R.string.threed_not_supported_zoom);
        }
    }

    public View getLayoutRes() {
        // The layout is inflated with no parent and is not attached. The included layout gets an
        // empty DeviceInfo so its bindings have a model before real data arrives.
        LiveVideoMainBinding liveVideoMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_video_main, null, false);
        liveVideoMainBinding.includeLayout.setDeviceInfo(new DeviceInfo());
        return liveVideoMainBinding.getRoot();
    }

    protected void getLightInterval() {
        // Newer devices read the white light interval from the multi-light manager, and old
        // devices use the stored IR mode status. The button icon is refreshed from the result
        // either way.
        if (!isOldDevice) {
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else {
            lightInterval = DeviceManager.getInstance().getIrModeStatus(mDeviceId);
        }
        selectLightImgButIcon();
    }

    /**
     * 0 means no lens data or a single fixed lens, 1 means two or more lenses, and 2 means one
     * lens with a zoom range. For example, one lens with focal length 4 to 12 gives 2, and 4 to 4
     * gives 0.
     */
    public int getScaleType() {
        int type = 0;
        if (mLensList == null) {
            // The lens list is loaded from mCameraBean once and then kept, so mCameraBean must be
            // set the first time this runs with no list.
            mLensList = mCameraBean.getLensList();
        }
        if (mLensList != null && mLensList.size() > 0) {
            if (mLensList.size() > 1) { // 双镜头
                type = 1;
            } else {
                if (mLensList.get(0).getMinfocalLength() < mLensList.get(0).getMaxfocalLength()) { // 单镜头变倍
                    type = 2;
                }
            }
        }
        return type;
    }

    public void gotoSetting() {
        // This is set before leaving so that event 1053 does not close the live view while the
        // settings page is open.
        gotoSetting = true;
        if (isNvrSubDevice) {
            Intent intent = new Intent(this, NvrSubDeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
            // Sub-device ids carry a suffix after the last underscore, and the parent device id is
            // everything before it ("abc_2" gives "abc"). An id with no underscore makes
            // lastIndexOf return -1, and substring then throws.
            intent.putExtra("deviceId", mDeviceId.substring(0, mDeviceId.lastIndexOf('_')));
            intent.putExtra("intent_sub_device_id", subDeviceID);
            intent.putExtra("device_name", deviceName);
            intent.putExtra("intent_sub_device_channel_id", channelId);
            intent.putExtra("check_device_version", getIntent().getStringExtra("check_device_version"));
            intent.putExtra("intent_sub_device", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("ap_mode", apMode);
            intent.putExtra("from_live_video", true);
            // The device settings page is opened through the result launcher, while the NVR
            // sub-device page is started without a result.
            launcher.launch(intent);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(TypedValue2 data) {
        switch (data.getType()) {
            case 1053:
                // Event 1053 closes the screen only when the device is not in AP mode, the
                // activity is not stopped and the user has not gone to settings.
                if (!apMode && !onStop && !gotoSetting) {
                    exit();
                }
                break;
            case 1031: // IoT hub 未连接时
                // Timers in the adapter are cancelled only when the IoT hub reports that it is not
                // connected.
                if (!izjViewerIoT.getIoTHubInfo().isHubConnect()) {
                    recyclerAdapter.cancelTimers();
                }
                break;
            case 1020: // 设备名称更改
                String newDeviceName = data.getData().toString();
                // An empty new name is ignored and the shown names stay as they are.
                if (TextUtils.isEmpty(newDeviceName)) {
                    return;
                }
                deviceName = newDeviceName;
                double_screen_camera_name.setText(newDeviceName);
                camera_name.setText(deviceName);
                land_camera_name.setText(deviceName);
                break;

            case 1052:
                refreshDACRecyclerView();
        }
    }

    public void initEvent() {
        // Views checked for null here may be missing from the layout. Views set without a check
        // must exist, or this method throws.
        if (sound_imgBtn != null) {
            sound_imgBtn.setOnClickListener(this);
        }
        if (mic_image != null) {
            mic_image.setOnTouchListener(this);
            mic_image.setOnLongClickListener(this);
        }

        if (record_imgBtn != null) {
            record_imgBtn.setOnClickListener(this);
        }
        if (capture_imgBtn != null) {
            capture_imgBtn.setOnClickListener(this);
        }
        if (land_control_img_rl != null) {
            land_control_img_rl.setOnClickListener(this);
        }
        if (ptz_imgBtn != null) {
            ptz_imgBtn.setOnClickListener(this);
        }
        if (mic_imgBtn != null) {
            mic_imgBtn.setOnClickListener(this);
        }
        if (dac_imgBtn != null) {
            dac_imgBtn.setOnClickListener(this);
        }
        if (preset_imgBtn != null) {
            preset_imgBtn.setOnClickListener(this);
        }
        if (light_setting != null) {
            light_setting.setOnClickListener(this);
        }
        if (infrared_setting != null) {
            infrared_setting.setOnClickListener(this);
        }
        if (ir_cancel_btn != null) {
            ir_cancel_btn.setOnClickListener(this);
        }
        if (weak_alarm_view != null) {
            weak_alarm_view.setOnClickListener(this);
        }
        if (weak_close_btn != null) {
            weak_close_btn.setOnClickListener(this);
        }
        if (record_capture_prompt_look != null) {
            record_capture_prompt_look.setOnClickListener(this);
        }
        if (record_capture_prompt_share != null) {
            record_capture_prompt_share.setOnClickListener(this);
        }
        record_capture_prompt_close.setOnClickListener(this);
        land_record_capture_prompt_look.setOnClickListener(this);
        land_record_capture_prompt_share.setOnClickListener(this);
        land_record_capture_prompt_close.setOnClickListener(this);
        if (fullScreen_imgBtn != null) {
            fullScreen_imgBtn.setOnClickListener(this);
        }
        landscape_sound_image.setOnClickListener(this);
        landscape_record_video.setOnClickListener(this);
        landscape_mic_image.setOnTouchListener(this);
        landscape_mic_image.setOnLongClickListener(this);

        View view = findViewById(R.id.landscape_cap_img);
        if (view != null) {
            view.setOnClickListener(this);
        }
        view = findViewById(R.id.landscape_mic_image);
        if (view != null) {
            view.setOnTouchListener(this);
        }

        quality_btn_ll.setOnClickListener(this);
        land_quality_btn_ll.setOnClickListener(this);
        view = findViewById(R.id.land_back_ll);
        if (view != null) {
            view.setOnClickListener(this);
        }
        live_direction_recovery_view.setOnClickListener(this);
        back_ll.setOnClickListener(this);
        double_screen_back_ll.setOnClickListener(this);
        live_video_setting_iv.setOnClickListener(this);
        double_screen_live_video_setting_iv.setOnClickListener(this);
        if (video_ic_buzzer_layout != null) {
            video_ic_buzzer_layout.setOnClickListener(this);
        }
        if (land_video_ic_buzzer_layout != null) {
            land_video_ic_buzzer_layout.setOnClickListener(this);
        }
        if (added_preset_icon != null) {
            added_preset_icon.setOnClickListener(this);
        }
        electronic_cruise_icon.setOnClickListener(this);
    }

    public void initHmGLMediaView() {
        VRMode vrMode = VRMode.None;
        if (fishEyeCamera) {
            vrMode = VRMode.SideHemisphereCamber;
        }
        // Fish-eye cameras render as a side hemisphere, and all other cameras use no VR mode.
        hmMediaRenderView.initStream(mDeviceId, vrMode, hasMultipleCamera, null, this, new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum vodTypeEnum, int i) {
                // A time-out shows the connect-fail view only while isVideoPlay is false, so later
                // time-outs during playback are ignored.
                if (!isVideoPlay) {
                    if (i == ErrorEnum.TIME_OUT.intValue()) {
                        connect_fail_view.setVisibility(View.VISIBLE);
                        if (immersionModeFragment != null) {
                            immersionModeFragment.onTimeOut();
                        }
                    }
                }
            }
        });
        hmMediaRenderView.switchVRMode(vrMode);
        if (hasMultipleCamera) {
            // The inner surface change listener is only needed when the device has more than one
            // camera.
            hmMediaRenderView.setOnInnerGLSurfaceViewChangedListener(index -> lambdaInnerGlSurfaceChanged(index));
        }
        hmMediaRenderView.setFailureLisener(this);
        hmMediaRenderView.setVideoRateLisener(this);
        hmMediaRenderView.setOnAutoPtzListener(enabled -> lambdaAutoPtz(enabled));
        showWaitDlg();
        // The render view gets its click handler and video starts only after the device is awake.
        // Taps before that do nothing, and with deviceOpenFlag false the stream stays unstarted.
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                hmMediaRenderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        landscapeViewAnimate();
                        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
                        cameraBean.getHumanRegionAbility();
                        boolean isSupports3Ddetection = cameraBean.getRectifyAbility() == 1;
                        if (isSupports3Ddetection || (isDoubleScreenPlay && VideoPlayModeSelector.getDevicePlayMode(mDeviceId) != VideoPlayModeSelector.readSingleMode())) {
                            // The two-screen title shows for devices with rectify ability 1, or in
                            // double-screen play when the stored play mode is not the single mode.
                            showDoubleScreenTitle();
                        }
                    }
                });
                if (deviceOpenFlag) {
                    startVideo();
                }
            }
        });
    }
}
