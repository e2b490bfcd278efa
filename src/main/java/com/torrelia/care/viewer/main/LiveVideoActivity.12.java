package com.torrelia.care.viewer.main;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.utils.ScreenUtils;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.callback.MultiLightTimeSettingCallback;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import java.util.Timer;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 直播页面
 */
@EActivity
@BindEventBus
public class LiveVideoActivity extends com.torrelia.care.viewer.main.BaseActivity implements
        View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {

    /**
     * Static, so one value is shared by all instances; onDestroy sets it to 0.
     */
    private static int time = 5;
    public boolean playAudio;
    protected String mDeviceId;

    private boolean isDoubleScreenPlay;

    //是否只开启一个流
    public boolean oneStream;
    protected String deviceName;
    public boolean exit;

    private boolean isVideoPlay = false;
    private ImageView electronic_zoom_icon;
    private MultiLightTimeView mNew_light_setting;
    public ChangeVideoZoomView change_video_zoom;
    private View mHuman_region_title_rl;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    protected long enterTime;
    protected long loadingDuration;
    protected long startStreamTime;
    protected int orientationStatus = 1;
    protected DeviceBean deviceInfo;
    @ViewById
    RelativeLayout land_screen_rl;
    @ViewById
    RelativeLayout relative_up;
    @ViewById
    RelativeLayout relative_down;
    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    View bottom_view;
    @ViewById
    RelativeLayout video_bg_rl;
    private RelativeLayout.LayoutParams video_bg_params;
    @ViewById
    RelativeLayout title_rl;
    @ViewById
    RelativeLayout double_screen_title_rl;
    @ViewById
    View light_setting;
    LiveHandler mHandler;
    protected int mDisplayWidth;
    protected int mDisplayHeight;
    boolean recording = false;
    @ViewById
    LinearLayout land_quality_btn_ll;
    @ViewById
    ImageView landscape_mic_image;

    protected int lightInterval;
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;

    private ProgressBar sound_progress;
    private PresetFragment presetFragment;
    public boolean supportPtz;
    private CameraBean mCameraBean;
    /**
     * vr的ptz定时器
     */
    private JoystickTask vrPtzTimerTask;
    private TextView vertical_land_network_speed;
    private ConstraintLayout vertical_device_status;
    private ConstraintLayout mDeviceTrafficTips;
    private boolean hasMultipleCamera;
    public boolean deviceOpenFlag;
    private IRModeEnum irMode = IRModeEnum.AUTO;
    private IZJViewerDevice viewerDevice;
    ImmersionModeFragment immersionModeFragment;
    private CameraConfigListener liveVideoIDeviceCfgUpdateListener;
    /**
     * Bound to the main looper, so posted timeouts run on the UI thread.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private Timer timer = new Timer();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(true, getLayoutRes());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        initValue(getIntent());
        initDoubleVideoPlay();
        setIsBackgroundCall(true);
        BasicActivity.Companion.addActivity(this);
        // Registered here and unregistered in onDestroy, so the listener lives as long as this
        // activity.
        liveVideoIDeviceCfgUpdateListener = new CameraConfigListener(this, mDeviceId);
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onResume() {
        super.onResume();
        // Every resume locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        UmengManager.onPageResume(this);
        ZJLog.e(TAG, "onResume");
        // A visible talk volume bar on resume means talk was still active, so talk is stopped and
        // the bar hidden.
        if (sound_progress.getVisibility() == View.VISIBLE) {
            sound_progress.setVisibility(View.GONE);
            stopTalk();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setGone();
        }
        // onPause unregisters unconditionally, so registration is redone on every resume; the
        // check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        defaultElectronicCruise();

        // The dialog is built once per activity instance. A chosen time sets lightInterval and
        // then applies the selected IR mode.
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
        ZJLog.e(TAG, "onPause");
        super.onPause();
        pauseElectronicCruise();
        EventBus.getDefault().unregister(this);
        // If the device is open and the screen is in landscape, pausing forces portrait and
        // re-lays out the screen, so the activity resumes in the portrait layout.
        if (deviceOpenFlag) {
            if (orientationStatus == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                changeScreen();
            }
        }
        // A light setting panel still open at pause is cancelled rather than kept.
        if (mNew_light_setting != null && mNew_light_setting.getVisibility()==View.VISIBLE) {
            mNew_light_setting.onCancelClick();
        }
    }

    public void onRecordCaptureShare() {
        int version = Build.VERSION.SDK_INT;
        //版本在android 9 及以下， android 6.0以上
        if (version <= 28 && version >= 23) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(com.torrelia.care.viewer.R.string.no_device_storage_limit_savingvideos), new RequstPermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    shareByVideo();
                }
            });
        } else {
            shareByVideo();
        }
    }

    public void onMultiLightClick(MultilightTimeDataBase dataBase) {
        View view = LayoutInflater.from(this).inflate(com.torrelia.care.viewer.R.layout.multi_light_item_dialog, null);
        // The dialog is shown before its window content is set. The window is then widened to full
        // width and pinned to the bottom.
        mBuilder = new AlertDialog.Builder(this, com.torrelia.care.viewer.R.style.dialogNoBg).create();
        mBuilder.show();
        Window m_window = mBuilder.getWindow();
        m_window.setContentView(view);
        WindowManager.LayoutParams attributes = m_window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        m_window.setAttributes(attributes);
        m_window.setGravity(Gravity.BOTTOM);

        view.findViewById(com.torrelia.care.viewer.R.id.edit_multi_light).setOnClickListener(v -> onEditMultiLightClick(dataBase, v));

        ((TextView) view.findViewById(com.torrelia.care.viewer.R.id.cancel)).setOnClickListener(v -> onCancelMultiLightClick(v));

    }
    /**
     * 上报直播统计事件
     */
    protected void onLiveVideoEvent() {
        String cloudGrade = "无";
        int chargePackageId = ChargeManager.getInstance().getCurChargePackageId(this, mDeviceId);
        // Package ids pair up to the same grade (1 and 5, 2 and 6, 3 and 7); any other id keeps
        // "无".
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
        boolean networkStatus = AppUtils.getNetworkStatus();
        boolean useAiFunction = false;
        String loadingTime;
        // Integer division truncates to whole seconds, so each bucket covers a full second more
        // than its label. For example, 1999 ms gives 1 and reports "≤1s", 5999 ms gives 5 and
        // reports "1~5s", 10999 ms gives 10 and reports "5~10s", and 11000 ms or more reports
        // "超时".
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
        UmengManager.reportLiveVideoEvent(this, "主动打开", loadingTime, deviceName, cloudGrade, DateUtils.formatDate(enterTime, "HH"), DateUtils.formatDate(exitTime, "HH"), useAiFunction, networkStatus, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横竖屏切换
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // After forcing portrait, free rotation is restored 2000 ms later, and only if
                // system auto-rotate is on; otherwise the activity stays locked to portrait.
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
                // Stats are reported before exit() while enterTime and loadingDuration still hold
                // this session's values.
                onLiveVideoEvent();
                exit();
            }

            // Back is consumed in both orientations, so the default finish never runs. In
            // landscape it only rotates, and in portrait it leaves through exit().
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onFirstVideoFrameShow() {
        isVideoPlay = true;
        if (immersionModeFragment != null) {
            immersionModeFragment.onFirstVideoFrameShow();
        }
        if (isDoubleScreenPlay && PhoneUtils.isTablet(this)) {
            if (mHuman_region_title_rl != null && mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                // All pending callbacks on timerHandler are cleared first, so only one 5000 ms
                // title timeout is active after each first frame.
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler.postDelayed(() -> onHumanRegionTitleTimeout(), 5000);
            }
        }
        //视频显示后初始化镜头视图
        initLensView(true);
        // enterTime is the moment video became visible, not when the activity opened;
        // onLiveVideoEvent reports it as an hour of day.
        enterTime = System.currentTimeMillis();
        // loadingDuration runs from startStreamTime to the first frame. For example, a stream
        // started at 10000 ms whose first frame arrives at 12500 ms gives 2500, which
        // onLiveVideoEvent reports as "1~5s".
        loadingDuration = System.currentTimeMillis() - startStreamTime;
        hmMediaRenderView.activateVoice();
        // Audio is unmuted only when playAudio is set, and talk is stopped first; otherwise the
        // stream stays muted.
        if (playAudio) {
            hmMediaRenderView.stopTalk();
            hmMediaRenderView.stopMute();
        } else {
            hmMediaRenderView.startMute();
        }
        // In double-screen play the wait dialog is left to onDoubleScreenFirstFrame, 500 ms later,
        // instead of being dismissed here.
        if (isDoubleScreenPlay) {
            mHandler.postDelayed(() -> onDoubleScreenFirstFrame(), 500);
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
        // A volume of -2 hides the bar, and 0 leaves its visibility as it is. Any other value
        // shows the bar at that progress.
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
        // Removes every sticky event on the default bus, not only those posted for this screen.
        EventBus.getDefault().removeAllStickyEvents();
        NotificationManager.getInstance().setWeakNotice(false);
        // Cleared here; onNewIntent sets it to the new device id.
        settingGotoPageable("");
        if (liveVideoIDeviceCfgUpdateListener != null) {
            ZJViewerSdk.getInstance().unregisterDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old device's stream and recording are stopped before initValue replaces mDeviceId,
        // so they do not carry over to the new device.
        if (hmMediaRenderView != null) {
            hmMediaRenderView.stopStream();
        }
        if (recording) {
            stopRecordVideo();
        }
        initValue(intent);
        initDoubleVideoPlay();
        if (!deviceInfo.isSupport4G()){
            mDeviceTrafficTips.setVisibility(View.GONE);
        }
        ZJLog.e(TAG, "onNewIntent");
        settingGotoPageable(mDeviceId);
        onStart();
        // The preset fragment belongs to the previous device; it is discarded so clickPtzBtn can
        // build a new one.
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
        IRModeEnum curIRWorkMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        // When a camera update changes the IR mode, only the IR icon is refreshed and the zoom
        // sync below is skipped for that call; zoom is synced only when the IR mode is unchanged.
        if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(devid) && s == DeviceCfgItemEnum.CAMERA && curIRWorkMode != irMode) { //当前irmode如果和接口回调的不一致，调用设置获取irmode
            irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
            setIrmodeIcon();
        } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(devid) && s == DeviceCfgItemEnum.CAMERA) {
            viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            mCameraBean = viewerDevice.getCamInfo();

            if ((change_video_zoom != null && mCameraBean.getZoomAbility() == 2) || mCameraBean.getZoomAbility() == 3) {
                // A zoom of 0 or less from the device is ignored, so the zoom view keeps its last
                // value.
                if (mCameraBean.getCurZoom() > 0.0) {
                    change_video_zoom.setZoom(mCameraBean.getCurZoom());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mHandler.removeCallbacks(hideRunnable);
        hidePrompt();
        // In double-screen play every pending mHandler callback is dropped on rotation, including
        // a pending onDoubleScreenFirstFrame.
        if (isDoubleScreenPlay) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The record timer is removed and posted again, so exactly one copy keeps running after
        // the layout changes.
        if (recording) {
            mHandler.removeCallbacks(mTimeRunnable);
            mHandler.post(mTimeRunnable);
        }
        // orientationStatus is 1 for portrait and 2 for landscape; onPause reads it to rotate
        // back.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationStatus = 1;
        } else {
            orientationStatus = 2;
        }
        hmMediaRenderView.orientationChanged(orientationStatus);
        // Double-screen mode is used whenever this device's resolution mode differs from the
        // single-stream mode; otherwise single-screen mode is used.
        int mode = VideoPlayModeSelector.getSingleStreamMode() != VideoPlayModeSelector.getResolutionMode(mDeviceId)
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
            // Fullscreen and no-limits flags let the landscape video cover the status bar area.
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
            // On notched screens the landscape controls are shifted left by the status bar height,
            // and the mic keeps an extra 15 dp. For example, with a 75 px status bar at density 3,
            // the mic margin is 45 + 75 = 120 px.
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
            mHandler.postDelayed(runnable, 5000L);

            hmMediaRenderView.setSupportGestureDetector(true);
            // Each switch to landscape sets this VR mode and resets the lens, so a previous lens
            // choice does not carry over.
            hmMediaRenderView.switchVRMode(VRMode.SideHemisphereEx);
            //每次切换成横屏时重置一次镜头
            hmMediaRenderView.resetGLRenderCamId();
        }
    }

    Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            hidePrompt();
        }
    };
    private RecordTimeRunnable mTimeRunnable;

}
