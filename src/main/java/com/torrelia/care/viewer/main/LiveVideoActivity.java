/*
 * Shows one camera's live video with the controls around it. It reads the device's abilities from
 * the viewer SDK, builds a ZJMediaRenderView, places it in the single, double-screen or immersion
 * layout, and starts the real-time stream once the device is awake and its camera is open.
 * onCreate calls initValue and then initDoubleVideoPlay, whose selectMode loads the config, finds
 * the views and runs initView; onStart then refreshes the lens, light and bottom panels. Click
 * handlers, rotation handling and SDK callbacks share fields such as currentMode,
 * orientationStatus, deviceOpenFlag and lightInterval, and the LiveHandler mHandler runs the
 * delayed UI work.
 */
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
import com.torrelia.framwork.viewModle.MultiLightViewModle;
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
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.utiles.StringUtils;
import java.util.Collections;
import java.util.Comparator;
import android.view.animation.AnimationUtils;
import com.torrelia.framwork.utiles.DensityUtils;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.bean.DeviceListInfoBean;
import com.torrelia.framwork.callback.ItemClickListener;
import com.torrelia.framwork.callback.PtzStatusListener;
import com.torrelia.framwork.utiles.KdToast;
import io.reactivex.ObservableEmitter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.utiles.BitmapUtils;
import com.torrelia.framwork.utiles.StatusBarHelper;
import v2.PageFunctionProvider;
import android.os.Build;
import android.view.GestureDetector;
import android.view.ViewParent;
import android.view.WindowManager;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.utiles.ScreenUtils;
import android.util.Log;
import androidx.annotation.NonNull;
import com.torrelia.care.viewer.setting.TimeSlotSettingActivity;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.framwork.callback.InfraredModeCallback;
import com.torrelia.framwork.utiles.FileUtil;
import java.io.File;
import java.io.FileOutputStream;
import org.androidannotations.annotations.Background;
import androidx.databinding.DataBindingUtil;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.torrelia.care.viewer.databinding.LiveVideoMainBinding;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.NvrSubDeviceSettingActivity;
import holder.TypedValue2;
import ptz.DeviceInfo;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import org.greenrobot.eventbus.EventBus;
import api.endpoints.WebUrls;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.care.viewer.webview.WebViewActivity;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.utiles.ClickFilter;
import com.torrelia.hubiotmodule.callback.VideoPlayModeListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.app.AlertDialog;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.callback.MultiLightTimeSettingCallback;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.torrelia.carepro.tools.AnimatorScaleFixer;
import com.torrelia.framwork.utiles.AudioUtils;
import com.torrelia.framwork.utiles.DecimalFormatUtil;
import java.util.Iterator;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Canvas;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.framwork.utiles.UnitUtils;
import com.torrelia.framwork.utiles.TimeUtils;

/**
 * Most taps arrive in onClick, while the mic views use onTouch for release and onLongClick to
 * start talking. The render view reports the first frame, talk volume, video rate and failures
 * back through the implemented interfaces. onResume registers with EventBus when not yet
 * registered, and onPause unregisters.
 */
