package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.uihelp.FourVideoUIHelp;
import com.torrelia.grouping.uihelp.OneVideoUIHelp;
import com.torrelia.grouping.uihelp.ThreeVideoUIHelp;
import com.torrelia.grouping.uihelp.TwoVideoUIHelp;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.view.RockerView;

/**
 * This activity shows a group of up to four live video slots around one selected device. It
 * handles clicks, touches, long presses and device-list picks itself.
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {

    LinearLayout record_capture_prompt_layout;
    public int mDisplayWidth;
    public int mDisplayHeight;
    ImageButton capture_imgBtn;
    TextView land_current_quality_tv;
    TextView current_quality_tv;
    public ImageView oneRenderViewBg;
    public ImageView twoRenderViewBg;
    public ImageView threeRenderViewBg;
    public ImageView fourRenderViewBg;
    ImageView land_control_img;
    RelativeLayout land_screen_rl;
    ConstraintLayout video_bg_layout;
    public boolean apMode;
    public boolean isShared;
    public boolean supportPtz;
    public boolean supportRd;
    public boolean supportAttachPTZ;
    public boolean fishEyeCamera;
    public boolean supportIRLed;
    private boolean supportWhiteLamp;
    private boolean mGroupPresetPage;
    private PageFunctionModel pageFunctionModel;
    SwitchCompat device_switch;
    ImageButton direction_down_imgBtn;
    ImageButton direction_up_imgBtn;
    LinearLayout quality_btn_ll;
    LinearLayout land_quality_btn_ll;
    ImageButton infrared_imgBtn;
    ImageButton light_imgBtn;
    ImageView ir_auto_iv;
    ImageView ir_close_10_iv;
    private View added_preset_icon;
    ImageView light_open_1_iv;
    ImageView light_open_3_iv;
    ImageView light_open_6_iv;
    ImageView light_open_10_iv;
    ImageView light_auto_iv;
    ImageView light_ir_iv;
    TextView message_type_tv;
    TextView message_info_tv;
    ImageView message_type_iv;
    RockerView rocker_view;
    RelativeLayout relative_up;
    RelativeLayout relative_down;
    RelativeLayout setting_rl;
    View control_content_layout;
    LinearLayout back_ll;
    ImageButton fullScreen_imgBtn;
    ConstraintLayout ptz_layout;
    ImageButton mic_imgBtn;
    LinearLayout mic_layout;
    ImageButton dac_imgBtn;
    RelativeLayout dac_layout;
    ImageButton ptz_imgBtn;
    ImageButton preset_imgBtn;
    RelativeLayout title_rl;
    protected String mDeviceId;
    private String mGroupName;
    RecyclerView recycler_view;
    LinearLayout device_close_rl;
    RelativeLayout land_left_rocker_rl;
    RelativeLayout land_right_rocker_rl;
    Button ir_cancel_btn;
    Button light_cancel_btn;
    ImageButton sound_imgBtn;
    ImageView landscape_sound_image;
    ImageView landscape_mic_image;
    ImageView landscape_record_video;
    RelativeLayout land_control_img_rl;
    LinearLayout bottom_ll;
    LinearLayout record_capture_prompt_look;
    LinearLayout record_capture_prompt_close;
    TextView record_capture_prompt_label;
    TextView land_record_capture_prompt_label;
    LinearLayout record_capture_prompt_share;
    LinearLayout land_record_capture_prompt_look;
    LinearLayout land_record_capture_prompt_share;
    LinearLayout land_record_capture_prompt_close;
    LinearLayout land_record_capture_prompt_layout;
    Animation alpha_in;
    Animation alpha_out;
    Animation slide_bottom_in;
    Animation slide_bottom_out;
    Animation slide_up_in;
    Animation slide_up_out;
    Animation slide_up_alpha_in;
    Animation slide_up_alpha_out;
    private Animation list_fragment_in;
    private Animation list_fragment_out;
    ImageButton record_imgBtn;
    View light_setting;
    ImageButton weak_close_btn;
    private TextView mLensButton;
    View disable_view;
    Group fish_zoom_layout;
    View infrared_setting;
    RelativeLayout no_dac_view;
    ConstraintLayout weak_alarm_view;
    private GroupLiveVideoMainBinding mBinding;
    private MotionAlarmManager mDeviceStrategyManager;
    private int mMHeight;
    private int mSelectItem;
    private View mScreenAllLl;
    private View mOne;
    private View mTow;
    private View mThree;
    private View mFour;
    private ZJMediaRenderView mOneRenderView;
    private ZJMediaRenderView mTwoRenderView;
    private ZJMediaRenderView mThreeRenderView;
    private ZJMediaRenderView mFourRenderView;
    private OneVideoUIHelp mVideoUIHelp1;
    private TwoVideoUIHelp mVideoUIHelp2;
    private ThreeVideoUIHelp mVideoUIHelp3;
    private FourVideoUIHelp mVideoUIHelp4;

    /**
     * This wires every view from the binding and then starts the group video. mBinding must
     * already be inflated. The capability flags must hold the device's values before initViews
     * runs, because that is where they are read.
     */
    protected void initView() {
        // This is read first because initViews, called later in this method, decides from it
        // whether to build the preset layout.
        mGroupPresetPage = AppConfigManager.getInstance(this).isGroupPresetPage();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics follow the orientation at the moment of the call. Width and height swap
        // after rotation, and these fields are not refreshed in this method.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mDisplayWidth = displayMetrics.widthPixels;
        mDisplayHeight = displayMetrics.heightPixels;
        // This id comes from the com.torrelia.care R class, not from this package's R.
        no_dac_view = (RelativeLayout) mBinding.dividerView.findViewById(R.id.no_dac_view);
        recycler_view = (RecyclerView) mBinding.dividerView.findViewById(com.torrelia.care.R.id.recycler_view);
        sound_imgBtn = mBinding.middleCtrlPanel.soundImgBtn;
        sound_imgBtn.setOnClickListener(this);
        landscape_sound_image = mBinding.landscapeControl.soundImage;
        ptz_layout = (ConstraintLayout) mBinding.ptzCtrlPanel.getRoot();
        mic_layout = (LinearLayout) mBinding.mediaCtrlPanel.getRoot();
        dac_layout = (RelativeLayout) mBinding.dividerView;
        ptz_imgBtn = mBinding.captureButton;
        mic_imgBtn = mBinding.snapshotButton;
        dac_imgBtn = mBinding.backButton;
        fullScreen_imgBtn = mBinding.middleCtrlPanel.fullScreenImgBtn;
        fullScreen_imgBtn.setOnClickListener(this);
        capture_imgBtn = mBinding.middleCtrlPanel.captureImgBtn;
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
        // The landscape prompt width comes from the display height read above, so it is three
        // fifths of the edge that was vertical when the metrics were taken. Multiplying before
        // dividing keeps integer precision: 2400 * 3 / 5 = 1440 px, while 2400 / 5 * 3 would round
        // down after the divide on heights not divisible by 5.
        params.width = mDisplayHeight * 3 / 5;
        land_record_capture_prompt_layout.setLayoutParams(params);
        record_imgBtn = mBinding.middleCtrlPanel.recordImgBtn;
        record_imgBtn.setOnClickListener(this);
        title_rl = mBinding.bottomLayer;
        relative_up = mBinding.landscapeControl.relativeUpLayout;
        relative_down = mBinding.landscapeControl.relativeDownLayout;
        video_bg_layout = mBinding.rootConstraint;
        mBinding.titleText.setText(mGroupName);
        mBinding.mediaCtrlPanel.micButton.setOnLongClickListener(this);
        mBinding.mediaCtrlPanel.micButton.setOnTouchListener(this);
        light_imgBtn = mBinding.middleCtrlPanel.lightImgBtn;
        landscape_record_video = mBinding.landscapeControl.recordImage;
        record_capture_prompt_label = mBinding.recordPrompt.recordCapturePromptLabel;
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
        // The full-screen toggle in the landscape controls is forced visible regardless of device
        // capabilities.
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
        infrared_imgBtn = mBinding.middleCtrlPanel.infraredImgBtn;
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
        light_imgBtn = mBinding.middleCtrlPanel.lightImgBtn;
        oneRenderViewBg = mBinding.oneVideoLayout.renderViewBg;
        twoRenderViewBg = mBinding.twoVideoLayout.renderViewBg;
        threeRenderViewBg = mBinding.threeVideoLayout.renderViewBg;
        fourRenderViewBg = mBinding.fourVideoLayout.renderViewBg;
        // Taps on the video background go to onVideoBgLayoutClick, not to the shared onClick.
        mBinding.rootConstraint.setOnClickListener(view -> onVideoBgLayoutClick(view));
        mBinding.landscapeControl.getRoot().findViewById(R.id.landscape_cap_img).setOnClickListener(this);
        landscape_mic_image.setOnTouchListener(this);
        landscape_mic_image.setOnLongClickListener(this);
        landscape_record_video.setOnClickListener(this);
        landscape_sound_image.setOnClickListener(this);
        mBinding.landscapeControl.backLayout.setOnClickListener(this);
        mBinding.landscapeControl.controlImageLayout.setOnClickListener(this);
        mBinding.landscapeControl.qualityButtonLayout.setOnClickListener(this);
        record_capture_prompt_look = mBinding.recordPrompt.recordCapturePromptLook;
        record_capture_prompt_look.setOnClickListener(this);
        record_capture_prompt_share = mBinding.recordPrompt.recordCapturePromptShare;
        record_capture_prompt_share.setOnClickListener(this);
        record_capture_prompt_close = mBinding.recordPrompt.recordCapturePromptClose;
        record_capture_prompt_close.setOnClickListener(this);
        land_current_quality_tv = mBinding.landscapeControl.currentQualityText;
        current_quality_tv = mBinding.timeText;
        ir_cancel_btn = mBinding.infraredSetting.irCancelBtn;
        mLensButton = mBinding.ptzCtrlPanel.lensButtonText;

        back_ll = mBinding.topBar;
        back_ll.setOnClickListener(this);
        ir_cancel_btn.setOnClickListener(this);
        // The four slot helpers take beans 1 to 4, so slot indices here start at 1. They are built
        // before the stream index, selected-video and render-view lookups that follow.
        mVideoUIHelp1 = new OneVideoUIHelp(this, getCreentBean(1), mBinding.oneVideoLayout);
        mVideoUIHelp2 = new TwoVideoUIHelp(this, getCreentBean(2), mBinding.twoVideoLayout);
        mVideoUIHelp3 = new ThreeVideoUIHelp(this, getCreentBean(3), mBinding.threeVideoLayout);
        mVideoUIHelp4 = new FourVideoUIHelp(this, getCreentBean(4), mBinding.fourVideoLayout);
        getStreamIndex();
        // The capability-driven layout in initViews runs here only when the selected device is
        // online. For an offline device only its "online" tagged view is restyled, and the PTZ,
        // DAC, light and preset panels keep their layout defaults.
        if (!getCurrentSelectVideo(mDeviceId).isCurrentDeviceOnline()) {
            View view = getCurrentSelectVideo(mDeviceId).findViewByTag("online");
            view.setBackgroundResource(R.drawable.device_select_shape);
        } else {
            initViews();
        }
        // The render background is bound only when a device id is known. An empty id skips it.
        if (!TextUtils.isEmpty(mDeviceId)) {
            getCurrentSelectVideo(mDeviceId).bindRenderBackground();
        }
        initRockerView();
        setTouchListener();
        initRecyclerView();
        getCurrentSelectVideo(mDeviceId).onConnectFailRetry();
        startVideo();
        // Voice is activated on the first slot, in order 1 to 4, whose render view exists. The
        // other slots are not activated here.
        if (mVideoUIHelp1.getRenderView() != null) {
            mVideoUIHelp1.getRenderView().activateVoice();
        } else if (mVideoUIHelp2.getRenderView() != null) {
            mVideoUIHelp2.getRenderView().activateVoice();
        } else if (mVideoUIHelp3.getRenderView() != null) {
            mVideoUIHelp3.getRenderView().activateVoice();
        } else if (mVideoUIHelp4.getRenderView() != null) {
            mVideoUIHelp4.getRenderView().activateVoice();
        }
        // This reads the layout-param height, not the measured one. If the layout declares
        // match_parent or wrap_content, this holds that negative constant rather than pixels.
        mMHeight = video_bg_layout.getLayoutParams().height;
        mOne = mBinding.oneVideoLayout.getRoot();
        mTow = mBinding.twoVideoLayout.getRoot();
        mThree = mBinding.threeVideoLayout.getRoot();
        mFour = mBinding.fourVideoLayout.getRoot();
        // The render views are cached after startVideo, so they hold whatever the helpers return
        // at that point.
        mOneRenderView = getCurrentVideo(1).getRenderView();
        mTwoRenderView = getCurrentVideo(2).getRenderView();
        mThreeRenderView = getCurrentVideo(3).getRenderView();
        mFourRenderView = getCurrentVideo(4).getRenderView();
        initMultiLightView();
        getDeviceTime();
    }

    /**
     * This sets panel visibility from the capability flags. Most views get an explicit VISIBLE or
     * GONE in each branch, so running it again after the flags change updates the layout.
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
        // The PTZ button shows for built-in PTZ, attached PTZ or a fisheye camera. Only when none
        // applies are the PTZ panels hidden and the mic panel considered instead.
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
                // Both MotionAlarmManager and the SDK device lookup below need an id, so an empty
                // id falls back to the current device.
                if (TextUtils.isEmpty(mDeviceId)) {
                    mDeviceId = getCurrentDeviceId();
                }
                mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
                VoicePlayAbilityEnum voicePlayAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                        .getCamInfo().getVoicePlayAbility();
                // The mic panel stays only when the buzzer is supported and the camera's voice
                // play ability ranks above NOT_SUPPORT. Otherwise both the panel and the mic
                // button are hidden. Nothing in this method makes the mic button visible again.
                if ((mDeviceStrategyManager.isBuzzerSupported() && voicePlayAbility.intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue())) {
                    mic_layout.setVisibility(View.VISIBLE);
                } else {
                    mic_imgBtn.setVisibility(View.GONE);
                    mic_layout.setVisibility(View.GONE);
                }
                mic_imgBtn.setImageResource(R.drawable.mic);
            }
        }
        // The DAC panel is offered only on a non-AP, non-shared device with Rd support whose
        // live-video page config is an IoT suit. pageFunctionModel must be assigned before this
        // check is reached. When the DAC panel is not kept open, the PTZ panel is selected
        // instead.
        if (!apMode && !isShared && supportRd) {
            if (pageFunctionModel.getLiveVideo().isIoTSuit()) {
                dac_imgBtn.setVisibility(View.VISIBLE);
                // Item 3 is the DAC tab: if it is already selected the DAC panel stays open
                // instead of switching to PTZ.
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
        // The bottom bar shows when at least one of these controls exists.
        if (supportPtz || supportRd || fishEyeCamera || supportAttachPTZ) {
            bottom_ll.setVisibility(View.VISIBLE);
        } else {
            bottom_ll.setVisibility(View.GONE);
        }
        // The white lamp takes precedence over infrared, so the two buttons are never visible
        // together.
        if (supportWhiteLamp) {
            light_imgBtn.setVisibility(View.VISIBLE);
            infrared_imgBtn.setVisibility(View.GONE);
            getLightInterval();
        } else {
            light_imgBtn.setVisibility(View.GONE);
            if (supportIRLed) {
                infrared_imgBtn.setVisibility(View.VISIBLE);
                // The IR icon reflects the camera's IR work mode at the time this runs.
                setIrmodeIcon(ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode());
            } else {
                infrared_imgBtn.setVisibility(View.GONE);
            }
        }
        if (mGroupPresetPage) {
            initPresetLayout();
        }

    }

    @Override
    public void itemClick(View v, LocalDataGroupBean bean, int position) {

        // The device list is closed first, so a null bean still dismisses it without switching
        // devices.
        deviceListFragmentAnimator(false);
        if (bean != null) {
            // hand the picked device over to the result handler
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("bean", bean);
            // This goes straight into onActivityResult instead of starting another activity. The
            // request code, result code and the "position" and "bean" keys must match what that
            // handler checks.
            GroupLiveVideoActivity1.this.onActivityResult(4000, 3000, intent);
        }
    }
}
