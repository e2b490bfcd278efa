package com.torrelia.care.viewer.main;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.care.viewer.setting.TimeSlotSettingActivity;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.callback.InfraredModeCallback;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.InfraredModeDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.FileUtil;
import com.torrelia.framwork.utiles.ShareUtils;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@BindEventBus
@EActivity
public class LiveVideoActivity extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener,
        IDeviceCfgUpdateListener {

    @ViewById
    public ZJMediaRenderView hmMediaRenderView;//摄像机视频渲染view
    @ViewById
    LinearLayout quality_btn_ll;// 码流切换按钮
    @ViewById
    TextView record_capture_prompt_label;//截图视频提示语
    @ViewById
    LinearLayout record_capture_prompt_layout;//截图视频提示layout
    @ViewById
    RelativeLayout video_bg_rl;// 摄像机视频外层渲染view
    @ViewById
    RelativeLayout title_rl; //头部title
    @ViewById
    RelativeLayout double_screen_title_rl; //双屏title
    @ViewById
    TextView current_quality_tv;//清晰度选项
    @ViewById
    TextView land_record_capture_prompt_label;//横屏通知
    @ViewById
    TextView land_current_quality_tv;// 视频质量
    @ViewById
    LinearLayout land_record_capture_prompt_layout;//横屏截图通知布局
    @ViewById
    LinearLayout infrared_setting;// 红外设置
    @AnimationRes
    public Animation alpha_in;
    @AnimationRes
    public Animation slide_up_alpha_in;
    @AnimationRes
    public Animation slide_up_alpha_out;
    /**
     * Infrared starts as automatic and is cleared once a manual mode is applied.
     */
    public boolean irAuto = true;
    public boolean apMode;
    public boolean exit;
    protected String mDeviceId;
    protected String sharePath;
    ImmersionModeFragment immersionModeFragment;
    protected int promptType;// 提示Video 或image

    /**
     * Starts in portrait; prompts and titles choose their layout by this value.
     */
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;//全局记录竖屏状态
    private ViewGroup rootLayout;//横竖屏 root view 布局
    private View middle_control_layout;
    protected int mDisplayWidth;
    private View mHuman_region_title_rl;
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    int currentMode = VideoPlayModeSelector.getDefaultMode();
    private ImageView electronic_zoom_icon;
    private MultiLightTimeView mNew_light_setting;
    private RelativeLayout.LayoutParams video_bg_params;
    private boolean isDoubleScreenPlay;
    private boolean isClickPreset;
    private ViewGroup recordCapturePromptLayoutParent;
    private IRModeEnum irMode = IRModeEnum.AUTO;
    private boolean hasMultipleCamera;
    private CameraBean mCameraBean;
    private InfraredModeDialog infraredModeSelectDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * How many light-timer requests the current batch waits for.
     */
    private int isRequestNum = 0;
    private MultiLightTimerManager mWhiteLightTimePeriodMannage;
    protected int lightInterval;
    private IZJViewerDevice viewerDevice;
    LiveHandler mHandler;
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides whichever record or capture prompt is showing, 5 s after it appears.
            hidePrompt();
        }
    };

    boolean isNetWorkRequest = false;

    int settingMultiLightNum = 0;

    private void setVideoHeight() {
        if (video_bg_params != null) {
            // mDeviceId must be set here; getDeviceInfo is read without a null check.
            IZJViewerDevice zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            String materialNumber = zjViewerDevice.getDeviceInfo().getDeviceVersion();
            // Height follows the display width. With rectify support in the default mode the view
            // is center-cropped and is as tall as it is wide on large screens, or 0.8 of the width
            // elsewhere (1080 px gives 864). Otherwise the view fits the center at 0.58 (1080
            // gives 626) for versions containing "BL-", else 0.562, close to 9:16 (1080 gives
            // 606).
            if (mCameraBean != null && mCameraBean.supportRectifyAbility() && currentMode == VideoPlayModeSelector.getDefaultMode()) {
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

    private void setVideoStreamUI(boolean switchBtn, boolean isSmoothStream) {
        current_quality_tv.setText(isSmoothStream ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        land_current_quality_tv.setText(!isSmoothStream ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        // When switchBtn is true only the labels change. Otherwise the render view is switched
        // too, 1 for the smooth stream and 0 for HD.
        if (!switchBtn) {
            hmMediaRenderView.switchStream(isSmoothStream ? 1 : 0);
        }
    }

    private void setZoomIconLayout() {
        // Devices with rectify ability keep the icon as it is. mCameraBean must be non-null
        // whenever the icon exists.
        if (electronic_zoom_icon == null || mCameraBean.supportRectifyAbility()) {
            return;
        }
        RelativeLayout.LayoutParams zoomIconLayoutParams = (RelativeLayout.LayoutParams) electronic_zoom_icon.getLayoutParams();
        if (getScaleType() == 1) {
            electronic_zoom_icon.setVisibility(View.VISIBLE);
            zoomIconLayoutParams.bottomMargin = DensityUtils.dp2px(this, 15.0F);
        } else if (getScaleType() == 2) {
            // Places the icon in the lower half of a split view, e.g. height 600 gives 300 px plus
            // 15 dp. getHeight is 0 before the first layout pass.
            zoomIconLayoutParams.bottomMargin = video_bg_rl.getHeight() / 2 + DensityUtils.dp2px(this, 15.0F);
        }
        electronic_zoom_icon.setLayoutParams(zoomIconLayoutParams);
    }

    private void shareByVideo() {
        // sharePath must be non-null. A "_jpeg.mp4" recording is written to a "_format.mp4" path
        // on a pool thread behind a progress dialog; any other file is shared as it is.
        if (sharePath.contains("_jpeg.mp4")) {
            progressDialogs();
            String newPath = sharePath.replace("_jpeg.mp4", "_format.mp4");
            LiveVideoActivity activity = this;
            ThreadPoolManager.Companion.peekInstance().getExecutor().execute(() -> activity.shareFormattedVideo(newPath, activity));
        } else {
            ShareUtils.shareVideo(this, sharePath);
        }
    }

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
        // Removing the pending hide first means a new prompt restarts the 5 s timer instead of
        // being hidden early by an older one.
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }

    private void showDoubleScreenTitle() {
        // Does nothing unless double-screen play is on, the screen is large and the device is not
        // in landscape.
        if (isDoubleScreenPlay && PhoneUtils.detectLargeScreen(LiveVideoActivity.this) && orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
            if (mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
                mHuman_region_title_rl.setVisibility(View.GONE);
                // Clears every pending callback on timerHandler, so an earlier auto-hide cannot
                // hide a title that is being shown again.
                timerHandler.removeCallbacksAndMessages(null);
            } else {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_in);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                timerHandler.removeCallbacksAndMessages(null);
                LiveVideoActivity activity = this;
                timerHandler.postDelayed(() -> {
                    activity.hideDoubleScreenTitle();
                }, 5000);
            }
        }
    }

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

    private void startTimeSlotActivity(MultilightTimeDataBase multilightTimeDataBase, boolean isEdit) {
        Intent intent = new Intent(LiveVideoActivity.this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MultiLight", multilightTimeDataBase);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", isEdit);
        // Request code 2020 identifies this launch when its result comes back.
        startActivityForResult(intent, 2020);
    }

    // 播放模式
    private void switchPlayMode(final Integer mode) {
        // Cruise is paused and the GL camera id reset before currentMode changes and the new mode
        // is selected.
        pauseElectronicCruise();
        if (hmMediaRenderView != null) {
            hmMediaRenderView.resetGLRenderCamId();
        }
        currentMode = mode;
        selectPlayModel(mode);
        // mode is unboxed for these comparisons, so it must not be null.
        if (mode == VideoPlayModeSelector.getHumanRegionMode()) {
            setZoomIconLayout();
            initHumanRegionUI();
            isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreen(mDeviceId);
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
            if (mode.intValue() == VideoPlayModeSelector.getDefaultMode()) {
                defaultElectronicCruise();
                if (middle_control_layout != null) {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreen(mDeviceId);
            double_screen_title_rl.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null && !isDoubleScreenPlay) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        if (mNew_light_setting != null) {
            // A view with a parent cannot be added to another ViewGroup, so it is detached before
            // being moved to rootLayout.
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
            // recordCapturePromptLayoutParent must be set by now. In immersion mode the fragment
            // takes the quality button; in every other mode it goes back under the prompt layout
            // parent.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            if (mode.intValue() == VideoPlayModeSelector.getImmersionMode()) {
                if (immersionModeFragment != null) {
                    immersionModeFragment.setQualityBtnLlParentLayout(quality_btn_ll);
                }
            } else {
                recordCapturePromptLayoutParent.addView(quality_btn_ll);
                if (mode.intValue() == VideoPlayModeSelector.getDefaultMode()) {
                    setImmersionLayoutView();
                }
            }
        }
    }

    private void threeNavigation() {
        // Shown at most once per device; the per-device flag is written as soon as the dialog
        // opens.
        if (hasMultipleCamera && !TextUtils.isEmpty(mDeviceId) && !EasySP.getInstance(this).getBoolean("Showed3DDialog" + mDeviceId, false)) {
            View view = View.inflate(this, R.layout.live_video_3d_line_dialog, null);
            // This local shadows the mLoadingDialog field, which therefore stays untouched here.
            LoadingDialog mLoadingDialog = LoadingDialog.getInstance().showCustomDialog(LiveVideoActivity.this, view, true);
            view.findViewById(R.id.close_iv).setOnClickListener(view1 -> closeThreeNavigationDialog(mLoadingDialog, view1));
            EasySP.getInstance(this).putBoolean("Showed3DDialog" + mDeviceId, true);
        }
    }

    private void updateMultiLightStatu(CheckBox checkBox, boolean openFlag, MultilightTimeDataBase bean) {
        // The flag is set before the request so the timer data sent to the device already carries
        // the new state.
        bean.setOpenFlag(openFlag);
        mWhiteLightTimePeriodMannage.applyTimerData(bean, new OpenLightCallBack() {
            @Override
            public void onSuccess() {
                ZJLog.d("updateWhiteLightOpenFlag1", "success lightInterval =" + lightInterval + "  bean = " + bean);
                settingMultiLightNum = settingMultiLightNum + 1;
                bean.setOpenFlag(openFlag);
                checkBox.setChecked(openFlag);
                // Only a success advances settingMultiLightNum. The batch is closed (panel hidden,
                // dialog dismissed, both counters zeroed) once the count reaches isRequestNum, the
                // number of requests sent.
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
                // On failure the checkbox is put back to the state it had before the toggle.
                checkBox.setChecked(!openFlag);
                mLoadingDialog.dismiss();
            }
        });
    }

    public void alartIrDialog() {
        // The dialog and its callback are built on first use and reused after that.
        if (infraredModeSelectDialog == null) {
            infraredModeSelectDialog = new InfraredModeDialog(this, mDeviceId, new InfraredModeCallback() {
                @Override
                public void onModeSelected(@NonNull IRModeEnum irMode) {
                    // The chosen mode is stored before the request, so the field holds it even if
                    // the device rejects it.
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
                            // Only after the device accepts a manual mode are the two day/night
                            // timer policies deleted and irAuto cleared.
                            DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                            DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                        }
                    });
                }
            });
        }
        infraredModeSelectDialog.show();

    }

    public void autoIRLed(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        if (viewerDevice != null) {
            // Sends the mode currently held in irMode; the infrared panel is already hidden.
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
                    DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                    DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                }
            });
        }
    }

    /**
     * Runs off the main thread. The result goes to mHandler as message 200 or 400, and sharePath
     * ends up as the first file written.
     */
    @Background
    public void captureImage() {
        List<Bitmap> bitmapList = hmMediaRenderView.captureVideoImages();
        // A null or empty capture list is reported as failure (400).
        if (bitmapList != null&&bitmapList.size()>0) {
            sharePath = "";
            int errorNum = 0;
            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap localBitmap = bitmapList.get(i);
                if (localBitmap == null) {
                    errorNum++;
                    continue;
                }
                FileOutputStream outStream = null;
                try {
                    // The index suffix keeps names unique when several frames share one timestamp.
                    String imgFile = FileUtil.getCareSubDir("Care/app_cache/local/picture").getAbsolutePath()+ "/" + DateUtils.getCurrentCompactTimestamp() + "_" + i + ".jpg";
                    if(TextUtils.isEmpty(sharePath)){
                        sharePath = imgFile;
                    }
                    File imgFile_file = new File(imgFile);
                    outStream = new FileOutputStream(imgFile_file);
                    localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                } catch (Exception e) {
                    ZJLog.d("captureImage", "exception = " + e);
                    mHandler.sendEmptyMessage(400);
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
            // Fails when every bitmap was null.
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
        Log.e(TAG, "appBackgroudFinish");
        // Exits only when not already exiting and not in AP mode.
        if (!exit) {
            if (!apMode) {
                exit();
            }
        }
    }
}