@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener,
        IDeviceCfgUpdateListener {
    /**
     * Launches DeviceSettingActivity for ordinary devices from gotoSetting. Whatever the result,
     * onDeviceInfoResult re-reads the device name and the stored play mode, so a rename or mode
     * change made in settings shows on return.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDeviceInfoResult);
    /**
     * The three zoom listeners are picked in initLensView: fishEyeZoomListener for cameras with
     * rectify ability, physicalZoomListener when zoom type is 1, and changCamZoomListener for a
     * single lens otherwise. Two-lens cameras get a HideZoomOnOutsideListener instead.
     */
    ChangeVideoZoomView.ChangeVideoZoomListener fishEyeZoomListener = new ElectronicZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener physicalZoomListener = new LensFocalZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener changCamZoomListener = new ZoomScaleListener(this);
    /**
     * Resets the render view's zoom scale to 1.0 through resetDoubleVideoZoom whenever it is run.
     */
    Runnable scaleResetRunnable = this::resetDoubleVideoZoom;
    /**
     * Read from the "ap_mode" extra. In AP mode getStreamIndex picks stream 0, the sensor button
     * stays hidden, the store page is refused, and neither appBackgroudFinish nor event 1053
     * closes the screen.
     */
    public boolean apMode;
    /**
     * Set in initMonitorTimePeriodEvent; isShowSlidingView shows it only while a multi-lens
     * camera's zoom icon is shown.
     */
    TextView mLiveVideoLenText;
    /**
     * These four views sit inside the landscape status block land_visual_doorbell_status, and the
     * four vertical_ ones inside vertical_device_status. initFindVeiws finds them there, and
     * getDeviceNetworkStatus hides all eight before it asks the device for its network.
     */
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
    /**
     * Rows of the older light panel light_setting. openLight1, openLight3, openLight6 and
     * openLight10 turn the lamp on for 1, 3, 6 or 10, and setSelectIrMode marks the row that
     * matches lightInterval 100 to 105.
     */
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
    /**
     * Infrared rows of infrared_setting; closeIRLed10 and autoIRLed hide the panel before they
     * send their request.
     */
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
    /**
     * Hosts PresetFragment, which initPresetLayout puts here. While it is visible
     * isShowSlidingView hides the zoom icon, and in double-screen play the preset button also
     * hides the middle control bar.
     */
    @ViewById
    View control_content_layout;
    /**
     * Direction highlights of the portrait rocker. direction() shows the pressed one and hides the
     * other three; onRelease and onStop hide all four.
     */
    @ViewById
    ImageView control_up_pressed_iv;
    @ViewById
    ImageView control_down_pressed_iv;
    @ViewById
    ImageView control_left_pressed_iv;
    @ViewById
    ImageView control_right_pressed_iv;
    /**
     * Hidden together with bottom_ll whenever the device has none of PTZ, attach PTZ, hub, fisheye
     * or rectify ability.
     */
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
    /**
     * Thumbnail of the last saved frame. showWaitDlg shows it only on its first call (showImage),
     * and dismissWaitDlg hides it once the first frame arrives.
     */
    @ViewById
    ImageView last_image_iv;
    /**
     * Shown while a local recording runs; RecordTimeRunnable writes the elapsed time into
     * recording_time_tv.
     */
    @ViewById
    RelativeLayout recording_rl;
    @ViewById
    TextView recording_time_tv;
    @ViewById
    ImageView landscape_record_video;
    @ViewById
    ImageView message_type_iv;
    /**
     * setVideoStreamUI writes the VGA string for stream 1 and the HD string for stream 0 into both
     * this label and land_current_quality_tv.
     */
    @ViewById
    TextView current_quality_tv;
    @ViewById
    TextView land_current_quality_tv;
    @ViewById
    TextView decoder_tv;

    /**
     * Overlay shown while loading, while the camera is closed, while a stream switch is pending
     * and while a preset move is loading; dismissWaitDlg hides it.
     */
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
    /**
     * Shown when the stream times out before the first frame (initHmGLMediaView); reConnect hides
     * it and starts the stream again.
     */
    @ViewById
    LinearLayout connect_fail_view;
    /**
     * Tapping it opens the paired or weak-notice device's video, unless that device is the one
     * shown here, in which case a toast names it (onClick).
     */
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
    /**
     * Replaced in every selectMode: the old view is removed from its parent and destroyed, so a
     * reference kept elsewhere from before that call points at a destroyed view.
     */
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    /**
     * Portrait joystick. The two land_ rockers below are shown one at a time in landscape, picked
     * by which half of the video is tapped.
     */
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
    /**
     * Found by fragment id in initDoubleVideoPlay. loadDeviceConfig, onProgressChange and the
     * light callbacks use it without a null check, so it must be set before selectMode runs.
     */
    ImmersionModeFragment immersionModeFragment;
    /**
     * Created in selectMode. The landscape auto-hide runnable, hideRunnable, the recording clock,
     * the traffic-tip countdown and the step-zoom loop all run on it.
     */
    LiveHandler mHandler;
    /**
     * These animations are loaded again with AnimationUtils in initFindVeiws, so the fields hold
     * usable animations after each selectMode.
     */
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
    /**
     * rootLayout hosts mNew_light_setting outside immersion mode, and
     * recordCapturePromptLayoutParent (video_status_layout) hosts quality_btn_ll outside immersion
     * mode; in immersion mode both move into the fragment.
     */
    private ViewGroup rootLayout, qualityBtnLlParent, recordCapturePromptLayoutParent;
    private RecordTimeRunnable mTimeRunnable;
    /**
     * The video container's own LayoutParams object. setVideoHeight, initHumanRegionUI and the
     * rotation code change its height, which takes effect when a caller passes it back through
     * video_bg_rl.setLayoutParams.
     */
    private RelativeLayout.LayoutParams video_bg_params;
    private RelativeLayout.LayoutParams title_params;
    /**
     * Light panel for newer devices. Its result callback, set in initFindVeiws, stores the chosen
     * code in lightInterval; switchPlayMode and setImmersionLayoutView move it between rootLayout
     * and the immersion fragment.
     */
    private MultiLightTimeView mNew_light_setting;
    private CheckBox change_inner_video_mode;

    /**
     * The same list object is handed to MyRecyclerAdapter; refreshDACRecyclerView clears and
     * refills it in place instead of replacing it.
     */
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    public ChangeVideoZoomView change_video_zoom;
    /**
     * True until the first showWaitDlg, so the last-frame thumbnail is shown at most once per
     * activity.
     */
    public boolean showImage = true;
    /**
     * Set true by a successful closeIRLed10 and by handler message 303, and set false after a
     * manual IR mode is applied.
     */
    public boolean irAuto = true;
    private VideoPlayModeSelector videoPlayModeSelector;

    /**
     * Recording clock. Each run adds 1000 ms to currentSecond and shows it, for example 61000 ms
     * formatted by DateUtils.formatDuration, then posts itself again one second later unless
     * isPause is set. startRecordVideo posts it, stopRecordVideo removes it and resets
     * currentSecond to 0, and rotation reposts it.
     */
    private static class RecordTimeRunnable implements Runnable {
        private LiveVideoActivity activity;

        public RecordTimeRunnable(LiveVideoActivity mActivity) {
            activity = new WeakReference<LiveVideoActivity>(mActivity).get();
        }

        @Override
        public void run() {
            // The count grows by 1000 on each tick rather than reading a clock, so a late tick
            // still adds exactly one second.
            activity.currentSecond += 1000;
            String time = DateUtils.formatDuration(activity.currentSecond);
            activity.recording_time_tv.setText(time);
            if (!activity.isPause) {
                activity.mHandler.postDelayed(this, 1000);
            }
            // The same time text goes to the immersion fragment's clock, so immersionModeFragment
            // must be set before recording starts.
            activity.immersionModeFragment.setRecrodingTime(time);
        }
    }

    /**
     * The one joystick task on timer; VirtualJoysticControlStart cancels it before making the next
     * one.
     */
    private JoystickTask vrPtzTimerTask;
    /**
     * Set in loadDeviceConfig and replaced by CameraConfigListener on camera config updates; most
     * device commands on this screen go through it.
     */
    private IZJViewerDevice viewerDevice;
    /**
     * From the "deviceId" extra. For NVR sub devices gotoSetting passes the part before the last
     * '_', so "dev_2" becomes "dev".
     */
    protected String mDeviceId;
    /**
     * Picks the light backend: DacTimerManager (oldLedTimerManager) for old devices and
     * LedTimerManager otherwise; loadDeviceConfig creates only the matching one.
     */
    private boolean isOldDevice = false;
    protected DeviceBean deviceInfo;
    public boolean isShared = false;
    /**
     * True after the stream was stopped in onStop or when leaving for another device's video.
     * startVideo clears it, and onStart restarts the stream when it is set and the camera is open.
     */
    public boolean onStop;
    /**
     * Compared with mDeviceId when the weak alarm bar is tapped; the device opened is pairDeviceId
     * when set, otherwise weakDeviceId.
     */
    protected String pairDeviceId;
    private boolean isNvrSubDevice = false;
    private String subDeviceID;
    private int channelId;

    protected int cameraIndex;
    protected String sharePath;
    protected String weakDeviceId;
    protected String groupId;
    /**
     * 1 after a recording and 2 after a capture; the prompt's look button opens the video list for
     * 1 and the picture list for 2.
     */
    protected int promptType;
    /**
     * Screen size in pixels, read once in onCreate in the orientation the activity started in;
     * portrait video heights are derived from mDisplayWidth.
     */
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

    /**
     * Made visible only by setFishEyeCameraTitle.
     */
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

    /**
     * While either landscape flag is true, landscapeViewAnimate leaves the top and bottom bars as
     * they are.
     */
    public boolean isLandRockerShowing;

    public boolean isLandZoomShowing;

    /**
     * Set by startRecordVideo and cleared by stopRecordVideo; the record button, rotation, onStop
     * and onNewIntent read it to stop or keep the clock.
     */
    boolean recording = false;
    boolean recordResult;
    /**
     * Set by exit() before release, so a startVideo queued afterwards returns at once.
     */
    public boolean exit;
    /**
     * True from gotoSetting until onStart clears it, which it does only for white-lamp devices;
     * event 1053 does not close the screen while it is set.
     */
    boolean gotoSetting = false;
    /**
     * The IR mode this screen last knew. Both config listeners compare it with the SDK's current
     * IR work mode and refresh it when they differ.
     */
    private IRModeEnum irMode = IRModeEnum.AUTO;
    /**
     * updateMultiLightStatu counts successes in settingMultiLightNum and runs its finishing steps
     * when the count equals this number, then resets both to 0.
     */
    private int isRequestNum = 0;

    private MyRecyclerAdapter recyclerAdapter;
    /**
     * True when stream index 1 plays, which setVideoStreamUI labels VGA, and false for index 0,
     * labelled HD. The quality button flips it and saves 1 or 0 under mDeviceId +
     * "one_video_stream".
     */
    private boolean isHD;
    double currVideoZoomScale;
    private PresetFragment presetFragment;
    private DacTimerManager oldLedTimerManager;
    /**
     * Light mode code shared by both light panels: 100, 101, 102 and 103 mean the lamp is on for
     * 1, 3, 6 and 10 (openLight1 to openLight10), 104 is auto, 105 is infrared without the lamp
     * and 108 is the custom time slot.
     */
    protected int lightInterval;
    /**
     * Becomes true at the first frame. Before that, a TIME_OUT play state shows connect_fail_view;
     * only after it does saveLastFrameAndResetLens store a thumbnail.
     */
    private boolean isVideoPlay = false;

    boolean isNetWorkRequest = false;
    int settingMultiLightNum = 0;

    /**
     * Read by RecordTimeRunnable; while true the clock stops reposting itself.
     */
    private boolean isPause = false;
    /**
     * Elapsed recording time in milliseconds.
     */
    private long currentSecond = 0L;

    // Hides the bars of the landscape view once they have been shown for a while
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Acts only while the top bar is shown and the screen is landscape. It is posted 5000
            // ms after the bars appear, and removed when they are hidden by hand, when recording
            // starts, when the 3D switch turns on or when the wait dialog closes.
            if (relative_up.getVisibility() == View.VISIBLE) {
                if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE && (!isLandRockerShowing || !isLandZoomShowing)) {
                    relative_up.startAnimation(slide_up_out);
                    relative_up.setVisibility(View.GONE);
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Hides the record or capture prompt. showRecordPrompt and showCapturePrompt post it 5000 ms
     * after showing the prompt, removing any earlier post first.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    /**
     * Receives what off-main-thread work reports: captureImage sends 200 or 400, and isIRLedAuto
     * hands this handler to DeviceManager.checkTimePolicyState, whose 303 carries the auto-IR
     * state.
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
                    // msg.obj must be a Boolean; a null obj would throw when unboxed.
                    activity.irAuto = (Boolean) msg.obj;
                    break;
            }
        }
    }

    /**
     * Whether live audio is heard. onFirstVideoFrameShow mutes when false, and touchUp restores
     * this state after talking.
     */
    public boolean playAudio;
    /**
     * Holds one of the VideoPlayModeSelector mode values (single, double, immersion);
     * initDoubleVideoPlay replaces the single-mode default with the device's stored mode.
     */
    int currentMode = VideoPlayModeSelector.readSingleMode();
    protected long enterTime;
    protected long downTime;
    /**
     * startStreamTime is set in startVideo, and loadingDuration is the first-frame time minus it;
     * onLiveVideoEvent buckets that duration into ranges of 1, 5 and 10 seconds.
     */
    protected long startStreamTime;
    protected long loadingDuration;
    protected String deviceName;
    /**
     * 是否支持双摄像头
     */
    private boolean hasMultipleCamera;
    /**
     * True when the IoT hub is supported or connected (loadDeviceConfig); it gates the sensor
     * button, the sensor refresh and the bottom bar.
     */
    public boolean supportRd;
    public boolean supportIRLed;
    /**
     * 是否支持PTZ
     */
    public boolean supportPtz;

    /**
     * Attach PTZ shows the PTZ button but opens on the mic panel instead of the PTZ panel
     * (initDeviceView).
     */
    public boolean supportAttachPTZ;
    /**
     * 是否支持白光灯
     */
    public boolean supportWhiteLamp;
    /**
     * Speed for the portrait rocker's device PTZ; the landscape rockers pass 10 directly.
     */
    int ctrlPtzSpeed = 10;
    /**
     * Set by getStreamIndex when the camera reports one stream; the quality buttons then stay
     * hidden in both orientations.
     */
    public boolean oneStream;
    private IZJViewerIoT izjViewerIoT;
    /**
     * Set by initLensView when the camera has one lens or zoom type 1; clickPtzBtn shows the
     * landscape zoom layout only when it is set.
     */
    private boolean mIsSupportScale = false;
    /**
     * From DeviceManager.isPanoramicLens. Fisheye cameras use the VR joystick instead of device
     * PTZ, with up and down mapped to zoom in and out, and get a square video with the title drawn
     * over it.
     */
    public boolean fishEyeCamera;
    /**
     * Filled by setSelectIrMode for newer devices. getCurrentTimeSlot searches it, so it must be
     * filled before a time slot row is tapped.
     */
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private LedTimerManager ledTimerManager;
    /**
     * Camera-open flag, read from the SDK in refreshDeviceCloseView. The stream starts only while
     * it is true, and setCameraOpenSuccess sets it after the user opens the camera.
     */
    public boolean deviceOpenFlag;
    /**
     * Static, so every instance shares it. It is false only when the device starts in immersion
     * mode, and together with deviceOpenFlag it tells the fragment whether to play.
     */
    private static boolean isPlayVideo;
    /**
     * Step zoom for one-lens cameras. A zoom button release sets mStepZoomScale to 1.0, and
     * setZoomScale then moves mCurrentZoomScale by 0.05 every 100 ms until the step is used up,
     * about twenty ticks or two seconds; isZoomScaling blocks a new press meanwhile.
     */
    private float mCurrentZoomScale = 1.0f;
    float mStepZoomScale = 1.0f;
    private boolean isZoomScaling = false;
    private float quotient = 1f;
    /**
     * One Timer thread runs every joystick task; onDestroy cancels it, after which it accepts no
     * new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left before the 4G traffic tip fades. It is static, set to 5 in selectMode and to 0
     * in onDestroy or when the package has no total. onWindowFocusChanged shows the tip only while
     * it reads 5, and startTime counts it down.
     */
    private static int time = 5;
    /**
     * Main-thread handler for the double-screen title's 5 s auto-hide; callers clear it with
     * removeCallbacksAndMessages(null) before posting again.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private boolean isDoubleScreenPlay;
    /**
     * Loaded in selectMode before initView and initDeviceView read its IoT suit and light button
     * switches.
     */
    private PageFunctionModel pageFunctionModel;
    boolean isMeasured = false;

    /**
     * Computed in initFindVeiws: true for full color mode 1, or for mode 0 on the one company id
     * named there when the device is not old. When true, the auto, infrared and time slot choices
     * go through setSelectIrMode and the time slot dialog instead of being sent at once.
     */
    private boolean isTimer;

    /**
     * True after the preset button is tapped and false after PTZ, mic or sensor. In double-screen
     * play it keeps the middle control bar hidden across mode switches.
     */
    private boolean isClickPreset;
    private CameraBean mCameraBean;
    private LoadingDialog mLoadingDialog;
    /**
     * Bottom dialog that onMultiLightClick builds for one time slot; onMultiLightTimeSlotClick and
     * dismissMultiLightDialog dismiss it.
     */
    private AlertDialog mBuilder;
    private PresetInfo presetInfo;
    private LensManager mLensManager;
    private LensBean mLensBean;
    List<LensBean> mLensList;
    private InfraredModeDialog infraredModeSelectDialog;
    /**
     * Registered in onCreate, replaced in onNewIntent for the new device id, and unregistered in
     * onDestroy.
     */
    private CameraConfigListener liveVideoIDeviceCfgUpdateListener;
    private MotionAlarmManager mDeviceStrategyManager;
    private com.torrelia.care.viewer.alibc.MultiLightTimerManager mWhiteLightTimePeriodMannage;
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;

    // Repeats the virtual joystick move every 33 ms until stopped
    private void VirtualJoysticControlStart(VRVirtualJoysticDirection mJoysticDirection) {
        // A TimerTask cannot be scheduled again once cancelled, so each press makes a new
        // JoystickTask; cancelling the old one first keeps a single direction running on the
        // shared timer.
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        vrPtzTimerTask = new JoystickTask(mJoysticDirection, this);
        timer.schedule(vrPtzTimerTask, 0, 33);
    }


    /**
     * Runs on the Timer's thread every 33 ms and asks the render view to move its virtual camera
     * one step in the given direction.
     */
    static class JoystickTask extends TimerTask {
        private VRVirtualJoysticDirection direction;
        private LiveVideoActivity activity;

        public JoystickTask(VRVirtualJoysticDirection direction, LiveVideoActivity mActivity) {
            this.direction = direction;
            activity = new WeakReference<LiveVideoActivity>(mActivity).get();
        }

        @Override
        public void run() {
            activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
        }
    }

    /**
     * Only the task is cancelled; the Timer stays alive for the next press.
     */
    private void VirtualJoysticControlStop() {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
    }

    /**
     * Updated in onConfigurationChanged and landscapeViewAnimate; many layout choices, the prompts
     * and onPause's rotate-back read it.
     */
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Saves the current position as a preset with focal length "0.0" and the given snapshot.
     * Nothing happens when the preset fragment was never made, and a save error shows a toast.
     */
    private void addPresetPosition(Bitmap bitmap) {
        PresetModel presetModel = new PresetModel();
        presetModel.setFocalLength(String.valueOf(0.0F));
        presetModel.setDeviceID(mDeviceId);
        if (presetFragment != null) {
            presetFragment.addPresetDialog(this, String.valueOf(0.0F), bitmap, new RequestCallBack<PresetModel>() {
                @Override
                public void onSuccess(PresetModel result) {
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
     * Toggles electronic cruise for rectify-capable cameras and stores the new state under
     * mDeviceId + "ElectronicCruise". isOn is true only when the stored flag is set and the view
     * reports auto move running: stored false gives isOn false, so true is stored and cruise
     * starts; stored true but not moving also starts it again.
     */
    private void checkElectronicCruise() {
        if (mCameraBean == null || !mCameraBean.supportRectifyAbility() || TextUtils.isEmpty(mDeviceId) || hmMediaRenderView == null) {
            return;
        }
        if (hmMediaRenderView.isPtzMoving()) {
            ToastUtil.showShortText(this, "电子云台正在操作中...");
            return;
        }
        boolean isOn = false;
        if (EasySP.getInstance(this).getBoolean(mDeviceId + "ElectronicCruise", false)) {
            isOn = hmMediaRenderView.isOpenAutoPtzMove();
        }
        EasySP.getInstance(this).putBoolean(mDeviceId + "ElectronicCruise", !isOn);
        if (isOn) {
            hmMediaRenderView.stopAutoPtzMove();
        } else {
            hmMediaRenderView.startAutoPtzMove(currentMode == VideoPlayModeSelector.readDoubleMode());
        }
    }

    /**
     * Only portrait changes the icon here; landscape hides it in other methods.
     */
    private void checkShowZoomIcon(boolean showZoom) {
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            electronic_zoom_icon.setVisibility(showZoom ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the PTZ panel: zoom and preset icons depending on the device, the mic, sensor and
     * preset panels closed, and the PTZ button drawn as selected.
     */
    private void clickPtzBtn() {
        land_zoom_layout.setVisibility(mIsSupportScale ? View.VISIBLE : View.GONE);
        ptz_layout.setVisibility(View.VISIBLE);
        // Two lenses show the zoom icon in portrait.
        zoomScaleUI(DeviceManager.getInstance().getLensCount(mDeviceId) == 2);
        boolean presetVisible = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
        if (!DeviceManager.getInstance().isSharedDevice(mDeviceId) && AppConfigManager.getInstance(this).isPresetPage() && presetVisible && StringUtils.isPresetEnabled(mDeviceId)) {  //可获取到当前账号是否支持预置位、云台打开时预置位才会显示
            added_preset_icon.setVisibility(View.VISIBLE);
            live_direction_recovery_view.setVisibility(View.VISIBLE);
        } else {
            added_preset_icon.setVisibility(View.GONE);
            live_direction_recovery_view.setVisibility(View.GONE);
        }

        mic_layout.setVisibility(View.GONE);
        dac_layout.setVisibility(View.GONE);

        control_content_layout.setVisibility(View.GONE);
        ptz_ability_layout.setVisibility(View.VISIBLE);
        if (mCameraBean != null) {
            if (mCameraBean.supportRectifyAbility()) {
                electronic_cruise_icon.setVisibility(View.VISIBLE);
            }
        }

        ptz_imgBtn.setImageResource(R.drawable.ptz);
        mic_imgBtn.setImageResource(R.drawable.mic_selector);
        dac_imgBtn.setImageResource(R.drawable.sensor_selector);
        preset_imgBtn.setImageResource(R.drawable.preset_nomal);
        // Called after ptz_layout is made visible, so isShowSlidingView does not take its early
        // return for a hidden PTZ panel.
        isShowSlidingView(mIsSupportScale);
    }

    /**
     * Sorts the given list in place, so the caller sees the new order; JACK items come before all
     * others, and items of the same kind keep their relative order.
     */
    private void compareDacInfoList(List<HubIoTBean> hubIoTBeans) {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(hubIoTBeans, new Comparator<HubIoTBean>() {
            @Override
            public int compare(HubIoTBean o1, HubIoTBean o2) {
                // Each item's IoT type must be non-null. Only JACK versus not JACK decides the
                // order, so all non-JACK items compare equal.
                boolean firstJack = o1.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue();
                boolean secondJack = o2.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue();
                if (firstJack == secondJack) {
                    return 0;
                }
                return firstJack ? -1 : 1;
            }
        });
    }

    /**
     * 根据保存的状态恢复电子巡航
     */
    private void defaultElectronicCruise() {
        if (mCameraBean != null) {
            if (mCameraBean.supportRectifyAbility() && !TextUtils.isEmpty(mDeviceId) && hmMediaRenderView != null) {
                boolean oldElectronicCruiseStatus = EasySP.getInstance(this).getBoolean(mDeviceId + "ElectronicCruise", false);
                if (oldElectronicCruiseStatus) {
                    // Only the stored flag starts cruise here; a cruise already running is left
                    // alone when the flag is false.
                    hmMediaRenderView.startAutoPtzMove(currentMode == VideoPlayModeSelector.readDoubleMode());
                }
            }
        }
    }

    /**
     * Returns the first time slot whose policy id matches, or null when none does.
     */
    private MultilightTimeDataBase getCurrentTimeSlot(int currentTimeSlot) {
        for (MultilightTimeDataBase value : mCurrentMultiLightTime) {
            if (value.getPolicyId() == currentTimeSlot) {
                return value;
            }
        }
        return null;
    }


    /**
     * 获取设备当前网络信息
     */
    final void getDeviceNetworkStatus(int channelId) {
        // The channel goes to NetworkStatusCallback in a one-element array; refrenshDeviceStatus
        // passes 0x3 once the device is awake.
        int[] arr = new int[1];
        arr[0] = channelId;
        wifi_signal_iv.setVisibility(View.GONE);
        vertical_wifi_signal_iv.setVisibility(View.GONE);
        traffic_and_signals.setVisibility(View.GONE);
        net_icon.setVisibility(View.GONE);
        network_type.setVisibility(View.GONE);
        vertical_traffic_and_signals.setVisibility(View.GONE);
        vertical_net_icon.setVisibility(View.GONE);
        vertical_network_type.setVisibility(View.GONE);
        NetworkStatusCallback networkStatusCallback = new NetworkStatusCallback(this, arr);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(networkStatusCallback);
    }

    /**
     * Picks the stream to play: 0 when the camera has one stream (quality buttons hidden) or in AP
     * mode, else the choice saved under mDeviceId + "one_video_stream", else 0 for fisheye and 1
     * for others. A saved value returns before any label is written; startVideo labels it
     * afterwards.
     */
    private int getStreamIndex() {
        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        CameraBean cameraBean = camera.getCamInfo();
        ZJLog.i(BaseActivity.TAG, "getStreamIndex cameraInfo = " + cameraBean.toString());
        if (cameraBean.getStreamCount() == 1) {
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        }
        quality_btn_ll.setVisibility(View.VISIBLE);
        land_quality_btn_ll.setVisibility(View.VISIBLE);
        if (apMode) {
            current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            return 0;
        } else {
            // -1 means nothing was saved; the quality button saves 1 or 0.
            int readStream = (EasySP.getInstance(this).getInt(mDeviceId + "one_video_stream", -1));
            if (readStream != -1) {
                return readStream;
            }
            int stream = fishEyeCamera ? 0 : 1;
            if (stream == 0) {
                current_quality_tv.setText(R.string.streamer_qulity_label_hd);
                land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            } else {
                current_quality_tv.setText(R.string.streamer_qulity_label_vga);
                land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            }
            return stream;
        }
    }

    /**
     * Fades out whichever of the portrait and landscape prompts is shown.
     */
    private void hidePrompt() {
        if (record_capture_prompt_layout != null && record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }

        if (land_record_capture_prompt_layout != null && land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_layout.startAnimation(alpha_out);
            land_record_capture_prompt_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the bottom bar and its buttons from the device's abilities. onStart runs it every time,
     * after initMonitorTimePeriodEvent.
     */
    private void initDeviceView() {
        if (supportPtz || supportAttachPTZ) {
            // Attach PTZ opens on the mic panel, with the PTZ button shown but not selected.
            if (supportAttachPTZ) {
                ptz_layout.setVisibility(View.GONE);
                added_preset_icon.setVisibility(View.GONE);
                mic_layout.setVisibility(View.VISIBLE);
                dac_layout.setVisibility(View.GONE);
                ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
                mic_imgBtn.setImageResource(R.drawable.mic);
                dac_imgBtn.setImageResource(R.drawable.sensor_selector);
            }
            ptz_imgBtn.setVisibility(View.VISIBLE);
        } else {
            // Fisheye keeps the PTZ button for its virtual joystick; other devices decide below on
            // buzzer and rectify ability.
            if (fishEyeCamera) {
                ptz_imgBtn.setVisibility(View.VISIBLE);
            } else {
                added_preset_icon.setVisibility(View.GONE);
                land_control_img_rl.setVisibility(View.GONE);
                mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
                VoicePlayAbilityEnum voicePlayAbility = mCameraBean.getVoicePlayAbility();
                // The buzzer needs both strategy support and a voice play ability above
                // NOT_SUPPORT.
                boolean supportBuzzer = mDeviceStrategyManager.isBuzzerSupported() && voicePlayAbility.intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue();
                if (supportBuzzer) {
                    mic_layout.setVisibility(View.VISIBLE);
                    landscape_mic_image.setVisibility(View.VISIBLE);
                } else {
                    mic_imgBtn.setVisibility(View.GONE);
                    mic_layout.setVisibility(View.GONE);
                    landscape_mic_image.setVisibility(View.INVISIBLE);
                }
                // Rectify ability turns the PTZ panel into electronic pan and tilt and shows the
                // cruise icon.
                if (mCameraBean.supportRectifyAbility()) {
                    ptz_imgBtn.setVisibility(View.VISIBLE);
                    ptz_layout.setVisibility(View.VISIBLE);
                    mic_layout.setVisibility(View.GONE);
                    mic_imgBtn.setImageResource(R.drawable.mic_selector);
                    ptz_imgBtn.setImageResource(R.drawable.ptz);
                    electronic_cruise_icon.setVisibility(View.VISIBLE);
                } else {
                    ptz_imgBtn.setVisibility(View.GONE);
                    ptz_layout.setVisibility(View.GONE);
                    mic_imgBtn.setImageResource(R.drawable.mic);
                    electronic_cruise_icon.setVisibility(View.GONE);
                }
            }
        }
        // The sensor button needs a hub and the IoT suit page, and is hidden in AP mode and for
        // shared devices.
        if (!apMode && !isShared && supportRd && pageFunctionModel.getLiveVideo().isIoTSuit()) {
            dac_imgBtn.setVisibility(View.VISIBLE);
        } else {
            dac_imgBtn.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
        }
        // The bottom bar is hidden only when the device has none of PTZ, hub, fisheye, attach PTZ
        // or rectify ability.
        if ((!supportPtz && !supportRd && !fishEyeCamera && !supportAttachPTZ) && !mCameraBean.supportRectifyAbility()) {
            bottom_ll.setVisibility(View.GONE);
            bottom_view.setVisibility(View.GONE);
        } else {
            bottom_ll.setVisibility(View.VISIBLE);
            bottom_view.setVisibility(View.VISIBLE);
        }
        // A white lamp takes the light button. The infrared button shows only for IR-LED devices
        // without a white lamp, and both hide when the page config turns the button off.
        if (pageFunctionModel.getLiveVideo().getIrLedBtn()) {
            if (supportWhiteLamp) {
                light_imgBtn.setVisibility(View.VISIBLE);
                infrared_imgBtn.setVisibility(View.GONE);
                getLightInterval();
            } else {
                light_imgBtn.setVisibility(View.GONE);
                viewerDevice.getCamInfo().getIRCutMode();
                boolean s = supportIRLed;
                if (s) {
                    infrared_imgBtn.setVisibility(View.VISIBLE);
                    irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
                    setIrmodeIcon();

                }
            }
        } else {
            light_imgBtn.setVisibility(View.GONE);
            infrared_imgBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView, since it finds the immersion fragment by id; selectMode then
     * builds the render view and runs the rest of the setup.
     */
    private void initDoubleVideoPlay() {
        currentMode = VideoPlayModeSelector.getDevicePlayMode(mDeviceId);
        immersionModeFragment = (ImmersionModeFragment) getSupportFragmentManager().findFragmentById(R.id.immersion_mode_fragment);
        immersionModeFragment.setCallback(this::onPlayModeChanged);
        // Immersion mode starts without this activity's own video playing; the fragment decides
        // with deviceOpenFlag.
        isPlayVideo = !(currentMode == VideoPlayModeSelector.readImmersionMode());
        selectMode(currentMode);
    }

    /**
     * Looks up the views and wires a few listeners. It reads viewerDevice and mCameraBean, so
     * loadDeviceConfig must run first, as selectMode does.
     */
    private void initFindVeiws() {
        back_ll = findViewById(R.id.back_ll);
        double_screen_back_ll = findViewById(R.id.double_screen_back_ll);
        middle_control_layout = findViewById(R.id.middle_control_layout);
        quality_btn_ll = findViewById(R.id.quality_btn_ll);
        land_quality_btn_ll = findViewById(R.id.land_quality_btn_ll);
        record_capture_prompt_layout = findViewById(R.id.record_capture_prompt_layout);
        recordCapturePromptLayoutParent = findViewById(R.id.video_status_layout);
        record_capture_prompt_look = findViewById(R.id.record_capture_prompt_look);
        record_capture_prompt_share = findViewById(R.id.record_capture_prompt_share);
        record_capture_prompt_close = findViewById(R.id.record_capture_prompt_close);
        land_record_capture_prompt_layout = findViewById(R.id.land_record_capture_prompt_layout);
        land_record_capture_prompt_look = findViewById(R.id.land_record_capture_prompt_look);
        land_record_capture_prompt_share = findViewById(R.id.land_record_capture_prompt_share);
        land_record_capture_prompt_close = findViewById(R.id.land_record_capture_prompt_close);
        device_close_rl = findViewById(R.id.device_close_rl);
        mic_layout = findViewById(R.id.mic_layout);
        bottom_ll = findViewById(R.id.bottom_ll);
        bottom_view = findViewById(R.id.bottom_view);
        connect_fail_view = findViewById(R.id.connect_fail_view);
        relative_up = findViewById(R.id.relative_up);
        relative_down = findViewById(R.id.relative_down);
        title_rl = findViewById(R.id.title_rl);
        double_screen_title_rl = findViewById(R.id.double_screen_title_rl);
        setting_rl = findViewById(R.id.setting_rl);
        live_video_setting_iv = findViewById(R.id.live_video_setting_iv);
        double_screen_setting_rl = findViewById(R.id.double_screen_setting_rl);
        double_screen_live_video_setting_iv = findViewById(R.id.double_screen_live_video_setting_iv);
        land_screen_rl = findViewById(R.id.land_screen_rl);
        dac_layout = findViewById(R.id.dac_layout);
        control_content_layout = findViewById(R.id.control_content_layout);
        land_left_rocker_rl = findViewById(R.id.land_left_rocker_rl);
        land_right_rocker_rl = findViewById(R.id.land_right_rocker_rl);
        land_control_img_rl = findViewById(R.id.land_control_img_rl);
        recording_rl = findViewById(R.id.recording_rl);
        no_dac_view = findViewById(R.id.no_dac_view);
        mic_image = findViewById(R.id.mic_image);
        // the shared talk panel's hold-to-talk button is the group screen's; this screen talks through mic_image
        findViewById(R.id.captureBtn).setVisibility(View.GONE);
        video_ic_buzzer_layout = findViewById(R.id.video_ic_buzzer_layout);
        land_video_ic_buzzer_layout = findViewById(R.id.land_video_ic_buzzer_layout);
        land_control_img = findViewById(R.id.land_control_img);
        control_up_pressed_iv = findViewById(R.id.control_up_pressed_iv);
        control_left_pressed_iv = findViewById(R.id.control_left_pressed_iv);
        control_down_pressed_iv = findViewById(R.id.control_down_pressed_iv);
        control_right_pressed_iv = findViewById(R.id.control_right_pressed_iv);
        land_left_control_up_pressed_iv = findViewById(R.id.land_left_control_up_pressed_iv);
        land_left_control_left_pressed_iv = findViewById(R.id.land_left_control_left_pressed_iv);
        land_left_control_down_pressed_iv = findViewById(R.id.land_left_control_down_pressed_iv);
        land_left_control_right_pressed_iv = findViewById(R.id.land_left_control_right_pressed_iv);
        land_right_control_down_pressed_iv = findViewById(R.id.land_right_control_down_pressed_iv);
        land_right_control_left_pressed_iv = findViewById(R.id.land_right_control_left_pressed_iv);
        land_right_control_up_pressed_iv = findViewById(R.id.land_right_control_up_pressed_iv);
        land_right_control_right_pressed_iv = findViewById(R.id.land_right_control_right_pressed_iv);
        last_image_iv = findViewById(R.id.last_image_iv);
        ir_close_10_iv = findViewById(R.id.ir_close_10_iv);
        ir_auto_iv = findViewById(R.id.ir_auto_iv);
        light_open_1_iv = findViewById(R.id.light_open_1_iv);
        light_open_3_iv = findViewById(R.id.light_open_3_iv);
        light_open_6_iv = findViewById(R.id.light_open_6_iv);
        light_open_10_iv = findViewById(R.id.light_open_10_iv);
        light_auto_iv = findViewById(R.id.light_auto_iv);
        light_ir_iv = findViewById(R.id.light_ir_iv);
        mNew_light_setting = findViewById(R.id.new_light_setting);
        // its time slot row opens the slot's dialog (onClick)
        mNew_light_setting.findViewById(R.id.time_slot_1).setOnClickListener(this);
        // the light panel's choice, once the camera has taken it, is the live view's light mode
        mNew_light_setting.setOnResultCallback(code -> {
            lightInterval = code;
            mNew_light_setting.setVisibility(View.GONE);
            selectLightImgButIcon();
        });
        rootLayout = findViewById(R.id.root_layout);

        String companyId = viewerDevice.getDeviceInfo().getCompanyId();
        boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // Full color mode 1, or mode 0 on the single company id named here when the device is not
        // old, routes light choices through the time slot flow (see isTimer).
        isTimer = mCameraBean.getFullColorMode() == 1 || (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId) && !oldDevice);
        ZJLog.d("FullColorMode", " getFullColorMode :" + mCameraBean.getFullColorMode() + " companyId = "+companyId);

        mAdd_text = findViewById(R.id.add_text);
        mAdded_icon = findViewById(R.id.added_icon);
        message_type_iv = findViewById(R.id.message_type_iv);
        landscape_sound_image = findViewById(R.id.landscape_sound_image);
        landscape_mic_image = findViewById(R.id.landscape_mic_image);
        landscape_record_video = findViewById(R.id.landscape_record_video);
        landscape_record_video = findViewById(R.id.landscape_record_video);
        sound_imgBtn = findViewById(R.id.sound_imgBtn);
        fullScreen_imgBtn = findViewById(R.id.fullScreen_imgBtn);
        record_imgBtn = findViewById(R.id.record_imgBtn);
        capture_imgBtn = findViewById(R.id.capture_imgBtn);
        ptz_imgBtn = findViewById(R.id.ptz_imgBtn);
        mic_imgBtn = findViewById(R.id.mic_imgBtn);
        preset_imgBtn = findViewById(R.id.preset_imgBtn);
        dac_imgBtn = findViewById(R.id.dac_imgBtn);
        direction_up_imgBtn = findViewById(R.id.direction_up_imgBtn);
        direction_down_imgBtn = findViewById(R.id.direction_down_imgBtn);
        infrared_imgBtn = findViewById(R.id.infrared_imgBtn);
        light_imgBtn = findViewById(R.id.light_imgBtn);
        weak_close_btn = findViewById(R.id.weak_close_btn);
        disable_view = findViewById(R.id.disable_view);
        loading_progressbar = findViewById(R.id.loading_progressbar);
        rocker_view = findViewById(R.id.rocker_view);
        land_left_rocker = findViewById(R.id.land_left_rocker);
        land_right_rocker = findViewById(R.id.land_right_rocker);
        camera_name = findViewById(R.id.camera_name);
        double_screen_camera_name = findViewById(R.id.double_screen_camera_name);
        land_camera_name = findViewById(R.id.land_camera_name);
        current_quality_tv = findViewById(R.id.current_quality_tv);
        land_current_quality_tv = findViewById(R.id.land_current_quality_tv);
        recording_time_tv = findViewById(R.id.recording_time_tv);
        record_capture_prompt_label = findViewById(R.id.record_capture_prompt_label);
        land_record_capture_prompt_label = findViewById(R.id.land_record_capture_prompt_label);
        open_device_tv = findViewById(R.id.open_device_tv);
        decoder_tv = findViewById(R.id.decoder_tv);
        awaken_device_tv = findViewById(R.id.awaken_device_tv);
        message_type_tv = findViewById(R.id.message_type_tv);
        message_info_tv = findViewById(R.id.message_info_tv);
        device_switch = findViewById(R.id.device_switch);
        // This id comes from com.torrelia.care.R, not the R imported for this package. Both R
        // classes must keep defining recycler_view.
        recycler_view = findViewById(com.torrelia.care.R.id.recycler_view);
        sound_progress = findViewById(R.id.sound_progress);
        ptz_layout = findViewById(R.id.ptz_layout);
        weak_alarm_view = findViewById(R.id.weak_alarm_view);
        infrared_setting = findViewById(R.id.infrared_setting);
        light_setting = findViewById(R.id.light_setting);
        fish_zoom_layout = findViewById(R.id.fish_zoom_layout);
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_bottom_in = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slide_bottom_out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
        ir_cancel_btn = findViewById(R.id.ir_cancel_btn);
        // Runs once quality_btn_ll, mNew_light_setting and recordCapturePromptLayoutParent are
        // found. It looks up electronic_zoom_icon itself, since initMonitorTimePeriodEvent runs
        // later, in initView.
        setImmersionLayoutView();

        /** 横屏状态栏*/
        land_network_speed = findViewById(R.id.land_network_speed);
        land_device_status = findViewById(R.id.land_visual_doorbell_status);
        batteryView3 = land_device_status.findViewById(R.id.batteryView3);
        not_electricity = land_device_status.findViewById(R.id.not_electricity);
        wifi_signal_iv = land_device_status.findViewById(R.id.wifi_signal_iv);
        net_icon = land_device_status.findViewById(R.id.net_icon);
        network_type = land_device_status.findViewById(R.id.network_type);
        traffic_and_signals = land_device_status.findViewById(R.id.traffic_and_signals);

        vertical_land_network_speed = findViewById(R.id.vertical_land_network_speed);
        vertical_device_status = findViewById(R.id.vertical_device_status);
        // Keeps the vertical status block 5 dp below the view above it.
        RelativeLayout.LayoutParams vertical_status__layoutParams = (RelativeLayout.LayoutParams) vertical_device_status.getLayoutParams();
        vertical_status__layoutParams.topMargin = DensityUtils.dipToPx(this, 5.0F);
        vertical_device_status.setLayoutParams(vertical_status__layoutParams);
        vertical_batteryView3 = vertical_device_status.findViewById(R.id.batteryView3);
        vertical_not_electricity = vertical_device_status.findViewById(R.id.not_electricity);
        vertical_wifi_signal_iv = vertical_device_status.findViewById(R.id.wifi_signal_iv);
        vertical_net_icon = vertical_device_status.findViewById(R.id.net_icon);
        vertical_network_type = vertical_device_status.findViewById(R.id.network_type);
        vertical_traffic_and_signals = vertical_device_status.findViewById(R.id.traffic_and_signals);

        land_zoom_layout = findViewById(R.id.land_zoom_layout);
        land_small_zoom = findViewById(R.id.land_small_zoom);
        land_big_zoom = findViewById(R.id.land_big_zoom);

        position_3d_prompt_layout = findViewById(R.id.position_3d_prompt_layout);
        position_3d_prompt_black_layout = findViewById(R.id.position_3d_prompt_black_layout);
        change_inner_video_mode = findViewById(R.id.change_inner_video_mode);
        // Attached after the checkbox is found. A checked state restored before this line does not
        // call onInnerVideoToggle.
        change_inner_video_mode.setOnCheckedChangeListener((compoundButton, checked)->onInnerVideoToggle(compoundButton,checked));
        move_position_3D = findViewById(R.id.move_position_3D);
        move_position_3D.setOnCheckedChangeListener((compoundButton, checked)->onLand3DToggle(compoundButton,checked));
        navigation_3d = findViewById(R.id.navigation_3d);

        // Tapping the dark overlay hides the 3D position prompt and remembers it was seen
        position_3d_prompt_black_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position_3d_prompt_layout.setVisibility(View.GONE);
                position_3d_prompt_black_layout.setVisibility(View.GONE);
                EasySP.getInstance(LiveVideoActivity.this).putBoolean(POSITION_3D_PROMPT, true);
            }
        });

        // Lays out the landscape camera controls for stream 0 and the battery icons, then asks for
        // the network state once the device is awake.
        refrenshDeviceStatus();
        // This listener is attached only after refrenshDeviceStatus(). Checked-state changes made
        // before this point never reach onLandZoomSwitched.
        navigation_3d.setOnCheckedChangeListener((compoundButton, checked)->onLandZoomSwitched(compoundButton,checked));
    }

    /**
     * EasySP key set once the user dismisses the 3D position prompt; onLandZoomSwitched reads the
     * same literal.
     */
    private static final String POSITION_3D_PROMPT = "position_3d_prompt";

    /**
     * Used for two-lens cameras, whose zoom buttons switch focal length through
     * ZoomInTouchListener and ZoomInTouchListener2; this listener only hides the zoom bar on a tap
     * outside it.
     */
    class HideZoomOnOutsideListener implements ChangeVideoZoomView.ChangeVideoZoomListener {
        @Override
        public void onClickOutSide() {
            if (change_video_zoom != null) {
                change_video_zoom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onZoomChanged(double scale, int type) {
        }
    }

    /**
     * True only when DeviceManager's cache holds this device with network type "WIRED". A missing
     * id or entry gives false, and the 4G traffic tips then apply.
     */
    private boolean is4GDeviceWired() {
        if (!TextUtils.isEmpty(mDeviceId) && null != DeviceManager.deviceInfoCache && DeviceManager.deviceInfoCache.containsKey(mDeviceId)) {
            DeviceListInfoBean deviceListInfoBean = DeviceManager.deviceInfoCache.get(mDeviceId);
            if (null != deviceListInfoBean) {
                return TextUtils.equals(deviceListInfoBean.getNetworkType(), "WIRED");
            }
        }
        return false;
    }

    /**
     * Picks the title bar and screen mode for the current play mode. In single mode, rectify
     * ability shows title_rl and otherwise the double-screen title; double mode uses title_rl. On
     * a large screen in double mode the video height is 1.128 × width, so 1080 px gives 1218.
     */
    private void initHumanRegionUI() {
        mHuman_region_title_rl = title_rl;
        // setVideoHeight sets the base height first; the large-screen double-mode branch below
        // overrides it.
        setVideoHeight();
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            hmMediaRenderView.enableGestureZoom(true);
        } else{
            hmMediaRenderView.enableGestureZoom(false);
        }
        if (PhoneUtils.detectLargeScreen(this)) {
            if(currentMode == VideoPlayModeSelector.readSingleMode()) {
                if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                    double_screen_title_rl.setVisibility(View.GONE);
                    mHuman_region_title_rl.setVisibility(View.VISIBLE);
                } else {
                    double_screen_title_rl.setVisibility(View.VISIBLE);
                    mHuman_region_title_rl.setVisibility(View.GONE);
                }
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
                video_bg_params.height = (int) (1.128 * mDisplayWidth);
                if(mCameraBean != null && mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.setZoomUseBottomGLRenderer(true);
                }
            }
        } else {
            if(currentMode == VideoPlayModeSelector.readSingleMode()) {
                if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                    double_screen_title_rl.setVisibility(View.GONE);
                    mHuman_region_title_rl.setVisibility(View.VISIBLE);
                } else {
                    double_screen_title_rl.setVisibility(View.VISIBLE);
                    mHuman_region_title_rl.setVisibility(View.GONE);
                }
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            }
        }
    }

    /**
     * Sets up the zoom control after the first frame or a lens reset. mLensList is sorted by focal
     * length, shortest first. With two or more lenses and the longer one active, the zoom shows
     * their ratio, so 4 mm and 12 mm give 3.0; on rotation, or with the first lens active, it
     * shows currVideoZoomScale.
     */
    private void initLensView(boolean isOrientationChange) {
        CameraBean cameraBean = mCameraBean;
        mLensList = cameraBean.getLensList();
        hmMediaRenderView.enableGestureZoom(true);
        int lensCount = DeviceManager.getInstance().getLensCount(mDeviceId);
        if(cameraBean != null && cameraBean.supportRectifyAbility()) {
            // Rectify ability is checked first, so a rectify camera with two lenses still gets the
            // electronic zoom icon.
            checkShowZoomIcon(true);
        } else if (lensCount == 2) {
            if (ptz_layout.getVisibility() == View.VISIBLE) {
                zoomScaleUI(true);
            }
        } else if (lensCount == 1 || cameraBean.getZoomType() == 1) {
            // One lens or zoom type 1 uses the zoom bar instead of pinch zoom, so gesture zoom is
            // turned off.
            mIsSupportScale = true;
            isShowSlidingView(true);
            hmMediaRenderView.enableGestureZoom(false);
        }  else {
            isShowSlidingView(false);
        }
        if (mLensList != null) {
            Collections.sort(mLensList, (bean, bean1) -> compareLensBeans(bean, bean1));
            if (mLensList.size() > 1) {

                int lensId1 = mLensList.get(0).getLensId();
                float focalLength = (float) (mLensList.get(1).getFocalLength() / mLensList.get(0).getFocalLength());
                ZJLog.e(BaseActivity.TAG, "initLensView: cameraBean.getCurLensId():" + mCameraBean.getCurLensId());
                if (isOrientationChange) {
                    change_video_zoom.setZoom(currVideoZoomScale);
                } else {
                    if (mCameraBean.getCurLensId() == lensId1) {
                        change_video_zoom.setZoom(currVideoZoomScale);
                    } else {
                        change_video_zoom.setZoom(focalLength);
                    }
                }
            }
        }
        // The listener follows the same order as the display choice above; with none of these
        // cases the zoom bar keeps its earlier listener.
        ChangeVideoZoomView.ChangeVideoZoomListener zoomListener = null;
        if (cameraBean != null && cameraBean.supportRectifyAbility()) {
            zoomListener = this.fishEyeZoomListener;
        } else if(lensCount == 2) {
            zoomListener = new HideZoomOnOutsideListener();
        } else if(lensCount == 1 || cameraBean.getZoomType() == 1) {
            zoomListener = cameraBean.getZoomType() == 1 ? physicalZoomListener : changCamZoomListener;
        }
        if(zoomListener != null)
            change_video_zoom.setChangeVideoZoomListener(zoomListener);
    }

    /**
     * Finds the zoom views and sets the zoom range: two lenses get setZoomInfo(0, 0, false) and
     * the lens buttons, rectify cameras 1 to 3, and other cameras 1 to getMaxZoom when that is
     * above 1. The zoom icon stays disabled until the first frame enables it; onStart reruns this
     * each time.
     */
    private void initMonitorTimePeriodEvent() {
        mLiveVideoLenText = (TextView) findViewById(R.id.live_video_len_text);
        electronic_zoom_icon = (ImageView) findViewById(R.id.electronic_zoom_icon);
        electronic_zoom_icon.setOnClickListener(this);
        electronic_zoom_icon.setEnabled(false);
        change_video_zoom = (ChangeVideoZoomView) findViewById(R.id.change_video_zoom);
        int lensCount = DeviceManager.getInstance().getLensCount(mDeviceId);
        if (lensCount == 2) {
            change_video_zoom.setZoomInfo(0,0, false);
            change_video_zoom.setZoomBtnTouchListener(new ZoomInTouchListener2(), new ZoomInTouchListener());
        } else if(mCameraBean != null) {
            if(mCameraBean.supportRectifyAbility()) {
                change_video_zoom.setZoomInfo(1,3, true);
            } else if(mCameraBean.getMaxZoom() > 1) {
                change_video_zoom.setZoomInfo(1,mCameraBean.getMaxZoom(), true);
            }
        }
    }

    /**
     * 判断是否预置位
     */
    private void initPresetLayout() {
        // Returns before showing the preset button when the app page, the device or the preset
        // switch turns presets off.
        boolean supportPreset = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
        if (!AppConfigManager.getInstance(this).isPresetPage() || !supportPreset || !StringUtils.isPresetEnabled(mDeviceId)) {
            return;
        }
        preset_imgBtn.setVisibility(View.VISIBLE);
        // Past the early return the other three tests are known to pass, so only a shared device
        // takes the hidden branch.
        if (DeviceManager.getInstance().isSharedDevice(mDeviceId) || !AppConfigManager.getInstance(this).isPresetPage() || !supportPreset || !StringUtils.isPresetEnabled(mDeviceId)) {
            added_preset_icon.setVisibility(View.GONE);
            live_direction_recovery_view.setVisibility(View.GONE);
        } else {
            added_preset_icon.setVisibility(View.VISIBLE);
            live_direction_recovery_view.setVisibility(View.VISIBLE);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is made once and put into control_content_layout; later calls only show it
        // again.
        if (presetFragment == null) {
            presetFragment = new PresetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", mDeviceId);
            presetFragment.setArguments(bundle);
            ft.replace(R.id.control_content_layout, presetFragment);
        } else {
            ft.show(presetFragment);
        }
        ft.commit();
        presetFragment.setPtzStausListener(new PtzStatusListener<PresetModel>() {
            @Override
            public void onPtzStatus(int status, PresetModel model) {
                // Status 1 disables the rocker and the add button and drops zoom to 1.0; any other
                // status enables them and restores a preset focal length of 1 or more to the zoom
                // bar.
                if (status == 1) {
                    rocker_view.setEnable(false);
                    added_preset_icon.setEnabled(false);
                    change_video_zoom.setZoom(1.0);
                } else {
                    rocker_view.setEnable(true);
                    added_preset_icon.setEnabled(true);
                    if (model != null && Float.parseFloat(model.getFocalLength())>=1){
                        change_video_zoom.setZoom(Float.parseFloat(model.getFocalLength()));
                        new StringBuilder().append("model.getFocalLength = ").append(model.getFocalLength());
                    }
                }
            }
        });
        if (presetFragment != null) {
            presetFragment.setOnClickPrestListener(new ItemClickListener<PresetModel>() {

                @Override
                public void onItemClick(PresetModel data) {
                    // A focal length below 1 is stored as "1.0" first; the zoom bar is set only
                    // for cameras with more than one lens.
                    if (data != null && Float.parseFloat(data.getFocalLength())<1){
                        data.setFocalLength("1.0");
                    }
                    if (change_video_zoom != null && null != mCameraBean && mCameraBean.getLensList() != null && mCameraBean.getLensList().size() > 1) {
                        change_video_zoom.setZoom(Float.parseFloat(data.getFocalLength()));
                        if ("1.0".equals(data.getFocalLength())) {
                            change_video_zoom.setZoom(1.0);
                        }
                    }
                }

                @Override
                public void onLoadingChanged(Boolean isLoading, PresetModel data) {
                    if (isLoading) {
                        disable_view.setVisibility(View.VISIBLE);
                    } else {
                        disable_view.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * Fills dacInfoList before the adapter is made, so the adapter starts with the filtered,
     * sorted list. Items can be dragged within the three-column grid, and refreshing starts only
     * when the hub is supported and connected.
     */
    private void initRecyclerView() {
        refreshDACRecyclerView();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DacItemTouchCallback());
        recyclerAdapter = new MyRecyclerAdapter(this, mDeviceId, dacInfoList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        recycler_view.setAdapter(recyclerAdapter);
        recycler_view.setLayoutManager(gridLayoutManager);

        itemTouchHelper.attachToRecyclerView(recycler_view);

        no_dac_view.setOnClickListener(this);
        boolean hubConnect = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isHubConnect();
        if (supportRd && hubConnect) {
            recyclerAdapter.startRefreshing();
        }
    }

    /**
     * Shows or hides the zoom icon and lens text. A show request with the PTZ panel hidden is
     * ignored, and any request becomes a hide while the preset panel is open. For multi-lens
     * cameras the icon changes except in single mode with scale type 1; otherwise only the lens
     * text and, in landscape, the icon are hidden.
     */
    private void isShowSlidingView(boolean isShow) {
        if(isShow && ptz_layout.getVisibility() == View.GONE) {
            return;
        }
        isShow = control_content_layout.getVisibility() == View.VISIBLE ? false : isShow;
        if (mLensList != null && mLensList.size() > 1 && change_video_zoom != null) {
            if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE && !isShow) {
                checkShowZoomIcon(isShow);
            }
            if(getScaleType() == 1 && currentMode != VideoPlayModeSelector.readSingleMode()) {
                electronic_zoom_icon.setVisibility(isShow ? View.VISIBLE : View.GONE);
            } else if (getScaleType() != 1) {
                electronic_zoom_icon.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            if (mLiveVideoLenText != null) {
                mLiveVideoLenText.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        } else {
            mLiveVideoLenText.setVisibility(View.GONE);
            if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                electronic_zoom_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the immersion fragment when the user picks a mode there.
     */
    private void onPlayModeChanged(Integer index) {
        currentMode = index;
        // With scale type 1, zoom is forced to 1.0 before the mode switch, and resetZoomScale
        // runs 1000 ms later on the handler.
        if(getScaleType() == 1) {
            change_video_zoom.setZoom(1.0);
            mHandler.postDelayed(this::resetZoomScale,1000);
        }
        switchPlayMode(index);
        // Back in single mode, setImmersionLayoutView resets the quality button and zoom icon
        // layout.
        if(index == VideoPlayModeSelector.readSingleMode()) {
            setImmersionLayoutView();
        }
    }

    /**
     * Handles the landscape 3D navigation switch. The 3D prompt keeps showing until the user
     * dismisses it once. Turning the switch on hides the rockers or the bottom bar, moves the zoom
     * bar to the parent's end and cancels the bar auto-hide; turning it off with no rocker showing
     * brings the bottom bar back with a new 5 s auto-hide and hides the zoom bar.
     */
    private void onLandZoomSwitched(CompoundButton compoundButton, boolean isChecked) {
        hmMediaRenderView.set3DPositionSwitch(isChecked);
        if (null != presetInfo) {
            if (presetInfo.getThreeDPositionAblity()) {
                if (!EasySP.getInstance(this).getBoolean("position_3d_prompt", false)) {
                    position_3d_prompt_layout.setVisibility(View.VISIBLE);
                    position_3d_prompt_black_layout.setVisibility(View.VISIBLE);
                }
            }
        }
        if(isChecked) {
            if(isLandRockerShowing) {
                land_control_img.setImageResource(R.drawable.land_control_image_off);
                land_left_rocker_rl.setVisibility(View.GONE);
                land_right_rocker_rl.setVisibility(View.GONE);
                // KEYCODE_DPAD_LEFT is 21, the same value as RelativeLayout.ALIGN_PARENT_END,
                // which is what setLandZoomLayoutDirection receives as its rule.
                setLandZoomLayoutDirection(KeyEvent.KEYCODE_DPAD_LEFT);
            } else {
                if(relative_down.getVisibility() == View.VISIBLE) {
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
                setLandZoomLayoutDirection(KeyEvent.KEYCODE_DPAD_LEFT);
            }
            mHandler.removeCallbacks(runnable);
            isLandRockerShowing = false;
        } else {
            if(!isLandRockerShowing) {
                if(relative_down.getVisibility() == View.GONE) {
                    relative_down.startAnimation(slide_bottom_in);
                    relative_down.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(runnable);
                    mHandler.postDelayed(runnable, 5000);
                }
                land_zoom_layout.setVisibility(View.GONE);
            }
        }
        isLandZoomShowing = isChecked;
    }

    /**
     * 更新巡航状态
     *
     * @param running 是否正在巡航
     */
    private void updateCruiseIcon(boolean running) {
        electronic_cruise_icon.setCompoundDrawablesWithIntrinsicBounds(0,
                running ? R.drawable.live_ic_cruise_pressed : R.drawable.live_ic_cruise, 0, 0);
        electronic_cruise_icon.setText(getString(running ? R.string.preset_function_intelligent_patrol_in_progress : R.string.cruise));
        electronic_cruise_icon.setTextColor(running ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.color_666666));
    }

    /**
     * The render view reports which inner camera surface is shown; only the landscape controls
     * depend on it.
     */
    private void onCameraStatusChanged(int status) {
        if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            refreshLandCameraUIStatus(status);
        }
    }

    /**
     * The result itself is not read. The name is re-read from the SDK, and the play mode switches
     * only when settings changed it.
     */
    private void onDeviceInfoResult(ActivityResult result) {
        DeviceBean deviceBean = this.viewerDevice.getDeviceInfo();
        if (!TextUtils.isEmpty(deviceBean.getDeviceName())) {
            deviceName = deviceBean.getDeviceName();
            double_screen_camera_name.setText(deviceName);
            camera_name.setText(deviceName);
            land_camera_name.setText(deviceName);
            immersionModeFragment.setDeviceName(deviceName);
        }
        int playMode = VideoPlayModeSelector.getDevicePlayMode(mDeviceId);
        if(currentMode != playMode) {
            currentMode = playMode;
            switchPlayMode(playMode);
        }
    }

    /**
     * Only double and immersion modes reset the zoom scale.
     */
    private void resetZoomScale(){
       if(currentMode != VideoPlayModeSelector.readSingleMode()) {
           hmMediaRenderView.setZoomScale(true, 1.0);
       }
    }

    /**
     * Runs on an RxJava io thread. When no frame comes back it shows a toast and dismisses the
     * loading dialog here, since nothing is emitted and onPresetBitmapLoaded never runs.
     */
    private void captureFrame(ObservableEmitter observableEmitter) throws Exception {
           Bitmap bitmap = hmMediaRenderView.captureVideoImage();
           if(observableEmitter != null && bitmap != null) {
               observableEmitter.onNext(bitmap);
           } else {
               KdToast.showToast(R.string.load_url_fail_tips);
               mLoadingDialog.dismiss();
           }
    }

    /**
     * Disables the light button in super low energy mode and picks its icon from lightInterval:
     * 0x064 (100) gives light_one through 0x067 (103) light_ten, while codes such as 104 or 108
     * leave the icon as it is.
     */
    private void selectLightImgButIcon() {
        if (this.supportWhiteLamp) {
            EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(this.mDeviceId).getEnergyInfo();
            if (energyInfoBean != null && energyInfoBean.isSupportModeAbility() && energyInfoBean.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) { //超低功耗时
                this.light_imgBtn.setEnabled(false);
            } else {
                this.light_imgBtn.setEnabled(true);
            }
            int icon = -1;
            switch (this.lightInterval) {
                case 0x064:
                    icon = R.drawable.light_one;
                    break;
                case 0x065:
                    icon = R.drawable.light_three;
                    break;
                case 0x066:
                    icon = R.drawable.light_six;
                    break;
                case 0x067:
                    icon = R.drawable.light_ten;
                    break;
            }
            if (-1 != icon) {
                this.light_imgBtn.setImageResource(icon);
            }
        }
    }


    /**
     * Rebuilds the render view for a play mode and reruns the setup in order: the new view is
     * placed, the handler and helpers are made, and loadDeviceConfig runs before initFindVeiws,
     * which reads mCameraBean, and initView. initDoubleVideoPlay calls it at creation and on each
     * new intent.
     */
    private void selectMode(int mode) {
        this.video_bg_rl = findViewById(R.id.video_bg_rl);
        if (hmMediaRenderView != null) {
            ((ViewGroup) (hmMediaRenderView.getParent())).removeView(hmMediaRenderView);
            // Removed from its parent before destroy, so the layout no longer holds the old view.
            hmMediaRenderView.destroy();
            hmMediaRenderView = null;
        }
        hmMediaRenderView = new ZJMediaRenderView(this, mDeviceId);
        hmMediaRenderView.setGunAndBallCamera(hasMultipleCamera);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hmMediaRenderView.setLayoutParams(mLayoutParams);
        selectPlayModel(mode);
        // A new handler each time; callbacks posted on the previous handler stay queued on that
        // one.
        mHandler = new LiveHandler(this);
        mTimeRunnable = new RecordTimeRunnable(this);
        this.mLoadingDialog = LoadingDialog.newInstance();
        pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this);
        // Resets the traffic tip countdown read by onWindowFocusChanged and startTime.
        time = 5;
        mWhiteLightTimePeriodMannage = MultiLightTimerManager.create(BaseApplication.getInstance(), mDeviceId);
        loadDeviceConfig(mDeviceId);
        initFindVeiws();
        initView();
        boolean isClickNotify = getIntent().getBooleanExtra("intent_click_notifacetion", false);
        ZJLog.e(TAG, "onCreate  isClickNotify = " + isClickNotify);
        // A launch from a notification starts in portrait.
        if (isClickNotify) {
            setOrientationPortrait();
        }
        settingGotoPageable(mDeviceId);
        currentMode = mode;
    }

    /**
     * Used for fisheye cameras only: holding up or down runs the virtual joystick and release
     * stops it. The listeners return false, so the buttons still get their pressed states.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setDirectionTouchListener() {
        direction_up_imgBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    VirtualJoysticControlStart(VRVirtualJoysticDirection.Up);
                    break;
                case MotionEvent.ACTION_UP:
                    VirtualJoysticControlStop();
                    break;
            }
            return false;
        });

        direction_down_imgBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    VirtualJoysticControlStart(VRVirtualJoysticDirection.Down);
                    break;
                case MotionEvent.ACTION_UP:
                    VirtualJoysticControlStop();
                    break;
            }
            return false;
        });
    }

    /**
     * Immersion mode hands the render view to the fragment and empties video_bg_rl; the other
     * modes set the screen mode and host the view in video_bg_rl.
     */
    private void selectPlayModel(int mode) {
        if (mode == VideoPlayModeSelector.readImmersionMode()) {
            immersionModeFragment.setZJMediaRenderView(mDeviceId, hmMediaRenderView,
                    isPlayVideo && deviceOpenFlag, hasMultipleCamera);
            if (video_bg_rl != null) {
                video_bg_rl.removeAllViews();
            }
            immersionModeFragment.getView().setVisibility(View.VISIBLE);
            StatusBarHelper.setStatusBarDarkMode(this, false, R.color.color_000000);
        } else {
            if (mode == VideoPlayModeSelector.readSingleMode()) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            }
            // The view is added only when the container is empty, after detaching it from any
            // parent, since a View can have one parent at a time.
            if (video_bg_rl.getChildCount() == 0) {
                ViewGroup mViewGroup = (ViewGroup) hmMediaRenderView.getParent();
                if (mViewGroup != null) {
                    ((ViewGroup) (hmMediaRenderView.getParent())).removeView(hmMediaRenderView);
                }
                video_bg_rl.removeAllViews();
                video_bg_rl.addView(hmMediaRenderView);
            }

            isPlayVideo = true;
            immersionModeFragment.getView().setVisibility(View.GONE);
            StatusBarHelper.setStatusBarDarkMode(this, true, R.color.color_FFFFFF);
        }
    }

    /**
     * Sets the landscape controls for the given stream. For stream 0 the 3D navigation switch
     * follows support3DPosition and the move-3D box is disabled; for any other stream 3D
     * navigation hides and, with 3D support, the move-3D box is enabled while the joystick button
     * is disabled. In landscape it also shows the bars and posts the 5 s auto-hide.
     */
    private void refreshLandCameraUIStatus(int videoStreamId) {
        if (hasMultipleCamera) {
            move_position_3D.setVisibility(View.VISIBLE);
            change_inner_video_mode.setVisibility(View.VISIBLE);
        } else {
            move_position_3D.setVisibility(View.GONE);
            change_inner_video_mode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mDeviceId)) {
            CameraBean cameraBean = (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo(videoStreamId));
            if (videoStreamId == 0) {
                if (cameraBean.support3DPosition()) {
                    navigation_3d.setVisibility(View.VISIBLE);
                } else {
                    navigation_3d.setVisibility(View.GONE);
                    land_zoom_layout.setVisibility(View.GONE);
                    isLandZoomShowing = false;
                }
                move_position_3D.setEnabled(false);
                move_position_3D.setChecked(false);

                land_control_img_rl.setEnabled(true);
                land_control_img.setImageResource(R.drawable.land_control_image_off);
            } else {
                navigation_3d.setVisibility(View.GONE);
                if (cameraBean.support3DPosition()) {
                    move_position_3D.setEnabled(true);
                    move_position_3D.setChecked(false);

                    land_control_img_rl.setEnabled(false);
                    land_control_img.setImageResource(R.mipmap.land_control_image_unenable);
                }
            }
        }
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            isLandRockerShowing = false;
            land_left_rocker_rl.setVisibility(View.GONE);
            land_right_rocker_rl.setVisibility(View.GONE);
            land_zoom_layout.setVisibility(View.GONE);
            if (!isLandRockerShowing && !isLandZoomShowing) {
                relative_up.startAnimation(slide_up_in);
                relative_up.setVisibility(View.VISIBLE);
                relative_down.startAnimation(slide_bottom_in);
                relative_down.setVisibility(View.VISIBLE);
            }
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 5 * 1000);
        }
    }

    /**
     * Fisheye layout: a square video, 1080 × 1080 px on a 1080 px wide screen, with the title
     * drawn over it below the status bar, since the BELOW rule is removed.
     */
    private void setFishEyeCameraTitle() {
        double_screen_title_rl.setVisibility(View.GONE);
        title_rl.setVisibility(View.VISIBLE);
        title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
        title_params.topMargin = DensityUtils.getStatusBarHeight(this);
        title_rl.setLayoutParams(title_params);
        video_bg_params.height = mDisplayWidth;
        video_bg_params.removeRule(RelativeLayout.BELOW);
        title_rl.setBackgroundResource(R.color.fish_camera_title_color);
        back_ll.setBackgroundResource(R.color.trans);
        setting_rl.setBackgroundResource(R.color.trans);
        land_control_img.setVisibility(View.GONE);
        fish_zoom_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Stops auto move without touching the stored flag, so defaultElectronicCruise can start it
     * again later.
     */
    private void pauseElectronicCruise() {
        if (mCameraBean != null) {
            if (mCameraBean.supportRectifyAbility()) {
                if (!TextUtils.isEmpty(mDeviceId)) {
                    if (hmMediaRenderView != null) {
                        hmMediaRenderView.stopAutoPtzMove();
                    }
                }
            }
        }
    }

    /**
     * Picks the battery icons: powered with a battery shows not_electricity, powered without a
     * battery hides both, on battery a level of 0 or more shows batteryView3 at that level, and a
     * negative level shows not_electricity. It then wakes the device if needed and asks for the
     * network state.
     */
    private void refrenshDeviceStatus() {
        refreshLandCameraUIStatus(0);
        if (deviceInfo.isPowerSupply()) {
            if (deviceInfo.isHasBattery()) {
                not_electricity.setVisibility(View.VISIBLE);
                vertical_not_electricity.setVisibility(View.VISIBLE);
                batteryView3.setVisibility(View.INVISIBLE);
                vertical_batteryView3.setVisibility(View.INVISIBLE);
            } else {
                not_electricity.setVisibility(View.GONE);
                vertical_not_electricity.setVisibility(View.GONE);
                batteryView3.setVisibility(View.GONE);
                vertical_batteryView3.setVisibility(View.GONE);
            }
        } else {
            if (!deviceInfo.isHasBattery()) {
                not_electricity.setVisibility(View.GONE);
                batteryView3.setVisibility(View.GONE);
                vertical_not_electricity.setVisibility(View.GONE);
                vertical_batteryView3.setVisibility(View.GONE);
            } else {
                if (deviceInfo.getPowerLevel() >= 0) {
                    batteryView3.setVisibility(View.VISIBLE);
                    batteryView3.setPower(deviceInfo.getPowerLevel());
                    not_electricity.setVisibility(View.INVISIBLE);

                    vertical_batteryView3.setVisibility(View.VISIBLE);
                    vertical_batteryView3.setPower(deviceInfo.getPowerLevel());
                    vertical_not_electricity.setVisibility(View.INVISIBLE);
                } else {
                    batteryView3.setVisibility(View.INVISIBLE);
                    not_electricity.setVisibility(View.VISIBLE);
                    vertical_batteryView3.setVisibility(View.INVISIBLE);
                    vertical_not_electricity.setVisibility(View.VISIBLE);
                }
            }
        }
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, true, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                getDeviceNetworkStatus(0x3);
            }
        });
    }

    /**
     * Called whether or not the timer policy update succeeded. The stream starts 500 ms later,
     * when deviceOpenFlag is also set and rotation is unlocked.
     */
    private void setCameraOpenSuccess() {
        if (deviceInfo != null) {
            viewerDevice.getCamInfo().setCameraOpenFlag(true);
        }
        if (currentMode == VideoPlayModeSelector.readImmersionMode()) {
            immersionModeFragment.restartVideo();
        }
        showToast(R.string.warnning_save_successfully);
        device_close_rl.setVisibility(View.GONE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startVideo();
                deviceOpenFlag = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }, 500);
    }

    // Converts the recorded MJPEG mp4 to H264 and shares the result, or the original file if conversion failed
    private void convertAndShareVideo(String destPath, Activity activity) {
        // The conversion blocks until done, so dismissShareDialog is posted to the UI thread
        // while sharing continues on this one.
        boolean ret = ZJViewerSdk.getInstance().getStreamInstance().formatMp4MJpegToH264(sharePath, destPath);
        ZJLog.i(TAG, "formatMp4MJpegToH264 srcPath = " + sharePath + ", destPath = " + destPath + ", ret = " + ret);
        runOnUiThread(() -> dismissShareDialog());
        // The converted file is shared only when conversion returned true; otherwise the recording
        // itself is shared.
        DensityUtils.shareFile(activity, ret ? destPath : sharePath);
    }

    private void hideDoubleScreenHumanRegionTitle() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }

    /**
     * Places the quality button half a video height plus 15 dp above the bottom, so a 600 px video
     * gives 300 px plus 15 dp.
     */
    private void updateImmersionQualityLayout() {
        setZoomIconLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
        layoutParams.bottomMargin = (video_bg_rl.getHeight() / 2) + DensityUtils.dp2px(LiveVideoActivity.this, 15);
        quality_btn_ll.setLayoutParams(layoutParams);
    }

    // Stores the last video frame as the device thumbnail and resets the lens to the default one
    private void saveLastFrameAndResetLens() {
        // Glide requires clearDiskCache to run off the main thread; release calls this method on a
        // pool thread.
        Glide.get(LiveVideoActivity.this).clearDiskCache();
        if (hmMediaRenderView != null && isVideoPlay) {
            Bitmap screenshot = hmMediaRenderView.captureVideoImage();
            if (screenshot != null) {
                // Panoramic lenses are converted before the thumbnail is stored.
                if (DeviceManager.getInstance().isPanoramicLens(mDeviceId)) {
                    screenshot = StringUtils.convertPanoramicBitmap(screenshot);
                }
                Bitmap finalScreenshot = screenshot;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(LiveVideoActivity.this).clearMemory();
                        LiveImageManager.getInstance().updateScreenshot(mDeviceId, finalScreenshot);
                        EasySP.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + mDeviceId, String.valueOf(System.currentTimeMillis()));
                        // Recycled after LiveImageManager.updateScreenshot returns.
                        finalScreenshot.recycle();
                    }
                });
            }
        }


        if (recyclerAdapter != null) {
            recyclerAdapter.stopRefreshing();
        }

        if (mLensManager != null) {
            // Asks the device to return to lens 0; on success initLensView(false) reads the
            // current lens again.
            mLensManager.setDefaultLens(mDeviceId, 0, true, new IResultCallback() {
                @Override
                public void onSuccess() {
                    initLensView(false);
                    ZJLog.d("setDefaultLensId", "setDefaultLensId success");
                }

                @Override
                public void onError(int i) {
                    ZJLog.d("setDefaultLensId", "setDefaultLensId failed errorCode =" + i);
                }
            });
        }

    }

    private void onMultiLightTimeSlotClick(MultilightTimeDataBase multilightTimeDataBase, View view) {
        startTimeSlotActivity(multilightTimeDataBase, true);
        mBuilder.dismiss();
    }

    private void startTalkWithVoice() {
        hmMediaRenderView.activateVoice();
        startTalk();
    }

    /**
     * Runs on the main thread after captureFrame emits. The captured frame is used, and the
     * resolved bitmap replaces it only when the frame is null; the loading dialog closes in either
     * case.
     */
    private void onPresetBitmapLoaded(Bitmap cloudBitmap) throws Exception {
        Bitmap ptzPreviewBitmap = BitmapUtils.holder.getInstance().resolveBitmap(cloudBitmap);
        if (cloudBitmap == null && ptzPreviewBitmap != null) {
            cloudBitmap = ptzPreviewBitmap;
        }
        if (cloudBitmap != null) {
            addPresetPosition(cloudBitmap);
        }
        mLoadingDialog.dismissDialog();
    }

    private void hideHumanRegionTitleAfterFirstFrame() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }


    /**
     * Adjusts layout for the current mode: immersion moves the light panel and quality button into
     * the fragment and shows its zoom view, double mode recomputes the video height after layout,
     * and single mode puts the zoom icon and quality button 14 dp above the bottom.
     */
    private void setImmersionLayoutView() {
        if (electronic_zoom_icon == null) {
            electronic_zoom_icon = findViewById(R.id.electronic_zoom_icon);
        }
        if (currentMode == VideoPlayModeSelector.readImmersionMode()) {
            if (supportWhiteLamp) {
                ViewParent parent = mNew_light_setting.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mNew_light_setting);
                }
                immersionModeFragment.setLightSettingLayout(mNew_light_setting);
            }
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            immersionModeFragment.setQualityBtnLlParentLayout(quality_btn_ll);

            if (getScaleType() > 0) {
                immersionModeFragment.showZoomView(currVideoZoomScale);
            }
        } else if (currentMode == VideoPlayModeSelector.readDoubleMode()) {
            // Posted so setVideoHeight runs after video_bg_rl is laid out.
            video_bg_rl.post(() -> setVideoHeight());
        } else if (currentMode == VideoPlayModeSelector.readSingleMode()) {
            // refresh electronic_zoom layout
            if (getScaleType() == 1) {
                electronic_zoom_icon.setVisibility(View.VISIBLE);
            }
            if (electronic_zoom_icon != null && !mCameraBean.supportRectifyAbility()) {
                RelativeLayout.LayoutParams electronicLayoutParams = (RelativeLayout.LayoutParams) electronic_zoom_icon.getLayoutParams();
                electronicLayoutParams.bottomMargin = DensityUtils.dp2px(this, 14.0F);
                electronic_zoom_icon.setLayoutParams(electronicLayoutParams);
            }
            // refresh quality_btn layout
            RelativeLayout.LayoutParams qualityLayoutParams = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
            qualityLayoutParams.bottomMargin = DensityUtils.dp2px(this, 14.0F);
            quality_btn_ll.setLayoutParams(qualityLayoutParams);
        }
    }

    /**
     * Confirms the new-device light panel. Auto (104) and infrared (105) first delete the white
     * lamp timer policy, then send the mode. The custom slot (108) saves the slot policy when the
     * device is not old and has full color mode 1, or mode 0 on the one company id. Every other
     * case only closes the dialog.
     */
    private void setIrMode() {
        progressDialogs();
        int currentLight = lightInterval;
        if (currentLight == 104) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    setLightAuto();
                }

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else if (currentLight == 105) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    setLightIR();
                }

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else {
            if (multiLightTimeSelectDialog != null && currentLight == 108) {
                String companyId = viewerDevice.getDeviceInfo().getCompanyId();
                boolean isOldDevice = ZJViewerSdk.getInstance()
                        .getOldInstance().isOldDevice(mDeviceId);
                boolean activityFlag = false;
                if ((mCameraBean.getFullColorMode() == 1 ||
                        (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId))) &&
                        !isOldDevice) {
                    activityFlag = true;
                }
                if (activityFlag) {
                    IResultCallback iResultCallback = new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            lightInterval = 108;
                            selectLightImgButIcon();
                            dismissDialog();
                        }

                        @Override
                        public void onError(int i) {
                            dismissDialog();
                            showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                        }
                    };
                    multiLightTimeSelectDialog.savePolicyTime(true, iResultCallback);
                } else {
                    dismissDialog();
                }

            } else {
                dismissDialog();
            }
        }
    }

    /**
     * Moves the landscape zoom bar to one side. rule is a RelativeLayout verb; addRule with -1
     * (RelativeLayout.TRUE) sets it and the opposite side is cleared. Two-lens and zoom-type-1
     * cameras also hide the bar while 3D navigation is checked.
     */
    private void setLandZoomLayoutDirection(int rule) {
        if (DeviceManager.getInstance().getLensCount(mDeviceId) == 2
                || mCameraBean.getZoomType() != 0) {
            if (land_zoom_layout != null) {
                if (DeviceManager.getInstance().getLensCount(mDeviceId) == 2 || mCameraBean.getZoomType() == 1) {
                    if (navigation_3d.isChecked()) {
                        land_zoom_layout.setVisibility(View.GONE);
                    } else {
                        land_zoom_layout.setVisibility(View.VISIBLE);
                    }
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) land_zoom_layout.getLayoutParams();
                layoutParams.addRule(rule, -1);
                if (rule == RelativeLayout.ALIGN_PARENT_START) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                } else if (rule == RelativeLayout.ALIGN_PARENT_END) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                }
                land_zoom_layout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Sends auto IR mode through the manager that matches the device age; success sets
     * lightInterval to 104. Both light panels are hidden first.
     */
    private void setLightAuto() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 104;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 104;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        }
    }

    /**
     * Same as setLightAuto but with AUTO_NOLAMP; success sets lightInterval to 105.
     */
    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 105;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 105;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        }
    }

    /**
     * Undoes the landscape layout: status bar back, titles and bottom bar per device, fisheye or
     * standard video height, zoom restored, bars and rockers hidden, and the render view returned
     * to SideHemisphereCamber with gestures off. Any exception is only logged, so the steps after
     * it are skipped.
     */
    private void setOrientationPortrait() {
        try {
            // Unchecking 3D navigation here runs onLandZoomSwitched once its listener is attached.
            navigation_3d.setChecked(false);
            vertical_device_status.setVisibility(View.VISIBLE);
            //退出全屏，恢复状态栏
            getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(getWindow().getAttributes());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            title_rl = findViewById(R.id.title_rl);
            if (title_rl != null) {
                if (isDoubleScreenPlay) {
                    showDoubleScreenTitle();
                } else if (fishEyeCamera) {
                    setFishEyeCameraTitle();
                }
            }
            if (double_screen_title_rl != null && !fishEyeCamera) {
                double_screen_title_rl.setVisibility(View.VISIBLE);
            }
            if (fullScreen_imgBtn != null) {
                fullScreen_imgBtn.setVisibility(View.VISIBLE);
            }
            if (!oneStream) {
                if (quality_btn_ll != null) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }

            // Same rule as initDeviceView uses for the bottom bar.
            if (supportPtz || supportRd || fishEyeCamera || supportAttachPTZ || mCameraBean.supportRectifyAbility()) {
                if (bottom_ll != null) {
                    bottom_ll.setVisibility(View.VISIBLE);
                    bottom_view.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottom_ll != null) {
                    bottom_ll.setVisibility(View.GONE);
                    bottom_view.setVisibility(View.GONE);
                }
            }
            if (fishEyeCamera) {
                StatusBarHelper.create(this).setDarkMode(true).apply();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(getResources().getColor(com.torrelia.care.viewer.R.color.fish_camera_title_color));
                }
                if (title_rl != null) {
                    title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
                    title_params.topMargin = ScreenUtils.getStatusBarHeight(this);
                    title_rl.setLayoutParams(title_params);
                    title_rl.setBackgroundResource(R.color.fish_camera_title_color);
                }
                if (video_bg_params != null) {
                    video_bg_params.height = mDisplayWidth;
                    video_bg_params.removeRule(RelativeLayout.BELOW);
                    back_ll.setBackgroundResource(R.color.trans);
                    if (setting_rl != null) {
                        setting_rl.setBackgroundResource(R.color.trans);
                    }
                }
            } else {
                if (isDoubleScreenPlay) {
                    initHumanRegionUI();
                } else {
                    setVideoHeight();
                }

                // Any lens count other than 0, zoom type 1 or rectify ability shows the zoom icon
                // again.
                if (DeviceManager.getInstance().getLensCount(mDeviceId) != 0
                        || mCameraBean.getZoomType() == 1
                        || mCameraBean.supportRectifyAbility() ) {
                    checkShowZoomIcon(true);
                }
                if (change_video_zoom != null) {
                    change_video_zoom.restoreZoom();
                }
            }

            if (video_bg_params != null) video_bg_rl.setLayoutParams(video_bg_params);

            if (land_screen_rl != null) {
                land_screen_rl.setVisibility(View.GONE);
            }

            if (relative_up != null) {
                relative_up.setVisibility(View.GONE);
            }

            if (relative_down != null) {
                relative_down.setVisibility(View.GONE);
            }


            // Both landscape panel flags are cleared, so the next landscape session starts with
            // the bars shown.
            isLandRockerShowing = false;
            isLandZoomShowing = false;
            land_control_img.setImageResource(R.drawable.land_control_image_off);

            if (land_left_rocker_rl != null) {
                land_left_rocker_rl.setVisibility(View.GONE);
            }
            if (land_right_rocker_rl != null) {
                land_right_rocker_rl.setVisibility(View.GONE);
            }
            if (!isLandZoomShowing && land_zoom_layout != null) {
                land_zoom_layout.setVisibility(View.GONE);
            }

            if (vertical_land_network_speed != null) {
                vertical_land_network_speed.setVisibility(View.VISIBLE);
            }
            if (hasMultipleCamera) {
                move_position_3D.setEnabled(false);
                hmMediaRenderView.showLand3DPosition(false);
            }
            hmMediaRenderView.setSupportGestureDetector(false);
            hmMediaRenderView.switchVRMode(VRMode.SideHemisphereCamber);
            hmMediaRenderView.resetGLRenderCamId();
        } catch (Exception e) {
            ZJLog.d("LiveVideoActivity", "setOrientationPortrait failed e = " + e.getMessage());
        }
    }

    /**
     * Opens the light panel. Newer devices load the multi-light panel and its time slots; old
     * devices show light_setting with the row for lightInterval marked, and 108 marks no row.
     */
    private void setSelectIrMode() {
        if (!isOldDevice) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval);

            mNew_light_setting.loadDataInitView(this, mDeviceId);
            mNew_light_setting.setVisibility(View.VISIBLE);
            // the time slots the panel's rows open (getCurrentTimeSlot)
            mCurrentMultiLightTime = new MultiLightViewModle(mDeviceId).getTimePolicyList();

        } else {
            light_setting.setVisibility(View.VISIBLE);
            light_open_1_iv.setImageResource(R.drawable.unselect);
            light_open_3_iv.setImageResource(R.drawable.unselect);
            light_open_6_iv.setImageResource(R.drawable.unselect);
            light_open_10_iv.setImageResource(R.drawable.unselect);
            light_auto_iv.setImageResource(R.drawable.unselect);
            light_ir_iv.setImageResource(R.drawable.unselect);

            switch (lightInterval) {
                case 100:
                    light_open_1_iv.setImageResource(R.mipmap.select);
                    break;
                case 101:
                    light_open_3_iv.setImageResource(R.mipmap.select);
                    break;
                case 102:
                    light_open_6_iv.setImageResource(R.mipmap.select);
                    break;
                case 103:
                    light_open_10_iv.setImageResource(R.mipmap.select);
                    break;
                case 104:
                    light_auto_iv.setImageResource(R.mipmap.select);
                    break;
                case 105:
                    light_ir_iv.setImageResource(R.mipmap.select);
                    break;
                case 108:
                    break;
            }
        }
    }

    /**
     * In landscape with the rockers on, a tap picks the rocker side: on a 2000 px wide layout, x =
     * 700 is below 1000, so the left rocker shows and the zoom bar moves to the parent's end. The
     * tap is consumed only for single-camera devices, so multi-camera views still receive it.
     */
    private void setTouchListener() {
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int width = land_screen_rl.getWidth();
                float x = e.getX();
                if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                    if (isLandRockerShowing) {
                        if (x < width / 2) {
                            land_left_rocker_rl.setVisibility(View.VISIBLE);
                            land_right_rocker_rl.setVisibility(View.GONE);
                            setLandZoomLayoutDirection(RelativeLayout.ALIGN_PARENT_END);
                            land_left_rocker_rl.invalidate();
                        } else {
                            land_left_rocker_rl.setVisibility(View.GONE);
                            land_right_rocker_rl.setVisibility(View.VISIBLE);
                            setLandZoomLayoutDirection(RelativeLayout.ALIGN_PARENT_START);
                        }
                        //多摄像头设备不拦截点击事件
                        return !hasMultipleCamera;
                    }
                }
                return false;
            }


            @Override
            public void onLongPress(MotionEvent e) {


            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                return false;
            }
        });
        hmMediaRenderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return gestureDetector.onTouchEvent(event);
            }
        });


    }

    /**
     * Sets the portrait video height from the width: rectify cameras in single mode use 1.0 on
     * large screens and 0.8 otherwise, with center crop; versions containing "BL-" use 0.58;
     * others 0.562. For 1080 px that gives 1080, 864, 626 or 606 px.
     */
    private void setVideoHeight() {
        if (video_bg_params != null) {
            IZJViewerDevice zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            String materialNumber = zjViewerDevice.getDeviceInfo().getDeviceVersion();
            if (mCameraBean != null && mCameraBean.supportRectifyAbility() && currentMode == VideoPlayModeSelector.readSingleMode()) {
                hmMediaRenderView.setZoomUseBottomGLRenderer(false);
                hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.CENTER_CROP);
                if (PhoneUtils.detectLargeScreen(this)) {
                    video_bg_params.height = mDisplayWidth;
                } else {
                    video_bg_params.height = (int) (0.8F * mDisplayWidth);
                }
            } else if (!TextUtils.isEmpty(materialNumber) && materialNumber.contains("BL-")) {
                hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
                video_bg_params.height = (int) (0.58 * mDisplayWidth);
            } else {
                hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
                video_bg_params.height = (int) (0.562 * mDisplayWidth);
            }
        }
    }

    /**
     * With switchBtn true only the labels change, as startVideo needs after starting a stream;
     * false also switches the stream, to 1 for isSmoothStream and to 0 otherwise.
     */
    private void setVideoStreamUI(boolean switchBtn, boolean isSmoothStream) {
        current_quality_tv.setText(isSmoothStream ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        land_current_quality_tv.setText(!isSmoothStream ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        if (!switchBtn) {
            hmMediaRenderView.switchStream(isSmoothStream ? 1 : 0);
        }
    }

    /**
     * Skipped for rectify cameras. Scale type 1 shows the icon 15 dp above the bottom, type 2
     * places it half a video height plus 15 dp up, and type 0 keeps the margin.
     */
    private void setZoomIconLayout() {
        if (electronic_zoom_icon == null || mCameraBean.supportRectifyAbility()) {
            return;
        }
        RelativeLayout.LayoutParams zoomIconLayoutParams = (RelativeLayout.LayoutParams) electronic_zoom_icon.getLayoutParams();
        if (getScaleType() == 1) {
            electronic_zoom_icon.setVisibility(View.VISIBLE);
            zoomIconLayoutParams.bottomMargin = DensityUtils.dp2px(this, 15.0F);
        } else if (getScaleType() == 2) {
            zoomIconLayoutParams.bottomMargin = video_bg_rl.getHeight() / 2 + DensityUtils.dp2px(this, 15.0F);
        }
        electronic_zoom_icon.setLayoutParams(zoomIconLayoutParams);
    }

    /**
     * Recordings ending in "_jpeg.mp4" are converted first on a pool thread, writing
     * "123_jpeg.mp4" to "123_format.mp4"; other files are shared as they are.
     */
    private void shareByVideo() {
        if (sharePath.contains("_jpeg.mp4")) {
            progressDialogs();
            String newPath = sharePath.replace("_jpeg.mp4", "_format.mp4");
            LiveVideoActivity activity = this;
            ThreadPoolManager.Companion.peekInstance().getExecutor().execute(() -> activity.convertAndShareVideo(newPath, activity));
        } else {
            DensityUtils.shareFile(this, sharePath);
        }
    }

    /**
     * Marks the prompt as a capture (type 2), shows it for the current orientation and hides it
     * 5000 ms later.
     */
    private void showCapturePrompt() {
        promptType = 2;
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }

    /**
     * Acts only in double-screen play on a large screen in portrait. It toggles the title; when
     * shown, the title hides itself after 5000 ms, and any pending hide is dropped first.
     */
    private void showDoubleScreenTitle() {
        if (isDoubleScreenPlay && PhoneUtils.detectLargeScreen(LiveVideoActivity.this) && orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
            if (mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
                mHuman_region_title_rl.setVisibility(View.GONE);
                timerHandler.removeCallbacksAndMessages(null);
            } else {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_in);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                timerHandler.removeCallbacksAndMessages(null);
                LiveVideoActivity activity = this;
                timerHandler.postDelayed(() -> {
                    activity.hideDoubleScreenHumanRegionTitle();
                }, 5000);
            }
        }
    }

    /**
     * Same as showCapturePrompt but marks a recording (type 1).
     */
    private void showRecordPrompt() {
        promptType = 1;
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }

    /**
     * Opens the time slot editor with request code 2020; onActivityResult reloads the light state
     * when the result code is 2020.
     */
    private void startTimeSlotActivity(MultilightTimeDataBase multilightTimeDataBase, boolean isEdit) {
        Intent intent = new Intent(LiveVideoActivity.this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MultiLight", multilightTimeDataBase);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", isEdit);
        startActivityForResult(intent, 2020);
    }

    // 播放模式
    private void switchPlayMode(final Integer mode) {
        // Switches play mode for the immersion fragment, onDeviceInfoResult and onStart: cruise
        // pauses, the GL camera resets, the render view moves to its new host, and the light panel
        // and quality button are re-parented.
        pauseElectronicCruise();
        if (hmMediaRenderView != null) {
            hmMediaRenderView.resetGLRenderCamId();
        }
        currentMode = mode;
        selectPlayModel(mode);
        if (mode == VideoPlayModeSelector.readDoubleMode()) {
            setZoomIconLayout();
            initHumanRegionUI();
            isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
            // 双屏隐藏手动停止的时候，控制栏隐藏
            if (middle_control_layout != null) {
                if (isClickPreset) {
                    middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                } else {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            if (getScaleType() == 1) {
                electronic_zoom_icon.setVisibility(View.VISIBLE);
            }
            defaultElectronicCruise();
            if (hasMultipleCamera && orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                hmMediaRenderView.showLand3DPosition(true);
            }
        } else {
            if (mode.intValue() == VideoPlayModeSelector.readSingleMode()) {
                defaultElectronicCruise();
                if (middle_control_layout != null) {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
            double_screen_title_rl.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null && !isDoubleScreenPlay) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        // The light panel goes back to rootLayout on every switch; setImmersionLayoutView moves it
        // into the fragment when needed.
        if (mNew_light_setting != null) {
            ViewParent light_view_parent = mNew_light_setting.getParent();
            if (light_view_parent != null) {
                ((ViewGroup) (light_view_parent)).removeView(mNew_light_setting);
            }
            if (rootLayout != null) {
                rootLayout.addView(mNew_light_setting);
            }
        }
        if (quality_btn_ll != null) {
            ViewParent quality_btn_parent = quality_btn_ll.getParent();
            if (quality_btn_parent != null) {
                ((ViewGroup) (quality_btn_parent)).removeView(quality_btn_ll);
            }
            // Removed from both possible parents before being added again, since a View can have
            // one parent.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            if (mode.intValue() == VideoPlayModeSelector.getImmersionMode()) {
                if (immersionModeFragment != null) {
                    immersionModeFragment.setQualityBtnLlParentLayout(quality_btn_ll);
                }
            } else {
                recordCapturePromptLayoutParent.addView(quality_btn_ll);
                if (mode.intValue() == VideoPlayModeSelector.readSingleMode()) {
                    setImmersionLayoutView();
                }
            }
        }
    }

    /**
     * Shows the 3D line dialog once per multi-camera device, remembered under "Showed3DDialog" +
     * device id.
     */
    private void threeNavigation() {
        if (hasMultipleCamera && !TextUtils.isEmpty(mDeviceId) && !EasySP.getInstance(this).getBoolean("Showed3DDialog" + mDeviceId, false)) {
            View view = View.inflate(this, R.layout.live_video_3d_line_dialog, null);
            LoadingDialog mLoadingDialog = (LoadingDialog) LoadingDialog.getInstance().showCustomDialog(LiveVideoActivity.this, view, true);
            view.findViewById(R.id.close_iv).setOnClickListener(view1 -> onThreeNavigationClick(mLoadingDialog, view1));
            EasySP.getInstance(this).putBoolean("Showed3DDialog" + mDeviceId, true);
        }
    }

    /**
     * Applies one time slot's on or off state. The box follows a success; a failure puts the box
     * back and closes the dialog. Once successes reach isRequestNum the light state is reloaded
     * and the panel closes.
     */
    private void updateMultiLightStatu(CheckBox checkBox, boolean openFlag, MultilightTimeDataBase bean) {
        bean.setOpenFlag(openFlag);
        mWhiteLightTimePeriodMannage.applyTimerData(bean, new OpenLightCallBack() {
            @Override
            public void onSuccess() {
                ZJLog.d("updateWhiteLightOpenFlag1", "success lightInterval =" + lightInterval + "  bean = " + bean);
                settingMultiLightNum = settingMultiLightNum + 1;
                bean.setOpenFlag(openFlag);
                checkBox.setChecked(openFlag);
                if (settingMultiLightNum == isRequestNum) {
                    isNetWorkRequest = false;
                    getLightInterval();
                    mNew_light_setting.setVisibility(View.GONE);
                    mLoadingDialog.dismiss();
                    settingMultiLightNum = 0;
                    isRequestNum = 0;
                }
            }

            @Override
            public void onFail() {
                ZJLog.d("updateWhiteLightOpenFlag2", "onFail lightInterval =" + lightInterval);
                checkBox.setChecked(!openFlag);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The dialog is made once. A chosen mode is stored in irMode before sending; success clears
     * irAuto and deletes day/night timer policies 1 and 2 without waiting for those deletes.
     */
    public void alartIrDialog() {
        if (infraredModeSelectDialog == null) {
            infraredModeSelectDialog = new InfraredModeDialog(this, mDeviceId, new InfraredModeCallback() {
                @Override
                public void onModeSelected(@NonNull IRModeEnum irMode) {
                    LiveVideoActivity.this.irMode = irMode;
                    progressDialogs();
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(LiveVideoActivity.this.irMode, new IResultCallback() {
                        @Override
                        public void onError(int code) {
                            dismissDialog();
                            showToast(R.string.warnning_request_failed);
                        }

                        @Override
                        public void onSuccess() {
                            dismissDialog();
                            irAuto = false;
                            setIrmodeIcon();
                            DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                            DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                        }
                    });
                }
            });
        }
        infraredModeSelectDialog.show();

    }

    /**
     * Sends irMode as it stands; success clears irAuto and deletes both day/night timer policies.
     */
    public void autoIRLed(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        if (viewerDevice != null) {
            viewerDevice.setCamIRMode(irMode, new IResultCallback() {
                @Override
                public void onError(int code) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    dismissDialog();
                    irAuto = false;
                    DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                    DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                }
            });
        }
    }

    @Background
    public void captureImage() {
        // Runs in the background. Each captured frame is saved as a JPEG at quality 100 under
        // Care/app_cache/local/picture, named timestamp_index.jpg, and sharePath keeps the first
        // file; the result goes to mHandler as 200 or 400.
        List<Bitmap> bitmapList = hmMediaRenderView.captureVideoImages();
        if (bitmapList != null&&bitmapList.size()>0) {
            sharePath = "";
            int errorNum = 0;
            // Null frames are skipped and counted: with three frames of which two are null,
            // errorNum is 2, below 3, so 200 is sent.
            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap localBitmap = bitmapList.get(i);
                if (localBitmap == null) {
                    errorNum++;
                    continue;
                }
                FileOutputStream outStream = null;
                try {
                    String imgFile = FileUtil.getCareSubDir("Care/app_cache/local/picture").getAbsolutePath()+ "/" + DateUtils.getCurrentCompactTimestamp() + "_" + i + ".jpg";
                    if(TextUtils.isEmpty(sharePath)){
                        sharePath = imgFile;
                    }
                    File imgFile_file = new File(imgFile);
                    outStream = new FileOutputStream(imgFile_file);
                    localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                } catch (Exception e) {
                    ZJLog.d("captureImage", "exception = " + e);
                    errorNum = bitmapList.size();
                    e.printStackTrace();
                    // stop saving the remaining images after the first failure
                    break;
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.flush();
                            outStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Fails when every bitmap was null or a write failed.
            if (errorNum >= bitmapList.size()) {
                mHandler.sendEmptyMessage(400);
            } else {
                mHandler.sendEmptyMessage(200);
            }

        }else{
            mHandler.sendEmptyMessage(400);
        }
    }

    @Override
    public void appBackgroudFinish() {
        // In AP mode the screen stays open when the app goes to the background.
        Log.e(TAG, "appBackgroudFinish");
        if (!exit) {
            if (!apMode) {
                exit();
            }
        }
    }

    /**
     * Opens the camera. After success, devices whose SDK version is below the constant here and
     * whose timer policy status is set have that policy turned on again first; every success path
     * ends in setCameraOpenSuccess.
     */
    protected void changeDeviceOpenFlag() {
        showWaitDlg();
        if (viewerDevice != null) {
            viewerDevice.setCameraOpenFlag(true, new IResultCallback() {
                @Override
                public void onSuccess() {
                    boolean isLightTimerPolicy = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion() < 50725120;
                    if (isLightTimerPolicy && MultiLightTimeSelectDialog.isTimerPolicyStatus(mDeviceId)) {
                        MultiLightTimeSelectDialog.setTimerPolicyStatus(mDeviceId, true, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                setCameraOpenSuccess();
                            }

                            @Override
                            public void onError(int i) {
                                setCameraOpenSuccess();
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
        // Hides the infrared panel and starts the day/night timer through the manager that matches
        // the device age; success sets irAuto.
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

        if (isOldDevice) {
            oldLedTimerManager.startDnsetTimer(openLightCallBack);
        } else {
            ledTimerManager.startDnsetTimer(openLightCallBack);
        }

    }

    @UiThread
    public void dismissWaitDlg() {
        // Hides the loader, the wake text, the thumbnail and the overlay, and cancels the
        // landscape auto-hide.
        mHandler.removeCallbacks(runnable);
        if (loading_progressbar.isShown()) {
            loading_progressbar.setVisibility(View.GONE);
        }
        awaken_device_tv.setVisibility(View.GONE);
        last_image_iv.setVisibility(View.GONE);
        disable_view.setVisibility(View.GONE);

        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            disable_view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_out));
        }
    }

    /**
     * exit is set before release, so a startVideo posted meanwhile does nothing.
     */
    protected void exit() {
        ZJLog.i(TAG, "exit LiveVideoActivity");
        exit = true;
        release();
        finish();
    }

    @Override
    public void failureAlert(FunctionFailureEnum ffe) {
        if (ffe == FunctionFailureEnum.IN_CRUISE) {
            KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
        } else if (ffe == FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM) {
            ToastUtil.showCustomToast(this, R.string.threed_not_supported_zoom);
        }
    }

    /**
     * The included layout is bound to a new, empty DeviceInfo.
     */
    public View getLayoutRes() {
        LiveVideoMainBinding liveVideoMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_video_main, null, false);
        liveVideoMainBinding.includeLayout.setDeviceInfo(new DeviceInfo());
        return liveVideoMainBinding.getRoot();
    }

    /**
     * Newer devices read the white light manager and old devices DeviceManager's IR status; the
     * icon then follows.
     */
    protected void getLightInterval() {
        if (!isOldDevice) {
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else {
            lightInterval = DeviceManager.getInstance().getIrModeStatus(mDeviceId);
        }
        selectLightImgButIcon();
    }

    /**
     * 0 means no zoom, 1 means two or more lenses, 2 a single lens with a focal range, so one lens
     * from 2.8 to 12 gives 2. mLensList is loaded from the camera when still null.
     */
    public int getScaleType() {
        int type = 0;
        if (mLensList == null) {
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

    /**
     * NVR sub devices open their own settings with the parent id, the part before the last '_', so
     * the id must contain an '_'. Other devices use the launcher, so onDeviceInfoResult runs on
     * return.
     */
    public void gotoSetting() {
        gotoSetting = true;
        if (isNvrSubDevice) {
            Intent intent = new Intent(this, NvrSubDeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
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
            launcher.launch(intent);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(TypedValue2 data) {
        // Event types: 1053 closes the screen unless in AP mode, stopped or in settings; 1031
        // cancels sensor timers when the hub is not connected; 1020 renames, ignoring an empty
        // name; 1052 reloads the sensor list.
        switch (data.getType()) {
            case 1053:
                if (!apMode && !onStop && !gotoSetting) {
                    exit();
                }
                break;
            case 1031: // IoT hub 未连接时
                if (recyclerAdapter != null && !izjViewerIoT.getIoTHubInfo().isHubConnect()) {
                    recyclerAdapter.cancelTimers();
                }
                break;
            case 1020: // 设备名称更改
                String newDeviceName = data.getData().toString();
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

    /**
     * Wires the click, touch and long-click listeners.
     */
    public void initEvent() {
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
        // These four, like the landscape sound, record and mic views below, are not null-checked,
        // so the layout must contain them.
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

    /**
     * Starts the render view: VR mode SideHemisphereCamber for fisheye and None otherwise, and a
     * TIME_OUT before the first frame shows connect_fail_view. Once the device is awake the tap
     * listener is attached and, if the camera is open, the stream starts.
     */
    public void initHmGLMediaView() {
        VRMode vrMode = VRMode.None;
        if (fishEyeCamera) {
            vrMode = VRMode.SideHemisphereCamber;
        }
        hmMediaRenderView.initStream(mDeviceId, vrMode, hasMultipleCamera, null, this, new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum vodTypeEnum, int i) {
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
            hmMediaRenderView.setOnInnerGLSurfaceViewChangedListener(index -> onCameraStatusChanged(index));
        }
        hmMediaRenderView.setFailureLisener(this);
        hmMediaRenderView.setVideoRateLisener(this);
        hmMediaRenderView.setOnAutoPtzListener(enabled -> updateCruiseIcon(enabled));
        showWaitDlg();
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
                        // The title toggles for rectify cameras, or in double-screen play outside
                        // single mode.
                        if (isSupports3Ddetection || (isDoubleScreenPlay && VideoPlayModeSelector.getDevicePlayMode(mDeviceId) != VideoPlayModeSelector.readSingleMode())) {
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

    /**
     * Wires the three joysticks. Each ignores moves during intelligent cruise with a warning. The
     * portrait one uses the VR joystick for fisheye, the view's electronic PTZ for rectify cameras
     * and device PTZ otherwise; the landscape ones always use device PTZ at speed 10. On stop,
     * device PTZ is left running while cruising.
     */
    protected void initRockerView() {
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void direction(RockerView.Direction direction) {
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId)) {
                    if (presetFragment != null && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                        KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                        return;
                    }
                }
                // On fisheye cameras up/down zoom the view instead of tilting
                switch (direction) {
                    case DIRECTION_RIGHT:
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.RIGHT,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_LEFT:
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.LEFT,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else{
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_UP:
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.UP,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else{
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_DOWN:
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.DOWN,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, ctrlPtzSpeed, null);
                        }
                        break;
                }
            }

            @Override
            public void onRelease() {
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera){
                    VirtualJoysticControlStop();
                }else if(mCameraBean.supportRectifyAbility()){
                    hmMediaRenderView.stopPtzMove();
                }else{
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }

            }
        });
        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_left_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void direction(RockerView.Direction direction) {
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId)) {
                    if (presetFragment != null && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                        KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                        return;
                    }
                }
                switch (direction) {
                    case DIRECTION_RIGHT:
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 10, null);
                        break;
                    case DIRECTION_LEFT:
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 10, null);
                        break;
                    case DIRECTION_UP:
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 10, null);
                        break;
                    case DIRECTION_DOWN:
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 10, null);
                        break;
                }
            }

            @Override
            public void onRelease() {
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera){
                    VirtualJoysticControlStop();
                }else {
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }

            }
        });

        land_right_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_right_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void direction(RockerView.Direction direction) {
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId)) {
                    if (presetFragment != null && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                        KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                        return;
                    }
                }
                switch (direction) {
                    case DIRECTION_RIGHT:
                        land_right_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 10, null);
                        break;
                    case DIRECTION_LEFT:
                        land_right_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 10, null);
                        break;
                    case DIRECTION_UP:
                        land_right_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 10, null);
                        break;
                    case DIRECTION_DOWN:
                        land_right_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 10, null);
                        break;
                }
            }

            @Override
            public void onRelease() {
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera){
                    VirtualJoysticControlStop();
                }else {
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }
            }
        });
    }
    /**
     * Reads the intent; onCreate and onNewIntent both call it. A device counts as multi-camera
     * when it has more than one camera and work type 0, and the zoom scale resets to 1.0.
     */
    protected void initValue(Intent intent) {
        currVideoZoomScale=1.0;
        isNvrSubDevice = intent.getBooleanExtra("intent_sub_device", false);
        subDeviceID = intent.getStringExtra("intent_sub_device_id");
        groupId = intent.getStringExtra("groupId");
        deviceName = intent.getStringExtra("device_name");
        channelId = intent.getIntExtra("intent_sub_device_channel_id", -1);
        mDeviceId = intent.getStringExtra("deviceId");
        isShared = DeviceManager.getInstance().isSharedDevice(mDeviceId);
        apMode = intent.getBooleanExtra("ap_mode", false);
        ZJLog.i("LiveVideoActivity", "deviceId:" + mDeviceId + ",isShared:" + isShared + ",apMode:" + apMode);
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
        NotificationManager.getInstance().setWeakNotice(true);
        isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getPresetInfo();
        int deviceCamCount = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceCamCount();
        int deviceWorkType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceWorkType();
        hasMultipleCamera = deviceCamCount > 1 && deviceWorkType == 0;
        threeNavigation();
    }

    /**
     * Builds the rest of the screen in order: titles and video height, listeners, the
     * closed-camera view, render view start, joysticks, thumbnail, sensors, 4G tips, then zoom and
     * presets.
     */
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
        if (isDoubleScreenPlay) {
            linePlayMode.setVisibility(View.VISIBLE);
            playModeSelect.setVisibility(View.VISIBLE);
        } else {
            linePlayMode.setVisibility(View.GONE);
            playModeSelect.setVisibility(View.GONE);
        }
        playModeSelect.setOnClickListener(this);
        linePlayMode.setOnClickListener(this);
        // The buzzer shows only when supported and the device has face events.
        if (mDeviceStrategyManager != null && mDeviceStrategyManager.isBuzzerSupported() && DeviceManager.getInstance().hasFaceEvent(mDeviceId)) {//显示警笛
            buzzerGroup.setVisibility(View.VISIBLE);
            land_video_ic_buzzer_layout.setVisibility(View.VISIBLE);
        } else {//不支持警笛隐藏图标
            buzzerGroup.setVisibility(View.GONE);
            land_video_ic_buzzer_layout.setVisibility(View.GONE);
        }
        mLensManager = LensManager.getInstance();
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
        if (fishEyeCamera) {
            setAlarmMarginTop(true);
            StatusBarHelper.create(this).setDarkMode(true).apply();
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
        landRecordLayoutParams.width = mDisplayHeight * 3 / 5;
        land_record_capture_prompt_layout.setLayoutParams(landRecordLayoutParams);
        initEvent();
        ZoomInTouchListener listener = new ZoomInTouchListener();
        ZoomInTouchListener2 zoomOutListener = new ZoomInTouchListener2();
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
        // Uses the aspect of stream 0, or 16:9 when unknown, so a 606 px high thumbnail gets 606 ×
        // 1.777, about 1077 px wide.
        float hwScale = (width == 0 || height == 0) ? (16.0f / 9.0f) : width / height;
        if (!isDoubleScreenPlay) {
            int displayHeight = video_bg_params.height;
            int displayWidth = (int) (displayHeight * hwScale);
            LiveImageManager.getInstance().showThumbnail(mDeviceId, last_image_iv, displayWidth, displayHeight);
        }
        if (pageFunctionModel.getLiveVideo().isIoTSuit()) {
            initRecyclerView();
        }

        //判断是否为带4G卡的设备
        if (deviceInfo.isSupport4G()&&!is4GDeviceWired()) {
            deviceTrafficTips(mDeviceTrafficTips);
            // Every package notice posts event 1013; expiring and insufficient notices also reload
            // the tip.
            ZJViewerSdk.getInstance().register4GPackageNoticeListener(new I4GPackageNoticeListener() {
                @Override
                public void on4GPackageNotice(String deviceId, String noticeMessage, I4GNoticeType noticeType) {
                    ZJLog.d("on4GPackageNotice", "noticeType = " + noticeType);
                    if (noticeType.intValue() == I4GNoticeType.EXPIRING.intValue()) {
                        deviceTrafficTips(mDeviceTrafficTips);
                    } else if (noticeType.intValue() == I4GNoticeType.EXPIRED.intValue()) {

                    } else if (noticeType.intValue() == I4GNoticeType.INSUFFICIENT.intValue()) {
                        deviceTrafficTips(mDeviceTrafficTips);
                    } else if (noticeType.intValue() == I4GNoticeType.DEPLETED.intValue()) {

                    } else if (noticeType.intValue() == I4GNoticeType.CARD_ERROR.intValue()) {

                    }
                    EventBus.getDefault().post(new TypedValue2<>(1013));
                }
            });
        }
        // Test accounts see only the mic panel, without bottom bar, presets, sensors or settings.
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

    /**
     * Landscape only: a tap toggles the bars when no rocker or 3D panel is open, and shown bars
     * hide again after 5000 ms.
     */
    public void landscapeViewAnimate() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (relative_up.getVisibility() == View.GONE) {
                //control the rocker view and zoom view
                if (!isLandRockerShowing && !isLandZoomShowing) {
                    relative_up.startAnimation(slide_up_in);
                    relative_up.setVisibility(View.VISIBLE);
                    relative_down.startAnimation(slide_bottom_in);
                    relative_down.setVisibility(View.VISIBLE);
                }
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
     * Loads the device handles, light manager and ability flags. immersionModeFragment must be
     * set; the name falls back to the device's name, then to a default string.
     */
    protected void loadDeviceConfig(String deviceId) {
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        mCameraBean = viewerDevice.getCamInfo();
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        if (isOldDevice) {
            oldLedTimerManager = new DacTimerManager(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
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
        // supportRd is also true when the hub is connected without being reported as supported.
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
        // Checks the result code, not the request code; the time slot editor's result reloads the
        // light state.
        if (resultCode == 2020 && data != null) {
            getLightInterval();
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // Dispatches by view id. Any tap except the play mode buttons first shows the middle
        // control bar again.
        super.onClick(v);
        int vId = v.getId();
        if (vId != R.id.video_paly_mode_iv && vId != R.id.play_mode_select && middle_control_layout.getVisibility() == View.GONE) {
            middle_control_layout.setVisibility(View.VISIBLE);
        }
        if (vId == R.id.back_ll || vId == R.id.double_screen_back_ll) {
            onLiveVideoEvent();
            exit();
        } else if (vId == R.id.live_video_setting_iv || vId == R.id.double_screen_live_video_setting_iv) {
            gotoSetting();
        } else if (vId == R.id.sound_imgBtn || vId == R.id.landscape_sound_image) {
            soundOfforOn();
        } else if (vId == R.id.video_ic_buzzer_layout || vId == R.id.land_video_ic_buzzer_layout) {
            // A tap within 500 ms of the last one shows a "too often" toast and sends nothing.
            if (!ClickFilter.isFastClick()) {
                String soundName = AlarmSoundManager.getInstance().findDefaultSoundName(mDeviceId);
                ZJLog.i("playDeviceSound", "soundName : " + soundName);
                progressDialogs();
                viewerDevice.playSound("", new IResultCallback() {

                    @Override
                    public void onSuccess() {
                        ZJLog.i("playDeviceSound", "设备提示音试听成功");
                        dismissDialog();
                    }

                    @Override
                    public void onError(int i) {
                        ZJLog.i("playDeviceSound", "设备提示音试听失败 Error = " + i);
                        dismissDialog();
                    }
                });
            } else {
                KdToast.showFaildToast(R.string.do_not_click_too_often);
            }
        } else if (vId == R.id.record_imgBtn || vId == R.id.landscape_record_video) {
            if (recording) {
                stopRecordVideo();
            } else {
                startRecordVideo();
            }
        } else if (vId == R.id.capture_imgBtn || vId == R.id.landscape_cap_img) {
            captureImage();
        } else if (vId == R.id.fullScreen_imgBtn) {
            // Stops talking first, forces landscape, then unlocks rotation after 2 s when
            // auto-rotate is on.
            touchUp();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            changeScreen();
        } else if (vId == R.id.custom_time_period_iv) {
            if (isTimer && multiLightTimeSelectDialog != null) {
                multiLightTimeSelectDialog.createDialog();
            } else {
                lightInterval = 108;
                setSelectIrMode();
            }
        } else if (vId == R.id.land_back_ll) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        } else if (vId == R.id.quality_btn_ll || vId == R.id.land_quality_btn_ll) {
            // Toggles between streams 1 and 0: isHD false becomes true, stream 1 is requested and
            // labelled VGA, and 1 is saved.
            isHD = !isHD;
            disable_view.setVisibility(View.VISIBLE);
            setVideoStreamUI(false, isHD);
            EasySP.getInstance(this).putInt(mDeviceId + "one_video_stream", isHD ? 1 : 0);
        } else if (vId == R.id.land_control_img_rl) {
            if (isLandRockerShowing) {  // 摇杆滑动隐藏
                land_control_img.setImageResource(R.drawable.land_control_image_off);
                land_left_rocker_rl.setVisibility(View.GONE);
                land_right_rocker_rl.setVisibility(View.GONE);
                // 底部画质滑动显示
                if (relative_down.getVisibility() == View.GONE) {
                    relative_down.startAnimation(slide_bottom_in);
                    relative_down.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(runnable);
                    mHandler.postDelayed(runnable, 5 * 1000);
                }

                land_zoom_layout.setVisibility(View.GONE);
            } else {  // 摇杆滑动显示
                isLandZoomShowing = false;
                navigation_3d.setChecked(false);
                // 底部画质滑动隐藏
                mHandler.removeCallbacks(runnable);
                land_control_img.setImageResource(R.drawable.land_control_image_on);
                if (!isLandZoomShowing && relative_down.getVisibility() == View.VISIBLE) {
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
                relative_up.setVisibility(View.VISIBLE);
                land_right_rocker_rl.setVisibility(View.VISIBLE);
                // 20 is RelativeLayout.ALIGN_PARENT_START.
                setLandZoomLayoutDirection(20);
            }

            isLandRockerShowing = !isLandRockerShowing;
        } else if (vId == R.id.record_capture_prompt_look || vId == R.id.land_record_capture_prompt_look) {
            if (promptType == 1) {
                Intent intent = new Intent(this, VideoListActivity.class);
                intent.putExtra("type", VideoListActivity.TYPE_VIDEO);
                startActivity(intent);
            } else if (promptType == 2) {
                Intent intent = new Intent(this, VideoListActivity.class);
                intent.putExtra("type", VideoListActivity.TYPE_PICTURE);
                startActivity(intent);
            }
            if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
                land_record_capture_prompt_layout.startAnimation(alpha_out);
                land_record_capture_prompt_layout.setVisibility(View.GONE);
            }
        } else if (vId == R.id.record_capture_prompt_share || vId == R.id.land_record_capture_prompt_share) {
            onRecordCaptureShare();
        } else if (vId == R.id.new_light_ok_btn) {
            setIrMode();
        } else if (vId == R.id.record_capture_prompt_close || vId == R.id.land_record_capture_prompt_close) {
            mHandler.removeCallbacks(hideRunnable);
            hidePrompt();
        } else if (vId == R.id.ptz_imgBtn) {
            isClickPreset = false;
            clickPtzBtn();
        } else if (vId == R.id.mic_imgBtn) {
            isClickPreset = false;
            ptz_layout.setVisibility(View.GONE);
            ptz_ability_layout.setVisibility(View.GONE);
            mic_layout.setVisibility(View.VISIBLE);
            dac_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
            mic_imgBtn.setImageResource(R.drawable.mic);
            dac_imgBtn.setImageResource(R.drawable.sensor_selector);
            preset_imgBtn.setImageResource(R.drawable.preset_nomal);
            isShowSlidingView(false);
        } else if (vId == R.id.dac_imgBtn) {
            isClickPreset = false;
            ptz_layout.setVisibility(View.GONE);
            mic_layout.setVisibility(View.GONE);
            dac_layout.setVisibility(View.VISIBLE);
            ptz_ability_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
            mic_imgBtn.setImageResource(R.drawable.mic_selector);
            dac_imgBtn.setImageResource(R.mipmap.sensor);
            preset_imgBtn.setImageResource(R.drawable.preset_nomal);
            isShowSlidingView(false);
        } else if (vId == R.id.preset_imgBtn) {
            // The preset panel uses control_content_layout, so every other panel and the zoom icon
            // hide.
            isClickPreset = true;
            ptz_layout.setVisibility(View.GONE);
            mic_layout.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            ptz_ability_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.VISIBLE);
            ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
            mic_imgBtn.setImageResource(R.drawable.mic_selector);
            dac_imgBtn.setImageResource(R.drawable.sensor_selector);
            preset_imgBtn.setImageResource(R.drawable.preset_select);
            isShowSlidingView(false);
            if(isDoubleScreenPlay && currentMode == VideoPlayModeSelector.readDoubleMode()){
                middle_control_layout.setVisibility(View.GONE);
            }
        } else if (vId == R.id.no_dac_view) {// 如果是ap模式的话，点击不能跳转到商店页面
            if (apMode) {
                showToast(R.string.ap_mode_not_visit_dac_detail_tips);
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_url", WebUrls.getIoTSuitUrl3());
                intent.putExtra("title", getString(R.string.tabbar_store_title));
                startActivity(intent);
            }
        } else if (vId == R.id.light_setting) {
            light_setting.setVisibility(View.GONE);
        } else if (vId == R.id.infrared_setting) {
            infrared_setting.setVisibility(View.GONE);
        } else if (vId == R.id.light_cancel_btn) {
            light_setting.setVisibility(View.GONE);
        } else if (vId == R.id.new_light_cancel_btn) {
            // Cancel only restores lightInterval from the manager.
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else if (v.getId() == R.id.ir_cancel_btn) {
            infrared_setting.setVisibility(View.GONE);
        } else if (vId == R.id.weak_alarm_view) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }
            // Opens the other device's video when the pair id differs from this device and either
            // a pair id is set or the weak id is not this device. With pair empty, weak "B" and
            // this "A", it opens "B"; with pair empty and weak "A", it shows the toast.
            if (!(mDeviceId.equals(pairDeviceId)) && (!TextUtils.isEmpty(pairDeviceId) || !(!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(weakDeviceId)))) {
                Intent intent = new Intent(this, PushRealTimeVideoActivity.class);
                intent.putExtra("state", -1);
                intent.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
                startActivity(intent);
                onStop = true;
                hmMediaRenderView.stopStream();
            } else { // 如果是观看当前设备则做toast提示
                showToast(getString(R.string.weak_notice_watch_video_tips, deviceName));
            }
        } else if (vId == R.id.weak_close_btn) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }
        } else if (vId == R.id.time_slot_1) {
            MultilightTimeDataBase multilightTimeDataBase = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue());
            if (multilightTimeDataBase != null) {
                onMultiLightClick(multilightTimeDataBase);
            }
        } else if (vId == R.id.time_slot_2) {
            MultilightTimeDataBase multilightTimeDataBase = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue());
            if (multilightTimeDataBase != null) {
                onMultiLightClick(multilightTimeDataBase);
            }
        } else if (vId == R.id.electronic_cruise_icon) {
            checkElectronicCruise();
        } else if (vId == R.id.electronic_zoom_icon) {
            if (hmMediaRenderView != null) {
                if (change_video_zoom != null) {
                    // at the video's foot, where the full screen's zoom (ImmersionModeFragment) does not lie
                    RelativeLayout.LayoutParams zoomParams = (RelativeLayout.LayoutParams) change_video_zoom.getLayoutParams();
                    zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    zoomParams.bottomMargin = 0;
                    change_video_zoom.setLayoutParams(zoomParams);
                    change_video_zoom.setVisibility(View.VISIBLE);
                    setChangeVideoZoom();
                }
            }
        } else if (vId == R.id.live_direction_recovery_view) {  // 复位
            if (presetFragment != null) {
                presetFragment.positionCorrection();
            }
        } else if (vId == R.id.added_preset_icon) {  // 添加收藏位
            // At most six presets; a seventh shows a tip instead.
            if (presetFragment != null && presetFragment.getPresetSize() == 6) {
                KdToast.showToast(R.string.preset_collection_tips);
            } else {
                mLoadingDialog.show(this);
                // 使用Rxjava进行线程切换
                Observable.create(emitter -> captureFrame(emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> onPresetBitmapLoaded((Bitmap) bitmap));
            }
        } else if (vId == R.id.video_paly_mode_iv || vId == R.id.play_mode_select) {
            if (videoPlayModeSelector == null) {
                videoPlayModeSelector = new VideoPlayModeSelector();
            }
            // Multi-camera devices pass false as the last argument. Picking the mode already shown
            // does nothing.
            videoPlayModeSelector.show(this, mDeviceId, !hasMultipleCamera);
            videoPlayModeSelector.setListener(new VideoPlayModeListener() {
                @Override
                public void onPlayModeChanged(int mode) {
                    if (currentMode == mode) return;
                    pauseElectronicCruise();
                    if (hmMediaRenderView != null) {
                        hmMediaRenderView.resetGLRenderCamId();
                    }
                    currentMode = mode;
                    if (getScaleType() == 1) { // 模式切换恢复成默认的正常大小
                        change_video_zoom.setZoom(1.0);
                        // For cameras with two or more lenses, zoom drops to 1.0 and the view's
                        // scale resets after 1000 ms.
                        mHandler.postDelayed(() -> resetZoom(), 1000L);

                    }
                    if (mode == VideoPlayModeSelector.readSingleMode()) {
                        isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
                        if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                            double_screen_title_rl.setVisibility(View.GONE);
                            mHuman_region_title_rl.setVisibility(View.VISIBLE);
                        } else {
                            double_screen_title_rl.setVisibility(View.VISIBLE);
                            mHuman_region_title_rl.setVisibility(View.GONE);
                        }
                        title_rl.setVisibility(View.GONE);
                        setVideoHeight();
                        if (hmMediaRenderView != null) {
                            hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                            if (getScaleType() == 1) {
                                hmMediaRenderView.enableGestureZoom(false);
                            } else {
                                hmMediaRenderView.enableGestureZoom(true);
                            }
                        }
                        setImmersionLayoutView();
                        if (middle_control_layout != null) {
                            middle_control_layout.setVisibility(View.VISIBLE);
                        }
                        defaultElectronicCruise();
                    } else if (mode == VideoPlayModeSelector.readDoubleMode()) {
                        initHumanRegionUI();
                        isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
                        setImmersionLayoutView();
                        if (middle_control_layout != null) {
                            if(isClickPreset){
                                middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                            }else{
                                middle_control_layout.setVisibility(View.VISIBLE);
                            }
                        }
                        defaultElectronicCruise();
                        if (hasMultipleCamera && orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                            hmMediaRenderView.showLand3DPosition(true);
                        }
                    } else if (mode == VideoPlayModeSelector.readImmersionMode()) {
                        if (video_bg_rl != null) {
                            video_bg_rl.removeAllViews();
                        }
                        selectPlayModel(mode);
                        setImmersionLayoutView();
                        if (hasMultipleCamera && orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                            hmMediaRenderView.showLand3DPosition(true);
                        }
                    }
                    if(change_video_zoom != null){
                        change_video_zoom.restoreZoom();
                    }
                }

                private void resetZoom() {
                    hmMediaRenderView.setZoomScale(false, 1.0);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters: the layout is set and the screen measured before initValue and
        // initDoubleVideoPlay read them.
        super.onCreate(bundle);
        setContentView(true, getLayoutRes());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        initValue(getIntent());
        initDoubleVideoPlay();
        setIsBackgroundCall(true);
        BaseApplication.getInstance().addActivity(this);
        // Registered here, replaced in onNewIntent and unregistered in onDestroy, so a listener
        // lives as long as this activity.
        liveVideoIDeviceCfgUpdateListener = new CameraConfigListener(this, mDeviceId);
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onResume() {
        // Every resume asks for portrait and ends an open talk. The time slot dialog is made once;
        // setting a time marks the custom slot (108) and opens the light panel.
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        UmengManager.onPageResume(this);
        ZJLog.e(TAG, "onResume");
        if (sound_progress.getVisibility() == View.VISIBLE) {
            sound_progress.setVisibility(View.GONE);
            stopTalk();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setGone();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        defaultElectronicCruise();

        if (multiLightTimeSelectDialog == null) {
            multiLightTimeSelectDialog = new MultiLightTimeSelectDialog(this, mDeviceId, false);
            multiLightTimeSelectDialog.setMultiLightTimeSettingCallback(new MultiLightTimeSettingCallback() {
                @Override
                public void onTimeSet(@NonNull String timeText) {
                    lightInterval = 108;
                    setSelectIrMode();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Cruise pauses and EventBus unregisters; a landscape screen with an open camera rotates
        // back to portrait, and an open light panel is cancelled.
        ZJLog.e(TAG, "onPause");
        super.onPause();
        pauseElectronicCruise();
        EventBus.getDefault().unregister(this);
        if (deviceOpenFlag) {
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                changeScreen();
            }
        }
        if (mNew_light_setting != null && mNew_light_setting.getVisibility()==View.VISIBLE) {
            mNew_light_setting.onCancelClick();
        }
    }

    /**
     * Asks for storage read permission only on API 23 to 28; other versions share at once.
     */
    public void onRecordCaptureShare() {
        int version = Build.VERSION.SDK_INT;
        //版本在android 9 及以下， android 6.0以上
        if (version <= Build.VERSION_CODES.P && version >= Build.VERSION_CODES.M) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(com.torrelia.care.viewer.R.string.no_device_storage_limit_savingvideos), new RequstPermissionCallback() {
                @Override
                public void onGranted() {
                    shareByVideo();
                }
            });
        } else {
            shareByVideo();
        }
    }

    /**
     * Shows a bottom dialog for one slot: edit opens the editor, cancel closes the dialog.
     */
    public void onMultiLightClick(MultilightTimeDataBase dataBase) {
        View view = LayoutInflater.from(this).inflate(com.torrelia.care.viewer.R.layout.multi_light_item_dialog, null);
        mBuilder = new AlertDialog.Builder(this, com.torrelia.care.viewer.R.style.dialogNoBg).create();
        mBuilder.show();
        Window m_window = mBuilder.getWindow();
        m_window.setContentView(view);
        WindowManager.LayoutParams attributes = m_window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        m_window.setAttributes(attributes);
        m_window.setGravity(Gravity.BOTTOM);

        view.findViewById(com.torrelia.care.viewer.R.id.edit_multi_light).setOnClickListener(v -> onMultiLightTimeSlotClick(dataBase, v));

        ((TextView) view.findViewById(com.torrelia.care.viewer.R.id.cancel)).setOnClickListener(v -> dismissMultiLightDialog(v));

    }
    /**
     * 上报直播统计事件
     */
    protected void onLiveVideoEvent() {
        // The grade comes from the package id: 1 and 5, 2 and 6, 3 and 7 map to three grades, and
        // others keep the default. Load time is bucketed in whole seconds, so 4300 ms gives 4 and
        // the 1 to 5 s bucket; above 10 s is reported as timeout.
        String cloudGrade = "无";
        int chargePackageId = ChargeManager.getInstance().getCurChargePackageId(this, mDeviceId);
        switch (chargePackageId) {
            case 1:
            case 5:
                cloudGrade = "基础";
                break;
            case 2:
            case 6:
                cloudGrade = "标准";
                break;
            case 3:
            case 7:
                cloudGrade = "高级";
                break;
            default:
                break;
        }
        long exitTime = System.currentTimeMillis();
        boolean networkStatus = NetWorkUtil.isNetworkConnected();
        boolean useAiFunction = false;
        String loadingTime;
        long losd = loadingDuration / 1000;
        if (losd <= 1) {
            loadingTime = "≤1s";
        } else if (losd > 1 && losd <= 5) {
            loadingTime = "1~5s";
        } else if (losd > 5 && losd <= 10) {
            loadingTime = "5~10s";
        } else {
            loadingTime = "超时";
        }
        UmengManager.reportLiveVideoEvent(this, "主动打开", loadingTime, deviceName, cloudGrade, DateUtils.formatTime(enterTime, "HH"), DateUtils.formatTime(exitTime, "HH"), useAiFunction, networkStatus, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape rotates to portrait and unlocks after 2 s when auto-rotate is on; in
        // portrait it reports the event and exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横竖屏切换
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 自动旋转开启
                        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                    }
                }, 2000);
            } else {
                onLiveVideoEvent();
                exit();
            }

            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onFirstVideoFrameShow() {
        // At the first frame the thumbnail and loader go, the lens view refreshes, load time is
        // measured and the sound state is applied. In double-screen play the loader hides 500 ms
        // later; rectify cameras reset zoom to 1.0.
        isVideoPlay = true;
        if (immersionModeFragment != null) {
            immersionModeFragment.onFirstVideoFrameShow();
        }
        if (isDoubleScreenPlay && PhoneUtils.isTablet(this)) {
            if (mHuman_region_title_rl != null && mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler.postDelayed(() -> hideHumanRegionTitleAfterFirstFrame(), 5000);
            }
        }
        //视频显示后初始化镜头视图
        initLensView(true);
        enterTime = System.currentTimeMillis();
        loadingDuration = System.currentTimeMillis() - startStreamTime;
        hmMediaRenderView.activateVoice();
        if (playAudio) {
            hmMediaRenderView.stopTalk();
            hmMediaRenderView.stopMute();
        } else {
            hmMediaRenderView.startMute();
        }
        // In double-screen play the wait dialog is left to dismissWaitDlgAction, 500 ms later,
        // instead of being dismissed here.
        if (isDoubleScreenPlay) {
            mHandler.postDelayed(() -> dismissWaitDlgAction(), 500);
        } else {
            dismissWaitDlg();
        }
        if (electronic_zoom_icon != null) {
            electronic_zoom_icon.setEnabled(true);
        }
        defaultElectronicCruise();
        if (this.mCameraBean != null) {
            if (this.mCameraBean.supportRectifyAbility()) {
                change_video_zoom.setZoom(1.0);
            }
        }
    }

    @Override
    public void onProgressChange(int volume) {
        // -2 hides the volume bar, 0 leaves it as it is, and other values show it at that level;
        // the fragment receives every value.
        if (volume == -2) {
            sound_progress.setVisibility(View.GONE);
        } else {
            if (volume != 0) {
                sound_progress.setVisibility(View.VISIBLE);
                sound_progress.setProgress(volume);
            }
        }
        immersionModeFragment.onProgressChange(volume);
    }

    @Override
    protected void onDestroy() {
        // presetFragment.onDestroy is called directly. The countdown is zeroed, the joystick timer
        // cancelled, sticky events removed and the config listener unregistered.
        ZJLog.i(TAG, "onDestroy");
        BaseApplication.getInstance().removeActivity(this);

        if (presetFragment != null) {
            presetFragment.onDestroy();
        }
        time = 0;
        super.onDestroy();
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().removeAllStickyEvents();
        NotificationManager.getInstance().setWeakNotice(false);
        settingGotoPageable("");
        if (liveVideoIDeviceCfgUpdateListener != null) {
            ZJViewerSdk.getInstance().unregisterDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this screen for another device: stops stream and recording, rereads the intent,
        // swaps the config listener, rebuilds the view, reruns onStart, drops the preset fragment
        // and opens the PTZ panel for PTZ devices.
        super.onNewIntent(intent);
        if (hmMediaRenderView != null) {
            hmMediaRenderView.stopStream();
        }
        if (recording) {
            stopRecordVideo();
        }
        initValue(intent);
        if (liveVideoIDeviceCfgUpdateListener != null) {
            ZJViewerSdk.getInstance().unregisterDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        }
        liveVideoIDeviceCfgUpdateListener = new CameraConfigListener(this, mDeviceId);
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        initDoubleVideoPlay();
        // The 4G traffic tip is hidden for a device without 4G.
        if (!deviceInfo.isSupport4G()){
            mDeviceTrafficTips.setVisibility(View.GONE);
        }
        ZJLog.e(TAG, "onNewIntent");
        settingGotoPageable(mDeviceId);
        // onStart is called by hand to rerun its refresh for the new device.
        onStart();
        if (presetFragment != null) {
            presetFragment.onDestroy();
            presetFragment = null;
        }
        //选择不同设备走一遍流程
        if (supportPtz) {
            clickPtzBtn();
        }
    }


    /**
     * 当设备信息被修改时，调用此方法
     */
    @Override
    public void onDeviceConfigUpdate(String devid, DeviceCfgItemEnum s) {
        // A camera update for this device refreshes irMode when it changed; otherwise the camera
        // info is reloaded and a current zoom above 0 goes to the zoom bar.
        IRModeEnum curIRWorkMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(devid) && s == DeviceCfgItemEnum.CAMERA && curIRWorkMode != irMode) { //当前irmode如果和接口回调的不一致，调用设置获取irmode
            irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
            setIrmodeIcon();
        } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(devid) && s == DeviceCfgItemEnum.CAMERA) {
            viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            mCameraBean = viewerDevice.getCamInfo();

            if ((change_video_zoom != null && mCameraBean.getZoomAbility() == 2) || mCameraBean.getZoomAbility() == 3) {
                if (mCameraBean.getCurZoom() > 0.0) {
                    change_video_zoom.setZoom(mCameraBean.getCurZoom());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Redoes layout for the new orientation: prompts close, the recording clock is reposted,
        // the render view gets the orientation and screen mode, portrait restores the normal
        // layout and landscape goes full screen.
        super.onConfigurationChanged(newConfig);
        mHandler.removeCallbacks(hideRunnable);
        hidePrompt();
        // In double-screen play every pending mHandler callback is dropped on rotation, including
        // a pending dismissWaitDlgAction.
        if (isDoubleScreenPlay) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (recording) {
            mHandler.removeCallbacks(mTimeRunnable);
            mHandler.post(mTimeRunnable);
        }
        // onPause reads orientationStatus to rotate back.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
        }
        hmMediaRenderView.orientationChanged(orientationStatus);
        // Any stored mode other than single uses the double screen mode.
        int mode = VideoPlayModeSelector.readSingleMode() != VideoPlayModeSelector.getDevicePlayMode(mDeviceId)
                ? getDoubleVideoScreenMode() : getSingleVideoScreenMode();
        hmMediaRenderView.setVideoScreenMode(mode);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            defaultElectronicCruise();
            setOrientationPortrait();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mCameraBean != null) {
                if (mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.setZoomUseBottomGLRenderer(false);
                }
            }
            pauseElectronicCruise();
            if (hasMultipleCamera) {
                hmMediaRenderView.showLand3DPosition(false);
            }
            vertical_device_status.setVisibility(View.GONE);
            if (vertical_land_network_speed != null) {
                vertical_land_network_speed.setVisibility(View.GONE);
            }
            if (light_setting != null) {
                light_setting.setVisibility(View.GONE);
            }
            if (mNew_light_setting != null) {
                mNew_light_setting.setVisibility(View.GONE);
            }
            if (null != electronic_zoom_icon) {
                electronic_zoom_icon.setVisibility(View.GONE);
            }
            // The full screen flags hide the status bar and let the video draw under it.
            WindowManager.LayoutParams attrs1 = getWindow().getAttributes();
            attrs1.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs1);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            if (null != video_bg_params) {
                video_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                video_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (null != video_bg_rl) {
                video_bg_rl.setLayoutParams(video_bg_params);
            }
            if (title_rl != null) {
                title_rl.setVisibility(View.GONE);
            }
            double_screen_title_rl.setVisibility(View.GONE);
            if (bottom_ll != null) {
                bottom_ll.setVisibility(View.GONE);
                bottom_view.setVisibility(View.GONE);
            }
            if (oneStream || land_quality_btn_ll == null) {
                land_quality_btn_ll.setVisibility(View.GONE);
            } else {
                land_quality_btn_ll.setVisibility(View.VISIBLE);
            }
            setGone();
            if (land_screen_rl != null) {
                land_screen_rl.setVisibility(View.VISIBLE);
            }
            if (relative_up != null) {
                relative_up.setVisibility(View.VISIBLE);
            }
            if (relative_down != null) {
                relative_down.setVisibility(View.VISIBLE);
            }
            // On notched screens the landscape quality button and mic are moved in by the status
            // bar height.
            if (ScreenUtils.hasNotchScreen()) {
                int statusBarHeight = ScreenUtils.getStatusBarHeight();
                if (land_quality_btn_ll != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) land_quality_btn_ll.getLayoutParams();
                    layoutParams.rightMargin = statusBarHeight;
                    land_quality_btn_ll.setLayoutParams(layoutParams);
                }
                if (landscape_mic_image != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) landscape_mic_image.getLayoutParams();
                    layoutParams.rightMargin = (DensityUtils.dip2px(BaseApplication.getInstance(), 15.0F) + statusBarHeight);
                    landscape_mic_image.setLayoutParams(layoutParams);
                }
            }
            // The landscape bars hide after 5000 ms.
            mHandler.postDelayed(runnable, 5000L);

            hmMediaRenderView.setSupportGestureDetector(true);
            hmMediaRenderView.switchVRMode(VRMode.SideHemisphereEx);
            //每次切换成横屏时重置一次镜头
            hmMediaRenderView.resetGLRenderCamId();
        }
    }

    @Override
    protected void onStart() {
        // Refreshes the closed-camera view before super.onStart, restarts a stream stopped in
        // onStop when the camera is open, reloads the light state and rebuilds the zoom and bottom
        // panels.
        AnimatorScaleFixer.fix();
        ZJLog.e(TAG, "onStart");
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        super.onStart();
        sound_progress.setVisibility(View.GONE);
        if (!isLandRockerShowing && PhoneUtils.getInstance().isOppo()) {
            setOrientationPortrait();
        }
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        }
        if (gotoSetting && supportWhiteLamp) {
            gotoSetting = false;
        }
        if (onStop && isDoubleScreenPlay) {
            switchPlayMode(VideoPlayModeSelector.getDevicePlayMode(mDeviceId));
        }
        if (deviceOpenFlag && onStop) {
            DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false,
                    new StartRequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            disable_view.setVisibility(View.VISIBLE);
                            startVideo();
                        }
                    });
            getLightInterval();
        }
        getLightInterval();
        initMonitorTimePeriodEvent();
        initDeviceView();
    }

    @Override
    protected void onStop() {
        // Stops a recording and the stream when leaving; the onStop field keeps the stream from
        // being stopped twice.
        ZJLog.e(TAG, "onStop");
        super.onStop();
        if (recording) {
            stopRecordVideo();
        }
        if (!onStop) {
            onStop = true;
            hmMediaRenderView.stopStream();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Mic touch handling: release or cancel ends talking, and a move lets the parent intercept
        // again. It returns false, so the long click still fires.
        int viewId = v.getId();
        // Keeps the parent from taking the touch while the mic is held.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (viewId == R.id.mic_image || viewId == R.id.landscape_mic_image) {
                        stopTalk();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (viewId == R.id.mic_image || viewId == R.id.landscape_mic_image) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException while reading the event consumes it by returning true.
            return true;
        }
    }

    @Override
    public void onVideoRate(long bytesPerSecond) {
        // Shows the rate in KB per second by integer division, so 153600 bytes per second gives
        // "150KB/S".
        land_network_speed.setText(String.valueOf(bytesPerSecond / 1024).concat("KB/S"));
        vertical_land_network_speed.setText(String.valueOf(bytesPerSecond / 1024).concat("KB/S"));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // For non-wired 4G devices, focus shows the traffic tip while the countdown still reads 5.
        super.onWindowFocusChanged(hasFocus);
        if (!isMeasured) {
            isMeasured = true;
        }
        // 4G设备（非有线）显示流量提示
        if (hasFocus && !is4GDeviceWired()) {
            if (deviceInfo != null && deviceInfo.isSupport4G() && time == 5) {
                if (mDeviceTrafficTips != null && mDeviceTrafficTips.getVisibility() == View.GONE) {
                    mDeviceTrafficTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Turns the lamp on for 1 through the manager that matches the device age; success sets 100
     * and the icon. openLight3, openLight6 and openLight10 do the same with 3, 6, 10 and codes 101
     * to 103.
     */
    public void openLight1(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 100;
                light_imgBtn.setImageResource(R.drawable.light_one);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(1, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(1, openLightCallBack);
        }
    }

    public void openLight10(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 103;
                light_imgBtn.setImageResource(R.drawable.light_ten);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(10, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(10, openLightCallBack);
        }
    }

    public void openLight3(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 101;
                light_imgBtn.setImageResource(R.drawable.light_three);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(3, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(3, openLightCallBack);
        }
    }

    public void openLight6(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 102;
                light_imgBtn.setImageResource(R.drawable.light_six);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(6, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(6, openLightCallBack);
        }
    }

    /**
     * Hides the failure view and starts the stream once the device is awake.
     */
    public void reConnect(View view) {
        connect_fail_view.setVisibility(View.GONE);
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false,
                new StartRequestCallback() {
                    @Override
                    public void onRequestSuccess() {
                        startVideo();
                    }
                });
    }

    /**
     * Copies the hub's IoT list, drops motion and indoor doorbell items, puts JACK items first and
     * shows the empty view when nothing is left; a null or empty hub list also shows the empty
     * view.
     */
    public void refreshDACRecyclerView() {
        List<HubIoTBean> list = izjViewerIoT.getIoTHubInfo().getIoTList();
        if (list != null && list.size() > 0) {
            dacInfoList.clear();
            dacInfoList.addAll(list);
            // 过滤掉移动侦测以及室内门铃
            Iterator<HubIoTBean> it = dacInfoList.iterator();
            while (it.hasNext()) {
                HubIoTBean bean = it.next();
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION || bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    it.remove();
                }
            }
            if (dacInfoList.size() > 0) {
                compareDacInfoList(dacInfoList);
                no_dac_view.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                no_dac_view.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        } else {
            no_dac_view.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the camera-open flag and shows the closed view when it is off. Shared users get no
     * switch. For owners the switch reacts only to presses: opening wakes the device, restarts the
     * fragment video and sends the open flag.
     */
    public boolean refreshDeviceCloseView(View device_close_rl, SwitchCompat device_switch, View open_device_tv) {
        deviceOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
        ZJLog.i(TAG, "deviceOpenFlag:" + deviceOpenFlag);
        if (deviceOpenFlag) {
            device_close_rl.setVisibility(View.GONE);
        } else {
            device_close_rl.setVisibility(View.VISIBLE);
            if (disable_view != null) {
                disable_view.setVisibility(View.VISIBLE);
            }
            if (isShared) {
                device_switch.setVisibility(View.GONE);
                open_device_tv.setVisibility(View.GONE);
            } else {
                device_switch.setChecked(false);
                device_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                        int viewId = cb.getId();
                        // setChecked(false) above also fires this listener; isPressed filters that
                        // call out.
                        if (!cb.isPressed()) {
                            return;
                        }

                        switch (viewId) {
                            case R.id.device_switch:
                                if (isChecked) {
                                    DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false,
                                            new StartRequestCallback() {
                                                @Override
                                                public void onRequestSuccess() {
                                                    immersionModeFragment.restartVideo();
                                                    changeDeviceOpenFlag();
                                                }
                                            });
                                }
                                break;
                        }
                    }
                });
            }
        }
        return deviceOpenFlag;
    }

    @Background
    void release() {
        // The last frame is taken on a worker thread (Glide clears its disk cache there), and only
        // then is the view stopped and destroyed, back on the main thread.
        ThreadPoolManager.Companion.getInstance().getExecutor().execute(() -> {
            saveLastFrameAndResetLens();
            runOnUiThread(() -> {
                if (hmMediaRenderView != null) {
                    hmMediaRenderView.stopStream();
                    hmMediaRenderView.destroy();
                }
            });
        });
    }

    /**
     * Syncs the zoom bar: rectify cameras show the view's electronic zoom rounded to one decimal,
     * so 2.37 gives 2.4; single-lens cameras without zoom type 1 show currVideoZoomScale; zoom
     * type 1 leaves the bar as it is.
     */
    public void setChangeVideoZoom() {
        if(mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            change_video_zoom.setZoom(Float.parseFloat(DecimalFormatUtil.getInstance().getDecimalFormat("#.#").format(hmMediaRenderView.getElectronicZoom())));
        } else if (DeviceManager.getInstance().getLensCount(mDeviceId) == 1 || mCameraBean.getZoomType() == 1) {
            boolean isDirect = mCameraBean.getZoomType() == 1;
            if (!isDirect) {
                String scale = DecimalFormatUtil.getInstance().format(currVideoZoomScale);
                change_video_zoom.setZoom(Float.parseFloat(scale));
            }
        }
    }

    /**
     * Hides the talk volume bar and the portrait quality button when landscape starts.
     */
    void setGone() {
        if (sound_progress != null) {
            sound_progress.setVisibility(View.GONE);
        }
        if (quality_btn_ll != null) {
            quality_btn_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loader and overlay, the thumbnail only on the first call, and the wake text when
     * DeviceManager says the device can be woken.
     */
    protected void showWaitDlg() {
        if (showImage) {
            showImage = false;
            last_image_iv.setVisibility(View.VISIBLE);
        }
        disable_view.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.VISIBLE);

        if (DeviceManager.getInstance().canAwake(mDeviceId)) {
            awaken_device_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles live audio; turning it on also requests audio focus.
     */
    public void soundOfforOn() {
        if (playAudio) {
            playAudio = false;
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
            hmMediaRenderView.startMute();
        } else {
            playAudio = true;
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
            hmMediaRenderView.stopMute();
            AudioUtils.requestAudioFocus2(this, null);
        }
    }

    /**
     * 开始本地录像
     */
    public void startRecordVideo() {
        // Needs mounted external storage. The clock starts and sharePath becomes a new mp4 under
        // Care/app_cache/local/video named by timestamp, with "_jpeg" added for JPEG streams. The
        // record callback stops the recording and shows the prompt once a file path comes back.
        if (FileUtil.isExternalStorageMounted()) {
            mHandler.removeCallbacks(mTimeRunnable);
            mHandler.post(mTimeRunnable);
            recording = true;
            recordResult = false;
            boolean jpegRecord = DeviceManager.getInstance().isJpegStream(mDeviceId);
            sharePath = FileUtil.getCareSubDir("Care/app_cache/local/video") + "/" + DateUtils.getCurrentCompactTimestamp() + (jpegRecord ? "_jpeg" : "") + ".mp4";
            hmMediaRenderView.startLocalRecord(sharePath, new IRecordMP4Listener() {
                @Override
                public void onRecordResult(int state, String filePath) {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    if (TextUtils.isEmpty(filePath)) {
                        showToast(R.string.warnning_save_movie_failed);
                        return;
                    }
                    stopRecordVideo();
                    showRecordPrompt();
                    if (immersionModeFragment != null) {
                        immersionModeFragment.showRecordPrompt();
                    }
                }
            });
            // The landscape bars stay up while recording; stopRecordVideo posts the auto-hide
            // again.
            mHandler.removeCallbacks(runnable);
            record_imgBtn.setImageResource(R.drawable.recording_on_select);
            landscape_record_video.setImageResource(R.drawable.land_record_on_selector);
            recording_rl.setVisibility(View.VISIBLE);
        } else {
            showToast(R.string.sd_card_not_exist);
        }
    }

    /**
     * Blocks the other buttons and shows the volume bar; half-duplex devices mute the speaker
     * while talking.
     */
    public void startTalk() {
        sound_imgBtn.setClickable(false);
        ptz_imgBtn.setClickable(false);
        fullScreen_imgBtn.setClickable(false);
        capture_imgBtn.setClickable(false);
        record_imgBtn.setClickable(false);
        downTime = System.currentTimeMillis();
        sound_progress.setVisibility(View.VISIBLE);
        VoicePlayAbilityEnum voicePlayAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        ZJLog.e(TAG, "voicePlayAbility:" + voicePlayAbility);
        if (!StringUtils.supportsDuplex(mDeviceId) || voicePlayAbility != VoicePlayAbilityEnum.DUPLEX) {
            // 半双工设备
            hmMediaRenderView.startMute();
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        }
        hmMediaRenderView.startTalk();
    }

    /**
     * Does nothing after exit. Clears onStop, notes the start time and picks the stream with
     * getStreamIndex, so index 1 gives isHD true, then labels it without switching again.
     */
    protected void startVideo() {
        if (exit) {
            return;
        }
        onStop = false;
        startStreamTime = System.currentTimeMillis();
        record_imgBtn.setImageResource(R.drawable.recording_off_selector);
        int i = getStreamIndex();
        isHD = i != 0;
        hmMediaRenderView.startRealTimeStream(i, this);
        setVideoStreamUI(true, isHD);
    }

    /**
     * Stops and resets the clock, restarts the 5 s bar auto-hide and ends the file.
     */
    public void stopRecordVideo() {
        recording_rl.setVisibility(View.GONE);
        mHandler.removeCallbacks(mTimeRunnable);
        currentSecond = 0;
        mHandler.postDelayed(runnable, 5000);
        recording = false;
        hmMediaRenderView.stopLocalRecord();
        record_imgBtn.setImageResource(R.drawable.recording_off_selector);
        landscape_record_video.setImageResource(R.drawable.land_record_off_selector);
    }

    /**
     * Unblocks the buttons, unlocks rotation when a title bar is shown, warns about a hold shorter
     * than 500 ms, then restores audio through touchUp.
     */
    public void stopTalk() {
        sound_imgBtn.setClickable(true);
        ptz_imgBtn.setClickable(true);
        fullScreen_imgBtn.setClickable(true);
        capture_imgBtn.setClickable(true);
        record_imgBtn.setClickable(true);

        if (title_rl.getVisibility() != View.GONE || double_screen_title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        if (System.currentTimeMillis() - downTime < 500) {
            showToast(R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

    /**
     * Stops talking and puts mute back to match playAudio.
     */
    public void touchUp() {
        if (hmMediaRenderView != null) {
            if (!playAudio) {

                if (null != sound_imgBtn) {
                    sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
                }
                if (null != landscape_sound_image) {
                    landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
                }
                hmMediaRenderView.startMute();

            } else {
                if (null != sound_imgBtn) {
                    sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
                }
                if (null != landscape_sound_image) {
                    landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
                }
                hmMediaRenderView.stopMute();

            }
            hmMediaRenderView.stopTalk();
        }
    }

    /**
     * With isTimer the auto choice goes through the time slot panel; otherwise it is sent at once.
     */
    public void setLightAuto(View v) {

        if (isTimer) {
            lightInterval = 104;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightAuto();
        }

    }

    public void setLightIR(View v) {

        if (isTimer) {
            lightInterval = 105;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightIR();
        }

    }

    /**
     * Asks for the 4G package and fills the tip. A negative total hides it and ends the countdown.
     * It applies when remain / 1024 is 100 or less, so 102400 gives 100, or when 5 days or fewer
     * remain, with the low-data text taking priority. Only platform cards show it and start the
     * countdown, and only while days or data remain.
     */
    private void deviceTrafficTips(final View view) {
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(deviceInfo.getDeviceId(), new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean bean) {
                String finalTime = bean.getExpireTime();
                float remainingDays = TimeUtils.helper.remainingDays(finalTime);
                int remain = bean.getRemain();
                if (bean.getTotal() < 0) {
                    time = 0;
                    view.setVisibility(View.GONE);
                    return;
                }
                if (remain / 1024 <= 100 || remainingDays <= 5.0f) {

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDeviceTrafficTips.getLayoutParams();
                    TextView trafficTipsTitle = view.findViewById(R.id.traffic_tips_title);
                    TextView content = view.findViewById(R.id.content);
                    View shutDown = view.findViewById(R.id.shut_down);
                    if ((remain / 1024) <= 100) {
                        layoutParams.height = DensityUtils.dipToPx(LiveVideoActivity.this, 58.0f);
                        trafficTipsTitle.setVisibility(View.VISIBLE);
                        String trafficContent_free = getResources().getString(R.string.camera_flow_recharge_tip);
                        String depleted_tip = getString(R.string.camera_flow_exhausted);
                        int status = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
                        int deviceStatus = status == DeviceStatusEnum.CANUSE.intValue() || status == DeviceStatusEnum.ONLINE.intValue() ? 1 : 0;
                        // An offline device with no data left shows "0KB" instead of the formatted
                        // remain.
                        String string = deviceStatus == 0 && remain <= 0 ? 0 + "KB" : UnitUtils.Companion.getInstance().formatSize((float) remain);
                        String format = String.format(trafficContent_free, string);
                        content.setText(format);
                    } else if (remainingDays <= 5f) {
                        layoutParams.height = DensityUtils.dipToPx(LiveVideoActivity.this, 42.0f);
                        trafficTipsTitle.setVisibility(View.GONE);
                        String trafficContent_spare_money = getResources().getString(R.string.camera_package_recharge);
                        content.setText(trafficContent_spare_money);
                    }
                    mDeviceTrafficTips.setLayoutParams(layoutParams);
                    shutDown.setOnClickListener(view -> {
                        hideTrafficTips(view);
                    });
                    if (bean.isPlatCard()) {
                        if (remainingDays > 0f || remain > 0) {
                            view.setVisibility(View.VISIBLE);
                            startTime();
                        }
                    }
                }
            }

            private void hideTrafficTips(View view) {
                mDeviceTrafficTips.setVisibility(View.GONE);
            }

            @Override
            public void onError(int arg0) {

            }
        });

    }

    /**
     * 2 for multi-camera devices and 1 otherwise; setVideoScreenMode receives it in double mode.
     */
    private int getDoubleVideoScreenMode() {
        if (hasMultipleCamera) {
            return 2;
        }
        return 1;
    }

    /**
     * 4 for multi-camera devices and 0 otherwise; used in single mode.
     */
    private int getSingleVideoScreenMode() {
        if (hasMultipleCamera) {
            return 4;
        }
        return 0;
    }

    // Orders lenses by focal length, shortest first.
    private static int compareLensBeans(LensBean first, LensBean second) {
        return Double.compare(first.getFocalLength(), second.getFocalLength());
    }

    /**
     * Used by scaleResetRunnable.
     */
    private void resetDoubleVideoZoom() {
        hmMediaRenderView.setZoomScale(false, 1.0);
    }

    private void onInnerVideoToggle(CompoundButton button, boolean isChecked) {
        hmMediaRenderView.showInnerVideo(isChecked);
    }

    private void onLand3DToggle(CompoundButton button, boolean isChecked) {
        hmMediaRenderView.showLand3DPosition(isChecked);
    }

    private void dismissWaitDlgAction() {
        dismissWaitDlg();
    }

    private void dismissMultiLightDialog(View view) {
        mBuilder.dismiss();
    }

    private void dismissShareDialog() {
        dismissDialog();
    }

    private static void onThreeNavigationClick(LoadingDialog dialog, View view) {
        dialog.dismiss();
    }

    private void setIrmodeIcon() {

    }

    private static int compareFocalLength(LensBean v1, LensBean v2) {
        return (v1.getFocalLength() > v2.getFocalLength()) ? 1 : 0;

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    }

    /**
     * One tick every 100 ms: status 0 adds 0.05, other values subtract 0.05, and the view gets the
     * new scale outside single mode. mStepZoomScale drops by 0.05 per tick and the loop stops at 0
     * or below, so from 1.0 the scale moves by about 1.0, from 1.0 to about 2.0.
     */
    private void setZoomScale(final int status) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if (mStepZoomScale <= 0) {
                    isZoomScaling = false;
                    mHandler.removeCallbacks(this);
                    return;
                }
                isZoomScaling = true;

                if (status == 0) {
                    mCurrentZoomScale = mCurrentZoomScale + 0.05f;
                } else {
                    mCurrentZoomScale = mCurrentZoomScale - 0.05f;
                }

                if (currentMode != VideoPlayModeSelector.readSingleMode()) {
                    hmMediaRenderView.setZoomScale(true, mCurrentZoomScale);
                }
                mStepZoomScale = mStepZoomScale - 0.05f;

                setZoomScale(status);
            }
        }, 100);
    }

    /**
     * Counts time down once a second and fades the traffic tip over 500 ms when it reaches 0;
     * starting from 5, the fade begins about 6 s after the first call.
     */
    private void startTime() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == 0) {
                    mDeviceTrafficTips.animate().setDuration(500).alpha(0f).
                            setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mDeviceTrafficTips.setVisibility(View.GONE);
                                }
                            });
                    mHandler.removeCallbacks(this);
                    return;
                }
                startTime();
                time--;
            }
        }, 1000);
    }

    /**
     * Only forwards to checkShowZoomIcon.
     */
    private void zoomScaleUI(boolean mIsAssistCam) {
        checkShowZoomIcon(mIsAssistCam);

    }

    /**
     * 手机设置成横竖屏的动态变化
     */
    void changeScreen() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rotation is unlocked 2 s later only when the system auto-rotate setting is on;
                // otherwise the forced orientation stays.
                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        }, 2000);
    }
    /**
     * DeviceManager reports back through mHandler's message 303.
     */
    protected void isIRLedAuto() {

        DeviceManager.getInstance().checkTimePolicyState(mDeviceId, mHandler);

    }

    /**
     * Same handling as onDeviceConfigUpdate, but bound to the device id given at creation, so each
     * new intent needs a new listener; it writes irMode, viewerDevice and mCameraBean on the
     * activity.
     */
    private static class CameraConfigListener implements IDeviceCfgUpdateListener {
        private final LiveVideoActivity activity;
        private final String deviceId;


        public CameraConfigListener(LiveVideoActivity activity, String deviceId) {
            this.activity = new WeakReference<LiveVideoActivity>(activity)
                    .get();
            this.deviceId = deviceId;
        }


        @Override
        public void onDeviceConfigUpdate(String devId, DeviceCfgItemEnum cfgItem) {

            CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
            IRModeEnum irWorkMode = camInfo.getCurIRWorkMode();

            IRModeEnum temp = activity.irMode;

            if (!TextUtils.isEmpty(deviceId) && deviceId.equals(devId) && cfgItem == DeviceCfgItemEnum.CAMERA && irWorkMode != activity.irMode) {
                StringBuilder sb = new StringBuilder();
                sb.append("irMode:").append(temp);
                activity.irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode();
                activity.setIrmodeIcon();
            } else if(!TextUtils.isEmpty(deviceId) && deviceId.equals(devId) && cfgItem == DeviceCfgItemEnum.CAMERA){
                activity.viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
                activity.mCameraBean = activity.viewerDevice.getCamInfo();
                // Zoom abilities 2 and 3 push the camera's current zoom, when above 0, to the zoom
                // bar.
                if ((activity.change_video_zoom != null) && (activity.mCameraBean.getZoomAbility() == 2 || activity.mCameraBean.getZoomAbility() == 3)) {
                    if (activity.mCameraBean.getCurZoom() > 0) {
                        activity.change_video_zoom.setZoom(activity.mCameraBean.getCurZoom());
                    }
                }

            }

        }
    }


    @Override
    public boolean onLongClick(View v) {

        // Asks for microphone permission and then starts talking; returning true keeps a click
        // from following the long press.
        requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string
                .audio_permission_propmt), () -> startTalkWithVoice());

        return true;
    }

    public void showInfraredSetting(View view) {
        alartIrDialog();
    }

    public void showLightSetting(View view) {
        setSelectIrMode();
    }

    /**
     * Zoom in. Two lenses: press starts a focal change on the first lens and release stops it
     * (third argument 1 then 0, fourth argument 1). One lens: release steps zoom up by 1.0 when
     * below 10 and no step is running. Other lens counts pass the event on.
     */
    class ZoomInTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //触屏事件发生时，获取触发类型（移出。移入等）
            int action = event.getAction();
            //获取变焦信息
            int type = DeviceManager.getInstance().getLensCount(mDeviceId);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 1, 1, 0);
                    } else {
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    ZJLog.d(TAG, "type:" + type + "//mZoomInVideoImg.OnTouch");
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 0, 1, 0);
                    } else if (type == 1 && !isZoomScaling) {
                        mStepZoomScale = 1.0f;
                        if (mCurrentZoomScale < 10f) {
                            setZoomScale(0);
                        }
                    } else {
                        return false;
                    }
                    break;

                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Zoom out; same as ZoomInTouchListener with fourth argument 2, and one lens steps down when
     * above 1.
     */
    class ZoomInTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //触屏事件发生时，获取触发类型（移出。移入等）
            int action = event.getAction();
            int type = DeviceManager.getInstance().getLensCount(mDeviceId);
            switch (action) {
                //按下
                case MotionEvent.ACTION_DOWN:
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 1, 2, 0);
                    } else {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    ZJLog.d(TAG, "type:" + type + "//mZoomOutVideoImg.OnTouch");
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 0, 2, 0);
                    } else if (type == 1 && !isZoomScaling) {
                        mStepZoomScale = 1.0f;
                        if (mCurrentZoomScale > 1f) {
                            setZoomScale(1);
                        }
                    } else {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Sensor grid dragging: any direction, no swipe, long-press drag off; a selected item gets the
     * highlighted background until clearView restores it.
     */
    class DacItemTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // The adapter moves the item, so the new order lives in the adapter.
            recyclerAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.findViewById(R.id.container_view).setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }


        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            viewHolder.itemView.findViewById(R.id.container_view).setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.clearView(recyclerView, viewHolder);

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }
}
