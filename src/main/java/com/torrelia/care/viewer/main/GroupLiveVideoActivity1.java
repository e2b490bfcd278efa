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
import com.torrelia.care.viewer.utils.ScreenUtils;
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

import ptz.PtzStatus;

/**
 * 分组直播多窗口类
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {
    protected ActivityHandler handler;
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    public boolean showImage = true;
    protected String mDeviceId;
    protected String groupId;
    private PageFunctionModel pageFunctionModel;
    protected DeviceBean deviceInfo;
    public int promptType;
    protected String weakDeviceId;
    private GroupLiveVideoMainBinding mBinding;
    public int lightInterval;
    public boolean irAuto = true;
    private IZJViewerDevice viewerDevice;
    private boolean isOnline;
    private CameraBean mCameraBean;
    protected Disposable connectFailDisp;
    private IZJViewerIoT izjViewerIoT;
    public int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    //PTZ请求数据
    private int PValue = -1;
    private int TValue = -1;
    private Timer timer = new Timer();
    public boolean apMode;
    private String mUUID;

    private final int VIDEOINDEX_1 = 1, VIDEOINDEX_2 = 2,
            VIDEOINDEX_3 = 3, VIDEOINDEX_4 = 4;

    boolean isNetWorkRequest = false;

    boolean recording = false;
    public boolean callStopStream, isLandRockerShowing;
    private boolean gotoSetting = false;

    boolean isZoom = true;

    private int isRequestNum = 0;//记录当前条目发送请求次数

    private JoystickTimerTask vrPtzTimerTask;

    private void VirtualJoysticControlStart(VRVirtualJoysticDirection direction) {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        vrPtzTimerTask = new JoystickTimerTask(direction);
        // Runs the task at once and then every 33 ms, about 30 times a second, until it is
        // cancelled. The old task is cancelled first so only one direction is ever repeated on the
        // shared timer. A TimerTask cannot be scheduled twice, so each start needs a new instance.
        timer.schedule(vrPtzTimerTask, 0, 33);
    }

    class JoystickTimerTask extends TimerTask {
        private VRVirtualJoysticDirection direction;

        public JoystickTimerTask(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public void run() {
            // This runs on the Timer thread, not the main thread. The selected video is looked up
            // again on every tick from the current mDeviceId, so changing the selection redirects
            // the joystick without restarting the task.
            getCurrentSelectVideo(mDeviceId).getRenderView().simulatorVirtualJoysticControl(direction);
        }
    }

    /**
     * Only cancels the task. The reference is kept, and cancelling an already cancelled TimerTask
     * again at the next start has no effect.
     */
    private void VirtualJoysticControlStop() {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
    }

    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private MultiLightViewModle mMultiLightViewModle;

    private List<LocalDataGroupBean> mGroupData;
    private int mSelectItem;
    private LocalDataGroupBean mCreentBean;

    /**
     * Device IDs that are null or empty stop here, before the device is added to the group list,
     * but mDeviceId has already been overwritten. The same bean added twice is appended twice to
     * mGroupData.
     */
    private void addedDevice(int selectPosition, LocalDataGroupBean creentBean) {
        mDeviceId = creentBean.getDeviceID();
        if (TextUtils.isEmpty(mDeviceId)) return;
        this.mCreentBean = creentBean;
        mGroupData.add(creentBean);
        // For an offline device, the player area is still shown and unmuted for this slot.
        if (!DeviceManager.getInstance().isDeviceOnline(mDeviceId)) {
            getCurrentVideo(selectPosition).setPlayerVisible(true);
            getCurrentVideo(selectPosition).setMuted(false);
        }
        // Config is loaded before the rocker and views are set up. The multi-light check further
        // down reads isOldDevice and supportMultiLight after this call has run.
        loadDeviceConfig(mDeviceId);
        initRockerView();
        setDisableViewVisible(false);
        VideoUIHelp videoUIHelp = getCurrentVideo(selectPosition);
        videoUIHelp.setDeviceInfo(creentBean);
        videoUIHelp.bindRenderBackground();
        // In landscape the new slot starts connecting straight away.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoUIHelp.onConnectFailRetry();
        }
        setShareText();
        if (getCurrentSelectVideo(mDeviceId).isCurrentDeviceOnline()) {
            initViews();
        }
        getCurrentSelectVideo(mDeviceId).getRenderView().activateVoice();
        EventBus.getDefault().post(new TypedValue2<>(1013));
        setRelativeUI(DeviceManager.getInstance().isDeviceOnline(mDeviceId), null);

        // The multi-light time list and its view model exist only for devices that support
        // multi-light and are not old devices. Code that uses mCurrentMultiLightTime depends on
        // this branch having run.
        if (!isOldDevice && supportMultiLight) {
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
            initMonitorTimePeriodEvent();
        }
    }

    /**
     * Handles only message 303, infrared auto mode. msg.obj must be a Boolean: any other type
     * fails the cast, and null fails when unboxed.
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
                    activity.irAuto = (boolean) msg.obj;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sorts the given list in place so that entries of JACK type move toward the front.
     * getIoTType() must not be null for any entry.
     */
    private void compareDacInfoList(List<HubIoTBean> dacInfoList) {
        // This property applies to the whole JVM. It selects the legacy merge sort, which does not
        // check comparator consistency the way the default TimSort can.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(dacInfoList, new Comparator<HubIoTBean>() {
            @Override
            public int compare(HubIoTBean s1, HubIoTBean s2) {
                if (s1.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue()) {
                    return -1;
                }
                if (s2.getIoTType().intValue() == AIIoTTypeEnum.JACK.intValue()) {
                    return 1;
                }
                return 1;
            }
        });
    }

    private DacTimerManager oldLedTimerManager;
    /**
     * Auto-hides the top and bottom bars in landscape. It only acts while the top bar is visible
     * and hiddenFucntionFlag allows hiding, so running it in portrait or with the bars already
     * hidden does nothing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            new StringBuilder().append("hiddenFucntionFlag = ").append(hiddenFucntionFlag)
                    .append("  orientationStatus = ").append(orientationStatus)
                    .append("  relative_up = ").append(relative_up.getVisibility())
                    .append(" isLandRockerShowing = ").append(isLandRockerShowing);
            // The out-animation is started before each bar is set to GONE, so the slide plays
            // before the bar disappears.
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

    private MotionAlarmManager mDeviceStrategyManager; // 设备报警策略管理器
    ImageView ir_auto_iv, light_auto_iv, light_ir_iv;
    ImageView light_open_10_iv, light_open_6_iv, light_open_3_iv, light_open_1_iv, ir_close_10_iv;


    ImageView message_type_iv;
    TextView message_type_tv, decoder_tv, message_info_tv, current_quality_tv, land_current_quality_tv, recording_time_tv, land_camera_name, record_capture_prompt_label,
            land_record_capture_prompt_label, open_device_tv, awaken_device_tv, camera_name;
    protected long startStreamTime, loadingDuration, enterTime, downTime;

    boolean hiddenFucntionFlag = true;//处理横屏时，延时隐藏功能按钮

    private boolean isPause = false;

    public boolean deviceOpenFlag;

    private long currentSecond = 0;
    /**
     * Counts recording time in milliseconds by adding 1000 per tick and re-posting itself every
     * second until isPause is set. For example, 65 ticks give 65000 ms for
     * DateUtils.formatDuration. The shown value follows the number of ticks, not the wall clock.
     */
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

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    int settingMultiLightNum = 0;


    private boolean isOldDevice;

    private View mOne, mTow, mThree, mFour;

    private RelativeLayout.LayoutParams title_params;

    private MultiLightTimerManager mWhiteLightTimePeriodMannage;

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
    private boolean mGroupPresetPage;
    private int mHeight;
    private boolean mIsAdded;
    private boolean mIsStop;
    private boolean mIsZoom;
    private TextView mLensButton;
    private int mLineWidth;
    private int mMHeight;
    private int mMeasuredHeight;
    private int mMeasuredWidth;
    private MultiLightTimeView mNew_light_setting;
    private ZJMediaRenderView mOneRenderView;
    private View mOneVideo;
    private PtzStatus mPtzStatus;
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
     * must already be set, which happens only on the multi-light path of addedDevice.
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
     * Channels 1 to 3 map to their own helpers. Any other value, including 0 or a negative number,
     * falls through to the fourth helper.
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
     * Syncs device time for each device in the group that supports the white lamp and is not an
     * old device. Entries with an empty ID are skipped. A single view model is created lazily with
     * the current mDeviceId, while each sync call passes that entry's own ID.
     */
    private void getDeviceTime() {
        MultiLightViewModle mMultiLightViewModle = null;
        for (LocalDataGroupBean i : mGroupData) {
            if (TextUtils.isEmpty(i.getDeviceID())) continue;
            boolean isSupportWhiteLamp = ZJViewerSdk.getInstance().newIoTInstance(i.getDeviceID()).getInnerIoTInfo().isSupportWhiteLamp();
            // This local variable shadows the isOldDevice field and is checked per device.
            boolean isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(i.getDeviceID());
            if (isSupportWhiteLamp && !isOldDevice) {
                if (mMultiLightViewModle == null) mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
                mMultiLightViewModle.syncDeviceTime(i.getDeviceID(), null);
            }
        }
    }

    /**
     * getRealSize gives the full physical height, including system bars.
     */
    private int getScreenHeight() {
        Display defaultDisplay = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.y;
    }

    /**
     * widthPixels leaves out the navigation bar. When adding the bar's height still fits within
     * the real width (with 1 dp of tolerance), the sum is returned. For example, with widthPixels
     * 2200, a bar of 140 and 1 dp = 3 px, 2337 is no more than a real width of 2340, so 2340 is
     * returned. Otherwise the result is 2200.
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getSystemService("window");
        // For this one Xiaomi model the navigation bar adjustment is skipped, and the plain
        // metrics width is used.
        boolean isExcludedModel = PhoneUtils.getInstance().isXiaomi() && TextUtils.equals(Build.MODEL, "2201123C");
        //有导航栏时，宽度可能需要加上导航栏高度
        if (ScreenUtils.hasNavigationBar() && !isExcludedModel) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int navigationBarHeight = ScreenUtils.getNavigationBarHeight();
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
}
