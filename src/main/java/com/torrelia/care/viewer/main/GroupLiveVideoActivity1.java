package com.torrelia.care.viewer.main;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.preset.PresetFragment;
import display.DisplayUtils;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.InfraredModeDialog;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.framwork.viewModle.MultiLightViewModle;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.grouping.uihelp.FourVideoUIHelp;
import com.torrelia.grouping.uihelp.OneVideoUIHelp;
import com.torrelia.grouping.uihelp.ThreeVideoUIHelp;
import com.torrelia.grouping.uihelp.TwoVideoUIHelp;
import com.torrelia.grouping.uihelp.VideoUIHelp;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.view.RockerView;

import holder.TypedValue2;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.MotionEvent;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.callback.PtzStatusListener;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import org.litepal.LitePal;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintSet;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.viewer.setting.TimeSlotSettingActivity;
import com.torrelia.framwork.callback.OpenLightCallBack;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.util.Log;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.AlarmPlaybackUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.lifecycle.ViewModelProviders;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.framwork.callback.MultiLightTimeSettingCallback;
import com.torrelia.grouping.base.AppViewModelFactory;
import ptz.DeviceInfo;
import android.view.animation.AnimationUtils;
import android.Manifest;
import android.view.Window;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.care.viewer.webview.WebViewActivity;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import api.endpoints.WebUrls;
import v2.PageFunctionProvider;
import android.app.AlertDialog;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.NetWorkUtil;
import java.util.Iterator;
import account.AccountInfoProvider;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.widget.CheckBox;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.grouping.ui.activity.SelectDeviceActivity;
import com.torrelia.grouping.ui.add_grouping.VideoDeviceListFragment;

