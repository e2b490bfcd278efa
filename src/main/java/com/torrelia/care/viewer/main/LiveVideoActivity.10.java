package com.torrelia.care.viewer.main;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.DeviceStrategyManager;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.hubiotmodule.view.RockerView;
import holder.TypedValue2;
import java.util.List;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;
import org.greenrobot.eventbus.EventBus;

@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {

    @ViewById
    TextView double_screen_camera_name;
    @ViewById
    TextView land_camera_name;
    @ViewById
    RelativeLayout relative_up;
    @ViewById
    RelativeLayout relative_down;
    @ViewById
    RelativeLayout double_screen_title_rl;
    @ViewById
    RelativeLayout title_rl;
    @ViewById
    RelativeLayout land_screen_rl;
    @ViewById
    RelativeLayout land_left_rocker_rl;
    @ViewById
    RelativeLayout land_right_rocker_rl;
    @ViewById
    TextView camera_name;
    @ViewById
    LinearLayout land_record_capture_prompt_layout;

    @AnimationRes
    public Animation slide_up_in;
    @AnimationRes
    public Animation slide_up_out;
    @AnimationRes
    public Animation slide_bottom_in;
    @AnimationRes
    public Animation slide_bottom_out;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    View bottom_view;
    @ViewById
    ConstraintLayout ptz_layout;
    @ViewById
    LinearLayout mic_layout;
    @ViewById
    RockerView rocker_view;
    @ViewById
    TextView record_capture_prompt_label;
    @ViewById
    RelativeLayout video_bg_rl;
    LiveHandler mHandler;
    protected DeviceBean deviceInfo;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    @ViewById
    ImageView last_image_iv;
    private CameraBean mCameraBean;
    ImmersionModeFragment immersionModeFragment;
    public boolean supportIRLed;
    public boolean supportPtz;
    public boolean supportAttachPTZ;
    public boolean supportRd;
    public boolean supportWhiteLamp;
    @ViewById
    LinearLayout device_close_rl;
    @ViewById
    SwitchCompat device_switch;
    @ViewById
    TextView open_device_tv;
    @ViewById
    RelativeLayout dac_layout;
    //当前设备设置的手电筒相关定时任务管理
    private LedTimerManager ledTimerManager;
    //老设备手电筒相关定时任务管理
    private DacTimerManager oldLedTimerManager;
    //是否是老设备
    private boolean isOldDevice;
    public boolean fishEyeCamera;
    private RelativeLayout.LayoutParams video_bg_params;
    protected int mDisplayHeight;
    protected int mDisplayWidth;
    private View setting_rl;
    private View added_preset_icon;
    private TextView electronic_cruise_icon;
    private View ptz_ability_layout;
    private TextView live_direction_recovery_view;
    private View middle_control_layout;
    public boolean isLandRockerShowing = false;
    public boolean isLandZoomShowing = false;
    private ConstraintLayout mDeviceTrafficTips = null;
    protected String deviceName;
    private DeviceStrategyManager mDeviceStrategyManager;
    private IZJViewerIoT izjViewerIoT;
    protected String mDeviceId;
    private LensManager mLensManager;
    private IZJViewerDevice viewerDevice;
    private View land_video_ic_buzzer_layout;
    private View land_small_zoom;
    private View land_big_zoom;
    private boolean isDoubleScreenPlay;
    private PageFunctionModel pageFunctionModel;

    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        land_screen_rl = findViewById(R.id.land_screen_rl);
        relative_up = findViewById(R.id.relative_up);
        relative_down = findViewById(R.id.relative_down);
        land_left_rocker_rl = findViewById(R.id.land_left_rocker_rl);
        land_right_rocker_rl = findViewById(R.id.land_right_rocker_rl);
        mDeviceTrafficTips = findViewById(R.id.device_traffic_tips);

        View linePlayMode = findViewById(R.id.video_paly_mode_iv);
        View playModeSelect = findViewById(R.id.play_mode_select);
        View buzzerGroup = findViewById(R.id.video_ic_buzzer_group);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getHumanRegionAbility();
        // The play-mode controls are shown only in double-screen play, but their click listeners
        // are set in both cases.
        if (isDoubleScreenPlay) {
            linePlayMode.setVisibility(View.VISIBLE);
            playModeSelect.setVisibility(View.VISIBLE);
        } else {
            linePlayMode.setVisibility(View.GONE);
            playModeSelect.setVisibility(View.GONE);
        }
        playModeSelect.setOnClickListener(this);
        linePlayMode.setOnClickListener(this);
        // The buzzer is shown only when a strategy manager exists, the buzzer is supported and the
        // device has a face event. Otherwise both the portrait and landscape icons are hidden.
        if (mDeviceStrategyManager != null && mDeviceStrategyManager.isBuzzerSupported() && DeviceManager.getInstance().hasFaceEvent(mDeviceId)) {//显示警笛
            buzzerGroup.setVisibility(View.VISIBLE);
            land_video_ic_buzzer_layout.setVisibility(View.VISIBLE);
        } else {//不支持警笛隐藏图标
            buzzerGroup.setVisibility(View.GONE);
            land_video_ic_buzzer_layout.setVisibility(View.GONE);
        }
        mLensManager = LensManager.getSharedInstance();
        added_preset_icon = findViewById(R.id.added_preset_icon);
        electronic_cruise_icon = findViewById(R.id.electronic_cruise_icon);
        ptz_ability_layout = findViewById(R.id.ptz_ability_layout);
        live_direction_recovery_view = findViewById(R.id.live_direction_recovery_view);
        camera_name.setText(deviceName);
        double_screen_camera_name.setText(deviceName);
        land_camera_name.setText(deviceName);
        video_bg_params = (RelativeLayout.LayoutParams) video_bg_rl.getLayoutParams();
        if (video_bg_params != null) {
            video_bg_params.width = mDisplayWidth;
        }
        // There are three layouts: fisheye, double-screen and single-screen. Only the
        // single-screen one sets the screen mode and enables gesture zoom here.
        if (fishEyeCamera) {
            setAlarmMarginTop(true);
            StatusBarHelper.create(this).setDarkMode(true).apply();
            // setStatusBarColor exists only from Lollipop, so older releases keep the default bar
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.fish_camera_title_color));
            }
            setFishEyeCameraTitle();
            setDirectionTouchListener();

            rocker_view.changeAreaBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rocker_area_bg_fish, null));
        } else if (isDoubleScreenPlay) {
            initHumanRegionUI();
        } else {
            double_screen_title_rl.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        video_bg_rl.setLayoutParams(video_bg_params);
        record_capture_prompt_label.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams landRecordLayoutParams = (RelativeLayout.LayoutParams) land_record_capture_prompt_layout.getLayoutParams();
        // The landscape prompt takes three fifths of mDisplayHeight. For example, 1080 gives 648.
        landRecordLayoutParams.width = mDisplayHeight * 3 / 5;
        land_record_capture_prompt_layout.setLayoutParams(landRecordLayoutParams);
        initEvent();
        ZoomInTouchListener listener = new ZoomInTouchListener();
        ZoomOutTouchListener zoomOutListener = new ZoomOutTouchListener();
        land_small_zoom.setOnTouchListener(zoomOutListener);
        land_big_zoom.setOnTouchListener(listener);
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        initHmGLMediaView();
        initRockerView();
        setTouchListener();
        List<StreamBean> streamBeanList = viewerDevice.getCamInfo().getStreamerList();
        float width = 0f;
        float height = 0f;
        if (streamBeanList != null && streamBeanList.size() > 0) {
            width = streamBeanList.get(0).getVideoParam().getVideoWidth();
            height = streamBeanList.get(0).getVideoParam().getVideoHeight();
        }
        // The ratio comes from the first stream only, and falls back to 16:9 when no stream is
        // listed or either size is 0. For example, a 1920x1080 stream gives 1920 / 1080 ≈ 1.78.
        float hwScale = (width == 0 || height == 0) ? (16.0f / 9.0f) : width / height;
        if (!isDoubleScreenPlay) {
            int displayHeight = (int) video_bg_params.height;
            // The thumbnail width is derived from the layout height. For example, a height of 540
            // at 16:9 gives a width of 960.
            int displayWidth = (int) (displayHeight * hwScale);
            LiveImageManager.getInstance().showThumbnail(mDeviceId, last_image_iv, displayWidth, displayHeight);
        }
        if (pageFunctionModel.getLiveVideo().isIoTSuit()) {
            initRecyclerView();
        }

        //判断是否为带4G卡的设备
        if (deviceInfo.isSupport4G()&&!is4GDeviceWired()) {
            deviceTrafficTips(mDeviceTrafficTips);
            ZJViewerSdk.getInstance().register4GPackageNoticeListener(new I4GPackageNoticeListener() {
                @Override
                public void on4GPackageNotice(String deviceId, String noticeMessage, I4GNoticeType noticeType) {
                    ZJLog.d("on4GPackageNotice", "noticeType = " + noticeType);
                    // Only EXPIRING and INSUFFICIENT show the tips again. The other notice types
                    // fall through to the event post alone.
                    if (noticeType.intValue() == I4GNoticeType.EXPIRING.intValue()) {
                        deviceTrafficTips(mDeviceTrafficTips);
                    } else if (noticeType.intValue() == I4GNoticeType.EXPIRED.intValue()) {

                    } else if (noticeType.intValue() == I4GNoticeType.INSUFFICIENT.intValue()) {
                        deviceTrafficTips(mDeviceTrafficTips);
                    } else if (noticeType.intValue() == I4GNoticeType.DEPLETED.intValue()) {

                    } else if (noticeType.intValue() == I4GNoticeType.CARD_ERROR.intValue()) {

                    }
                    // This event is posted for every notice type, including those with empty
                    // branches.
                    EventBus.f().q(new TypedValue2<>(1013));
                }
            });
        }
        // A test account loses every control except the microphone.
        if(CareViewerApplication.getInstance().isTestAccount()){
            bottom_ll.setVisibility(View.GONE);
            bottom_view.setVisibility(View.GONE);
            middle_control_layout.setVisibility(View.GONE);
            mic_layout.setVisibility(View.VISIBLE);
            ptz_layout.setVisibility(View.GONE);
            added_preset_icon.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            setting_rl.setVisibility(View.GONE);
        }
        initMonitorTimePeriodEvent();
        initPresetLayout();
    }

    public void landscapeViewAnimate() {
        // Nothing happens in portrait. orientationStatus is set to landscape only here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (relative_up.getVisibility() == View.GONE) {
                //control the rocker view and zoom view
                if (!isLandRockerShowing && !isLandZoomShowing) {
                    relative_up.startAnimation(slide_up_in);
                    relative_up.setVisibility(View.VISIBLE);
                    relative_down.startAnimation(slide_bottom_in);
                    relative_down.setVisibility(View.VISIBLE);
                }
                // The runnable is scheduled 5 seconds later. The other branch removes it so it
                // does not stay pending once the bars are hidden by hand.
                mHandler.postDelayed(runnable, 5000);
                orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                //control the rocker view and zoom view
                if (!isLandRockerShowing && !isLandZoomShowing) {
                    relative_up.startAnimation(slide_up_out);
                    relative_up.setVisibility(View.GONE);
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
                mHandler.removeCallbacks(runnable);
            }
        }


    }


    /**
     * initView dereferences viewerDevice and deviceInfo without null checks, so this method must
     * have run before it.
     */
    protected void loadDeviceConfig(String deviceId) {
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        mCameraBean = viewerDevice.getCamInfo();
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // Exactly one of the two timer managers is created, and the other stays null for this
        // device.
        if (isOldDevice) {
            oldLedTimerManager = new DacTimerManager(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        mDeviceStrategyManager = new DeviceStrategyManager(mDeviceId);
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        // The name falls back in this order: the name already set, then the device's stored name,
        // then the default string resource.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = deviceInfo.getDeviceName();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = getString(R.string.default_new_device_name);
            }
        }
        immersionModeFragment.setDeviceName(deviceName);
        CameraBean cameraBean = viewerDevice.getCamInfo();
        InnerIoTInfo innerIoTInfo = izjViewerIoT.getInnerIoTInfo();
        IoTHubInfo ioTHubInfo = izjViewerIoT.getIoTHubInfo();
        // Remote control counts as supported when the hub is supported or is currently connected.
        supportRd = ioTHubInfo.isSupportHub() || ioTHubInfo.isHubConnect();
        supportIRLed = cameraBean.isSupportIRLed();
        supportWhiteLamp = innerIoTInfo.isSupportWhiteLamp();
        supportAttachPTZ = innerIoTInfo.isSupportAttachPtz();
        supportPtz = cameraBean.isSupportPtz();
        ZJLog.e(TAG, "supportRd:" + supportRd + ",supportIRLed:" + supportIRLed + ",supportWhiteLamp:" + supportWhiteLamp + ",supportAttachPTZ:" + supportAttachPTZ + ",supportPtz:" + supportPtz);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2020 that carries data reloads the light interval. Any other result is
        // ignored.
        if (resultCode == 2020 && data != null) {
            getLightInterval();
        }
    }


}
