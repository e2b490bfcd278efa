package com.torrelia.care.viewer.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import api.endpoints.WebUrls;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.care.viewer.webview.ShowWebViewActivity;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ClickFilter;
import com.torrelia.hubiotmodule.callback.VideoPlayModeListener;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

/**
 * Live view screen for one device, mDeviceId. It handles clicks for the portrait and landscape
 * controls and receives render, rate, failure and config-update callbacks.
 */
@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback ,ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {
    @ViewById
    LinearLayout back_ll;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    @ViewById
    ImageButton ptz_imgBtn;
    @ViewById
    ImageButton mic_imgBtn;
    @ViewById
    ImageButton dac_imgBtn;
    @ViewById
    ImageButton preset_imgBtn;
    @ViewById
    ConstraintLayout ptz_layout;
    @ViewById
    LinearLayout mic_layout;
    @ViewById
    RelativeLayout dac_layout;
    @ViewById
    ImageButton sound_imgBtn, record_imgBtn, capture_imgBtn, fullScreen_imgBtn;
    @ViewById
    RelativeLayout relative_up, relative_down, land_left_rocker_rl, land_right_rocker_rl, video_bg_rl;
    @ViewById
    LinearLayout quality_btn_ll, land_quality_btn_ll;
    @ViewById
    View disable_view;
    @ViewById
    ConstraintLayout weak_alarm_view;
    @ViewById
    ImageButton weak_close_btn;
    @ViewById
    RelativeLayout title_rl, double_screen_title_rl;
    @ViewById
    LinearLayout infrared_setting, double_screen_back_ll;
    @ViewById
    Button ir_cancel_btn;
    @ViewById
    LinearLayout record_capture_prompt_close, record_capture_prompt_look, record_capture_prompt_share, land_record_capture_prompt_layout, land_record_capture_prompt_close, land_record_capture_prompt_look, land_record_capture_prompt_share;
    @ViewById
    RelativeLayout no_dac_view, land_control_img_rl;
    @ViewById
    ImageView landscape_record_video, land_control_img, landscape_sound_image;
    @ViewById
    View control_content_layout, light_setting;
    @AnimationRes
    public Animation slide_up_alpha_out, alpha_out, slide_bottom_in, slide_bottom_out;

    boolean recording = false;
    protected int orientationStatus = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    int currentMode = VideoPlayModeSelector.readSingleMode();
    public boolean exit;
    protected String pairDeviceId;
    protected String weakDeviceId;
    protected String mDeviceId;
    boolean gotoSetting = false;
    public boolean onStop;
    protected String deviceName;
    private boolean isHD;

    LiveHandler mHandler;
    private TextView electronic_cruise_icon, live_direction_recovery_view;
    private ImageView electronic_zoom_icon;
    private VideoPlayModeSelector videoPlayModeSelector;
    private boolean isDoubleScreenPlay;

    private LoadingDialog mLoadingDialog;
    protected int lightInterval;
    protected int promptType;

    private MultiLightTimerManager mWhiteLightTimePeriodMannage;
    private boolean hasMultipleCamera;
    public boolean apMode;
    private boolean isClickPreset;

    private View added_preset_icon;
    public ChangeVideoZoomView change_video_zoom;
    private View double_screen_live_video_setting_iv;
    private View live_video_setting_iv;
    public boolean isLandRockerShowing;
    public boolean isLandZoomShowing;
    private boolean isTimer;
    private View video_ic_buzzer_layout;
    private View land_video_ic_buzzer_layout;
    private View land_zoom_layout;
    private View mHuman_region_title_rl;
    private View middle_control_layout;
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;
    private CheckBox navigation_3d;
    private PresetFragment presetFragment;
    private View ptz_ability_layout;
    private IZJViewerDevice viewerDevice;


    /**
     * The portrait and landscape versions of a control share one branch, matched by view id.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // Any click except the two play-mode buttons brings back the middle controls that the
        // preset tab may have hidden in double mode. Play-mode clicks leave that choice to
        // onModeSelected.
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
            // The sound plays only when isFastClick returns true. Otherwise a "too often" toast
            // shows and nothing is sent to the device.
            if (ClickFilter.isFastClick()) {
                String soundName = AlarmSoundManager.getInstance().findDefaultSoundName(mDeviceId);
                ZJLog.i("playDeviceSound", "soundName : " + soundName);
                // The progress dialog is dismissed in both the success and the error callback.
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
            // The full-screen button only enters landscape, and land_back_ll only returns to
            // portrait. Both request the orientation before changeScreen.
            touchUp();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            changeScreen();
        } else if (vId == R.id.custom_time_period_iv) {
            // The time-period dialog opens only when the timer is on and the dialog exists.
            // Otherwise lightInterval is set to 108 and setSelectIrMode is called.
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
            isHD = !isHD;
            disable_view.setVisibility(View.VISIBLE);
            setVideoStreamUI(false, isHD);
            // Stored per device under the device id plus "one_video_stream", 1 for HD and 0
            // otherwise. For example, device "cam1" writes the key "cam1one_video_stream".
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
                    // Removing the pending runnable before posting keeps a single auto-hide, five
                    // seconds after the latest show.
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
                // isLandZoomShowing was cleared just above, so only the current visibility of
                // relative_down decides here.
                if (!isLandZoomShowing && relative_down.getVisibility() == View.VISIBLE) {
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
                relative_up.setVisibility(View.VISIBLE);
                land_right_rocker_rl.setVisibility(View.VISIBLE);
                setLandZoomLayoutDirection(20);
            }

            // The flag flips only after the branch has run, so each branch sees the state from
            // before the click.
            isLandRockerShowing = !isLandRockerShowing;
        } else if (vId == R.id.record_capture_prompt_look || vId == R.id.land_record_capture_prompt_look) {
            // Only prompt types 1 and 2 open the list, passing the same type on. Any other value
            // just hides the landscape prompt.
            if (promptType == 1) {
                Intent intent = new Intent(this, VideoListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (promptType == 2) {
                Intent intent = new Intent(this, VideoListActivity.class);
                intent.putExtra("type", 2);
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
            // Cancel the pending auto-hide so hidePrompt does not run a second time after this
            // manual close.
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
            // isClickPreset records that the preset tab is open, and onModeSelected reads it when
            // switching to double mode. The other tabs clear it.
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
            // In double-screen play the preset panel replaces the middle controls. The check at
            // the top of onClick shows them again on the next other click.
            if(isDoubleScreenPlay && currentMode == VideoPlayModeSelector.readDoubleMode()){
                middle_control_layout.setVisibility(View.GONE);
            }
        } else if (vId == R.id.no_dac_view) {// 如果是ap模式的话，点击不能跳转到商店页面
            if (apMode) {
                showToast(R.string.ap_mode_not_visit_dac_detail_tips);
            } else {
                Intent intent = new Intent(this, ShowWebViewActivity.class);
                // The store page URL is filled in with the current language.
                intent.putExtra("web_url", String.format(WebUrls.getIoTSuitUrl2(), ZJUtil.getCurLanguage()));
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
            // Cancel puts back the interval the manager holds for this device. No view is hidden
            // here.
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else if (v.getId() == R.id.ir_cancel_btn) {
            infrared_setting.setVisibility(View.GONE);
        } else if (vId == R.id.weak_alarm_view) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }
            // Opens the other device's live view only when the current device is not the paired
            // one, and either a paired device is set or the weak-alarm device differs from the
            // current one. The target is pairDeviceId, or weakDeviceId when no pair is set.
            // Example: current "A", pair empty, weak "B" opens "B"; weak "A" or pair "A" shows the
            // toast instead. mDeviceId must be non-null here.
            if (!(mDeviceId.equals(pairDeviceId)) && (!TextUtils.isEmpty(pairDeviceId) || !(!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(weakDeviceId)))) {
                Intent intent = new Intent(this, PushRealTimeVideoActivity.class);
                intent.putExtra("state", -1);
                intent.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
                startActivity(intent);
                // The flag is set and this view's stream stopped before moving on, since the
                // pushed activity plays its own stream.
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
            // A slot with no stored entry is ignored. Slot 1 maps to policy
            // TIME_WHITE_LAMP_CTRL_1, and slot 2 to TIME_WHITE_LAMP_CTRL_3.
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
            // The zoom control is shown only when both the render view and change_video_zoom
            // exist.
            if (hmMediaRenderView != null) {
                if (change_video_zoom != null) {
                    change_video_zoom.setVisibility(View.VISIBLE);
                    setChangeVideoZoom();
                }
            }
        } else if (vId == R.id.live_direction_recovery_view) {  // 复位
            if (presetFragment != null) {
                presetFragment.positionCorrection();
            }
        } else if (vId == R.id.added_preset_icon) {  // 添加收藏位
            // Six presets is the limit. With no presetFragment the snapshot is taken anyway.
            if (presetFragment != null && presetFragment.getPresetSize() == 6) {
                KdToast.showToast(R.string.preset_collection_tips);
            } else {
                mLoadingDialog.show(this);
                // 使用Rxjava进行线程切换
                Observable.o1(emitter -> capturePresetSnapshot(emitter))
                        .F5(Schedulers.d())
                        .Y3(AndroidSchedulers.mainThread())
                        .B5(bitmap -> onPresetSnapshot(bitmap));
            }
        } else if (vId == R.id.video_paly_mode_iv || vId == R.id.play_mode_select) {
            // The selector is created once and reused, but a new listener is set on every click.
            if (videoPlayModeSelector == null) {
                videoPlayModeSelector = new VideoPlayModeSelector();
            }
            videoPlayModeSelector.show(this, mDeviceId, !hasMultipleCamera);
            videoPlayModeSelector.setListener(new VideoPlayModeListener() {
                @Override
                public void onModeSelected(int mode) {
                    // Picking the mode already shown does nothing, so the stream and zoom stay as
                    // they are.
                    if (currentMode == mode) return;
                    // Cruise is paused and the render camera id reset before currentMode changes,
                    // so the old mode is wound down first.
                    pauseElectronicCruise();
                    if (hmMediaRenderView != null) {
                        hmMediaRenderView.resetGLRenderCamId();
                    }
                    currentMode = mode;
                    // In scale type 1 the zoom control returns to 1.0 at once, and the render view
                    // follows one second later.
                    if (getScaleType() == 1) { // 模式切换恢复成默认的正常大小
                        change_video_zoom.setZoom(1.0);
                        mHandler.postDelayed(() -> resetZoom(), 1000L);

                    }
                    if (mode == VideoPlayModeSelector.readSingleMode()) {
                        isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
                        // Devices with rectify ability 1 show the human-region title bar instead
                        // of the double-screen title.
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
                            // Gesture zoom is off whenever scale type is 1 and on for every other
                            // value.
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
                            // With the preset tab open, double-screen play keeps the middle
                            // controls hidden, matching the preset branch of onClick.
                            if(isClickPreset){
                                middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                            }else{
                                middle_control_layout.setVisibility(View.VISIBLE);
                            }
                        }
                        defaultElectronicCruise();
                        // The 3D position view is shown only for multi-camera devices in portrait.
                        if (hasMultipleCamera && orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            hmMediaRenderView.showLand3DPosition(true);
                        }
                    } else if (mode == VideoPlayModeSelector.readImmersionMode()) {
                        if (video_bg_rl != null) {
                            // Immersion mode clears the children of the video background before
                            // selectPlayModel runs.
                            video_bg_rl.removeAllViews();
                        }
                        selectPlayModel(mode);
                        setImmersionLayoutView();
                        if (hasMultipleCamera && orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            hmMediaRenderView.showLand3DPosition(true);
                        }
                    }
                    // Runs after every mode change, including a mode that matches none of the
                    // three branches.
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

    /**
     * Hides the record/capture prompt. It is removed from mHandler when the prompt is closed by
     * hand.
     */
    Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            hidePrompt();
        }
    };

}