/**
 * 分组直播多窗口类
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {
    /**
     * Main-thread handler that every delayed UI step here goes through: the landscape bar
     * auto-hide, the prompt hide timer, the 2 s rotation unlocks, the 100 ms grid restore and the
     * 3 s reconnect after opening a camera. It also receives message 303 from
     * DeviceManager.checkTimePolicyState. onCreate creates it before anything else can post to it.
     */
    protected ActivityHandler handler;
    /**
     * A single list instance, handed to MyRecyclerAdapter in initRecyclerView.
     * refreshDACRecyclerView clears and refills this same object rather than replacing it, so the
     * adapter always holds the current contents.
     */
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    public boolean showImage = true;
    /**
     * Device of the selected window and the target of nearly every control on this screen.
     * initValue, setSelectStatus and addedDevice assign it. onDeviceStateEvent sets it to null
     * when the selected device is reported with state 0, and many handlers return early while it
     * is empty.
     */
    protected String mDeviceId;
    protected String groupId;
    private PageFunctionModel pageFunctionModel;
    protected DeviceBean deviceInfo;
    /**
     * Set to 1 by showRecordPrompt and to 2 by showCapturePrompt; the prompt's look button uses it
     * to open the video list or the picture list.
     */
    public int promptType;
    protected String weakDeviceId;
    private GroupLiveVideoMainBinding mBinding;
    /**
     * Light mode code of the selected camera as this screen tracks it. openLight1, 3, 6 and 10 set
     * 100 to 103 on success, setLightAuto sets 104, setLightIR sets 105, and a saved multi-light
     * policy sets 108. selectLightImgButIcon only has icons for 100 to 103.
     */
    public int lightInterval;
    /**
     * Message 303 on handler sets it; a successful applyIrMode or autoIRLed clears it, and a
     * successful closeIRLed10 sets it again.
     */
    public boolean irAuto = true;
    private IZJViewerDevice viewerDevice;
    private boolean isOnline;
    private CameraBean mCameraBean;
    protected Disposable connectFailDisp;
    private IZJViewerIoT izjViewerIoT;
    /**
     * The orientation this screen last laid itself out for, written by setLansOritention,
     * setOrientationPortrait, landscapeViewAnimate and the landscape back button. The prompts, the
     * auto-hide runnable, the picker and the zoom sizing all read this field rather than the live
     * configuration.
     */
    public int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    //PTZ请求数据
    private int PValue = -1;
    private int TValue = -1;
    /**
     * One background Timer runs every joystick task in turn. onDestroy cancels it for good, and
     * after that it cannot schedule anything again.
     */
    private Timer timer = new Timer();
    /**
     * Read from the ap_mode intent extra. It hides the sensor button in initViews, blocks the
     * sensor web page, and is passed on to the settings page.
     */
    public boolean apMode;
    private String mUUID;

    /**
     * Window numbers 1 to 4, used by getCurrentVideo to choose among the four VideoUIHelp slots.
     */
    private final int VIDEOINDEX_1 = 1, VIDEOINDEX_2 = 2,
            VIDEOINDEX_3 = 3, VIDEOINDEX_4 = 4;

    boolean isNetWorkRequest = false;

    /**
     * Mirrors the last setRecordUI call. The record buttons stop a recording when this is true and
     * start one when it is false, and onStop finishes a recording that is still running.
     */
    boolean recording = false;
    /**
     * isLandRockerShowing is true while the landscape rocker panel is open. The control-image
     * button toggles it, landscape configuration changes set it, and the portrait layout clears
     * it.
     */
    public boolean callStopStream, isLandRockerShowing;
    /**
     * Set when the settings page is opened. The next onStart reloads the multi-light time policies
     * for white-lamp cameras and then clears it.
     */
    private boolean gotoSetting = false;

    /**
     * True while the 2x2 grid is showing. videoZoomUIHind clears it when it enlarges a window, and
     * restoreZoomViews sets it again when the grid comes back.
     */
    boolean isZoom = true;

    private int isRequestNum = 0;//记录当前条目发送请求次数

    /**
     * The joystick task currently repeating on timer, or the last one cancelled; it stays null
     * until the first start.
     */
    private JoystickTimerTask vrPtzTimerTask;

    /**
     * Replaces any running joystick task with one for the new direction. The new task fires at
     * once and then every 33 ms (about 30 ticks a second) until VirtualJoysticControlStop or the
     * next start cancels it. Cancelling first means only one direction ever repeats at a time.
     */
    private void VirtualJoysticControlStart(VRVirtualJoysticDirection direction) {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        vrPtzTimerTask = new JoystickTimerTask(direction);
        timer.schedule(vrPtzTimerTask, 0, 33);
    }

    /**
     * Repeating task that feeds one fixed direction into the simulated joystick of the selected
     * window's render view.
     */
    class JoystickTimerTask extends TimerTask {
        private VRVirtualJoysticDirection direction;

        public JoystickTimerTask(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public void run() {
            // This runs on the Timer thread, not the main thread. The selected video is looked up
            // again on every tick from the current mDeviceId, so changing the selection redirects
            // the joystick without restarting the task; with no selected video the tick is skipped.
            VideoUIHelp selectVideo = getCurrentSelectVideo(mDeviceId);
            if (selectVideo != null) {
                selectVideo.getRenderView().simulatorVirtualJoysticControl(direction);
            }
        }
    }

    /**
     * Cancels only the current task. The Timer stays usable, so the next press can schedule again.
     */
    private void VirtualJoysticControlStop() {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
    }

    /**
     * Time policies of the selected device's white-light slots. addedDevice, setSelectStatus,
     * setSelectIrMode, initValue and onStart (after settings) reload it; getCurrentTimeSlot
     * searches it.
     */
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private MultiLightViewModle mMultiLightViewModle;

    /**
     * Beans of the group loaded by uuid in initValue. Each bean's selectNum is its window number
     * as getCreentBean matches it, and addedDevice appends the devices picked later.
     */
    private List<LocalDataGroupBean> mGroupData;
    /**
     * Bottom panel last chosen: 1 for PTZ, 2 for mic, 3 for sensors. initViews reopens the sensor
     * panel only when this is 3, and otherwise falls back to selectPtz.
     */
    private int mSelectItem;
    private LocalDataGroupBean mCreentBean;

    /**
     * Puts a device picked in either picker into window selectPosition and makes it the selected
     * device. It reloads capabilities and rockers for the new id, binds the slot and starts its
     * connection, then refreshes the share text, controls, voice and landscape bars. The method
     * returns early when the bean has no device id.
     */
    private void addedDevice(int selectPosition, LocalDataGroupBean creentBean) {
        mDeviceId = creentBean.getDeviceID();
        if (TextUtils.isEmpty(mDeviceId)) return;
        this.mCreentBean = creentBean;
        mGroupData.add(creentBean);
        // An offline device gets its player shown and unmuted before the slot is bound.
        if (!DeviceManager.getInstance().isDeviceOnline(mDeviceId)) {
            getCurrentVideo(selectPosition).setPlayerVisible(true);
            getCurrentVideo(selectPosition).setMuted(false);
        }
        // loadDeviceConfig must run before the controls are rebuilt. It refreshes viewerDevice,
        // mCameraBean, izjViewerIoT and the support flags that initViews, setRelativeUI and the
        // rocker callbacks read.
        loadDeviceConfig(mDeviceId);
        initRockerView();
        setDisableViewVisible(false);
        VideoUIHelp videoUIHelp = getCurrentVideo(selectPosition);
        videoUIHelp.setDeviceInfo(creentBean);
        videoUIHelp.bindRenderBackground();
        // The new slot starts connecting straight away: back from the portrait picker, onStart
        // runs before the result arrives and only restarts the previously selected slot.
        videoUIHelp.onConnectFailRetry();
        setShareText();
        if (getCurrentSelectVideo(mDeviceId).isCurrentDeviceOnline()) {
            initViews();
        }
        getCurrentSelectVideo(mDeviceId).getRenderView().activateVoice();
        // Broadcasts event type 1013 to the other EventBus subscribers; handleEventOnMainThread on
        // this screen has no case for that type.
        EventBus.getDefault().post(new TypedValue2<>(1013));
        setRelativeUI(DeviceManager.getInstance().isDeviceOnline(mDeviceId), null);

        // Multi-light time policies are loaded here only for new-protocol devices with
        // supportMultiLight set.
        if (!isOldDevice && supportMultiLight) {
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
            initMonitorTimePeriodEvent();
        }
    }

    /**
     * Handler created in onCreate, so it runs on the main looper. It serves the delayed runnables
     * and handles message 303 sent by DeviceManager.checkTimePolicyState; every other message is
     * ignored.
     */
    private static class ActivityHandler extends Handler {
        private GroupLiveVideoActivity1 activity;

        public ActivityHandler(GroupLiveVideoActivity1 activity) {
            WeakReference<GroupLiveVideoActivity1> mActivity = new WeakReference<>(activity);
            this.activity = mActivity.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 303://红外自动模式状态
                    // msg.obj must be a Boolean for this cast; any other object makes the unboxing
                    // cast throw.
                    activity.irAuto = (boolean) msg.obj;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sorts the sensor list in place so that JACK devices come first. The comparator only
     * separates JACK from non-JACK and returns 0 within each group, and Collections.sort is
     * stable, so each group keeps the order the SDK gave. Example: [a, jackA, b, jackB] becomes
     * [jackA, jackB, a, b].
     */
    private void compareDacInfoList(List<HubIoTBean> dacInfoList) {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(dacInfoList, new Comparator<HubIoTBean>() {
            @Override
            public int compare(HubIoTBean s1, HubIoTBean s2) {
                if (s1.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue()) {
                    return s2.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue() ? 0 : -1;
                }
                if (s2.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Light and IR requests for old-protocol devices; ledTimerManager handles new-protocol ones.
     * loadDeviceConfig creates one or the other according to isOldDevice, and every light method
     * picks between them by the same flag.
     */
    private DacTimerManager oldLedTimerManager;
    /**
     * Auto-hide for the landscape bars, posted 5 s after they are shown. It acts only while the
     * top bar is visible, the layout is landscape and hiddenFucntionFlag is true, so the bars stay
     * up while a talk is held. Opening the rocker panel removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            new StringBuilder().append("hiddenFucntionFlag = ").append(hiddenFucntionFlag)
                    .append("  orientationStatus = ").append(orientationStatus)
                    .append("  relative_up = ").append(relative_up.getVisibility())
                    .append(" isLandRockerShowing = ").append(isLandRockerShowing);
            if (relative_up.getVisibility() == View.VISIBLE && orientationStatus == Configuration.ORIENTATION_LANDSCAPE &&
                    hiddenFucntionFlag) {
                relative_up.startAnimation(slide_up_out);
                relative_up.setVisibility(View.GONE);

                relative_down.startAnimation(slide_bottom_out);
                relative_down.setVisibility(View.GONE);
            }
        }
    };
    private GroupVideoViewModel mViewModel;
    private LensBean mLensBean;
    private List<LensBean> mLensList;

    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;
    private InfraredModeDialog infraredModeSelectDialog;
    private AlertDialog mBuilder;

    /**
     * setLansOritention creates this once, for the device selected at that moment. initViews
     * builds a new one each time it reaches the branch without PTZ. Both only ask
     * isBuzzerSupported.
     */
    private MotionAlarmManager mDeviceStrategyManager; // 设备报警策略管理器
    ImageView ir_auto_iv, light_auto_iv, light_ir_iv;
    ImageView light_open_10_iv, light_open_6_iv, light_open_3_iv, light_open_1_iv, ir_close_10_iv;


    ImageView message_type_iv;
    TextView message_type_tv, decoder_tv, message_info_tv, current_quality_tv, land_current_quality_tv, recording_time_tv, land_camera_name, record_capture_prompt_label,
            land_record_capture_prompt_label, open_device_tv, awaken_device_tv, camera_name;
    /**
     * enterTime and loadingDuration feed onLiveVideoEvent. downTime is stamped by statTalk, and
     * stopTalk compares it against LONG_CLICK_TIME.
     */
    protected long startStreamTime, loadingDuration, enterTime, downTime;

    /**
     * statTalk clears this flag and stopTalk sets it again. While it is false, the landscape bars
     * are not auto-hidden and lifting a finger off the mic ends the talk in onTouch.
     */
    boolean hiddenFucntionFlag = true;//处理横屏时，延时隐藏功能按钮

    private boolean isPause = false;

    public boolean deviceOpenFlag;

    private long currentSecond = 0;
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            currentSecond = currentSecond + 1000;
            recording_time_tv.setText(DateUtils.formatDuration(currentSecond));
            if (!isPause) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Posted 5 s after a record or capture prompt appears. onConfigurationChanged and the prompt
     * close buttons remove it and hide the prompt at once.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    int settingMultiLightNum = 0;


    /**
     * Whether the selected device uses the old protocol. It chooses between the old and new light
     * panel, timer manager and light-interval source. initValue and setSelectStatus recompute it.
     */
    private boolean isOldDevice;

    /**
     * Root views of the four windows (mTow is window 2). They are assigned at the end of initView,
     * and setOnLayout, setViewEnlarge and the zoom code move and resize them.
     */
    private View mOne, mTow, mThree, mFour;

    private RelativeLayout.LayoutParams title_params;

    private MultiLightTimerManager mWhiteLightTimePeriodMannage;

    /**
     * True while one window fills the video area after screenAll; screenAll flips it as its last
     * state change.
     */
    Group fish_zoom_layout;
    LinearLayout bottom_ll;
    boolean isZoomed;

    private View added_preset_icon;
    Animation alpha_in;
    Animation alpha_out;
    LinearLayout back_ll;
    public int cameraIndex;
    ImageButton capture_imgBtn;
    LinearLayout connect_fail_view;
    View control_content_layout;
    ImageView control_down_pressed_iv;
    ImageView control_left_pressed_iv;
    ImageView control_right_pressed_iv;
    ImageView control_up_pressed_iv;
    ImageButton dac_imgBtn;
    RelativeLayout dac_layout;
    protected String deviceName;
    LinearLayout device_close_rl;
    SwitchCompat device_switch;
    ImageButton direction_down_imgBtn;
    ImageButton direction_up_imgBtn;
    View disable_view;
    public boolean exit;
    public boolean fishEyeCamera;
    public ImageView fourRenderViewBg;
    ImageButton fullScreen_imgBtn;
    ZJMediaRenderView hmMediaRenderView;
    ImageButton infrared_imgBtn;
    View infrared_setting;
    View ir_auto;
    Button ir_cancel_btn;
    View ir_close_10;
    private boolean isHD;
    private boolean isRockerViewMove;
    public boolean isShared;
    private boolean isTimer;
    ImageView land_control_img;
    RelativeLayout land_control_img_rl;
    ImageView land_left_control_down_pressed_iv;
    ImageView land_left_control_left_pressed_iv;
    ImageView land_left_control_right_pressed_iv;
    ImageView land_left_control_up_pressed_iv;
    RockerView land_left_rocker;
    RelativeLayout land_left_rocker_rl;
    LinearLayout land_quality_btn_ll;
    LinearLayout land_record_capture_prompt_close;
    LinearLayout land_record_capture_prompt_layout;
    LinearLayout land_record_capture_prompt_look;
    LinearLayout land_record_capture_prompt_share;
    ImageView land_right_control_down_pressed_iv;
    ImageView land_right_control_left_pressed_iv;
    ImageView land_right_control_right_pressed_iv;
    ImageView land_right_control_up_pressed_iv;
    RockerView land_right_rocker;
    RelativeLayout land_right_rocker_rl;
    RelativeLayout land_screen_rl;
    ImageView landscape_mic_image;
    ImageView landscape_record_video;
    ImageView landscape_sound_image;
    ImageView last_image_iv;
    private LedTimerManager ledTimerManager;
    View light_auto;
    Button light_cancel_btn;
    ImageButton light_imgBtn;
    View light_ir;
    View light_open_1;
    View light_open_10;
    View light_open_3;
    View light_open_6;
    View light_setting;
    private Animation list_fragment_in;
    private Animation list_fragment_out;
    ProgressBar loading_progressbar;
    public int mDisplayHeight;
    public int mDisplayWidth;
    private ZJMediaRenderView mFourRenderView;
    private View mFourVideo;
    private String mGroupName;
    /**
     * Read from AppConfigManager in initView. It gates initPresetLayout in initViews and the
     * add-preset icon in selectPtz.
     */
    private boolean mGroupPresetPage;
    /**
     * mHeight and mWidth are the size of one window in the portrait 2x2 grid. onWindowFocusChanged
     * computes them once, and setOnLayout receives them when the grid returns to portrait.
     */
    private int mHeight;
    private boolean mIsAdded;
    /**
     * Set in onStop and consumed by the next onStart, which then retries the selected slot's
     * connection or re-marks its camera as closed.
     */
    private boolean mIsStop;
    /**
     * True while a single window is enlarged. setSelectStatus stops right after refreshing the
     * window highlight while it is set, so taps do not move the selection off the enlarged window.
     */
    private boolean mIsZoom;
    private TextView mLensButton;
    /**
     * 2 dp divider between windows in pixels. It is subtracted from the area before halving into
     * window sizes.
     */
    private int mLineWidth;
    /**
     * Portrait height of video_bg_layout, taken from its layout params in initView. Both the
     * portrait layout and the portrait branch of videoZoomUIHind restore this height.
     */
    private int mMHeight;
    private int mMeasuredHeight;
    private int mMeasuredWidth;
    private MultiLightTimeView mNew_light_setting;
    private ZJMediaRenderView mOneRenderView;
    private View mOneVideo;
    private DeviceInfo mPtzStatus;
    /**
     * mRootLayoutHeight and mRootLayoutWidth hold the size of video_bg_layout at the first window
     * focus. They stay 0 until then, and that 0 is how onWindowFocusChanged knows it still has to
     * measure.
     */
    private int mRootLayoutHeight;
    private int mRootLayoutWidth;
    private View mScreenAllLl;
    private ZJMediaRenderView mThreeRenderView;
    private View mThreeVideo;
    private ZJMediaRenderView mTwoRenderView;
    private View mTwoVideo;
    private VideoStateBean mVideoStateBean;
    private int mWidth;
    ImageView mic_image;
    ImageButton mic_imgBtn;
    LinearLayout mic_layout;
    RelativeLayout no_dac_view;
    public ImageView oneRenderViewBg;
    public boolean oneStream;
    protected String pairDeviceId;
    /**
     * True while the selected stream's sound is on. soundOfforOn writes it, onStart sets the sound
     * icons from it, and touchUp restores the audio from it after a talk.
     */
    public boolean playAudio;
    private int position;
    private PresetFragment presetFragment;
    ImageButton preset_imgBtn;
    ImageButton ptz_imgBtn;
    ConstraintLayout ptz_layout;
    Animation push_bottom_in;
    Animation push_bottom_out;
    LinearLayout quality_btn_ll;
    LinearLayout record_capture_prompt_close;
    LinearLayout record_capture_prompt_layout;
    LinearLayout record_capture_prompt_look;
    LinearLayout record_capture_prompt_share;
    ImageButton record_imgBtn;
    RelativeLayout recording_rl;
    private MyRecyclerAdapter recyclerAdapter;
    RecyclerView recycler_view;
    RelativeLayout relative_down;
    RelativeLayout relative_up;
    RockerView rocker_view;
    LinearLayout screen_all_ll;
    RelativeLayout setting_rl;
    protected String sharePath;
    Animation slide_bottom_in;
    Animation slide_bottom_out;
    Animation slide_left_in;
    Animation slide_left_out;
    Animation slide_up_alpha_in;
    Animation slide_up_alpha_out;
    Animation slide_up_in;
    Animation slide_up_out;
    ImageButton sound_imgBtn;
    ProgressBar sound_progress;
    /**
     * Capability flags of the selected device. loadDeviceConfig sets supportRd, supportIRLed,
     * supportWhiteLamp and supportPtz, and initViews and setOrientationPortrait decide from them
     * which buttons and panels appear.
     */
    public boolean supportAttachPTZ;
    public boolean supportCtrlBulb;
    public boolean supportIRLed;
    public boolean supportMultiLight;
    public boolean supportPtz;
    public boolean supportRd;
    private boolean supportWhiteLamp;
    public ImageView threeRenderViewBg;
    RelativeLayout title_rl;
    public ImageView twoRenderViewBg;
    ConstraintLayout video_bg_layout;
    private RelativeLayout.LayoutParams video_bg_params;
    ConstraintLayout weak_alarm_view;
    ImageButton weak_close_btn;

    /**
     * Returns the first slot whose policy ID matches, or null if none does. mCurrentMultiLightTime
     * is filled when the light panel opens (setSelectIrMode).
     */
    private MultilightTimeDataBase getCurrentTimeSlot(int policyId) {
        for (MultilightTimeDataBase timeSlot : mCurrentMultiLightTime) {
            if (timeSlot.getPolicyId() == policyId) {
                return timeSlot;
            }
        }
        return null;
    }

    /**
     * Maps a window number to its slot. Values 1 to 3 map directly; every other value, including 0
     * or 5, falls through to window 4.
     */
    private VideoUIHelp getCurrentVideo(int channel) {
        int currentSelectedIndex = channel;
        if (currentSelectedIndex == VIDEOINDEX_1) {
            return mVideoUIHelp1;
        }
        if (currentSelectedIndex == VIDEOINDEX_2) {
            return mVideoUIHelp2;
        }
        if (currentSelectedIndex == VIDEOINDEX_3) {
            return mVideoUIHelp3;
        }
        return mVideoUIHelp4;
    }

    private OneVideoUIHelp mVideoUIHelp1;
    private TwoVideoUIHelp mVideoUIHelp2;
    private ThreeVideoUIHelp mVideoUIHelp3;
    private FourVideoUIHelp mVideoUIHelp4;

    /**
     * Syncs the clock of every group device that has a white lamp and uses the new protocol. A
     * single MultiLightViewModle sends all the syncs; it is built for mDeviceId on first need, so
     * no model is built when no device qualifies. Windows without a device id are skipped.
     */
    private void getDeviceTime() {
        MultiLightViewModle mMultiLightViewModle = null;
        for (LocalDataGroupBean i : mGroupData) {
            if (TextUtils.isEmpty(i.getDeviceID())) continue;
            boolean isSupportWhiteLamp = ZJViewerSdk.getInstance().newIoTInstance(i.getDeviceID()).getInnerIoTInfo().isSupportWhiteLamp();
            boolean isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(i.getDeviceID());
            if (isSupportWhiteLamp && !isOldDevice) {
                if (mMultiLightViewModle == null) mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
                mMultiLightViewModle.syncDeviceTime(i.getDeviceID(), null);
            }
        }
    }

    /**
     * Full physical height from getRealSize, system bars included; it is used as the landscape
     * height of the video area.
     */
    private int getScreenHeight() {
        Display defaultDisplay = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.y;
    }

    /**
     * Landscape width for the video grid. Where a navigation bar exists and the phone is not the
     * one model excluded here, the app-area width plus the bar height is used if that sum, less 1
     * dp of slack, still fits the real width. Example: app width 2200, bar 140, 1 dp = 3 px, real
     * width 2340 gives 2337 ≤ 2340, so 2340 is returned. With a real width of 2200 the sum does
     * not fit, and 2200 is returned.
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getSystemService("window");
        boolean isExcludedModel = PhoneUtils.getInstance().isXiaomi() && TextUtils.equals(Build.MODEL, "2201123C");
        //有导航栏时，宽度可能需要加上导航栏高度
        if (DisplayUtils.hasNavigationBar() && !isExcludedModel) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int navigationBarHeight = DisplayUtils.getNavigationBarHeight();
            if (metrics.widthPixels + navigationBarHeight - ZJUtil.dp2px(BaseApplication.getInstance(), 1.0F) <= point.x) {
                return metrics.widthPixels + navigationBarHeight;
            }
            return metrics.widthPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private LoadingDialog mLoadingDialog;

    /**
     * Builds the 3-column hub sensor grid over dacInfoList after refreshing the list. Dragging
     * between cells goes through ItemDragCallback, with long-press drag turned off. Every tap on
     * the sensor button calls this again and builds a new adapter. The adapter starts refreshing
     * only when the device supports a hub and that hub is connected.
     */
    private void initRecyclerView() {
        refreshDACRecyclerView();
        ItemDragCallback itemDragCallback = new ItemDragCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        recyclerAdapter = new MyRecyclerAdapter(this, mDeviceId, dacInfoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);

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
     * Returns 0 in every case and resets both quality labels to VGA. A camera that reports one
     * stream also gets oneStream set and both quality buttons hidden. A null camInfo takes the
     * multi-stream path, which also labels the selected slot VGA.
     */
    private int getStreamIndex() {
        CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        if (camInfo != null && camInfo.getStreamCount() == 1) {
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        } else {
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            getCurrentSelectVideo(mDeviceId).setStreamQuality(R.string.streamer_qulity_label_vga);
            return 0;
        }
    }
    /**
     * Created once, for the device selected at the first call; later calls return the same
     * instance whatever mDeviceId is by then.
     */
    private MultiLightTimerManager getWhiteLightTimePeriodMannage() {
        if (mWhiteLightTimePeriodMannage == null) {
            mWhiteLightTimePeriodMannage = MultiLightTimerManager.create(BaseApplication.getInstance(), mDeviceId);
        }
        return mWhiteLightTimePeriodMannage;
    }
    /**
     * Hides all four selection background images; screenAll calls this when it enlarges a window.
     */
    private void hideAllVideoBg() {
        oneRenderViewBg.setVisibility(View.GONE);
        twoRenderViewBg.setVisibility(View.GONE);
        threeRenderViewBg.setVisibility(View.GONE);
        fourRenderViewBg.setVisibility(View.GONE);
    }
    /**
     * Fades out whichever record or capture prompt is showing, portrait or landscape. The two
     * layouts are fetched from the binding again on each call rather than taken from the fields as
     * they stand.
     */
    private void hidePrompt() {
        record_capture_prompt_layout = (LinearLayout) mBinding.recordPrompt.getRoot();
        land_record_capture_prompt_layout = (LinearLayout) mBinding.separatorView;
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
     * Wires the new-protocol light panel and looks up ir_cancel_btn by id. Time-period monitoring
     * starts only for new-protocol devices.
     */
    private void initMultiLightView() {
        mNew_light_setting = (MultiLightTimeView) findViewById(R.id.new_light_setting);
        // its time slot row opens the slot's dialog (onClick)
        mNew_light_setting.findViewById(R.id.time_slot_1).setOnClickListener(this);
        // the light panel's choice, once the camera has taken it, is the selected camera's light mode
        mNew_light_setting.setOnResultCallback(code -> {
            lightInterval = code;
            mNew_light_setting.setVisibility(View.GONE);
            selectLightImgButIcon();
        });
        ir_cancel_btn = (Button) findViewById(R.id.ir_cancel_btn);
        if (!isOldDevice) {
            initMonitorTimePeriodEvent();
        }
    }
    /**
     * Shows the preset button and attaches a PresetFragment for mDeviceId inside
     * control_content_layout. This happens only when the app config, the device's preset support
     * and StringUtils all allow presets. A fragment left over from another device is removed and
     * replaced, while one for the same device is shown again. Shared devices get the button but
     * not the add-preset icon.
     */
    private void initPresetLayout() {
        boolean bbHasPtz = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
        if (AppConfigManager.getInstance(this).isPresetPage() && bbHasPtz && StringUtils.isPresetEnabled(mDeviceId)) {
            preset_imgBtn.setVisibility(View.VISIBLE);
            boolean sharedDevice = DeviceManager.getInstance().isSharedDevice(mDeviceId);
            if (!sharedDevice) {
                added_preset_icon.setVisibility(View.VISIBLE);
            }
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            if (presetFragment != null && !mDeviceId.equals(presetFragment.getDeviceID())) {
                beginTransaction.remove(presetFragment);
                presetFragment = null;
            }
            if (presetFragment == null) {
                presetFragment = new PresetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", mDeviceId);
                presetFragment.setArguments(bundle);
                beginTransaction.add(R.id.control_content_layout, presetFragment);
            } else {
                beginTransaction.show(presetFragment);
            }
            beginTransaction.commit();
            // A result of 1 from the fragment locks the rocker and the add-preset icon; any other
            // result unlocks both.
            presetFragment.setPtzStausListener(new PtzStatusListener<PresetModel>() {

                @Override
                public void onPtzStatus(int result, PresetModel model) {
                    if (result == 1) {
                        rocker_view.setEnable(false);
                        added_preset_icon.setEnabled(false);
                    } else {
                        rocker_view.setEnable(true);
                        added_preset_icon.setEnabled(true);
                        if (model != null && Float.parseFloat(model.getFocalLength()) >= 1.0f) {
                            new StringBuilder().append("model.getFocalLength = ").append(model.getFocalLength());
                        }
                    }

                }
            });

        }
    }
    private void initScaleVideo() {
        int width = mDisplayWidth - DensityUtils.dp2px(this, 3.0F);
        setViewWidth(mBinding.oneVideoLayout.getRoot(), width);
        setViewWidth(mBinding.twoVideoLayout.getRoot(), width);
        setViewWidth(mBinding.threeVideoLayout.getRoot(), width);
        setViewWidth(mBinding.fourVideoLayout.getRoot(), width);
        mBinding.getRoot().post(() -> saveMeasuredVideoSize());
    }
    private void saveMeasuredVideoSize() {
        mMeasuredWidth = mBinding.oneVideoLayout.getRoot().getMeasuredWidth();
        mMeasuredHeight = mBinding.oneVideoLayout.getRoot().getMeasuredHeight();
    }
    /**
     * Dereferences camInfo directly. Single-stream cameras never get the portrait quality button
     * from the callers of this method.
     */
    private boolean isOneStream() {
        CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        return camInfo.getStreamCount() == 1;
    }
    /**
     * Edit button of the slot dialog. It opens TimeSlotSettingActivity for that slot with
     * timerEdit set to true, then closes the dialog held in mBuilder.
     */
    private void onMultiLightSlotClick(MultilightTimeDataBase dataBase, View view) {
        startTimeSlotActivity(dataBase, true);
        mBuilder.dismiss();
    }
    private void onMultiLightCancelClick(View view) {
        mBuilder.dismiss();
    }
    // Moves the camera while the direction button is pressed and stops on release
    private class JoystickTouchListener implements View.OnTouchListener {
        private VRVirtualJoysticDirection direction;

        public JoystickTouchListener(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        /**
         * Only ACTION_DOWN and ACTION_UP are acted on. Returning false leaves the event to the
         * button's own touch handling as well.
         */
        @Override
        public boolean onTouch(View touchView, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    VirtualJoysticControlStart(direction);
                    break;

                case MotionEvent.ACTION_UP:
                    VirtualJoysticControlStop();
                    break;
            }
            return false;
        }
    }
    /**
     * Sends the mode chosen in InfraredModeDialog to the selected camera with a progress dialog
     * showing. On success it clears irAuto, updates the IR icon and deletes both TIME_DNSET timer
     * policies; on failure it shows the request-failed toast.
     */
    private void applyIrMode(final IRModeEnum irMode) {
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(irMode, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = false;
                setIrmodeIcon(irMode);
                // The two deletions are sent without waiting for their results, and their outcome
                // never reaches the UI.
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }

            @Override
            public void onError(int code) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });
    }
    /**
     * Makes all four windows and their render views visible and sets isZoom, which ends the
     * enlarged state started by videoZoomUIHind. videoZoomUIHind posts this call 100 ms after it
     * requests the grid layout.
     */
    private void restoreZoomViews() {
        mFour.setVisibility(View.VISIBLE);
        mThree.setVisibility(View.VISIBLE);
        mTow.setVisibility(View.VISIBLE);
        mOne.setVisibility(View.VISIBLE);

        if (mOneRenderView != null) {
            mOneRenderView.setVisibility(View.VISIBLE);
        }
        if (mTwoRenderView != null) {
            mTwoRenderView.setVisibility(View.VISIBLE);
        }
        if (mThreeRenderView != null) {
            mThreeRenderView.setVisibility(View.VISIBLE);
        }
        if (mFourRenderView != null) {
            mFourRenderView.setVisibility(View.VISIBLE);
        }
        isZoom = true;
    }
    /**
     * Shows the lens button only when the selected device has a current lens and LensManager
     * reports two lenses. The label is the lens name followed by x, so a lens named 2 reads 2x.
     * The click handler keeps hold of the LensManager loaded here.
     */
    private void lensDevice(CameraBean cameraBean) {

        mLensButton = mBinding.ptzCtrlPanel.lensButtonText;
        LensManager lensManager = LensManager.getInstance().loadLenses(mDeviceId);
        mLensBean = lensManager.getCurrentLens();
        if (mLensBean != null) {
            if (lensManager.isDualLens()) {
                mLensButton.setVisibility(View.VISIBLE);
                mLensButton.setText(String.valueOf(mLensBean.getLensName()).concat("x"));
            } else {
                mLensButton.setVisibility(View.GONE);
            }
        } else {
            mLensButton.setVisibility(View.GONE);
        }
        mLensButton.setOnClickListener(view -> onLensButtonClick(lensManager, view));

    }
    /**
     * The button stays disabled until the switch answers, so taps cannot stack up. mLensBean moves
     * to the next lens before the request is sent. Success relabels the button from mLensBean;
     * failure logs the code and shows a toast, and both re-enable the button.
     */
    private void onLensButtonClick(LensManager lensManager, View view) {
        mLensButton.setEnabled(false);
        LensBean lensBean = lensManager.getNextLens(mLensBean);
        mLensBean = lensBean;
        if (lensBean != null) {
            lensManager.switchLens(lensBean, new IResultCallback() {

                @Override
                public void onSuccess() {
                    if (mLensBean != null) {
                        mLensButton.setText(mLensBean.getLensName().concat("x"));
                    }
                    mLensButton.setEnabled(true);
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                    ToastUtil.showTopLong(R.string.lens_switch_faild);
                    mLensButton.setEnabled(true);
                }

            });
        }
    }
    /**
     * Closes the landscape rocker panel: both rockers are hidden, the pending auto-hide is
     * cancelled, the bottom bar is hidden and the top bar slides in if it was gone.
     * isLandRockerShowing ends false, so the next tap on the control image opens the panel again.
     * setSelectStatus calls this when the selected device changes.
     */
    private void resetLandRightReckerUI() {
        land_control_img.setImageResource(R.drawable.land_control_image_off);
        land_left_rocker_rl.setVisibility(View.GONE);
        land_right_rocker_rl.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        relative_down.setVisibility(View.GONE);
        if (relative_up.getVisibility() == View.GONE) {
            relative_up.startAnimation(slide_up_in);
            relative_up.setVisibility(View.VISIBLE);
        }
        isLandRockerShowing = false;
    }
    /**
     * Devices offered by the picker: every device from the view model, minus those already saved
     * in LitePal for this group uuid. Matching relies on ListDeviceBean equality against a bean
     * that carries only the device id, and each saved row removes at most the first equal entry.
     */
    private List<ListDeviceBean> screeningDevice() {
        List<LocalDataGroupBean> all;
        all = LitePal.where("uuid = ? ", mUUID).find(LocalDataGroupBean.class);
        List<ListDeviceBean> listDeviceBeans = mViewModel.loadDevices();
        for (LocalDataGroupBean localDataGroupBean : all) {
            ListDeviceBean listDeviceBean = new ListDeviceBean();
            listDeviceBean.setDeviceID(localDataGroupBean.getDeviceID());
            if (listDeviceBeans.contains(listDeviceBean)) {
                int i = listDeviceBeans.indexOf(listDeviceBean);
                listDeviceBeans.remove(i);
            }
        }
        return listDeviceBeans;
    }
    /**
     * Applies only to white-lamp cameras. The light button is disabled while the device supports
     * energy modes and reports super-low-energy mode. Codes 100 to 103 pick an icon; 104, 105 and
     * 108 leave the last icon in place.
     */
    private void selectLightImgButIcon() {
        if (supportWhiteLamp) {
            EnergyInfoBean energyInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
            light_imgBtn.setEnabled(!(energyInfo.isSupportModeAbility()
                    && energyInfo.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()));
            int backund_id = -1;
            switch (lightInterval) {
                case 100:
                    backund_id = R.drawable.light_one;
                    break;
                case 101:
                    backund_id = R.drawable.light_three;
                    break;
                case 102:
                    backund_id = R.drawable.light_six;
                    break;
                case 103:
                    backund_id = R.drawable.light_ten;
                    break;
            }
            if (-1 != backund_id) {
                light_imgBtn.setImageResource(backund_id);
            }
        }
    }
    /**
     * Opens the PTZ panel and hides the mic, sensor and preset panels. It does nothing while the
     * PTZ button is GONE. The add-preset icon appears only on a group preset page for an owned
     * device whose presets are enabled and supported.
     */
    private void selectPtz() {
        if (ptz_imgBtn.getVisibility() != View.GONE) {
            ptz_layout.setVisibility(View.VISIBLE);
            mic_layout.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setImageResource(R.drawable.ptz);
            mic_imgBtn.setImageResource(R.drawable.mic_selector);
            dac_imgBtn.setImageResource(R.drawable.sensor_selector);
            mSelectItem = 1;
            boolean bbHasPtz = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
            boolean isSharedDevice = DeviceManager.getInstance().isSharedDevice(mDeviceId);
            if (mGroupPresetPage && !isSharedDevice && AppConfigManager.getInstance(this).isPresetPage()
                    && bbHasPtz && StringUtils.isPresetEnabled(mDeviceId)) {
                added_preset_icon.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Switches quality away from the stored index. Index 1 means VGA is playing: the labels become
     * HD, stream 0 is requested and 2 is stored. Any other index shows VGA, requests stream 1 and
     * stores 1, so successive taps on the quality button alternate between 1 and 2.
     */
    private void setDeviceStreamUI(int index) {
        VideoUIHelp currentSelectVideo = getCurrentSelectVideo(mDeviceId);
        land_current_quality_tv.setText(index != 1 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        currentSelectVideo.setStreamQuality(index != 1 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        current_quality_tv.setText(index != 1 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        currentSelectVideo.switchStream(index == 1 ? 0 : 1);
        EasySP.getInstance(this).putInt(mDeviceId + "StreamIndex",
                index == 1 ? 2 : 1);
    }
    /**
     * Fisheye zoom buttons. Holding up or down repeats that direction through the joystick timer,
     * and releasing stops it.
     */
    private void setDirectionTouchListener() {
        direction_up_imgBtn.setOnTouchListener(new JoystickTouchListener(VRVirtualJoysticDirection.Up));
        direction_down_imgBtn.setOnTouchListener(new JoystickTouchListener(VRVirtualJoysticDirection.Down));
    }
    /**
     * Colours window position's online and close overlays, found by their view tags: the selection
     * shapes when isOnClick is true and the plain colours otherwise.
     */
    private void setImageColor(View view, int position, boolean isOnClick) {
        getCurrentVideo(position).findViewByTag("online").setBackgroundResource(!isOnClick ? R.color.sixty_transparent : R.drawable.device_select_shape);
        getCurrentVideo(position).findViewByTag("coloseView").setBackgroundResource(!isOnClick ? R.color.color_343434 : R.drawable.close_select_shape);
    }

    // 104: 自动, 105: 红外, 108: 多时间段灯光
    private void setIrMode() {
        // The progress dialog opened here is closed by the light callbacks, or directly where no
        // request is sent.
        progressDialogs();
        int lightInterval = this.lightInterval;
        if (lightInterval == 104) {
            setLightAuto();
        } else if (lightInterval == 105) {
            setLightIR();
        } else if (multiLightTimeSelectDialog != null && lightInterval == 108) {
            mNew_light_setting.setVisibility(View.GONE);
            String companyId = viewerDevice.getDeviceInfo().getCompanyId();
            boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
            // The policy is saved only in full-colour mode 1, or in mode 0 for one particular
            // company id on a new-protocol device. Any other camera just closes the progress
            // dialog without sending a request.
            if (mCameraBean.getFullColorMode() == 1
                    || (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId) && !oldDevice)) {
                multiLightTimeSelectDialog.savePolicyTime(true, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        GroupLiveVideoActivity1.this.dismissDialog();
                        GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        GroupLiveVideoActivity1 activity = GroupLiveVideoActivity1.this;
                        activity.lightInterval = 108;
                        activity.selectLightImgButIcon();
                        GroupLiveVideoActivity1.this.dismissDialog();
                    }
                });
            } else {
                dismissDialog();
            }
        } else {
            dismissDialog();
            mNew_light_setting.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the layout to landscape. It hides the portrait panels, goes fullscreen, lets
     * video_bg_layout fill the window, shows the landscape bars and schedules their auto-hide in 5
     * s, then rotates each render view and resizes the grid. The landscape mic shows only when the
     * buzzer is supported and voice play ability is above NOT_SUPPORT; otherwise the portrait mic
     * button is hidden as well.
     */
    private void setLansOritention() {
        quality_btn_ll.setVisibility(View.GONE);
        light_setting.setVisibility(View.GONE); // 去除单次灯模式布局弹窗
        mNew_light_setting.setVisibility(View.GONE); // 去除新定时布防布局弹窗
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding.bottomLayer.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = video_bg_layout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        video_bg_layout.setLayoutParams(params);
        com.torrelia.framwork.utiles.DensityUtils.setFullScreen(this, true);
        orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
        land_screen_rl.setVisibility(View.VISIBLE);
        relative_up.setVisibility(View.VISIBLE);
        relative_down.setVisibility(View.VISIBLE);
        handler.postDelayed(runnable, 5000L);
        // setRenderViewOrientation reads orientationStatus, which is why the field is set to
        // landscape above before these calls.
        setRenderViewOrientation(mVideoUIHelp1);
        setRenderViewOrientation(mVideoUIHelp2);
        setRenderViewOrientation(mVideoUIHelp3);
        setRenderViewOrientation(mVideoUIHelp4);
        setOrientationChange(Configuration.ORIENTATION_LANDSCAPE);
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = getCurrentDeviceId();
        }
        // Built only once, for whichever device is selected the first time the screen goes
        // landscape.
        if (mDeviceStrategyManager == null) {
            mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
        }
        VoicePlayAbilityEnum mVoicePlayAbilityEnum = ZJViewerSdk.getInstance()
                .newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        if (mDeviceStrategyManager.isBuzzerSupported() && mVoicePlayAbilityEnum.intValue() > (VoicePlayAbilityEnum.NOT_SUPPORT).intValue()) {
            landscape_mic_image.setVisibility(View.VISIBLE);

        } else {
            mic_imgBtn.setVisibility(View.GONE);
            landscape_mic_image.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requests IR mode AUTO_NOLAMP through the old or new timer manager, after hiding both light
     * panels. lightInterval becomes 105 only once the camera accepts. The callbacks close the
     * progress dialog that the caller opened.
     */
    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFailed() {
                GroupLiveVideoActivity1.this.dismissDialog();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                GroupLiveVideoActivity1 activity = GroupLiveVideoActivity1.this;
                activity.lightInterval = 105;
                activity.dismissDialog();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, callBack);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, callBack);
        }
    }

    /**
     * Lays the four windows out as a 2x2 grid of the given size. The render views get the size
     * first, then each window is cleared and pinned to its corner: 1 top-left, 2 top-right, 3
     * bottom-left, 4 bottom-right. Each ConstraintSet is cloned after the previous one has been
     * applied, so the earlier windows' constraints carry over.
     */
    private void setOnLayout(int mWidth, int mHeight) {
        if (mOneRenderView != null) {
            RelativeLayout.LayoutParams oneRenderViewLayoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
            oneRenderViewLayoutParams.width = mWidth;
            oneRenderViewLayoutParams.height = mHeight;
            mOneRenderView.setLayoutParam(oneRenderViewLayoutParams);
        }
        if (mTwoRenderView != null) {
            RelativeLayout.LayoutParams twoRenderViewLayoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
            twoRenderViewLayoutParams.width = mWidth;
            twoRenderViewLayoutParams.height = mHeight;
            mTwoRenderView.setLayoutParam(twoRenderViewLayoutParams);
        }
        if (mThreeRenderView != null) {
            RelativeLayout.LayoutParams threeRenderViewLayoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
            threeRenderViewLayoutParams.width = mWidth;
            threeRenderViewLayoutParams.height = mHeight;
            mThreeRenderView.setLayoutParam(threeRenderViewLayoutParams);
        }
        if (mFourRenderView != null) {
            RelativeLayout.LayoutParams fourRenderViewLayoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
            fourRenderViewLayoutParams.width = mWidth;
            fourRenderViewLayoutParams.height = mHeight;
            mFourRenderView.setLayoutParam(fourRenderViewLayoutParams);
        }
        ConstraintSet constraint1 = new ConstraintSet();
        constraint1.clone(video_bg_layout);
        constraint1.clear(mOne.getId()); // 清除原有约束
        constraint1.connect(mOne.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraint1.connect(mOne.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraint1.constrainWidth(mOne.getId(), mWidth);
        constraint1.constrainHeight(mOne.getId(), mHeight);
        constraint1.applyTo(video_bg_layout);
        ConstraintSet constraint2 = new ConstraintSet();
        constraint2.clone(video_bg_layout);
        constraint2.clear(mTow.getId()); // 清除原有约束
        constraint2.connect(mTow.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraint2.connect(mTow.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraint2.constrainWidth(mTow.getId(), mWidth);
        constraint2.constrainHeight(mTow.getId(), mHeight);
        constraint2.applyTo(video_bg_layout);
        ConstraintSet constraint3 = new ConstraintSet();
        constraint3.clone(video_bg_layout);
        constraint3.clear(mThree.getId()); // 清除原有约束
        constraint3.connect(mThree.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraint3.connect(mThree.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraint3.constrainWidth(mThree.getId(), mWidth);
        constraint3.constrainHeight(mThree.getId(), mHeight);
        constraint3.applyTo(video_bg_layout);
        ConstraintSet constraint4 = new ConstraintSet();
        constraint4.clone(video_bg_layout);
        constraint4.clear(mFour.getId()); // 清除原有约束
        constraint4.connect(mFour.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraint4.connect(mFour.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraint4.constrainWidth(mFour.getId(), mWidth);
        constraint4.constrainHeight(mFour.getId(), mHeight);
        constraint4.applyTo(video_bg_layout);
    }

    /**
     * With a window enlarged, it fills the real screen in landscape or the recorded root area in
     * portrait. Otherwise each window gets half the area less the divider. Example: a 2340 × 1080
     * landscape screen with a 6 px divider gives windows of 1167 × 537. Portrait uses mWidth ×
     * mHeight from onWindowFocusChanged.
     */
    private void setOrientationChange(int orientationStatus) {
        if (isZoomed) {
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                int width = getScreenWidth();
                int height = getScreenHeight();
                setViewEnlarge(height, width);
            } else {
                setViewEnlarge(mRootLayoutHeight, mRootLayoutWidth);
            }
        } else if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            int width = getScreenWidth();
            int height = getScreenHeight();
            setOnLayout((int) ((width - mLineWidth) / 2F), (int) ((height - mLineWidth) / 2F));
        } else {
            setOnLayout(mWidth, mHeight);
        }
    }

    /**
     * Undoes setLansOritention. It leaves fullscreen, closes the device-list overlay, restores
     * video_bg_layout to mMHeight at full width and shows the portrait bars. The bottom bar stays
     * hidden unless the device has PTZ, a hub or a fisheye lens. The landscape rockers are closed,
     * and the render views and the grid are laid out again for portrait.
     */
    private void setOrientationPortrait() {
        if (isZoomed && !isOneStream()) {
            quality_btn_ll.setVisibility(View.VISIBLE);
        }
        deviceListFragmentAnimator(false);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mBinding.bottomLayer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_bg_layout.getLayoutParams();
        params.height = mMHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        video_bg_layout.setLayoutParams(params);
        //全屏/半屏按钮
        fullScreen_imgBtn.setVisibility(View.VISIBLE);
        if (!(supportPtz || supportRd || fishEyeCamera)) {
            bottom_ll.setVisibility(View.GONE);
        } else {
            bottom_ll.setVisibility(View.VISIBLE);
        }
        video_bg_layout.setLayoutParams(params);
        orientationStatus = Configuration.ORIENTATION_PORTRAIT;
        land_screen_rl.setVisibility(View.GONE);
        relative_up.setVisibility(View.GONE);
        relative_down.setVisibility(View.GONE);
        isLandRockerShowing = false;
        land_control_img.setImageResource(R.drawable.land_control_image_off); // 摇杆
        land_left_rocker_rl.setVisibility(View.GONE);
        land_right_rocker_rl.setVisibility(View.GONE);
        setRenderViewOrientation(mVideoUIHelp1);
        setRenderViewOrientation(mVideoUIHelp2);
        setRenderViewOrientation(mVideoUIHelp3);
        setRenderViewOrientation(mVideoUIHelp4);
        setOrientationChange(Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Skips windows that hold no device. Portrait uses VR mode SideHemisphereCamber and landscape
     * SideHemisphereEx; both follow orientationStatus, so callers set that field first.
     */
    private void setRenderViewOrientation(VideoUIHelp videoUIHelp) {
        if (TextUtils.isEmpty(videoUIHelp.getDeviceId())) return;
        if (videoUIHelp.getRenderView() != null) {
            videoUIHelp.getRenderView().orientationChanged(orientationStatus, true);
            videoUIHelp.getRenderView().switchVRMode(orientationStatus == Configuration.ORIENTATION_PORTRAIT ?
                    VRMode.SideHemisphereCamber : VRMode.SideHemisphereEx);
        }
    }

    /**
     * Opens the light panel that fits the selected device. Old-protocol devices get the
     * single-choice panel, with every tick cleared and then the one matching lightInterval set:
     * 100 to 103 tick the timed options, 104 auto and 105 IR. Code 108 and unknown codes leave
     * everything unticked.
     */
    private void setSelectIrMode() {
        if (!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval + " mDeviceId = " + mDeviceId);
            mNew_light_setting.loadDataInitView(this, mDeviceId);
            mNew_light_setting.setVisibility(View.VISIBLE); // 新的灯光设置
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
                default:
                    break;
            }
        }
    }

    /**
     * Clears the selection look of every window except videoNumber: background cleared, overlays
     * hidden, online overlay made translucent and the selection image hidden. A value outside 1 to
     * 4 clears all four windows.
     */
    private void setVideoUIStatus(int videoNumber) {
        if (videoNumber != 1) {
            mVideoUIHelp1.clearBackground();
            mVideoUIHelp1.updateViewVisibility(false, -1);
            mVideoUIHelp1.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            oneRenderViewBg.setVisibility(View.GONE);
        }
        if (videoNumber != 2) {
            mVideoUIHelp2.clearBackground();
            mVideoUIHelp2.updateViewVisibility(false, -1);
            mVideoUIHelp2.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            twoRenderViewBg.setVisibility(View.GONE);
        }
        if (videoNumber != 3) {
            mVideoUIHelp3.clearBackground();
            mVideoUIHelp3.updateViewVisibility(false, -1);
            mVideoUIHelp3.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            threeRenderViewBg.setVisibility(View.GONE);
        }
        if (videoNumber != 4) {
            mVideoUIHelp4.clearBackground();
            mVideoUIHelp4.updateViewVisibility(false, -1);
            mVideoUIHelp4.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            fourRenderViewBg.setVisibility(View.GONE);
        }
    }

    /**
     * Resizes only the selected device's window and its render view. The first argument becomes
     * the height and the second the width, and setOrientationChange passes them in that order.
     * With no selected window nothing changes.
     */
    private void setViewEnlarge(int width, int height) {
        VideoUIHelp videoUIHelp = getCurrentSelectVideo(mDeviceId);
        if (videoUIHelp instanceof OneVideoUIHelp) {
            ViewGroup.LayoutParams params = mOne.getLayoutParams();
            params.height = width;
            params.width = height;
            mOne.setLayoutParams(params);
            if (mOneRenderView != null) {
                RelativeLayout.LayoutParams oneRenderViewLayoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
                oneRenderViewLayoutParams.width = height;
                oneRenderViewLayoutParams.height = width;
                mOneRenderView.setLayoutParam(oneRenderViewLayoutParams);
            }
        } else if (videoUIHelp instanceof TwoVideoUIHelp) {
            ViewGroup.LayoutParams params = mTow.getLayoutParams();
            params.height = width;
            params.width = height;
            mTow.setLayoutParams(params);
            if (mTwoRenderView != null) {
                RelativeLayout.LayoutParams twoRenderViewLayoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
                twoRenderViewLayoutParams.width = height;
                twoRenderViewLayoutParams.height = width;
                mTwoRenderView.setLayoutParam(twoRenderViewLayoutParams);
            }
        } else if (videoUIHelp instanceof ThreeVideoUIHelp) {
            ViewGroup.LayoutParams params = mThree.getLayoutParams();
            params.height = width;
            params.width = height;
            mThree.setLayoutParams(params);
            if (mThreeRenderView != null) {
                RelativeLayout.LayoutParams threeRenderViewLayoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
                threeRenderViewLayoutParams.width = height;
                threeRenderViewLayoutParams.height = width;
                mThreeRenderView.setLayoutParam(threeRenderViewLayoutParams);
            }
        } else if (videoUIHelp instanceof FourVideoUIHelp) {
            ViewGroup.LayoutParams params = mFour.getLayoutParams();
            params.height = width;
            params.width = height;
            mFour.setLayoutParams(params);
            if (mFourRenderView != null) {
                RelativeLayout.LayoutParams fourRenderViewLayoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
                fourRenderViewLayoutParams.width = height;
                fourRenderViewLayoutParams.height = width;
                mFourRenderView.setLayoutParam(fourRenderViewLayoutParams);
            }
        }
    }

    private void setViewWidth(View view, int viewWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (viewWidth * 1.0F / 2F + 0.5F);
        view.setLayoutParams(params);
    }

    private void startRecordVideo() {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).startLocalRecording();
        }
    }

    /**
     * The slot travels as a Parcelable named MultiLight inside a Bundle extra named bundle, with
     * timerEdit carrying isOldSetting. The page is started for request 2020.
     */
    private void startTimeSlotActivity(MultilightTimeDataBase multilightTimeDataBase, boolean isOldSetting) {
        Intent intent = new Intent(this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MultiLight", multilightTimeDataBase);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", isOldSetting);
        startActivityForResult(intent, 2020);
    }

    private boolean updateMultiLight() {
        boolean isContainCurrenTime = false;
        if (mCurrentMultiLightTime != null) {
            for (MultilightTimeDataBase value : mCurrentMultiLightTime) {
                new StringBuilder().append("value = ").append(value)
                        .append("       mMultiLightViewModle.isContainCurrenTime(value) = ")
                        .append(mMultiLightViewModle.isInTimeRange(value));
                if (mMultiLightViewModle.isInTimeRange(value)) {
                    isContainCurrenTime = true;
                }
            }
        }
        return isContainCurrenTime;
    }
    /**
     * Ignores the call while a dialog is already showing; otherwise it builds a fresh
     * InfraredModeDialog whose choice goes to applyIrMode.
     */
    public void alartIrDialog() {
        if (infraredModeSelectDialog != null && infraredModeSelectDialog.isShowing()) {
            return;
        }
        infraredModeSelectDialog = new InfraredModeDialog(this, mDeviceId, (mode) -> {
            applyIrMode(mode);
        });
        infraredModeSelectDialog.show();
    }
    /**
     * Enlarges or restores windows, and does nothing while the selected camera is closed. From the
     * grid (isZoom true, isZoomed false), the windows whose flag is true are set to full size (the
     * real screen in landscape, the recorded root area in portrait), the others are hidden, and
     * isZoom is cleared. When a window is already enlarged, the corner layout is applied now and
     * all windows are shown 100 ms later. The window flags and video_bg_layout then follow
     * orientationStatus, and the flagged render views lose their background.
     */
    private void videoZoomUIHind(boolean is1,boolean is2,boolean is3,boolean is4) {
        if (!ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag()) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        int mW = getScreenWidth();
        int mH = getScreenHeight();
        if (!isZoomed && isZoom) {
            if (orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
                mW = mRootLayoutWidth;
                mH = mRootLayoutHeight;
            }
            //===4    3  2 1  隐藏分屏
            mFour.setVisibility(is4 ? View.VISIBLE : View.GONE);
            mThree.setVisibility(is3 ? View.VISIBLE : View.GONE);
            mTow.setVisibility(is2 ? View.VISIBLE : View.GONE);
            mOne.setVisibility(is1 ? View.VISIBLE : View.GONE);
            //==== 分遍播放器显隐
            if (mOneRenderView != null)
                mOneRenderView.setVisibility(is1 ? View.VISIBLE : View.INVISIBLE);
            if (mTwoRenderView != null)
                mTwoRenderView.setVisibility(is2 ? View.VISIBLE : View.INVISIBLE);
            if (mThreeRenderView != null)
                mThreeRenderView.setVisibility(is3 ? View.VISIBLE : View.INVISIBLE);
            if (mFourRenderView != null)
                mFourRenderView.setVisibility(is4 ? View.VISIBLE : View.INVISIBLE);
            if (is1) {
                //-- 视频窗口
                ViewGroup.LayoutParams p = mOne.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mOne.setLayoutParams(p);
                //-- 视频播放器
                if (mOneRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mOneRenderView.setLayoutParam(rp);
                }
            }
            if (is2) {
                //-- 视频窗口
                ViewGroup.LayoutParams p = mTow.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mTow.setLayoutParams(p);
                //-- 视频播放器
                if (mTwoRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mTwoRenderView.setLayoutParam(rp);
                }
            }
            if (is3) {
                //-- 视频窗口
                ViewGroup.LayoutParams p = mThree.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mThree.setLayoutParams(p);
                //-- 视频播放器
                if (mThreeRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mThreeRenderView.setLayoutParam(rp);
                }
            }
            if (is4) {
                //--  视频窗口
                ViewGroup.LayoutParams p = mFour.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mFour.setLayoutParams(p);
                //-- 视频播放器
                if (mFourRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mFourRenderView.setLayoutParam(rp);
                }
            }
            isZoom = false;
        } else if (!isZoom) {
            // restoreZoomViews runs 100 ms later, after the split layout below has been requested.
            handler.postDelayed(() -> restoreZoomViews(), 100);
            if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                mW = (int) ((mW - mLineWidth) / 2.0f);//横屏宽
                mH = (int) ((mH - mLineWidth) / 2.0f);
                setOnLayout(mW, mH);
            } else{
                setOnLayout(mWidth, mHeight);
            }
        }
        ViewGroup.LayoutParams layoutParams = video_bg_layout.getLayoutParams();
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            layoutParams.height = mMHeight;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        }
        video_bg_layout.setLayoutParams(layoutParams);
        //=== 隐藏分屏背景
        if(is1){
            if (mOneRenderView != null) {
                mOneRenderView.setBackgroundResource(0);
            }
        }
        if(is2){
            if (mTwoRenderView != null) {
                mTwoRenderView.setBackgroundResource(0);
            }
        }
        if(is3){
            if (mThreeRenderView != null) {
                mThreeRenderView.setBackgroundResource(0);
            }
        }
        if(is4){
            if (mFourRenderView != null) {
                mFourRenderView.setBackgroundResource(0);
            }
        }
    }
    /**
     * Turns the selected camera back on. The slot is captured when the method is called, so the
     * delayed reconnect 3 s later targets that window even if the selection has changed. Before
     * the request, the slot is marked closed and shows its connect-fail view. Success updates the
     * cached CameraBean, opens the camera, shows two toasts, and later retries the connection,
     * unlocks orientation and hides disable_view. Failure resets the slot's camera state and shows
     * a bottom toast.
     */
    protected void changeDeviceOpenFlag(int openFlag) {
        showDeviceCloseRl(false);
        VideoUIHelp currentSelectVideo = getCurrentSelectVideo(mDeviceId);
        currentSelectVideo.updateCameraState(false);
        currentSelectVideo.showConnectFailView(true);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCameraOpenFlag(true, new IResultCallback() {

            @Override
            public void onSuccess() {
                if (deviceInfo != null) {
                    viewerDevice.getCamInfo().setCameraOpenFlag(true);
                }
                viewerDevice.getCamInfo().setCameraOpenFlag(true);
                currentSelectVideo.openCamera();
                showToast(R.string.open_device_show_tips);
                showToast(R.string.warnning_save_successfully);
                handler.postDelayed(() -> {
                    restoreView(currentSelectVideo);
                }, 3000);
                dismissDialog();
            }

            private void restoreView( VideoUIHelp currentSelectVideo) {
                currentSelectVideo.onConnectFailRetry();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                disable_view.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode) {
                currentSelectVideo.refreshCameraState(true);
                ToastUtil.showBottomLong("失败");
            }
        });
    }
    /**
     * Animates the landscape device-list overlay in or out only when its visibility actually
     * changes, so repeated calls do not replay the animation.
     */
    public void deviceListFragmentAnimator(boolean is) {
        if (is) {
            if (mBinding.overlayContainer.getVisibility() != View.VISIBLE) {
                mBinding.overlayContainer.startAnimation(list_fragment_in);
                hindDeviceListFragment(is);
            }
        } else {
            if (mBinding.overlayContainer.getVisibility() != View.GONE) {
                mBinding.overlayContainer.startAnimation(list_fragment_out);
                hindDeviceListFragment(is);
            }
        }
    }
    /**
     * Marks exit and calls onExit on each of the four slots before finishing. The back key in
     * portrait and event 1053 both end up here.
     */
    protected void exit() {
        ZJLog.i(TAG, "exit LiveVideoActivity");
        exit = true;
        mVideoUIHelp1.onExit();
        mVideoUIHelp2.onExit();
        mVideoUIHelp3.onExit();
        mVideoUIHelp4.onExit();
        finish();
    }

    /**
     * Reloads lightInterval for the selected device, from the time-period manager for new-protocol
     * devices or from DeviceManager's IR status for old ones, then refreshes the light icon.
     * onStart, initViews, setSelectStatus and result code 2020 call it.
     */
    protected void getLightInterval() {
            if (!isOldDevice) {
                lightInterval = getWhiteLightTimePeriodMannage().getLightInterval(mDeviceId);
            } else {
                lightInterval = DeviceManager.getInstance().getIrModeStatus(mDeviceId);
            }
        selectLightImgButIcon();
    }

    /**
     * Starts the DNSET timer through the old or new manager while a progress dialog shows. A
     * success sets irAuto to true.
     */
    public void closeIRLed10(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = true;
            }

            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        if(isOldDevice){
            oldLedTimerManager.startDnsetTimer(openLightCallBack);
        }else {
            ledTimerManager.startDnsetTimer(openLightCallBack);
        }
    }

    /**
     * Sets IR AUTO directly on the camera. On success it removes both TIME_DNSET policies and
     * irAuto ends false.
     */
    public void autoIRLed(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(IRModeEnum.AUTO, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = false;
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });

    }

    /**
     * Event types handled: 1031 closes the progress dialog and resets the sensor adapter when the
     * device has no hub; 1067 shows a weak-alarm banner; 1052 reloads the sensor list; 1053 leaves
     * the screen. Every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(TypedValue2 event) {
        switch (event.getType()) {
            case 1031:
                dismissDialog();
                if (!izjViewerIoT.getIoTHubInfo().isSupportHub()) {
                    recyclerAdapter.resetStatus();
                }
                break;
            case 1067:
                EventBean eventBean = (EventBean) event.getData();
                String deviceId = eventBean.getDeviceId();
                // Alarms from shared devices never show a banner.
                if (DeviceManager.getInstance().isSharedDevice(deviceId)) {
                    return;
                }
                //判断弱视图是否在显示
                if (weak_alarm_view.getVisibility() == View.GONE) {
                    //更新弱视图数据
                    weakDeviceId = deviceId;
                    // This branch runs only while no banner is showing; alarms that arrive while
                    // one is up are dropped, not queued. weakDeviceId and pairDeviceId, set here,
                    // decide what a tap on the banner opens.
                    pairDeviceId = PushHandler.getInstance().getPairDeviceId(weakDeviceId, eventBean.getIoTId());
                    // The selected device uses the cached deviceName, which loadDeviceConfig has
                    // already replaced with the default name when it was empty.
                    String deviceName = weakDeviceId.equals(mDeviceId) ? GroupLiveVideoActivity1.this.deviceName : DeviceManager.getInstance().getDeviceName2(weakDeviceId);
                    showWeakAlarm(eventBean, weakDeviceId, deviceName, message_type_iv, message_type_tv, message_info_tv);
                    weak_alarm_view.setVisibility(View.VISIBLE);
                    AlarmPlaybackUtils.getInstance().play();
                }
                break;
            case 1052:
                refreshDACRecyclerView();
                break;
            case 1053:
                exit();
                break;
        }
    }
    /**
     * Picks the lowest window number below 5 as the starting selection and returns its device id;
     * beans with selectNum 3 and 2, for example, give 2. On the way, it stores the sound switch as
     * false and the stream index as 0 for every device in the group, so each visit starts with no
     * saved sound or stream choice. It also sets groupId and the device title from the chosen
     * bean.
     */
    public String initDeviceid() {
        int find = 5;
        for (LocalDataGroupBean bean : mGroupData) {
            //找到在分组中最小的序号
            if (bean.getSelectNum() < find) {
                find = bean.getSelectNum();
            }

            if (!TextUtils.isEmpty(bean.getDeviceID())){
                EasySP.getInstance(this).putBoolean("sound_switch" + bean.getDeviceID(), false);
            }

            if (!TextUtils.isEmpty(bean.getDeviceID())){
                EasySP.getInstance(this).putInt(bean.getDeviceID() + "StreamIndex", 0);
            }

        }
        mCreentBean = getCreentBean(find);
        groupId = mCreentBean.getGroupID();
        mBinding.statusText.setText(TextUtils.isEmpty(mCreentBean.getDeviceName()) ? getString(R.string.default_new_device_name) : mCreentBean.getDeviceName());
        return mCreentBean.getDeviceID();
    }

    /**
     * Returns the first bean whose selectNum equals index, or null when none matches or the group
     * is not loaded.
     */
    public LocalDataGroupBean getCreentBean(int index){
        if (mGroupData != null){
            for (LocalDataGroupBean bean : mGroupData) {

                Log.e("getCreentbean","bean.getSelectNum()==="+bean.getSelectNum()+"  index==="+index);
                if (bean.getSelectNum() == index ) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前选中的视频窗口
     */
    public VideoUIHelp getCurrentSelectVideo(String id) {
        // Each slot is compared through its own id getter in window order, so the first window
        // holding the id wins. An empty id, or an id held by no window, gives null.
        if (!TextUtils.isEmpty(id)) {
            if (id.equals(mVideoUIHelp1.getDeviceId3())) {
                return mVideoUIHelp1;
            } else if (id.equals(mVideoUIHelp2.getDeviceId5())) {
                return mVideoUIHelp2;
            } else if (id.equals(mVideoUIHelp3.getDeviceId4())) {
                return mVideoUIHelp3;
            } else if (id.equals(mVideoUIHelp4.getDeviceId2())) {
                return mVideoUIHelp4;
            }
        }
        return null;
    }


    /**
     * Wires the portrait rocker and the two landscape rockers to the selected device. The portrait
     * and right landscape rockers drive the fisheye joystick on fisheye cameras (left and right
     * pan, up to ScalePlus, down to ScaleSub) and send PTZ commands otherwise; the left landscape
     * rocker always sends PTZ commands. mDeviceId and fishEyeCamera are read when each event
     * fires, not when the rockers are wired. setSelectStatus and addedDevice call this again for
     * each new device.
     */
    protected void initRockerView() {
        rocker_view = mBinding.ptzCtrlPanel.rockerView;
        control_left_pressed_iv = mBinding.ptzCtrlPanel.leftIcon;
        control_right_pressed_iv = mBinding.ptzCtrlPanel.rightIcon;
        control_up_pressed_iv = mBinding.ptzCtrlPanel.upIcon;
        control_down_pressed_iv = mBinding.ptzCtrlPanel.downIcon;
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void direction(RockerView.Direction direction) {
                // isRockerViewMove stays true from the first direction until onStop.
                // setSelectStatus uses it to stop PTZ before the selection moves away.
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT:
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_RIGHT:
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_UP:
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        // on fisheye cameras up/down zoom the view instead of moving it
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                        break;
                    case DIRECTION_DOWN:
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        }
                        break;
                    default:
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
                isRockerViewMove = false;
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    // No stop is sent while the preset fragment reports that it is cruising. The
                    // two landscape rockers follow the same rule.
                    if (presetFragment != null) {
                        if (presetFragment.isItCruising()) {
                            return;
                        }
                    }
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }
        });
        //横屏左摇杆PTZ
        land_left_control_left_pressed_iv = mBinding.landscapeControl.leftLeftPressedImage;
        land_left_control_right_pressed_iv = mBinding.landscapeControl.leftRightPressedImage;
        land_left_control_up_pressed_iv = mBinding.landscapeControl.leftUpPressedImage;
        land_left_control_down_pressed_iv = mBinding.landscapeControl.leftDownPressedImage;
        land_left_rocker = mBinding.landscapeControl.leftRocker;
        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_left_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void direction(RockerView.Direction direction) {
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT:
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        break;
                    case DIRECTION_RIGHT:
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        break;
                    case DIRECTION_UP:
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        break;
                    case DIRECTION_DOWN:
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        break;
                    default:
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
                isRockerViewMove = false;
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    if (presetFragment != null) {
                        if (presetFragment.isItCruising()) {
                            return;
                        }
                    }
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }

        });

        //横屏右摇杆PTZ
        land_right_control_left_pressed_iv = mBinding.landscapeControl.rightLeftPressedImage;
        land_right_control_right_pressed_iv = mBinding.landscapeControl.rightRightPressedImage;
        land_right_control_up_pressed_iv = mBinding.landscapeControl.rightUpPressedImage;
        land_right_control_down_pressed_iv = mBinding.landscapeControl.rightDownPressedImage;
        land_right_rocker = mBinding.landscapeControl.rightRocker;
        land_right_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_right_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void direction(RockerView.Direction direction) {
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT:
                        land_right_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_RIGHT:
                        land_right_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_UP:
                        land_right_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                        break;
                    case DIRECTION_DOWN:
                        land_right_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        }
                        break;
                    default:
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
                isRockerViewMove = false;
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    if (presetFragment != null) {
                        if (presetFragment.isItCruising()) {
                            return;
                        }
                    }
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }
        });
    }


    /**
     * Loads the group for the intent's uuid and binds the view model and state beans to the
     * layout, then picks the starting device through initDeviceid. Everything after that choice
     * works on the chosen device: isOldDevice, the white-light manager and time policies for
     * new-protocol devices, and the multi-light dialog. initView depends on mGroupData having been
     * loaded here.
     */
    protected void initValue() {
        mUUID = getIntent().getStringExtra("uuid");
        mGroupName = getIntent().getStringExtra("groupName");
        mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(GroupVideoViewModel.class);
        mGroupData = mViewModel.loadGroupBeans(mUUID);
        mPtzStatus = new DeviceInfo();
        mBinding.setViewModel(mViewModel);
        mBinding.setActivity(this);
        mVideoStateBean = new VideoStateBean();
        mBinding.setVideoState(mVideoStateBean);
        mBinding.ptzCtrlPanel.setPtzState(mPtzStatus);
        mBinding.landscapeControl.setDeviceInfo(mPtzStatus);
        mBinding.landscapeControl.setActivity(this);
        mBinding.mediaCtrlPanel.setDeviceUid(mDeviceId);
        mBinding.mediaCtrlPanel.setViewModel(mViewModel);
        mBinding.middleCtrlPanel.setActivity(this);
        mBinding.lightSetting.setActivity(this);
        // mDeviceId is set only from this point on; the bindings above run while it is still
        // unset.
        mDeviceId = initDeviceid();
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        mBinding.setActivity(this);
        mBinding.setViewModel(mViewModel);
        mBinding.infraredSetting.setActivity(this);
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        NotificationManager.getInstance().setWeakNotice(true);
        // Old-protocol devices skip the white-light manager and the multi-light policies.
        if (!isOldDevice) {
            getWhiteLightTimePeriodMannage();
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
        }
        //multi light
        if (multiLightTimeSelectDialog == null) {
            multiLightTimeSelectDialog = new MultiLightTimeSelectDialog(this, mDeviceId, false);
            // A chosen time sets mode 108 and reopens the light panel; cancelling changes nothing.
            multiLightTimeSelectDialog.setMultiLightTimeSettingCallback(new MultiLightTimeSettingCallback() {
                @Override
                public void onTimeSet(@NonNull String time) {
                    lightInterval = 108;
                    setSelectIrMode();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Binds every view field from the layout binding, attaches the click, touch and long-click
     * handlers and loads the animations. It then builds the four slots from the group beans by
     * window number and sets up the selected device's controls, rockers and sensor grid. The
     * selected slot is connected directly and startVideo starts the other three. Finally the
     * window roots and render views are cached for the layout code and the light panel is wired.
     */
    protected void initView() {
        mGroupPresetPage = AppConfigManager.getInstance(this).isGroupPresetPage();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mDisplayWidth = displayMetrics.widthPixels;
        mDisplayHeight = displayMetrics.heightPixels;
        // This id comes from the com.torrelia.care R class, not from this package's R.
        no_dac_view = (RelativeLayout) mBinding.dividerView.findViewById(R.id.no_dac_view);
        recycler_view = (RecyclerView) mBinding.dividerView.findViewById(com.torrelia.care.R.id.recycler_view);
        sound_imgBtn = mBinding.middleCtrlPanel.soundButton;
        sound_imgBtn.setOnClickListener(this);
        landscape_sound_image = mBinding.landscapeControl.soundImage;
        ptz_layout = (ConstraintLayout) mBinding.ptzCtrlPanel.getRoot();
        mic_layout = (LinearLayout) mBinding.mediaCtrlPanel.getRoot();
        dac_layout = (RelativeLayout) mBinding.dividerView;
        ptz_imgBtn = mBinding.captureButton;
        mic_imgBtn = mBinding.snapshotButton;
        dac_imgBtn = mBinding.backButton;
        fullScreen_imgBtn = mBinding.middleCtrlPanel.fullScreenButton;
        fullScreen_imgBtn.setOnClickListener(this);
        capture_imgBtn = mBinding.middleCtrlPanel.captureButton;
        capture_imgBtn.setOnClickListener(this);
        disable_view = mBinding.shadeView;
        device_close_rl = mBinding.controlRow;
        device_switch = mBinding.audioSwitch;
        weak_alarm_view = mBinding.weakAlarmMain.rootLayout;
        weak_close_btn = mBinding.weakAlarmMain.weakCloseBtn;
        control_content_layout = mBinding.videoContainer;
        weak_close_btn.setOnClickListener(this);
        quality_btn_ll = mBinding.ptzRow;
        preset_imgBtn = mBinding.recordButton;
        land_quality_btn_ll = mBinding.landscapeControl.qualityButtonLayout;
        quality_btn_ll.setOnClickListener(this);
        weak_alarm_view.setOnClickListener(this);
        land_record_capture_prompt_layout = (LinearLayout) mBinding.separatorView;
        land_record_capture_prompt_look = land_record_capture_prompt_layout.findViewById(R.id.land_record_capture_prompt_look);
        land_record_capture_prompt_share = (LinearLayout) mBinding.separatorView.findViewById(R.id.land_record_capture_prompt_share);
        land_record_capture_prompt_close = (LinearLayout) mBinding.separatorView.findViewById(R.id.land_record_capture_prompt_close);
        added_preset_icon = mBinding.backIcon;
        added_preset_icon.setOnClickListener(this);
        land_record_capture_prompt_look.setOnClickListener(this);
        land_record_capture_prompt_share.setOnClickListener(this);
        land_record_capture_prompt_close.setOnClickListener(this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) land_record_capture_prompt_layout.getLayoutParams();
        // Width of the landscape prompt: 3/5 of mDisplayHeight in integer math, so 2340 px gives
        // 1404 px.
        params.width = mDisplayHeight * 3 / 5;
        land_record_capture_prompt_layout.setLayoutParams(params);
        record_imgBtn = mBinding.middleCtrlPanel.recordButton;
        record_imgBtn.setOnClickListener(this);
        title_rl = mBinding.bottomLayer;
        relative_up = mBinding.landscapeControl.relativeUpLayout;
        relative_down = mBinding.landscapeControl.relativeDownLayout;
        video_bg_layout = mBinding.rootConstraint;
        mBinding.titleText.setText(mGroupName);
        mBinding.mediaCtrlPanel.captureBtn.setOnLongClickListener(this);
        mBinding.mediaCtrlPanel.captureBtn.setOnTouchListener(this);
        light_imgBtn = mBinding.middleCtrlPanel.lightButton;
        landscape_record_video = mBinding.landscapeControl.recordImage;
        record_capture_prompt_label = mBinding.recordPrompt.labelText;
        land_record_capture_prompt_label = mBinding.separatorView.findViewById(R.id.land_record_capture_prompt_label);
        record_capture_prompt_layout = (LinearLayout) mBinding.recordPrompt.getRoot().findViewById(R.id.record_capture_prompt_layout);
        land_record_capture_prompt_layout = (LinearLayout) mBinding.separatorView;
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_bottom_in = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slide_bottom_out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        list_fragment_in = AnimationUtils.loadAnimation(this, R.anim.list_fragment_in);
        list_fragment_out = AnimationUtils.loadAnimation(this, R.anim.list_fragment_out);
        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
        relative_up = mBinding.landscapeControl.relativeUpLayout;
        mScreenAllLl = mBinding.landscapeControl.screenAllLayout;
        mScreenAllLl.setVisibility(View.VISIBLE);
        mScreenAllLl.setOnClickListener(this);
        relative_down = mBinding.landscapeControl.relativeDownLayout;
        land_screen_rl = mBinding.landscapeControl.rootLayout;
        bottom_ll = mBinding.bottomBar;
        land_control_img = mBinding.landscapeControl.controlImage;
        fish_zoom_layout = mBinding.ptzCtrlPanel.fishZoomGroup;
        land_left_rocker_rl = mBinding.landscapeControl.leftRockerLayout;
        land_right_rocker_rl = mBinding.landscapeControl.rightRockerLayout;
        landscape_mic_image = mBinding.landscapeControl.micImage;
        infrared_imgBtn = mBinding.middleCtrlPanel.primaryButton;
        infrared_setting = mBinding.infraredSetting.getRoot();
        ir_close_10_iv = mBinding.infraredSetting.irClose10Iv;
        ir_auto_iv = mBinding.infraredSetting.irAutoIv;
        light_setting = mBinding.lightSetting.rootLayout;
        land_control_img_rl = mBinding.landscapeControl.controlImageLayout;
        rocker_view = mBinding.ptzCtrlPanel.rockerView;
        setting_rl = mBinding.rightPanel;
        direction_up_imgBtn = mBinding.ptzCtrlPanel.directionUpButton;
        direction_down_imgBtn = mBinding.ptzCtrlPanel.directionDownButton;
        light_open_1_iv = mBinding.lightSetting.lightOpen1Icon;
        light_open_3_iv = mBinding.lightSetting.lightOpen3Icon;
        light_open_6_iv = mBinding.lightSetting.lightOpen6Icon;
        light_open_10_iv = mBinding.lightSetting.lightOpen10Icon;
        light_auto_iv = mBinding.lightSetting.lightAutoIcon;
        light_ir_iv = mBinding.lightSetting.lightIrIcon;
        light_cancel_btn = mBinding.lightSetting.cancelButton;
        //remote wake
        message_type_iv = mBinding.weakAlarmMain.messageTypeIv;
        message_type_tv = mBinding.weakAlarmMain.messageTypeTv;
        message_info_tv = mBinding.weakAlarmMain.messageInfoTv;

        light_cancel_btn.setOnClickListener(this);
        light_imgBtn = mBinding.middleCtrlPanel.lightButton;
        oneRenderViewBg = mBinding.oneVideoLayout.playIcon;
        twoRenderViewBg = mBinding.twoVideoLayout.videoBgImage;
        threeRenderViewBg = mBinding.threeVideoLayout.videoBgImage;
        fourRenderViewBg = mBinding.fourVideoLayout.videoBgIcon;
        // Taps on the video background go to landscapeViewAnimate, not to the shared onClick.
        mBinding.rootConstraint.setOnClickListener(view -> landscapeViewAnimate());
        mBinding.landscapeControl.getRoot().findViewById(R.id.landscape_cap_img).setOnClickListener(this);
        landscape_mic_image.setOnTouchListener(this);
        landscape_mic_image.setOnLongClickListener(this);
        landscape_record_video.setOnClickListener(this);
        landscape_sound_image.setOnClickListener(this);
        mBinding.landscapeControl.backLayout.setOnClickListener(this);
        mBinding.landscapeControl.controlImageLayout.setOnClickListener(this);
        mBinding.landscapeControl.qualityButtonLayout.setOnClickListener(this);
        record_capture_prompt_look = mBinding.recordPrompt.lookLayout;
        record_capture_prompt_look.setOnClickListener(this);
        record_capture_prompt_share = mBinding.recordPrompt.shareLayout;
        record_capture_prompt_share.setOnClickListener(this);
        record_capture_prompt_close = mBinding.recordPrompt.closeLayout;
        record_capture_prompt_close.setOnClickListener(this);
        land_current_quality_tv = mBinding.landscapeControl.currentQualityText;
        current_quality_tv = mBinding.timeText;
        ir_cancel_btn = mBinding.infraredSetting.irCancelBtn;
        mLensButton = mBinding.ptzCtrlPanel.lensButtonText;

        back_ll = mBinding.topBar;
        back_ll.setOnClickListener(this);
        ir_cancel_btn.setOnClickListener(this);
        // Each slot takes the bean whose selectNum equals its window number; a window with no bean
        // receives null.
        mVideoUIHelp1 = new OneVideoUIHelp(this, getCreentBean(1), mBinding.oneVideoLayout);
        mVideoUIHelp2 = new TwoVideoUIHelp(this, getCreentBean(2), mBinding.twoVideoLayout);
        mVideoUIHelp3 = new ThreeVideoUIHelp(this, getCreentBean(3), mBinding.threeVideoLayout);
        mVideoUIHelp4 = new FourVideoUIHelp(this, getCreentBean(4), mBinding.fourVideoLayout);
        getStreamIndex();
        // An offline selected device only gets its online overlay highlighted, while an online one
        // goes through the full control setup in initViews.
        if (!getCurrentSelectVideo(mDeviceId).isCurrentDeviceOnline()) {
            View view = getCurrentSelectVideo(mDeviceId).findViewByTag("online");
            view.setBackgroundResource(R.drawable.device_select_shape);
        } else {
            initViews();
        }
        if (!TextUtils.isEmpty(mDeviceId)) {
            getCurrentSelectVideo(mDeviceId).bindRenderBackground();
        }
        initRockerView();
        setTouchListener();
        initRecyclerView();
        // The selected slot is connected here; startVideo below skips it and connects the other
        // three.
        getCurrentSelectVideo(mDeviceId).onConnectFailRetry();
        startVideo();
        // Voice is activated on the first window, in window order, that has a render view.
        if (mVideoUIHelp1.getRenderView() != null) {
            mVideoUIHelp1.getRenderView().activateVoice();
        } else if (mVideoUIHelp2.getRenderView() != null) {
            mVideoUIHelp2.getRenderView().activateVoice();
        } else if (mVideoUIHelp3.getRenderView() != null) {
            mVideoUIHelp3.getRenderView().activateVoice();
        } else if (mVideoUIHelp4.getRenderView() != null) {
            mVideoUIHelp4.getRenderView().activateVoice();
        }
        // Read from the layout params rather than measured, before any landscape switch changes
        // them; portrait layouts restore this height.
        mMHeight = video_bg_layout.getLayoutParams().height;
        mOne = mBinding.oneVideoLayout.getRoot();
        mTow = mBinding.twoVideoLayout.getRoot();
        mThree = mBinding.threeVideoLayout.getRoot();
        mFour = mBinding.fourVideoLayout.getRoot();
        mOneRenderView = getCurrentVideo(1).getRenderView();
        mTwoRenderView = getCurrentVideo(2).getRenderView();
        mThreeRenderView = getCurrentVideo(3).getRenderView();
        mFourRenderView = getCurrentVideo(4).getRenderView();
        initMultiLightView();
        getDeviceTime();
    }

    /**
     * Shows the controls the selected device supports, using the flags from loadDeviceConfig.
     * Fisheye cameras get transparent bars, zoom buttons and the fisheye rocker background. The
     * PTZ button appears for PTZ, attached PTZ or fisheye; otherwise the mic panel takes its
     * place, shown only when the buzzer and voice play are supported. White lamp takes priority
     * over IR LED for the light button, and preset setup follows on group preset pages.
     */
    public void initViews() {
        if (fishEyeCamera) {
            back_ll.setBackgroundResource(R.color.trans);
            setting_rl.setBackgroundResource(R.color.trans);
            land_control_img.setVisibility(View.GONE);
            fish_zoom_layout.setVisibility(View.VISIBLE);
            setDirectionTouchListener();
            rocker_view.changeAreaBackground(getResources().getDrawable(R.drawable.rocker_area_bg_fish));
        } else {
            land_control_img.setVisibility(View.VISIBLE);
            fish_zoom_layout.setVisibility(View.GONE);
            rocker_view.changeAreaBackground(getResources().getDrawable(R.drawable.rocker_area_bg));
        }
        if (supportPtz || supportAttachPTZ) {
            ptz_imgBtn.setVisibility(View.VISIBLE);
        } else {
            if (fishEyeCamera) {
                ptz_imgBtn.setVisibility(View.VISIBLE);
            } else {
                ptz_imgBtn.setVisibility(View.GONE);
                ptz_layout.setVisibility(View.GONE);
                added_preset_icon.setVisibility(View.GONE);
                land_control_img_rl.setVisibility(View.GONE);
                mic_layout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mDeviceId)) {
                    mDeviceId = getCurrentDeviceId();
                }
                mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
                VoicePlayAbilityEnum voicePlayAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                        .getCamInfo().getVoicePlayAbility();
                if ((mDeviceStrategyManager.isBuzzerSupported() && voicePlayAbility.intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue())) {
                    mic_layout.setVisibility(View.VISIBLE);
                } else {
                    mic_imgBtn.setVisibility(View.GONE);
                    mic_layout.setVisibility(View.GONE);
                }
                mic_imgBtn.setImageResource(R.drawable.mic);
            }
        }
        // The sensor button needs a hub, no AP mode, an owned device and the IoT suit flag on the
        // live-video page. Every other case falls back to the PTZ panel.
        if (!apMode && !isShared && supportRd) {
            if (pageFunctionModel.getLiveVideo().isIoTSuit()) {
                dac_imgBtn.setVisibility(View.VISIBLE);
                if (mSelectItem == 3) {
                    dac_layout.setVisibility(View.VISIBLE);
                } else {
                    selectPtz();
                }
            } else {
                dac_imgBtn.setVisibility(View.GONE);
                dac_layout.setVisibility(View.GONE);
                selectPtz();
            }
        } else {
            dac_imgBtn.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            selectPtz();
        }
        if (supportPtz || supportRd || fishEyeCamera || supportAttachPTZ) {
            bottom_ll.setVisibility(View.VISIBLE);
        } else {
            bottom_ll.setVisibility(View.GONE);
        }
        // A white-lamp camera shows the light button and loads its mode. Otherwise the IR button
        // shows only with IR LED support, with its icon taken from the current IR work mode.
        if (supportWhiteLamp) {
            light_imgBtn.setVisibility(View.VISIBLE);
            infrared_imgBtn.setVisibility(View.GONE);
            getLightInterval();
        } else {
            light_imgBtn.setVisibility(View.GONE);
            if (supportIRLed) {
                infrared_imgBtn.setVisibility(View.VISIBLE);
                setIrmodeIcon(ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode());
            } else {
                infrared_imgBtn.setVisibility(View.GONE);
            }
        }
        if (mGroupPresetPage) {
            initPresetLayout();
        }

    }

    /**
     * Landscape picker item. It closes the overlay and, when a device was picked, calls
     * onActivityResult with request 4000 and result 3000, the same codes the portrait picker's
     * result carries, so both paths end in addedDevice.
     */
    @Override
    public void itemClick(View v, LocalDataGroupBean bean, int position) {

        deviceListFragmentAnimator(false);
        if (bean != null) {
            // hand the picked device over to the result handler
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("bean", bean);
            GroupLiveVideoActivity1.this.onActivityResult(4000, 3000, intent);
        }
    }



	/**
	 * Drops any record or capture prompt before the layout swap, then lays out for the orientation
	 * now in the resources. Landscape also marks isLandRockerShowing as true.
	 */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		handler.removeCallbacks(hideRunnable);
		hidePrompt();
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setOrientationPortrait();
			
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setLansOritention();
			isLandRockerShowing = true;
		}
	}

	/**
	 * requestWindowFeature must come before setContentView, which DataBindingUtil.setContentView
	 * performs here. initValue chooses mDeviceId before loadDeviceConfig reads it.
	 * loadDeviceConfig fills the support flags and izjViewerIoT before initView builds the
	 * controls and the sensor grid.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		handler = new ActivityHandler(this);
		mLoadingDialog = LoadingDialog.getInstance();
		mBinding= DataBindingUtil.setContentView(this,R.layout.group_live_video_main);
		pageFunctionModel= PageFunctionProvider.getPageFunctionModel(this);
		initValue();
		loadDeviceConfig(mDeviceId);
		initView();
		setShareText();
		Log.e(TAG,"onCreate");
	}

	/**
	 * Cancels the joystick task and the Timer, disposes the connect-fail subscription if there is
	 * one, and turns off the weak-alarm notice flag that initValue turned on.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (vrPtzTimerTask != null){
			vrPtzTimerTask.cancel();
		}

		if (timer != null){
			timer.cancel();
		}

		if (connectFailDisp != null){
			connectFailDisp.dispose();
		}
		NotificationManager.getInstance().setWeakNotice(false);
	}

	/**
	 * 控制横屏界面的显示
	 */
	public void landscapeViewAnimate() {
		// Handles a tap on the video area, in landscape only. With the bottom bar hidden, it shows
		// the top bar and, if the camera is open and online, the bottom bar, then arms the 5 s
		// auto-hide. With the bottom bar showing, it hides both bars and cancels the auto-hide.
		// Portrait taps do nothing.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			if (relative_down.getVisibility() == View.GONE) {
	
				boolean cameraOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
				
				boolean isOnline = DeviceManager.getInstance().isDeviceOnline(mDeviceId);
		
				if (relative_up.getVisibility() == View.GONE) {
					relative_up.startAnimation(slide_up_in);
					relative_up.setVisibility(View.VISIBLE);
				}
                
				if (relative_down.getVisibility() == View.GONE && cameraOpenFlag && isOnline) {
					relative_down.startAnimation(slide_bottom_in);
					relative_down.setVisibility(View.VISIBLE);
				}
				handler.postDelayed(runnable, 5000);
				orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
			} else {
				if (relative_up.getVisibility() == View.VISIBLE) {
					relative_up.startAnimation(slide_up_out);
					relative_up.setVisibility(View.GONE);
				}
				if (relative_down.getVisibility() == View.VISIBLE) {
					relative_down.startAnimation(slide_bottom_out);
					relative_down.setVisibility(View.GONE);
				}
				handler.removeCallbacks(runnable);
			}

		}
	}

	/**
	 * Reads the SDK state of mDeviceId: device and camera info, fisheye and shared flags, title,
	 * lens button, and the hub, IR, white-lamp and PTZ support flags. An empty name is shown and
	 * stored as the default name. For a non-empty id it also creates the light timer manager that
	 * matches isOldDevice, so isOldDevice must be current before this call.
	 */
	public void loadDeviceConfig(String deviceId) {

		ZJViewerSdk zjViewerSdk = ZJViewerSdk.getInstance();
		viewerDevice = zjViewerSdk.newDeviceInstance(mDeviceId);
		mCameraBean = viewerDevice.getCamInfo();
		fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
		isShared = DeviceManager.getInstance().isSharedDevice(mDeviceId);
		deviceInfo = viewerDevice.getDeviceInfo();
		deviceName = deviceInfo.getDeviceName();
		mBinding.statusText.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
		if (TextUtils.isEmpty(deviceName)) {
			deviceName = getString(R.string.default_new_device_name);
		}
		izjViewerIoT = zjViewerSdk.newIoTInstance(mDeviceId);
		InnerIoTInfo iot = izjViewerIoT.getInnerIoTInfo();
		IoTHubInfo ioTHubInfo = izjViewerIoT.getIoTHubInfo();
		lensDevice(mCameraBean);
		supportRd = ioTHubInfo.isSupportHub();
		supportIRLed = mCameraBean.isSupportIRLed();
		supportWhiteLamp = iot.isSupportWhiteLamp();
		supportPtz = mCameraBean.isSupportPtz();
		if (TextUtils.isEmpty(mDeviceId)){
			return;
		}
		// Only the manager for the current protocol is created; the other keeps whatever it held
		// before.
		if (isOldDevice){
			oldLedTimerManager = new DacTimerManager(mDeviceId);
		}else {
			ledTimerManager = new LedTimerManager(mDeviceId);
		}

	}



	/**
	 * Intents with no data are ignored. Request 4000 with result 3000 carries a picked device, as
	 * position and bean extras, into addedDevice. Any result code 2020 reloads the light mode.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null){
			return;
		}
		if (requestCode == 4000 && resultCode == 3000) {
			int position = data.getIntExtra("position", 0);
			LocalDataGroupBean bean = (LocalDataGroupBean) data.getSerializableExtra("bean");
			addedDevice(position, bean);
		} else if (resultCode == 2020) {
			getLightInterval();
		}
	}

	/**
	 * Click dispatcher for the screen's buttons, by view id. Many branches return early while no
	 * device is selected.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.infrared_imgBtn:
			showInfraredSetting();
			break;
		case R.id.back_ll:
			exit();
			break;
		case R.id.capture_imgBtn:
		case R.id.landscape_cap_img:

			if (TextUtils.isEmpty(mDeviceId)){
				return;
			}
			getCurrentSelectVideo(mDeviceId).capturePicture();

			break;
		// Ends any talk and forces landscape; changeScreen then unlocks rotation after 2 s if
		// auto-rotate is on.
		case R.id.fullScreen_imgBtn:
			touchUp();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			changeScreen();
			break;

		case R.id.ptz_imgBtn:

			selectPtz();

			break;
		// The preset panel replaces the others; mSelectItem is left as it was.
		case R.id.preset_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			added_preset_icon.setVisibility(View.GONE);
			mic_layout.setVisibility(View.GONE);
			dac_layout.setVisibility(View.GONE);
			control_content_layout.setVisibility(View.VISIBLE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic_selector);
			dac_imgBtn.setImageResource(R.drawable.sensor_selector);
			preset_imgBtn.setImageResource(R.drawable.preset_select);
			break;
		case R.id.mic_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.VISIBLE);
			dac_layout.setVisibility(View.GONE);
			added_preset_icon.setVisibility(View.GONE);
			control_content_layout.setVisibility(View.GONE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic);
			dac_imgBtn.setImageResource(R.drawable.sensor_selector);
			mSelectItem = 2;
			break;
		case R.id.dac_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.GONE);
			added_preset_icon.setVisibility(View.GONE);
			control_content_layout.setVisibility(View.GONE);
			dac_layout.setVisibility(View.VISIBLE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic_selector);
			dac_imgBtn.setImageResource(R.mipmap.sensor);
			// The sensor grid is rebuilt each time this panel opens.
			initRecyclerView();
			mSelectItem = 3;
			break;
		// In AP mode the web page is refused with a toast.
		case R.id.no_dac_view:
			if (apMode) {
				this.showToast(R.string.ap_mode_not_visit_dac_detail_tips);
				return;
			}
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("web_url", WebUrls.getIoTSuitUrl3());
			intent.putExtra("title", getString(R.string.root_sidebar_store_label));
			startActivity(intent);
			break;
		case R.id.record_imgBtn:
		case R.id.landscape_record_video:

			if (recording) {
				stopRecordVideo(0);
			} else {
				startRecordVideo();
			}
			
			break;
		case R.id.record_capture_prompt_close:
		case R.id.land_record_capture_prompt_close:
			handler.removeCallbacks(hideRunnable);
			hidePrompt();
			break;
		case R.id.record_capture_prompt_share:
		case R.id.land_record_capture_prompt_share:

			if (TextUtils.isEmpty(mDeviceId)){
				return;
			}
			// Android 6 to 9 need the read-storage permission before sharing; other versions share
			// directly.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.no_device_storage_limit_savingvideos), new RequstPermissionCallback() {
					@Override
					public void onGranted() {
						getCurrentSelectVideo(mDeviceId).shareFile();
					}
				});
			} else {
				getCurrentSelectVideo(mDeviceId).shareFile();
			}

			break;
		case R.id.record_capture_prompt_look:
		case R.id.land_record_capture_prompt_look:
			// Only the landscape prompt is hidden here; the portrait one is left to its hide
			// timer.
			if (promptType == 1) {
				startActivity(new Intent(this, VideoListActivity.class).putExtra("type", VideoListActivity.TYPE_VIDEO));
			} else if (promptType == 2) {
				startActivity(new Intent(this, VideoListActivity.class).putExtra("type", VideoListActivity.TYPE_PICTURE));
			}
			if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
				land_record_capture_prompt_layout.startAnimation(alpha_out);
				land_record_capture_prompt_layout.setVisibility(View.GONE);
			}
			break;
		case R.id.screen_all_ll:
		case R.id.screen_all:
			screenAll(null);
			break;
			
		// Toggles quality through setDeviceStreamUI. A stored 0, as initDeviceid resets it, counts
		// as 1 (VGA playing), so the first tap switches to HD. isHD flips on every tap.
		case R.id.quality_btn_ll:
		case R.id.land_quality_btn_ll:
			if (TextUtils.isEmpty(mDeviceId)){
				return;
			}
		int streamIndex =	EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex", 1);
			if (streamIndex == 0){
				streamIndex = 1;
			}
			setDeviceStreamUI(streamIndex);
			 isHD = !isHD;
			break;
		case R.id.land_back_ll:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			orientationStatus = Configuration.ORIENTATION_PORTRAIT;
			changeScreen();
			break;
		// Opening the landscape rocker panel cancels the auto-hide so the bars stay, slides the
		// bottom bar away and shows the right rocker.
		case R.id.land_control_img_rl:
			if (isLandRockerShowing) {
				resetLandRightReckerUI();
			} else {
				handler.removeCallbacks(runnable);
				land_control_img.setImageResource(R.drawable.land_control_image_on);
				if (relative_down.getVisibility() == View.VISIBLE) {
					relative_down.startAnimation(slide_bottom_out);
					relative_down.setVisibility(View.GONE);
				}
				relative_up.setVisibility(View.VISIBLE);
				land_right_rocker_rl.setVisibility(View.VISIBLE);
				isLandRockerShowing = true;
				
			}
			break;
		// The stored sound switch is true while sound is on; it is passed as isOff and then stored
		// inverted. Stored false, as initDeviceid resets it, turns sound on and stores true, and
		// the next tap mutes and stores false.
		case R.id.sound_imgBtn:
		case R.id.landscape_sound_image:
			boolean mode = EasySP.getInstance(this).getBoolean("sound_switch" + mDeviceId, false);
			soundOfforOn(mode);
			EasySP.getInstance(this).putBoolean("sound_switch" + mDeviceId, !mode);
			break;
		case R.id.ir_cancel_btn:

			infrared_setting.setVisibility(View.GONE);
			break;
		case R.id.infrared_setting:
			infrared_setting.setVisibility(View.GONE);
			break;
		case R.id.light_cancel_btn:
			light_setting.setVisibility(View.GONE);
			break;
		case R.id.light_setting:
			light_setting.setVisibility(View.GONE);
			break;

		// Opens settings for request 2020. gotoSetting makes the next onStart reload the light
		// policies.
		case R.id.setting_rl:
			if (TextUtils.isEmpty(mDeviceId)) {
				ToastUtil.showTopLong(R.string.please_added_device);
				return;
			}
			gotoSetting = true;
			Intent intent1 = new Intent(this, DeviceSettingActivity.class);
			intent1.putExtra("groupId", groupId);
			intent1.putExtra("deviceId", mDeviceId);
			intent1.putExtra("ap_mode", apMode);
			intent1.putExtra("from_live_video", true);
			startActivityForResult(intent1, 2020);
			break;
		case R.id.new_light_ok_btn:
			setIrMode();
			break;

		// Closing the new panel reloads the mode from the time-period manager; a 104 becomes 108
		// whenever the multi-light dialog exists.
		case R.id.new_light_cancel_btn:
			mNew_light_setting.setVisibility(View.GONE);
			lightInterval = getWhiteLightTimePeriodMannage().getLightInterval(mDeviceId);
			if (lightInterval == 104) {
				if (multiLightTimeSelectDialog != null) {
					lightInterval = 108;
				}
			}
			break;
		// The time-slot rows map to the TIME_WHITE_LAMP_CTRL_1 and TIME_WHITE_LAMP_CTRL_3
		// policies. A slot that is not in mCurrentMultiLightTime is ignored.
		case R.id.time_slot_1:
			MultilightTimeDataBase base1 = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue());
			if (base1 != null) {
				onMultiLightClick(base1);
			}
			break;
		case R.id.time_slot_2:
			MultilightTimeDataBase base = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue());
			if (base != null) {
				onMultiLightClick(base);
			}
			break;
		case R.id.weak_close_btn:
			if (weak_alarm_view.getVisibility() == View.VISIBLE){
				weak_alarm_view.startAnimation(slide_up_alpha_out);
				weak_alarm_view.setVisibility(View.GONE);
			}
			//取消微弱告警通知
			break;
		case R.id.weak_alarm_view:
			if (weak_alarm_view.getVisibility() == View.VISIBLE){
				weak_alarm_view.startAnimation(slide_up_alpha_out);
				weak_alarm_view.setVisibility(View.GONE);
			}
			// An alarm for the selected device with no paired device only shows a toast. Otherwise
			// the paired device's video opens, or the alarm device's own when no pair exists.
			if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(weakDeviceId) && TextUtils.isEmpty(pairDeviceId)){
				showToast(getString(R.string.weak_notice_watch_video_tips,deviceName));
			}else {
				Intent intent2 = new Intent(this, PushRealTimeVideoActivity.class);
				intent2.putExtra("state", -1);
				intent2.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
				startActivity(intent2);
			}

			break;
		}

	}

    /**
     * State 0 for a device shown in a window empties that window and mutes it. If it was the
     * selected device, mDeviceId becomes null, the add-device image appears and the disable view
     * covers the controls. Devices in no window, and any other state, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        if (deviceStateEvent == null) {
            return;
        }
        if (deviceStateEvent.getDeviceState() == 0) {
            VideoUIHelp mVideoUIHelp = getCurrentSelectVideo(deviceStateEvent.getDeviceId());
            if (mVideoUIHelp != null) {
                getCreentBean(mVideoUIHelp.getSelectedIndex());
                mVideoUIHelp.setDeviceInfo(null);
                mVideoUIHelp.setMuted(true);
                if (deviceStateEvent.getDeviceId() != null && deviceStateEvent.getDeviceId().equals(mDeviceId)) {
                    mDeviceId = null;
                    mVideoUIHelp.updateViewVisibility(true, R.id.added_device_img);
                    setDisableViewVisible(true);
                }
            }
        }
    }

    /**
     * Back in landscape returns to portrait and, 2 s later, unlocks rotation if the system
     * auto-rotate setting is on. Back in portrait reports the live-view statistics when a device
     * is selected, then leaves. The key is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int mSystemOrientation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        if (mSystemOrientation == 1) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                    }
                }, 2000);

            } else {
                if (mDeviceId != null)
                    onLiveVideoEvent();
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports one live-view record through UmengManager. It carries a label for charge package ids
     * 1 to 3 (a fixed label otherwise), a bucket for loadingDuration, the device name, the entry
     * and exit hours, and whether Wi-Fi is active.
     */
    protected void onLiveVideoEvent() {
        int packageId = ChargeManager.getInstance().getCurChargePackageId(this, mDeviceId);
        String packageName = "\u65e0";
        switch (packageId) {
            case 1: {
                packageName = "\u57fa\u7840";
                break;
            }
            case 2: {
                packageName = "\u6807\u51c6";
                break;
            }
            case 3: {
                packageName = "\u9ad8\u7ea7";
                break;
            }
            default: {

            }
        }
        long exitVideoTime = System.currentTimeMillis();
        boolean isWifi = NetWorkUtil.isWifiActive();
        // Whole seconds by integer division. 1999 ms counts as 1 s and falls into the first
        // bucket; 4300 ms counts as 4 s and falls into 1~5s; anything above 10 s keeps the initial
        // label.
        long time = loadingDuration / 1000;
        String loadTime = "\u8d85\u65f6";
        if (time <= 1) {
            loadTime = "\u22641s";
        } else if (time > 1 && time <= 5) {
            loadTime = "1~5s";
        } else if (time > 5 && time <= 10) {
            loadTime = "5~10s";
        }
        UmengManager.reportLiveVideoEvent(this, "\u4e3b\u52a8\u6253\u5f00", loadTime, deviceName,
                packageName,
                DateUtils.formatTime(enterTime, "HH"),
                DateUtils.formatTime(exitVideoTime, "HH"),
                false,
                isWifi,
                false);
    }
    /**
     * Shows a full-width dialog at the bottom for one time slot. It is kept in mBuilder so the
     * edit and cancel handlers can dismiss it; edit opens the slot's settings page.
     */
    public void onMultiLightClick(MultilightTimeDataBase multilightTimeDataBase) {
        View view = LayoutInflater.from(this).inflate(R.layout.multi_light_item_dialog, null);
        mBuilder = new AlertDialog.Builder(this, R.style.dialogNoBg).create();
        mBuilder.show();
        Window window = mBuilder.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.edit_multi_light).setOnClickListener(v -> onMultiLightSlotClick(multilightTimeDataBase, v));
        view.findViewById(R.id.cancel).setOnClickListener(v -> onMultiLightCancelClick(v));
    }
    /**
     * Rebuilds dacInfoList from the hub's IoT list, drops MOTION and INNER_DOORBELL entries and
     * puts JACK entries first. The empty view shows when the SDK list is null or empty, or when
     * nothing is left after filtering. When the SDK list is null or empty, dacInfoList keeps its
     * previous contents.
     */
    public void refreshDACRecyclerView() {
        List<HubIoTBean> iotList = izjViewerIoT.getIoTHubInfo().getIoTList();
        if (iotList != null && iotList.size() > 0) {
            dacInfoList.clear();
            dacInfoList.addAll(iotList);
            Iterator<HubIoTBean> iterator = dacInfoList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean iotBean = iterator.next();
                if (iotBean.getIoTType() == AIIoTTypeEnum.MOTION || iotBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    iterator.remove();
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

    @Override
    protected void onPause() {
        Log.e(BaseActivity.TAG, "onPause");
        super.onPause();
        UmengManager.onPause(this);
    }
    /**
     * Refreshes the selected window against the camera's open flag. When the camera is open,
     * rotation is locked to portrait, the slot follows the online state, and sound starts muted
     * and is turned back on if the stored switch says so. When it is closed, the slot is marked,
     * the close row hidden and rotation unlocked. Finally disable_view covers the controls unless
     * the device is online and open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean deviceNotNull = !TextUtils.isEmpty(mDeviceId);
        if (!deviceNotNull) {
            return;
        }
        VideoUIHelp mVideoUIHelp = getCurrentSelectVideo(mDeviceId);
        if (mVideoUIHelp != null) {
            IZJViewerDevice plugDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            boolean isOpenCamInfo = plugDevice.getCamInfo().isCameraOpenFlag();
            deviceOpenFlag = isOpenCamInfo;
        }
        if (deviceOpenFlag) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mVideoUIHelp != null) {
                boolean isDevOnLine = DeviceManager.getInstance().isDeviceOnline(mDeviceId);
                mVideoUIHelp.refreshCameraState(isDevOnLine);
                mVideoUIHelp.getRenderView().startMute();
                if (!TextUtils.isEmpty(mDeviceId) && EasySP.getInstance(this).getBoolean("sound_switch" + mDeviceId, false)) {
                    soundOfforOn(false);
                }
            }

        } else {
            if (mVideoUIHelp != null) {
                mVideoUIHelp.refreshCameraState(true);
                if (device_close_rl.getVisibility() == View.VISIBLE) {
                    device_close_rl.setVisibility(View.GONE);
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        Log.e("deviceOpenFlag", deviceOpenFlag + "");
        UmengManager.onResume(this);
        if (!TextUtils.isEmpty(mDeviceId)) {
            boolean isDeviceOnline = getCurrentSelectVideo(mDeviceId).isCurrentDeviceOnline();
            if (isDeviceOnline && deviceOpenFlag) {
                setDisableViewVisible(false);
            } else {
                setDisableViewVisible(true);
            }
        }
        Log.e(BaseActivity.TAG, "onResume");
    }
    /**
     * Restores per-device state on return to the screen: the saved stream choice, the sound icons,
     * the light mode and, once after settings, the multi-light policies. After an onStop, an open
     * camera gets its connection retried and a closed one is marked closed. On devices matched by
     * a PhoneUtils model check, an open landscape rocker forces the portrait layout first.
     */
    @Override
    protected void onStart() {
        Log.e(BaseActivity.TAG, "onStart");
        super.onStart();
        boolean deviceNotNull = !TextUtils.isEmpty(mDeviceId);
        if (!deviceNotNull) {
            return;
        }

        if (isLandRockerShowing && PhoneUtils.getInstance().isOppo()) {
            setOrientationPortrait();
        }
        // 0 means nothing saved. A stored 2 selects stream 0 with the HD label, a stored 1 stream 1
        // with the VGA label, as setDeviceStreamUI stores them.
        int quality = EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex", 0);
        int index = 2 - quality;
        if (quality > 0) {
            int textId = R.string.streamer_qulity_label_hd;
            if (getCurrentSelectVideo(mDeviceId) != null) {
                getCurrentSelectVideo(mDeviceId).switchStream(index);
                getCurrentSelectVideo(mDeviceId).setOrientation(index == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
            }
            textId = index == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga;
            land_current_quality_tv.setText(textId);
        }
        // Sync the sound buttons with the current audio state
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);

        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        }
        getLightInterval();
        initMonitorTimePeriodEvent();
        VideoUIHelp uiHelp = getCurrentSelectVideo(mDeviceId);
        // An offline selected device only gets its player shown; the restart logic below runs only
        // for devices that are online.
        if (uiHelp != null && !uiHelp.isCurrentDeviceOnline()) {
            uiHelp.setPlayerVisible(true);
        } else {
            boolean isOpenCamInfo = viewerDevice.getCamInfo().isCameraOpenFlag();
            if (gotoSetting && supportWhiteLamp) {
                mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
                mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
                gotoSetting = false;
            }
            if (isOpenCamInfo && mIsStop) {
                mIsStop = false;
                if (uiHelp != null){
                    uiHelp.showConnectFailView(true);
                    uiHelp.onConnectFailRetry();
                }
            } else if (!isOpenCamInfo && mIsStop) {
                mIsStop = false;
                if (uiHelp != null){
                    uiHelp.updateCameraState(true);
                    uiHelp.findViewByTag("coloseView").setBackgroundResource(R.drawable.close_select_shape);
                }
            }
        }
    }

    /**
     * Sets mIsStop for onStart, finishes a recording that is still running, and calls
     * stopStreamIfIdle on the selected slot.
     */
    @Override
    protected void onStop() {
        Log.e(BaseActivity.TAG, "onStop");
        super.onStop();
        mIsStop = true;
        if (recording) {
            stopRecordVideo(1);
        }
        if (getCurrentSelectVideo(mDeviceId) != null)
            getCurrentSelectVideo(mDeviceId).stopStreamIfIdle();
    }

    /**
     * Touch handler for the mic views. Every touch first stops the parent from intercepting, so a
     * scroll cannot take over a held mic. On release it stops the talk if one is running
     * (hiddenFucntionFlag false); a move while no talk runs hands the gesture back to the parent.
     * An IllegalArgumentException from the event is consumed by returning true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int temp = v.getId();
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    if (temp == R.id.mic_image || temp == R.id.landscape_mic_image) {
                        if (!hiddenFucntionFlag) {
                            stopTalk();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (temp == R.id.mic_image || temp == R.id.landscape_mic_image) {
                        if (hiddenFucntionFlag) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
            }
        } catch (IllegalArgumentException e) {
            return true;
        }
        return false;
    }
    /**
     * Measures the video area once, at the first focus gain while mRootLayoutHeight is still 0.
     * The divider is 2 dp, and each window is half the area less the divider. Example: 1080 × 608
     * px with a 6 px divider gives windows of 537 × 301.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mRootLayoutHeight <= 0) {
            mRootLayoutHeight = video_bg_layout.getHeight();
            mRootLayoutWidth = video_bg_layout.getWidth();
            mLineWidth = DensityUtils.dp2px(BaseApplication.getInstance(), 2f);
            mHeight = (int) ((video_bg_layout.getHeight() - mLineWidth) / 2f);
            mWidth = (int) ((video_bg_layout.getWidth() - mLineWidth) / 2f);
        }
    }
    /**
     * The switch is reset before the new listener for window index is attached, so the reset
     * reaches only a listener left by an earlier call.
     */
    public void openColoseDevice(final int index) {
        device_switch.setChecked(false);
        device_switch.setOnCheckedChangeListener(new DeviceSwitchListener(this, index));
    }

    /**
     * Turns the white light on with argument 1 through the old or new timer manager, and stores
     * 100 as lightInterval on success. openLight3, openLight6 and openLight10 do the same with 3,
     * 6 and 10 and the codes 101 to 103.
     */
    public void openLight1(View view) {
        mLoadingDialog.showLoading(this);
        if (isOldDevice) {
            light_setting.setVisibility(View.GONE);
        } else {
            mNew_light_setting.setVisibility(View.GONE);
        }
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 100;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(1, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(1, callBack);
        }
    }

    public void openLight3(View view) {
        mLoadingDialog.showLoading(this);
        if (isOldDevice) {
            light_setting.setVisibility(View.GONE);
        } else {
            mNew_light_setting.setVisibility(View.GONE);
        }
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 101;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(3, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(3, callBack);
        }
    }

    public void openLight6(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 102;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(6, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(6, callBack);
        }
    }

    public void openLight10(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 103;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(10, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(10, callBack);
        }
    }
    /**
     * 全屏事件
     */
    public void screenAll(View v) {
        // Toggles the selected window between the grid and an enlarged view. Enlarging (isZoomed
        // false) keeps only that window, sets its time OSD size to 24, clears its margins and
        // shows the quality button in portrait for multi-stream cameras. Returning (isZoomed true)
        // sets OSD size 12, restores all four windows with their margins and goes back to stream
        // 1, storing 1. Nothing happens without a selected device.
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        // The labels follow the stored stream index; only 2 shows HD, and 1 is the default.
        int qualityIndex = EasySP.getInstance(this).getInt(
                mDeviceId + "StreamIndex", 1);
        land_current_quality_tv.setText(qualityIndex == 2 ? R.string.streamer_qulity_label_hd
                : R.string.streamer_qulity_label_vga);
        getCurrentSelectVideo(mDeviceId).setStreamQuality(qualityIndex == 2 ? R.string.streamer_qulity_label_hd
                : R.string.streamer_qulity_label_vga);
        current_quality_tv.setText(qualityIndex != 2 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        int selectIndex = getCurrentSelectVideo(mDeviceId).getSelectedIndex();
        int currentOrientation = getResources().getConfiguration().orientation;
        boolean orientation = currentOrientation == Configuration.ORIENTATION_LANDSCAPE;
        // isOnline comes from the last setRelativeUI call. When it is false, setRenderBG draws the
        // window frame, and a stored 2 goes through setDeviceStreamUI(2), which switches to VGA
        // stream 1 and stores 1.
        if (!isOnline) {
            setRenderBG(getCurrentVideo(selectIndex));
            if (EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex") == 2) {
                setDeviceStreamUI(2);
            }
            if (!orientation) {//竖屏时才显示码流切换按钮
                if (!isOneStream()) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setImageColor(v, selectIndex, isZoomed);
        }
        // Margins in dp for the return to the grid. Each window gets 1 dp on the two sides facing
        // its neighbours: window 1 right and bottom, 2 left and bottom, 3 right and top, 4 left
        // and top.
        int marginRight = 0, marginBottom = 0, marginLeft = 0, marginTop = 0;//四个初始边距基数
        View layout = null;//根据选中的窗口切换布局
        ConstraintLayout.LayoutParams layoutParams = null;
        if (selectIndex == 1) {
            layout = mBinding.oneVideoLayout.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginBottom = 1;
                marginRight = 1;
            } else {
                videoZoomUIHind(true, false, false, false);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        } else if (selectIndex == 2) {
            layout = mBinding.twoVideoLayout.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginLeft = 1;
                marginBottom = 1;
            } else {
                videoZoomUIHind(false, true, false, false);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        } else if (selectIndex == 3) {
            layout = mBinding.threeVideoLayout.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginRight = 1;
                marginTop = 1;
            } else {
                videoZoomUIHind(false, false, true, false);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        } else if (selectIndex == 4) {
            layout = mBinding.fourVideoLayout.getRoot();

            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginLeft = 1;
                marginTop = 1;
            } else {
                videoZoomUIHind(false, false, false, true);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        }
        //退出放大时，切换为码流1
        if (isZoomed) {
            // Leaving the enlarged view restores all four windows and drops to stream 1, whatever
            // quality was playing.
            videoZoomUIHind(true, true, true, true);
            getCurrentSelectVideo(mDeviceId).switchStream(1);
            EasySP.getInstance(this).putInt(mDeviceId + "StreamIndex", 1);
            setRenderBG(getCurrentVideo(selectIndex));
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !isOneStream()) {
                quality_btn_ll.setVisibility(View.VISIBLE);
            }
        }
        if (isZoomed) {
            layoutParams.rightMargin = DensityUtils.dp2px(this, marginRight);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, marginBottom);
            layoutParams.leftMargin = DensityUtils.dp2px(this, marginLeft);
            layoutParams.topMargin = DensityUtils.dp2px(this, marginTop);
            layout.setLayoutParams(layoutParams);
            mBinding.promptIcon.setImageResource(R.drawable.multiscreen_comeout);
            mBinding.landscapeControl.screenImage.setImageResource(R.drawable.multiscreen_comeout);
            mIsZoom = false;
        } else {
            hideAllVideoBg();
            marginLeft = 0;
            marginRight = 0;
            marginTop = 0;
            marginBottom = 0;
            layoutParams.rightMargin = DensityUtils.dp2px(this, marginRight);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, marginBottom);
            layoutParams.leftMargin = DensityUtils.dp2px(this, marginLeft);
            layoutParams.topMargin = DensityUtils.dp2px(this, marginTop);
            layout.setLayoutParams(layoutParams);
             mBinding.promptIcon.setImageResource(R.mipmap.comeback_fourscreen);
             mBinding.landscapeControl.screenImage.setImageResource(R.mipmap.comeback_fourscreen);
            mIsZoom = true;
        }
        isZoomed = !isZoomed;
        video_bg_layout.requestLayout();//用来重绘背景框。
    }

    /**
     * 设置播放窗口播放状态的透明蒙版是否显示
     */
    public void setDisableViewVisible(boolean visible) {
        // The cover is forced on while the selected slot is busy or offline, or its camera is
        // closed; only otherwise does visible decide. With no selected device the cover is shown,
        // and when the device is in no window nothing changes.
        if (!TextUtils.isEmpty(mDeviceId)) {
            VideoUIHelp uiHelp = getCurrentSelectVideo(mDeviceId);
            if (uiHelp != null) {
                boolean isBusy = uiHelp.isBusy();
                boolean isCurrentDeviceOnline = uiHelp.isCurrentDeviceOnline();
                // 获取设备是否打开
                boolean isCameraOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
                if (disable_view != null) {
                    disable_view.setVisibility((isBusy || !isCurrentDeviceOnline || !isCameraOpenFlag) ? View.VISIBLE : visible ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            if (disable_view != null) {
                disable_view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * With isTimer set, choosing auto only records 104 and reopens the light panel. Otherwise the
     * progress dialog opens and setLightAuto sends IR AUTO.
     */
    public void setLightAuto(View view) {
        if (isTimer) {
            //定时状态下切换红外模式
            lightInterval = 104;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightAuto();
        }
    }

    /**
     * 多分屏选中的背景
     */
    public void setRenderBG(VideoUIHelp videoUIHelp) {
        // Draws the selection frame. The chosen window gets the dp_2 layout height and its
        // background image shown; every other window gets dp_0 and a hidden image. Windows without
        // a render view are left untouched.
        if (videoUIHelp instanceof OneVideoUIHelp && mVideoUIHelp1.getRenderView() != null) {
            mVideoUIHelp1.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            oneRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp1.getRenderView() != null) {
                mVideoUIHelp1.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                oneRenderViewBg.setVisibility(View.GONE);
            }
        }

        if (videoUIHelp instanceof TwoVideoUIHelp && mVideoUIHelp2.getRenderView() != null) {
            mVideoUIHelp2.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            twoRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp2.getRenderView() != null) {
                mVideoUIHelp2.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                twoRenderViewBg.setVisibility(View.GONE);
            }
        }
        if (videoUIHelp instanceof ThreeVideoUIHelp && mVideoUIHelp3.getRenderView() != null) {
            mVideoUIHelp3.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            threeRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp3.getRenderView() != null) {
                mVideoUIHelp3.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                threeRenderViewBg.setVisibility(View.GONE);
            }
        }
        if (videoUIHelp instanceof FourVideoUIHelp && mVideoUIHelp4.getRenderView() != null) {
            mVideoUIHelp4.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            fourRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp4.getRenderView() != null) {
                mVideoUIHelp4.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                fourRenderViewBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置选择不同的设备进行不同的ui处理
     */
    public void setSelectStatus(final int position, final String groupId, String deviceId) {
        // Resets the other windows' looks first, and stops there while a window is enlarged.
        // Otherwise it closes the landscape rockers when the device changes, switches groupId,
        // mDeviceId and isOldDevice, and rewires the rockers. For a non-empty device it then
        // reloads config, controls, stream labels, share text and sensors, closes the light and IR
        // panels, and for new-protocol devices reloads the light policies and mode. An empty
        // window leaves mDeviceId empty.
        this.position = position;
        setVideoUIStatus(position);
        if (mIsZoom) {
            return;
        }
        // The PTZ stop goes to the device the rocker is moving, only while it is moving and the
        // selection changes to another device or to an empty window, and not while the preset
        // fragment is cruising.
        if (isRockerViewMove && (!TextUtils.isEmpty(deviceId) && !deviceId.equals(this.mDeviceId)) || isRockerViewMove && TextUtils.isEmpty(deviceId)) {
            if (presetFragment != null && presetFragment.isItCruising()) {
                return;
            }
            ZJViewerSdk.getInstance().newDeviceInstance(this.mDeviceId).stopCtrlPtz(new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code) {
                }
            });
        }
        // The landscape rockers close only when a device was selected and the new id differs from
        // it.
        if (!TextUtils.isEmpty(this.mDeviceId) && !this.mDeviceId.equals(deviceId)) {
            resetLandRightReckerUI();
        }
        this.groupId = groupId;
        this.mDeviceId = deviceId;
        if (!TextUtils.isEmpty(deviceId)) {
            isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        }
        initRockerView();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        //刷新是否静音的UI逻辑判断
        if (!playAudio) {
            getCurrentSelectVideo(mDeviceId).getRenderView().activateVoice();
        }
        VideoUIHelp currentViedo = getCurrentSelectVideo(mDeviceId);
        loadDeviceConfig(mDeviceId);
        currentViedo.bindRenderBackground();
        if (currentViedo.isCurrentDeviceOnline()) {//设备在线
            initViews();
        } else {//设备不在线
            showDeviceCloseRl(false);
        }
        currentViedo = getCurrentSelectVideo(mDeviceId);
        setStreamIndexUI();
        if((currentViedo != null) && (hmMediaRenderView != null)){
            hmMediaRenderView = currentViedo.getRenderView();
            hmMediaRenderView.activateVoice();
        }
        mCreentBean = getCreentBean(position);
        setShareText();
        refreshDACRecyclerView();
        //切换设备后，隐藏各种右侧弹出的Content
        if (infrared_setting.getVisibility() == View.VISIBLE) {
            infrared_setting.setVisibility(View.GONE);
        }
        if (light_setting.getVisibility() == View.VISIBLE) {
            light_setting.setVisibility(View.GONE);
        }
        if (mNew_light_setting.getVisibility() == View.VISIBLE) {
            mNew_light_setting.setVisibility(View.GONE);
        }
        if (!isOldDevice) {
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
            getLightInterval();
            initMonitorTimePeriodEvent();
        }
    }

    /**
     * 设置分享文字
     */
    public void setShareText() {
        // Shared devices show who shared them, using the owner id of mCreentBean and a default
        // name when the name is unknown. Owned devices clear the text.
        if (isShared && mCreentBean != null) {
            String shareFromName = AccountInfoProvider.getInstance(this).getUserName(mCreentBean.getOwnerID());
            mBinding.rightText.setText(String.format(getString(R.string.share_by_other_people_label), TextUtils.isEmpty(shareFromName) ? getResources().getString(R.string.share_default_people_label) : shareFromName));
        } else {
            mBinding.rightText.setText("");
        }
    }

    /**
     * Updates only the labels; the stream itself is not switched. With the default of 1, every
     * value except 2 shows VGA.
     */
    public void setStreamIndexUI() {
        int index = EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex", 1);
        land_current_quality_tv.setText(index != 2 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        current_quality_tv.setText(index != 2 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        getCurrentSelectVideo(mDeviceId).setStreamQuality(index == 2 ? R.string.streamer_qulity_label_hd
                : R.string.streamer_qulity_label_vga);
    }

    /**
     * 拍照提示信息
     */
    public void showCapturePrompt() {
        // promptType 2 makes the look button open the picture list. This and showRecordPrompt set
        // the same saved-success text. The 5 s hide timer is restarted, so a second prompt gets
        // its full 5 s.
        promptType = 2;
        // Portrait uses the portrait prompt views; any other value uses the landscape ones.
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);

        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * 录像提示信息
     */
    public void showRecordPrompt() {
        // promptType 1 makes the look button open the video list.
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
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * 设置是否静音
     *
     * @param isOff true是静音
     */
    public void soundOfforOn(boolean isOff) {
        // Does nothing without a selected window. Muting or unmuting also updates playAudio and
        // both sound icons; unmuting activates the render view's voice before stopping the mute.
        if (getCurrentSelectVideo(mDeviceId) != null) {
            if (isOff) {
                playAudio = false;
                sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
                landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
                getCurrentSelectVideo(mDeviceId).startMuteAudio();
            } else {
                playAudio = true;
                getCurrentSelectVideo(mDeviceId).getRenderView().activateVoice();
                sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
                landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
                getCurrentSelectVideo(mDeviceId).stopMuteAudio();
            }
        }
    }

    /**
     * 根据在线状态设置控制栏的显示
     *
     * @param isOnline   是否在线
     */
    public void setRelativeUI(boolean isOnline, View controlRl) {
        // Stores isOnline for screenAll. The landscape quality, control and full-screen buttons
        // show only while online; going offline also hides the landscape bottom bar.
        this.isOnline = isOnline;
        if (isOnline) {
            land_quality_btn_ll.setVisibility(View.VISIBLE);
            land_control_img_rl.setVisibility(View.VISIBLE);
            mScreenAllLl.setVisibility(View.VISIBLE);
        } else {
            land_quality_btn_ll.setVisibility(View.GONE);
            land_control_img_rl.setVisibility(View.GONE);
            relative_down.setVisibility(View.GONE);
            mScreenAllLl.setVisibility(View.GONE);
        }
    }

    /**
     * 更新录制按钮的图标
     */
    public void setRecordUI(boolean isRecord) {
        // Sets recording, which decides whether the next record tap stops or starts, and swaps
        // both record icons to match.
        recording = isRecord;
        if (recording) {
            record_imgBtn.setImageResource(R.drawable.recording_on_select);
            landscape_record_video.setImageResource(R.drawable.land_record_on_selector);
        } else {
            record_imgBtn.setImageResource(R.drawable.recording_off_selector);
            landscape_record_video.setImageResource(R.drawable.land_record_off_selector);
        }
    }

    /**
     * A talk held for less than this many milliseconds, counted from statTalk to stopTalk, gets
     * the hold-to-talk warning.
     */
    private static final int LONG_CLICK_TIME = 500;


    /**
     * Opens the device picker for window index, listing the devices not yet in this group; a toast
     * shows instead when none are left. In landscape the list opens in the overlay as a
     * VideoDeviceListFragment, with the overlay width set to mDisplayHeight, and its clicks come
     * back through itemClick. In portrait SelectDeviceActivity is started for request 4000. Both
     * paths pass a uuid and the position.
     */
    public void startForActivity(int index) {
        ArrayList<ListDeviceBean> listDevice = (ArrayList<ListDeviceBean>) screeningDevice();
        if (null == listDevice || listDevice.size() <= 0) {
            ToastUtil.showBottomLong(getString(R.string.device_multiscreen_noselect));
            return;
        }
        if (orientationStatus != Configuration.ORIENTATION_PORTRAIT) {
            deviceListFragmentAnimator(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.overlayContainer.getLayoutParams();
            layoutParams.width = mDisplayHeight * 3 / 3;
            mBinding.overlayContainer.setLayoutParams(layoutParams);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            VideoDeviceListFragment videoDeviceListFragment = new VideoDeviceListFragment();
            videoDeviceListFragment.setItemClickLinsner(this);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("dataList", listDevice);
            for (LocalDataGroupBean localDataGroupBean : mGroupData) {
                if (!TextUtils.isEmpty(localDataGroupBean.getUuid())) {
                    bundle.putString("uuid", localDataGroupBean.getUuid());
                    break;
                }
            }
            bundle.putInt("position", index);
            videoDeviceListFragment.setAraguments(bundle);
            transaction.replace(R.id.device_list_fragment, videoDeviceListFragment);
            transaction.commit();
        } else {
            Intent intent = new Intent(GroupLiveVideoActivity1.this, SelectDeviceActivity.class);
            intent.putExtra("uuid", mUUID);
            intent.putExtra("position", index);
            intent.putParcelableArrayListExtra("dataList", listDevice);
            startActivityForResult(intent, 4000);
        }
    }

    /**
     * Connects every window except the selected one, which initView connects itself. With no
     * selected window, all four are connected.
     */
    protected void startVideo() {
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp1) {
            mVideoUIHelp1.onConnectFailRetry();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp2) {
            mVideoUIHelp2.onConnectFailRetry();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp3) {
            mVideoUIHelp3.onConnectFailRetry();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp4) {
            mVideoUIHelp4.onConnectFailRetry();
        }
    }

    /**
     * Starts push-to-talk. Buttons that could interfere are made unclickable, downTime is stamped,
     * and orientation is locked to the layout showing (portrait while the bottom layer is
     * visible). Then the icons show muted, playback is muted and talkback starts on the selected
     * window.
     */
    public void statTalk() {
        hiddenFucntionFlag = false;
        sound_imgBtn.setClickable(false);
        ptz_imgBtn.setClickable(false);
        fullScreen_imgBtn.setClickable(false);
        capture_imgBtn.setClickable(false);
        record_imgBtn.setClickable(false);
        downTime = System.currentTimeMillis();
        if (title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
        landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        VideoUIHelp videoUIHelp = getCurrentSelectVideo(mDeviceId);
        if (videoUIHelp != null) {
            videoUIHelp.setTalkVolumeIcon(true);
            videoUIHelp.getRenderView().activateVoice();
            videoUIHelp.startMuteAudio();
            videoUIHelp.startTalkback();
        }
    }

    public void stopRecordVideo(int type) {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).finishRecording();
        }
    }

    /**
     * Mutes only when the stored switch says sound is on.
     */
    public void stopSound() {
        boolean soundSwitch = EasySP.getInstance(this).getBoolean("sound_switch" + mDeviceId, false);
        if (!TextUtils.isEmpty(mDeviceId) && soundSwitch) {
            soundOfforOn(true);
        }
    }

    /**
     * Reverses statTalk: the buttons become clickable again and hiddenFucntionFlag is restored,
     * and rotation is unlocked only in portrait. A hold shorter than LONG_CLICK_TIME, such as 300
     * ms since downTime, shows the too-short toast. touchUp then restores the audio and stops
     * talkback.
     */
    public void stopTalk() {
        sound_imgBtn.setClickable(true);
        ptz_imgBtn.setClickable(true);
        fullScreen_imgBtn.setClickable(true);
        capture_imgBtn.setClickable(true);
        record_imgBtn.setClickable(true);
        hiddenFucntionFlag = true;
        if (title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        if (System.currentTimeMillis() - downTime < LONG_CLICK_TIME) {
            showToast(com.torrelia.care.viewer.R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

    /**
     * Restores sound from playAudio after a talk or before going full screen, then stops talkback
     * on the selected window.
     */
    public void touchUp() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        if (!playAudio) {
            mBinding.middleCtrlPanel.soundButton.setImageResource(R.drawable.sound_off_selector);
            mBinding.landscapeControl.soundImage.setImageResource(R.drawable.land_sound_off_selector);
            getCurrentSelectVideo(mDeviceId).startMuteAudio();
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
            getCurrentSelectVideo(mDeviceId).stopMuteAudio();
        }
        getCurrentSelectVideo(mDeviceId).stopTalkback();
    }

    /**********************************设置灯光的自动或开关**********************************************/

    /**
     * 设置灯光自动
     */
    private void setLightAuto() {
        // Requests IR AUTO through the old or new manager after hiding both light panels;
        // lightInterval becomes 104 only on success. The callbacks close the progress dialog that
        // the caller opened.
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 104;
                dismissDialog();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO, callBack);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO, callBack);
        }
    }

    /**
     * 设置灯光
     */
    public void setLightIR(View sender) {
        // With isTimer set, choosing IR only records 105 and reopens the light panel; otherwise a
        // request goes out through setLightIR.
        if (isTimer) {
            lightInterval = 105;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightIR();
        }
    }

    private void initMonitorTimePeriodEvent() {

    }

    private void setIrmodeIcon(IRModeEnum irModeEnum) {

    }

    /**
     * The answer comes back as message 303 on handler, which sets irAuto.
     */
    protected void isIRLedAuto() {
        DeviceManager.getInstance().checkTimePolicyState(mDeviceId, handler);
    }

    private void setTouchListener() {
        new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int screenWidth = land_screen_rl.getWidth();
                float tapX = e.getX();
                if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE && isLandRockerShowing) {
                    if (tapX < screenWidth / 2) {
                        land_left_rocker_rl.setVisibility(View.VISIBLE);
                        land_right_rocker_rl.setVisibility(View.GONE);
                        land_left_rocker_rl.invalidate();
                    } else {
                        land_left_rocker_rl.setVisibility(View.GONE);
                        land_right_rocker_rl.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * A long press on a mic view asks for RECORD_AUDIO and starts talking once the permission is
     * granted. Returning false reports the long click as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string.audio_permission_propmt), () -> {
            statTalk();
        });
        return false;
    }

    public void showDeviceCloseRl(boolean isShow) {
        if (isShow) {
            device_close_rl.setVisibility(View.VISIBLE);
        } else {
            device_close_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Alert about a device check problem; confirming it closes the screen.
     */
    public void showDialog() {
        CommonDialogUtil.getInstance().showMessageOnUiThread(GroupLiveVideoActivity1.this, R.string.alert_title, getString(R.string.device_check_exception), () -> finish());
    }

    public String getCurrentDeviceId() {
        return mDeviceId;
    }

    public Runnable getRunnable() {
        return runnable;
    }


    public void showInfraredSetting() {
        alartIrDialog();
    }

    public void showLightSetting(View sender) {
        setSelectIrMode();
    }

    public void hindDeviceListFragment(boolean show) {
        if (show) {
            mBinding.overlayContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.overlayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 更新多灯开关状态
     */
    private void updateMultiLightStatu(final CheckBox cb, final boolean isOpen, final MultilightTimeDataBase dataBase) {
        getWhiteLightTimePeriodMannage().applyTimerData(dataBase, new OpenLightCallBack() {

            @Override
            public void onFail() {
                ZJLog.d("updateWhiteLightOpenFlag", "onFail lightInterval =" + lightInterval);
                cb.setChecked(!isOpen);
                mLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess() {
                ZJLog.d("updateWhiteLightOpenFlag", "success lightInterval =" + lightInterval);
                settingMultiLightNum++;
                cb.setChecked(isOpen);
                dataBase.setOpenFlag(isOpen);
                if (settingMultiLightNum == isRequestNum) {
                    isNetWorkRequest = false;
                    mNew_light_setting.setVisibility(View.GONE);
                    mLoadingDialog.dismissLoading();
                    settingMultiLightNum = 0;
                    isRequestNum = 0;
                }
            }
        });
    }


    /**********************************************************************************************/

    /**************************************拖动排序**************************************************/

    /**
     * 拖动排序
     */
    class ItemDragCallback extends ItemTouchHelper.Callback {

        /**
         * Cells can move in all four directions and never swipe, and long-press drag is turned
         * off.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        /**
         * Each step of a drag moves the item in the adapter from the source position to the target
         * position and accepts the move.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            recyclerAdapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * A picked-up cell gets the selected background; clearView puts back the normal background
         * when the drag ends.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.findViewById(R.id.container_view).
                        setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.findViewById(R.id.container_view).
                    setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**********************************************************************************************/

    void changeScreen() {

        // After 2 s, rotation is unlocked if the system auto-rotate setting is on. With it off,
        // the orientation the caller requested stays.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int autoRotate = Settings.System.getInt(
                        GroupLiveVideoActivity1.this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                if (autoRotate == 1) {
                    GroupLiveVideoActivity1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        }, 2000);
    }
}
