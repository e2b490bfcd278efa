package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.callback.RequestCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.dialog.InfraredModeDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

/**
 * Live view screen for one device. Player callbacks, device config updates and view clicks all
 * arrive here, so the fields below are shared state between the render view, the timers and the
 * UI.
 */
@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener,
        IDeviceCfgUpdateListener {
    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity reaches STARTED; registering later in the lifecycle throws.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLauncherResult);
    ChangeVideoZoomView.ChangeVideoZoomListener fishEyeZoomListener = new LiveVideoFishEyeZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener physicalZoomListener = new LiveVideoPhysicalZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener changCamZoomListener = new LiveVideoCamZoomListener(this);
    Runnable scaleResetRunnable = this::onScaleReset;
    public boolean apMode;
    TextView mLiveVideoLenText;
    LinearLayout traffic_and_signals;
    ImageView wifi_signal_iv;
    TextView network_type;
    ImageView net_icon;
    LinearLayout vertical_traffic_and_signals;
    ImageView vertical_wifi_signal_iv;
    TextView vertical_network_type;
    ImageView vertical_net_icon;
    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    LinearLayout back_ll;
    @ViewById
    LinearLayout double_screen_back_ll;
    @ViewById
    TextView land_camera_name;
    @ViewById
    TextView camera_name;
    @ViewById
    TextView double_screen_camera_name;
    @ViewById
    ImageButton mic_imgBtn;
    @ViewById
    LinearLayout mic_layout;
    @ViewById
    ImageButton sound_imgBtn;
    @ViewById
    ImageButton record_imgBtn;
    @ViewById
    ImageButton preset_imgBtn;
    @ViewById
    ImageButton ptz_imgBtn;
    @ViewById
    ConstraintLayout ptz_layout;
    @ViewById
    ImageButton capture_imgBtn;
    @ViewById
    ImageButton fullScreen_imgBtn;
    @ViewById
    ImageButton light_imgBtn;
    @ViewById
    ImageButton dac_imgBtn;
    @ViewById
    ImageButton direction_up_imgBtn;
    @ViewById
    ImageButton direction_down_imgBtn;
    @ViewById
    ImageButton infrared_imgBtn;
    @ViewById
    View light_open_1;
    @ViewById
    ImageView light_open_1_iv;
    @ViewById
    View light_open_3;
    @ViewById
    ImageView light_open_3_iv;
    @ViewById
    View light_open_6;
    @ViewById
    ImageView light_open_6_iv;
    @ViewById
    View light_open_10;
    @ViewById
    ImageView light_open_10_iv;
    @ViewById
    View light_ir;
    @ViewById
    ImageView light_ir_iv;
    @ViewById
    View light_auto;
    @ViewById
    ImageView light_auto_iv;
    @ViewById
    View light_setting;
    @ViewById
    View ir_close_10;
    @ViewById
    ImageView ir_close_10_iv;
    @ViewById
    View ir_auto;
    @ViewById
    ImageView ir_auto_iv;
    @ViewById
    Button ir_cancel_btn;
    @ViewById
    LinearLayout infrared_setting;
    @ViewById
    View control_content_layout;
    @ViewById
    ImageView control_up_pressed_iv;
    @ViewById
    ImageView control_down_pressed_iv;
    @ViewById
    ImageView control_left_pressed_iv;
    @ViewById
    ImageView control_right_pressed_iv;
    @ViewById
    View bottom_view;
    @ViewById
    LinearLayout quality_btn_ll;
    @ViewById
    LinearLayout land_quality_btn_ll;
    @ViewById
    ImageView mic_image;
    @ViewById
    ImageView landscape_mic_image;
    @ViewById
    ImageView landscape_sound_image;
    @ViewById
    ImageView last_image_iv;
    @ViewById
    RelativeLayout recording_rl;
    @ViewById
    TextView recording_time_tv;
    @ViewById
    ImageView landscape_record_video;
    @ViewById
    ImageView message_type_iv;
    @ViewById
    TextView current_quality_tv;
    @ViewById
    TextView land_current_quality_tv;
    @ViewById
    TextView decoder_tv;

    @ViewById
    View disable_view;
    @ViewById
    LinearLayout device_close_rl;
    @ViewById
    TextView open_device_tv;
    @ViewById
    TextView awaken_device_tv;
    @ViewById
    SwitchCompat device_switch;
    @ViewById
    LinearLayout connect_fail_view;
    @ViewById
    ConstraintLayout weak_alarm_view;
    @ViewById
    ImageButton weak_close_btn;
    @ViewById
    LinearLayout record_capture_prompt_layout;
    @ViewById
    LinearLayout record_capture_prompt_look;
    @ViewById
    LinearLayout record_capture_prompt_share;
    @ViewById
    LinearLayout record_capture_prompt_close;
    @ViewById
    LinearLayout land_record_capture_prompt_layout;
    @ViewById
    LinearLayout land_record_capture_prompt_look;
    @ViewById
    LinearLayout land_record_capture_prompt_share;
    @ViewById
    LinearLayout land_record_capture_prompt_close;
    @ViewById
    TextView land_record_capture_prompt_label;
    @ViewById
    RelativeLayout video_bg_rl;
    @ViewById
    RelativeLayout land_screen_rl;
    @ViewById
    RelativeLayout double_screen_title_rl;
    @ViewById
    RelativeLayout title_rl;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    @ViewById
    RockerView rocker_view;
    @ViewById
    RockerView land_left_rocker;
    @ViewById
    RelativeLayout land_left_rocker_rl;
    @ViewById
    ImageView land_left_control_up_pressed_iv;
    @ViewById
    ImageView land_left_control_down_pressed_iv;
    @ViewById
    ImageView land_left_control_left_pressed_iv;
    @ViewById
    ImageView land_left_control_right_pressed_iv;
    @ViewById
    RockerView land_right_rocker;
    @ViewById
    RelativeLayout land_right_rocker_rl;
    @ViewById
    ImageView land_right_control_up_pressed_iv;
    @ViewById
    ImageView land_right_control_down_pressed_iv;
    @ViewById
    ImageView land_right_control_left_pressed_iv;
    @ViewById
    ImageView land_right_control_right_pressed_iv;
    @ViewById
    TextView record_capture_prompt_label;
    @ViewById
    ProgressBar loading_progressbar;
    @ViewById
    RelativeLayout land_control_img_rl;
    @ViewById
    ImageView land_control_img;
    ImmersionModeFragment immersionModeFragment;
    LiveHandler mHandler;
    @AnimationRes
    public Animation alpha_in;
    @AnimationRes
    public Animation alpha_out;
    @AnimationRes
    public Animation slide_up_in;
    @AnimationRes
    public Animation slide_up_out;
    @AnimationRes
    public Animation slide_up_alpha_in;
    @AnimationRes
    public Animation slide_up_alpha_out;
    @AnimationRes
    public Animation slide_bottom_in;
    @AnimationRes
    public Animation slide_bottom_out;
    private View setting_rl;
    private View added_preset_icon;
    private ImageView mAdded_icon;
    private CheckBox navigation_3d;
    private CheckBox move_position_3D;
    private View mHuman_region_title_rl;
    private View position_3d_prompt_layout;
    private View position_3d_prompt_black_layout;
    private View live_video_setting_iv;
    private View double_screen_setting_rl;
    private View double_screen_live_video_setting_iv;
    private TextView mAdd_text;
    @ViewById
    TextView message_info_tv;
    @ViewById
    TextView message_type_tv;
    @ViewById
    RelativeLayout dac_layout;
    @ViewById
    RecyclerView recycler_view;
    private ViewGroup rootLayout, qualityBtnLlParent, recordCapturePromptLayoutParent;
    private RecordTimeRunnable mTimeRunnable;
    private RelativeLayout.LayoutParams video_bg_params;
    private RelativeLayout.LayoutParams title_params;
    private MultiLightTimeView mNew_light_setting;
    private CheckBox change_inner_video_mode;

    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    public ChangeVideoZoomView change_video_zoom;
    public boolean showImage = true;
    public boolean irAuto = true;
    private VideoPlayModeSelector videoPlayModeSelector;

    /**
     * Ticks the on-screen recording clock once per second while recording.
     */
    private static class RecordTimeRunnable implements Runnable {
        private LiveVideoActivity activity;

        public RecordTimeRunnable(LiveVideoActivity mActivity) {
            activity = new WeakReference<LiveVideoActivity>(mActivity).get();
        }

        @Override
        public void run() {
            // currentSecond counts milliseconds despite its name: each tick adds 1000, so after 65
            // ticks formatDuration receives 65000.
            activity.currentSecond += 1000;
            String time = DateUtils.formatDuration(activity.currentSecond);
            activity.recording_time_tv.setText(time);
            // The chain reposts itself only while not paused; once paused it stops, currentSecond
            // keeps its value, and a new post is needed to resume counting.
            if (!activity.isPause) {
                activity.mHandler.postDelayed(this, 1000);
            }
            // Runs even on the final tick after a pause. Unlike handler case 200, there is no null
            // check, so immersionModeFragment must be set before this runnable is posted.
            activity.immersionModeFragment.setRecrodingTime(time);
        }
    }

    private JoystickTask vrPtzTimerTask;
    private IZJViewerDevice viewerDevice;
    protected String mDeviceId;
    private boolean isOldDevice = false;
    protected DeviceBean deviceInfo;
    public boolean isShared = false;
    public boolean onStop;
    protected String pairDeviceId;
    private boolean isNvrSubDevice = false;
    private String subDeviceID;
    private int channelId;

    protected int cameraIndex;
    protected String sharePath;
    protected String weakDeviceId;
    protected String groupId;
    protected int promptType;
    protected int mDisplayWidth;
    protected int mDisplayHeight;

    private int PValue = -1;
    private int TValue = -1;
    @ViewById
    RelativeLayout relative_down;
    @ViewById
    RelativeLayout relative_up;

    private View land_device_status;
    private ConstraintLayout vertical_device_status;
    private TextView land_network_speed;
    private TextView vertical_land_network_speed;
    private ImageView not_electricity;
    private ImageView vertical_not_electricity;

    @ViewById
    Group fish_zoom_layout;

    private View land_big_zoom;
    private View land_small_zoom;
    private View land_zoom_layout;
    private TextView live_direction_recovery_view;
    private BatteryView batteryView3;
    private BatteryView vertical_batteryView3;
    private View video_ic_buzzer_layout;
    private View ptz_ability_layout;
    private View land_video_ic_buzzer_layout;

    private View middle_control_layout;
    @ViewById
    RelativeLayout no_dac_view;

    private TextView electronic_cruise_icon;
    private ImageView electronic_zoom_icon;
    private ProgressBar sound_progress;
    private ConstraintLayout mDeviceTrafficTips;

    public boolean isLandRockerShowing;

    public boolean isLandZoomShowing;

    boolean recording = false;
    boolean recordResult;
    public boolean exit;
    boolean gotoSetting = false;
    private IRModeEnum irMode = IRModeEnum.AUTO;
    private int isRequestNum = 0;

    private MyRecyclerAdapter recyclerAdapter;
    private boolean isHD;
    double currVideoZoomScale;
    private PresetFragment presetFragment;
    private DacTimerManager oldLedTimerManager;
    protected int lightInterval;
    private boolean isVideoPlay = false;

    boolean isNetWorkRequest = false;
    int settingMultiLightNum = 0;

    private boolean isPause = false;
    private long currentSecond = 0L;

    // Hides the bars of the landscape view once they have been shown for a while
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Acts only while the top bar is visible; the bottom bar is hidden together with it
            // whatever its own state.
            if (relative_up.getVisibility() == View.VISIBLE) {
                // Hides unless both the landscape rocker and the landscape zoom are showing at the
                // same time.
                if (orientationStatus == 2 && (!isLandRockerShowing || !isLandZoomShowing)) {
                    relative_up.startAnimation(slide_up_out);
                    relative_up.setVisibility(View.GONE);
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
            }
        }
    };

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    /**
     * Dispatches on msg.what; codes other than 200, 400 and 303 are ignored.
     */
    protected static class LiveHandler extends Handler {
        private LiveVideoActivity activity;

        public LiveHandler(LiveVideoActivity mActivity) {
            activity = new WeakReference<LiveVideoActivity>(mActivity).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // picture saved
                case 200:
                    activity.showCapturePrompt();
                    if(activity.immersionModeFragment!=null){
                        activity.immersionModeFragment.showCapturePrompt();
                    }
                    break;
                // saving the picture failed
                case 400:
                    activity.showToast(com.torrelia.care.viewer.R.string.warnning_save_photo_failed);
                    break;
                // infrared mode changed
                case 303:
                    // msg.obj must be a non-null Boolean: anything else throws ClassCastException,
                    // and null throws on unboxing.
                    activity.irAuto = (Boolean) msg.obj;
                    break;
            }
        }
    }

    public boolean playAudio;
    /**
     * Read once when the activity is constructed; later changes to the stored mode are not seen
     * unless currentMode is reassigned.
     */
    int currentMode = VideoPlayModeSelector.readSingleMode();
    protected long enterTime;
    protected long downTime;
    protected long startStreamTime;
    protected long loadingDuration;
    protected String deviceName;
    /**
     * 是否支持双摄像头
     */
    private boolean hasMultipleCamera;
    public boolean supportRd;
    public boolean supportIRLed;
    /**
     * 是否支持PTZ
     */
    public boolean supportPtz;

    public boolean supportAttachPTZ;
    /**
     * 是否支持白光灯
     */
    public boolean supportWhiteLamp;
    int ctrlPtzSpeed = 10;
    public boolean oneStream;
    private IZJViewerIoT izjViewerIoT;
    private boolean mIsSupportScale = false;
    public boolean fishEyeCamera;
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private LedTimerManager ledTimerManager;
    public boolean deviceOpenFlag;
    private static boolean isPlayVideo;
    private float mCurrentZoomScale = 1.0f;
    float mStepZoomScale = 1.0f;
    private boolean isZoomScaling = false;
    private float quotient = 1f;
    /**
     * One Timer per activity. All joystick tasks share its single background thread, so at most
     * one task runs at a time.
     */
    private Timer timer = new Timer();
    private static int time = 5;
    /**
     * Bound to the main looper, so posted work may touch views regardless of the posting thread.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private boolean isDoubleScreenPlay;
    private PageFunctionModel pageFunctionModel;
    boolean isMeasured = false;

    private boolean isTimer;

    private boolean isClickPreset;
    private CameraBean mCameraBean;
    private LoadingDialog mLoadingDialog;
    private PresetInfo presetInfo;
    private LensManager mLensManager;
    private LensBean mLensBean;
    List<LensBean> mLensList;
    private InfraredModeDialog infraredModeSelectDialog;
    private LiveVideoDeviceCfgUpdateListener liveVideoIDeviceCfgUpdateListener;
    private MotionAlarmManager mDeviceStrategyManager;
    private com.torrelia.care.viewer.alibc.MultiLightTimerManager mWhiteLightTimePeriodMannage;
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;

    // Repeats the virtual joystick move every 33 ms until stopped
    private void VirtualJoysticControlStart(VRVirtualJoysticDirection mJoysticDirection) {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        vrPtzTimerTask = new JoystickTask(mJoysticDirection, this);
        // No initial delay and a 33 ms period, about 30 moves per second. schedule is fixed-delay,
        // so a slow run shifts later runs instead of bunching them.
        timer.schedule(vrPtzTimerTask, 0, 33);
    }


    static class JoystickTask extends TimerTask {
        private VRVirtualJoysticDirection direction;
        private LiveVideoActivity activity;

        public JoystickTask(VRVirtualJoysticDirection direction, LiveVideoActivity mActivity) {
            this.direction = direction;
            activity = new WeakReference<LiveVideoActivity>(mActivity).get();
        }

        @Override
        public void run() {
            // Runs on the Timer thread, not the main thread.
            activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
        }
    }

    /**
     * Cancelling stops future runs but not one already executing. The field stays non-null, and a
     * second cancel is harmless.
     */
    private void VirtualJoysticControlStop() {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
    }

    protected int orientationStatus = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Asks the preset fragment to show its add dialog with focal length "0.0"
     * (String.valueOf(0.0F)). Does nothing when presetFragment is null.
     */
    private void addPresetPosition(Bitmap bitmap) {
        PresetModel presetModel = new PresetModel();
        presetModel.setFocalLength(String.valueOf(0.0F));
        presetModel.setDeviceID(mDeviceId);
        if (presetFragment != null) {
            presetFragment.addPresetDialog(this, String.valueOf(0.0F), bitmap, new RequestCallBack<PresetModel>() {
                @Override
                public void onSuccess(PresetModel result) {
                    // On success the saved preset is appended to the fragment's list; on error
                    // only a toast is shown.
                    presetFragment.addPresetModel(result);
                }

                @Override
                public void onError(int errorCode) {
                    showFaildToast(com.torrelia.care.viewer.R.string.save_faild);
                }

            }, apMode);
        }
    }

    /**
     * Toggles electronic cruise and keeps the per-device flag, stored under mDeviceId +
     * "ElectronicCruise", in step with it.
     */
    private void checkElectronicCruise() {
        // Returns silently when the camera lacks rectify ability, the device id is empty, or the
        // render view is missing. The stored flag is left untouched.
        if (mCameraBean == null || !mCameraBean.supportRectifyAbility() || TextUtils.isEmpty(mDeviceId) || hmMediaRenderView == null) {
            return;
        }
        // While a PTZ move is in progress the toggle is refused with a short toast, and the stored
        // flag does not change.
        if (hmMediaRenderView.isPtzMoving()) {
            ToastUtil.showShortText(this, "电子云台正在操作中...");
            return;
        }
        boolean isOn = false;
        // The render view's running state is consulted only when the stored flag is true;
        // otherwise cruise counts as off and will be started. Examples: stored false gives isOn
        // false, so true is stored and cruise starts. Stored true with cruise running stores false
        // and stops it. Stored true but not running stores true again and starts it.
        if (EasySP.getInstance(this).getBoolean(mDeviceId + "ElectronicCruise", false)) {
            isOn = hmMediaRenderView.isOpenAutoPtzMove();
        }
        // The flag is written before start or stop is called, so it reflects the requested state
        // even if the call has no effect.
        EasySP.getInstance(this).putBoolean(mDeviceId + "ElectronicCruise", !isOn);
        if (isOn) {
            hmMediaRenderView.stopAutoPtzMove();
        } else {
            // Passes true only when the current play mode equals the double mode.
            hmMediaRenderView.startAutoPtzMove(currentMode == VideoPlayModeSelector.readDoubleMode());
        }
    }

    /**
     * Only portrait changes the zoom icon; in any other orientation the call leaves it as it was.
     */
    private void checkShowZoomIcon(boolean showZoom) {
        if (orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            electronic_zoom_icon.setVisibility(showZoom ? View.VISIBLE : View.GONE);
        }
    }

}
