package com.torrelia.care.viewer.main;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.hubiotmodule.view.RockerView;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

/**
 * Live video screen for the device given by mDeviceId. The activity is itself the listener for
 * clicks, touches and long clicks. It also takes the first-frame, talk-volume, video-rate, failure
 * and device-config-update callbacks, so those handlers run against this instance's views.
 */
@BindEventBus
@EActivity
public class LiveVideoActivity extends BaseActivity implements  View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {
    /**
     * Device id used for SDK lookups such as the old-device check. It has to be set before
     * initFindVeiws runs.
     */
    protected String mDeviceId;
    @ViewById
    LinearLayout back_ll;
    private CameraBean mCameraBean;
    @ViewById
    TextView camera_name;
    @ViewById
    TextView current_quality_tv;
    @ViewById
    TextView land_current_quality_tv;
    @ViewById
    TextView land_camera_name;
    @ViewById
    LinearLayout land_quality_btn_ll;
    /**
     * Landscape-only speed label. The vertical label is a separate field, so both views have to be
     * updated to keep the two orientations in step.
     */
    private TextView land_network_speed;
    ImageView net_icon;
    private BatteryView batteryView3;
    private View land_device_status;

    @ViewById
    View disable_view;
    @ViewById
    LinearLayout device_close_rl;
    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    LinearLayout mic_layout;
    @ViewById
    View bottom_view;
    @ViewById
    RelativeLayout dac_layout, land_left_rocker_rl, land_right_rocker_rl;
    @ViewById
    LinearLayout double_screen_back_ll;
    private View live_video_setting_iv;
    private View double_screen_setting_rl;
    private View double_screen_live_video_setting_iv;
    private View land_video_ic_buzzer_layout;
    @ViewById
    RelativeLayout double_screen_title_rl;
    @ViewById
    TextView double_screen_camera_name;
    @ViewById
    RelativeLayout land_screen_rl, land_control_img_rl;
    @ViewById
    ImageView last_image_iv;//最后一针
    @ViewById
    ImageView ir_close_10_iv;//关闭红外
    @ViewById
    ImageView ir_auto_iv;//自动红外
    @ViewById
    ImageView light_open_1_iv;//灯光1秒
    @ViewById
    ImageView light_open_3_iv;//灯光3秒
    @ViewById
    ImageView light_open_6_iv;//灯光6秒
    @ViewById
    ImageView light_open_10_iv;//灯光10秒
    @ViewById
    ImageView light_auto_iv;//灯光自动
    @ViewById
    ImageView light_ir_iv;//红外灯光
    @ViewById
    ImageButton fullScreen_imgBtn, capture_imgBtn, mic_imgBtn, dac_imgBtn, direction_up_imgBtn, direction_down_imgBtn, infrared_imgBtn, light_imgBtn;
    @ViewById
    TextView decoder_tv, message_info_tv, message_type_tv;
    private TextView mAdd_text;
    private ImageView mAdded_icon;
    @ViewById
    ImageView message_type_iv;
    @ViewById
    TextView land_record_capture_prompt_label;
    @ViewById
    LinearLayout land_record_capture_prompt_layout;
    @ViewById
    LinearLayout connect_fail_view;
    @ViewById
    LinearLayout land_record_capture_prompt_look;//录像
    @ViewById
    LinearLayout land_record_capture_prompt_share;//分享
    @ViewById
    LinearLayout land_record_capture_prompt_close;//关闭
    private View land_zoom_layout;
    private View land_small_zoom;
    private View land_big_zoom;
    @ViewById
    LinearLayout infrared_setting;
    @ViewById
    View light_setting;
    //全屏横竖屏图标
    @ViewById
    ImageView land_control_img, control_up_pressed_iv, control_left_pressed_iv, control_down_pressed_iv, control_right_pressed_iv,
            land_left_control_up_pressed_iv, land_left_control_left_pressed_iv, land_left_control_down_pressed_iv, land_left_control_right_pressed_iv,
            land_right_control_down_pressed_iv, land_right_control_left_pressed_iv, land_right_control_up_pressed_iv, land_right_control_right_pressed_iv,
            mic_image, landscape_record_video, landscape_sound_image, landscape_mic_image;
    @ViewById
    SwitchCompat device_switch;
    @ViewById
    Group fish_zoom_layout;
    @ViewById
    View control_content_layout;
    @ViewById
    ProgressBar loading_progressbar;
    @AnimationRes
    public Animation alpha_in;
    @AnimationRes
    public Animation alpha_out;

    @ViewById
    Button ir_cancel_btn;
    @ViewById
    TextView awaken_device_tv;
    @ViewById
    RockerView land_left_rocker, land_right_rocker;
    /**
     * Bound from R.id.new_light_setting, not from a field-named id.
     */
    private MultiLightTimeView mNew_light_setting;

