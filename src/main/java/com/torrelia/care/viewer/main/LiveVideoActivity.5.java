package com.torrelia.care.viewer.main;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.BitmapUtils;
import com.torrelia.framwork.utiles.CommonUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import java.lang.ref.WeakReference;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

import v2.PageFunctionProvider;

@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {


    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    @ViewById
    RelativeLayout video_bg_rl;
    @ViewById
    RelativeLayout title_rl;
    @ViewById
    LinearLayout back_ll;
    @ViewById
    LinearLayout quality_btn_ll;
    @ViewById
    ImageButton light_imgBtn;
    @ViewById
    RelativeLayout relative_up;
    @ViewById
    RelativeLayout relative_down;
    @ViewById
    LinearLayout device_close_rl;
    @ViewById
    Group fish_zoom_layout;
    @ViewById
    RelativeLayout double_screen_title_rl;
    @ViewById
    ImageButton direction_up_imgBtn;
    @ViewById
    ImageButton direction_down_imgBtn;
    @AnimationRes
    public Animation slide_up_alpha_out;
    @AnimationRes
    public Animation slide_up_in;
    @AnimationRes
    public Animation slide_bottom_in;
    protected String sharePath;
    protected DeviceBean deviceInfo;
    protected String mDeviceId;
    protected int mDisplayWidth;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private LoadingDialog mLoadingDialog;
    public boolean supportWhiteLamp;
    protected int lightInterval;
    public boolean isLandRockerShowing;//是否正在显示摇杆
    public boolean isLandZoomShowing;//是否正在显示摇变倍矫正按钮
    public boolean deviceOpenFlag;//设备开启标志位
    @ViewById
    ImageView land_control_img;
    @ViewById
    RelativeLayout land_control_img_rl;
    @ViewById
    RelativeLayout land_left_rocker_rl;
    @ViewById
    RelativeLayout land_right_rocker_rl;
    private CheckBox change_inner_video_mode;
    private CheckBox move_position_3D;
    private CheckBox navigation_3d;
    ImmersionModeFragment immersionModeFragment;
    private static boolean isPlayVideo;
    private static int time = 5;
    private View land_zoom_layout;
    private View mHuman_region_title_rl;
    private IZJViewerDevice viewerDevice;
    private boolean hasMultipleCamera;//是否有多镜头
    private LensManager mLensManager;
    private MyRecyclerAdapter recyclerAdapter;
    private View setting_rl;
    private CameraBean mCameraBean;
    private MultiLightTimerManager mWhiteLightTimePeriodMannage;
    int currentMode = VideoPlayModeSelector.readSingleMode();
    private BatteryView batteryView3;// 电量
    private BatteryView vertical_batteryView3;// 竖屏电量
    private ImageView not_electricity;// 未充电
    private ImageView vertical_not_electricity;// 竖屏未充电
    /**
     * Handler for the live page. Code 200 shows the capture prompt on the page and, when present,
     * on the immersion fragment; 400 shows the save-failed toast; 303 stores msg.obj as irAuto.
     */
    protected static class LiveHandler extends Handler {
        private LiveVideoActivity activity;

        public LiveHandler(LiveVideoActivity activity) {
            WeakReference<LiveVideoActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                activity.showCapturePrompt();
                if (activity.immersionModeFragment != null) {
                    activity.immersionModeFragment.showCapturePrompt();
                }
            } else if (msg.what == 400) {
                activity.showToast(R.string.warnning_save_photo_failed);
            } else if (msg.what == 303) {
                // The cast unboxes msg.obj, so a 303 message must carry a Boolean; null or another
                // type throws here.
                activity.irAuto = (boolean) msg.obj;
            }
        }
    }

    /**
     * Ticks once a second while recording and updates the elapsed-time label on the page and the
     * immersion fragment.
     */
    private static class RecordTimeRunnable implements Runnable {
        private LiveVideoActivity activity;

        public RecordTimeRunnable(LiveVideoActivity activity) {
            WeakReference<LiveVideoActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
        }

        @Override
        public void run() {
            // Grows by 1000 per tick, so after three ticks currentSecond is 3000 before it is
            // formatted.
            activity.currentSecond += 1000;
            String formatTime = DateUtils.formatDuration(activity.currentSecond);
            activity.recording_time_tv.setText(formatTime);
            // The loop re-posts itself only while not paused; once isPause is set, the current
            // tick is the last.
            if (!activity.isPause) {
                activity.mHandler.postDelayed(this, 1000);
            }
            activity.immersionModeFragment.setRecrodingTime(formatTime);
        }
    }

    LiveHandler mHandler;
    private RecordTimeRunnable mTimeRunnable;
    private boolean isVideoPlay = false;
    private RelativeLayout.LayoutParams video_bg_params, title_params;
    private PageFunctionModel pageFunctionModel;

    private void selectLightImgButIcon() {
        if (this.supportWhiteLamp) {
            EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(this.mDeviceId).getEnergyInfo();
            // The light button is disabled in super low energy mode, but only for devices that
            // report mode ability.
            if (energyInfoBean != null && energyInfoBean.isSupportModeAbility() && energyInfoBean.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) { //超低功耗时
                this.light_imgBtn.setEnabled(false);
            } else {
                this.light_imgBtn.setEnabled(true);
            }
            int icon = -1;
            // lightInterval values other than these four keep the button's current icon.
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
     * Rebuilds the render view for the given play mode and reinitialises the page state around it.
     */
    private void selectMode(int mode) {
        this.video_bg_rl = findViewById(R.id.video_bg_rl);
        // A view may have only one parent, so the old render view is detached before it is
        // replaced.
        if (hmMediaRenderView != null) {
            ((ViewGroup) (hmMediaRenderView.getParent())).removeView(hmMediaRenderView);
            hmMediaRenderView = null;
        }
        hmMediaRenderView = new ZJMediaRenderView(this, mDeviceId);
        hmMediaRenderView.setGunAndBallCamera(hasMultipleCamera);
        // -1 is MATCH_PARENT, so the render view fills its container in both directions.
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        hmMediaRenderView.setLayoutParams(mLayoutParams);
        // Runs before initView, so the views set up there see the render view already placed for
        // this mode.
        selectPlayModel(mode);
        mHandler = new LiveHandler(this);
        mTimeRunnable = new RecordTimeRunnable(this);
        this.mLoadingDialog = LoadingDialog.newInstance();
        pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this);
        // time is static and shared by every instance, so each rebuild puts it back to 5.
        time = 5;
        mWhiteLightTimePeriodMannage = MultiLightTimerManager.newInstance(BaseApplication.getInstance(), mDeviceId);
        loadDeviceConfig(mDeviceId);
        initFindVeiws();
        initView();
        boolean isClickNotify = getIntent().getBooleanExtra("intent_click_notifacetion", false);
        ZJLog.e(TAG, "onCreate  isClickNotify = " + isClickNotify);
        // Pages opened from a notification are forced to portrait.
        if (isClickNotify) {
            setOrientationPortrait();
        }
        settingGotoPageable(mDeviceId);
        // currentMode changes only after the whole rebuild, so code run during it still sees the
        // previous mode.
        currentMode = mode;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setDirectionTouchListener() {
        // Holding the button moves up and releasing stops. Returning false lets the button keep
        // its normal press handling.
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

    private void selectPlayModel(int mode) {
        // In immersion mode the fragment owns the render view. It autoplays only when video was
        // already playing and the device is open.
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
                // Single and double mode differ only in the screen mode given to the render view.
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            }
            // The render view is added only when the container is empty. It is first detached from
            // any other parent, which the immersion fragment may hold.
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
     * videoStreamId 0 enables 3D navigation and the land control. Any other stream enables 3D
     * move-position when the camera supports it, and disables the land control.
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
        // isLandRockerShowing is cleared just above, so the bars come back whenever the zoom
        // layout is not marked as showing.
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
            // Removing before posting keeps one pending runnable, so each refresh restarts the 5 s
            // countdown.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 5 * 1000);
        }
    }

    /**
     * The title sits under the status bar over the video. The video becomes square (height equals
     * the display width) and no longer starts below the title.
     */
    private void setFishEyeCameraTitle() {
        double_screen_title_rl.setVisibility(View.GONE);
        title_rl.setVisibility(View.VISIBLE);
        title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
        title_params.topMargin = CommonUtils.getStatusBarHeight(this);
        title_rl.setLayoutParams(title_params);
        // video_bg_params must already hold the video container's layout params when this runs.
        video_bg_params.height = mDisplayWidth;
        video_bg_params.removeRule(RelativeLayout.BELOW);
        title_rl.setBackgroundResource(R.color.fish_camera_title_color);
        back_ll.setBackgroundResource(R.color.trans);
        setting_rl.setBackgroundResource(R.color.trans);
        land_control_img.setVisibility(View.GONE);
        fish_zoom_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Auto PTZ movement is stopped only for cameras with rectify ability, and only when a device
     * id and render view exist.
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

    private void refrenshDeviceStatus() {
        refreshLandCameraUIStatus(0);
        // Powered with a battery shows the not-charging icon and hides the level. Powered without
        // a battery hides both. INVISIBLE keeps layout space; GONE does not.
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
                // A negative power level shows the not-charging icon instead of a level.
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
        // The network status query runs only after the device is awake.
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, true, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                getDeviceNetworkStatus(0x3);
            }
        });
    }

    private void setCameraOpenSuccess() {
        if (deviceInfo != null) {
            viewerDevice.getCamInfo().setCameraOpenFlag(true);
        }
        if (currentMode == VideoPlayModeSelector.readImmersionMode()) {
            immersionModeFragment.restartVideo();
        }
        showToast(R.string.warnning_save_successfully);
        device_close_rl.setVisibility(View.GONE);
        // Video restarts 500 ms after the open succeeds. The device is marked open and the
        // orientation unlocked only then.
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
        // The conversion blocks until done, so onVideoFormatConverted is posted to the UI thread
        // while sharing continues on this one.
        boolean ret = ZJViewerSdk.getInstance().getStreamInstance().formatMp4MJpegToH264(sharePath, destPath);
        ZJLog.i(TAG, "formatMp4MJpegToH264 srcPath = " + sharePath + ", destPath = " + destPath + ", ret = " + ret);
        runOnUiThread(() -> onVideoFormatConverted());
        CommonUtils.shareVideo(activity, ret ? destPath : sharePath);
    }

    private void hideDoubleScreenHumanRegionTitle() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }

    private void updateImmersionQualityLayout() {
        setZoomIconLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
        // Half the video height plus 15 dp. For example, a 600 px tall video at density 2 gives a
        // margin of 300 + 30 = 330 px. Before layout getHeight is 0 and only the 15 dp remains.
        layoutParams.bottomMargin = (video_bg_rl.getHeight() / 2) + DensityUtils.dp2px(LiveVideoActivity.this, 15);
        quality_btn_ll.setLayoutParams(layoutParams);
    }

    // Stores the last video frame as the device thumbnail and resets the lens to the default one
    private void saveLastFrameAndResetLens() {
        Glide.d(LiveVideoActivity.this).b();
        // A frame is taken only while video is playing; otherwise the stored thumbnail is left as
        // it was.
        if (hmMediaRenderView != null && isVideoPlay) {
            Bitmap screenshot = hmMediaRenderView.captureVideoImage();
            if (screenshot != null) {
                // Panoramic lenses are converted before saving, so the thumbnail matches what the
                // lens layout shows.
                if (DeviceManager.getInstance().isPanoramicLens(mDeviceId)) {
                    screenshot = StringUtils.convertPanoramicBitmap(screenshot);
                }
                Bitmap finalScreenshot = screenshot;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.d(LiveVideoActivity.this).c();
                        LiveImageManager.getInstance().updateScreenshot(mDeviceId, finalScreenshot);
                        // The capture time is saved per device under "get_screenshot_time" plus
                        // the device id, as milliseconds in a string.
                        EasySP.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + mDeviceId, String.valueOf(System.currentTimeMillis()));
                        // The bitmap is recycled right after updateScreenshot, so that call must
                        // finish using it before it returns.
                        finalScreenshot.recycle();
                    }
                });
            }
        }


        if (recyclerAdapter != null) {
            recyclerAdapter.stopRefreshing();
        }

        if (mLensManager != null) {
            // Lens 0 is set as default; the lens view is refreshed only on success, and failures
            // are just logged.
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
        // The time slot page opens before the dialog is dismissed.
        startTimeSlotActivity(multilightTimeDataBase, true);
        mBuilder.dismiss();
    }

    private void startTalkWithVoice() {
        // Voice is activated on the render view before talking starts.
        hmMediaRenderView.activateVoice();
        startTalk();
    }

    /**
     * The resolved bitmap is used only when the cloud bitmap is null. A preset is added only when
     * some bitmap is available, and the loading dialog closes either way.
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

}