    private boolean isOldDevice;
    /**
     * Set only in initFindVeiws from the full-color mode, the company id and the old-device check.
     * It stays false until that method has run.
     */
    private boolean isTimer;
    private CheckBox change_inner_video_mode;

    private View middle_control_layout;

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
        rootLayout = findViewById(R.id.root_layout);

        // viewerDevice and mCameraBean must already be set when this runs. Dereferencing either
        // while null throws before any view below gets bound.
        String companyId = viewerDevice.getDeviceInfo().getCompanyId();
        // The old-device check is keyed by mDeviceId, so the id has to be assigned before this
        // method is called.
        boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // isTimer is true when the full-color mode is 1. It is also true when the mode is 0, the
        // company id equals this one hard-coded value, and the device is not an old device. Any
        // other mode value, such as 2, gives false whatever the company or age. The value is fixed
        // here once; a later change to the camera config does not recompute it.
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
        // These fields also carry @AnimationRes. Loading them here means they hold a usable
        // animation after this method, and whichever assignment runs last is the one that stays.
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_bottom_in = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slide_bottom_out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
        ir_cancel_btn = findViewById(R.id.ir_cancel_btn);
        setImmersionLayoutView();

        /** 横屏状态栏*/
        land_network_speed = findViewById(R.id.land_network_speed);
        // The status bar views below are looked up inside land_device_status rather than on the
        // activity. The vertical status block reuses the same ids, and an activity-wide lookup
        // would return only the first match.
        land_device_status = findViewById(R.id.land_visual_doorbell_status);
        // Landscape battery view, kept apart from vertical_batteryView3 even though both come from
        // the same id.
        batteryView3 = land_device_status.findViewById(R.id.batteryView3);
        not_electricity = land_device_status.findViewById(R.id.not_electricity);
        wifi_signal_iv = land_device_status.findViewById(R.id.wifi_signal_iv);
        net_icon = land_device_status.findViewById(R.id.net_icon);
        network_type = land_device_status.findViewById(R.id.network_type);
        traffic_and_signals = land_device_status.findViewById(R.id.traffic_and_signals);

        vertical_land_network_speed = findViewById(R.id.vertical_land_network_speed);
        vertical_device_status = findViewById(R.id.vertical_device_status);
        // The cast requires the parent of vertical_device_status to be a RelativeLayout; any other
        // parent throws ClassCastException here.
        RelativeLayout.LayoutParams vertical_status__layoutParams = (RelativeLayout.LayoutParams) vertical_device_status.getLayoutParams();
        vertical_status__layoutParams.topMargin = DensityUtils.dipToPx(this, 5.0F);
        // The params are edited in place, and setting them back is what makes the new top margin
        // take effect in the next layout pass.
        vertical_device_status.setLayoutParams(vertical_status__layoutParams);
        // Same ids as the landscape block, scoped to vertical_device_status, so each orientation
        // keeps its own battery, signal and network views.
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
        // Bound here rather than injected, so this field is null until initFindVeiws has run.
        change_inner_video_mode = findViewById(R.id.change_inner_video_mode);
        // Attached after the checkbox is found. A checked state restored before this line does not
        // call onInnerVideoModeChanged.
        change_inner_video_mode.setOnCheckedChangeListener((compoundButton, checked)->onInnerVideoModeChanged(compoundButton,checked));
        move_position_3D = findViewById(R.id.move_position_3D);
        move_position_3D.setOnCheckedChangeListener((compoundButton, checked)->onMovePosition3dChanged(compoundButton,checked));
        navigation_3d = findViewById(R.id.navigation_3d);

        // Tapping the dark overlay hides the 3D position prompt and remembers it was seen
        position_3d_prompt_black_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position_3d_prompt_layout.setVisibility(View.GONE);
                position_3d_prompt_black_layout.setVisibility(View.GONE);
                // The seen flag is written as true under POSITION_3D_PROMPT. Nothing here writes
                // it back to false, so the prompt stays dismissed for later sessions.
                EasySP.getInstance(LiveVideoActivity.this).putBoolean(POSITION_3D_PROMPT, true);
            }
        });

        refrenshDeviceStatus();
        // This listener is attached only after refrenshDeviceStatus(). Checked-state changes made
        // before this point never reach onNavigation3dChanged.
        navigation_3d.setOnCheckedChangeListener((compoundButton, checked)->onNavigation3dChanged(compoundButton,checked));
    }

    /**
     * Preference key for the 3D position prompt flag. Changing this text changes the stored key,
     * and flags saved under the old text are no longer found.
     */
    private static final String POSITION_3D_PROMPT = "position_3d_prompt";
}
