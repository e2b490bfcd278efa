/*
 * Lets the user edit a camera's settings and writes them to the device when Save is tapped. The
 * settings covered are camera on/off, microphone, mounting position, infrared or white-light mode,
 * status lamp and screen play mode. onCreate reads the device id, initView binds views and
 * listeners, and initData loads the current values from the viewer SDK's device, camera and IoT
 * info and chooses the doorbell or the general layout. Edits are held in fields (audioOpenFlag,
 * inversionType, irMode) until rightClick. It starts a chain of asynchronous SDK calls: IR mode,
 * camera open flag, microphone, inversion, then the light timer, mostly each from the previous
 * step's success callback. Sub-screens return through one result launcher, and finish is
 * overridden to reset the light policy before closing.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.databinding.DeviceConfigMainBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.view.BottomDialog;
import com.torrelia.framwork.view.WhiteLightTimeView;
import com.torrelia.hubiotmodule.callback.VideoPlayModeListener;
import com.torrelia.hubiotmodule.lightSource.ActivityInfraredLightSetting;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public class DeviceConfigSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    RelativeLayout device_position_rl;

    RelativeLayout device_switch_layout;

    RelativeLayout voice_rl;

    /**
     * Status label for the infrared row; initData replaces it with the doorbell binding's label
     * when the device is a picture doorbell, so later text updates land on the visible layout.
     */
    AppCompatTextView  infrared_light_status;

    RelativeLayout multi_light_rl;

    View line5;

    /**
     * Clickable infrared row; for picture doorbells initData swaps it for the doorbell layout's
     * row, whose different view id routes clicks to the doorbell_infrared_light_mode_layout case
     * in onClick.
     */
    RelativeLayout infrared_light_mode_layout;

    SwitchCompat audio_switch;

    ImageView device_position_select_bg;

    ImageView position_up_iv;

    ImageView position_down_iv;

    TextView position_up_tv;

    TextView position_down_tv;

    TextView device_position_tv;

    TextView multi_light_tv;

    View position_up_view;

    View position_down_view;

    ImageButton close_select_imgBtn;

    View other_device_config;

    View doorbell_device_config;

    /**
     * Single launcher shared by every sub-screen; the callback registered in the constructor tells
     * the results apart only by result code.
     */
    private ActivityResultLauncher<Intent> launcher;


    private DeviceTypeEnum mDeviceType;

    private int mCameraId;

    private String mDeviceId;

    /**
     * Flag read by showInfraredSetting to pick which of the two infrared options is drawn as
     * selected; set by the ir_close_10 and ir_auto clicks and by the autoIRLed and closeIRLed10
     * callbacks.
     */
    private boolean irAuto;

    /**
     * Pending infrared work mode; initData loads it from the camera, sub-screen results and
     * getInfraredModeText change it, and the save chain sends it to the device.
     */
    private IRModeEnum irMode = IRModeEnum.AUTO;

    private BottomDialog mBottomDialog;

    /**
     * Exactly one of this and oldLedTimerManager is created in initData, chosen by isOldDevice;
     * closeIRLed10 uses the same test to pick the one that exists.
     */
    private LedTimerManager ledTimerManager;

    private DacTimerManager oldLedTimerManager;

    private IZJViewerDevice viewerDevice;

    /**
     * Pending microphone state; changed only by a user press on the audio switch and compared with
     * the device's current flag in otherSetting before anything is sent.
     */
    private boolean audioOpenFlag;

    /**
     * Bit flags for camera orientation; the initial value is replaced in initData by the device's
     * current type, and the position buttons rebuild it, adding MIRROR_ENABLE only for devices
     * that are not old.
     */
    private int inversionType = InversionTypeEnum.VERTICAL_UP.intValue() | InversionTypeEnum.MIRROR_ENABLE.intValue();

    private ConstraintLayout device_position_select_layout;

    /**
     * Snapshot of camera info taken at the end of initData; saveConfig and setCamInversionType
     * compare its camera-open flag with the switch to detect a change.
     */
    private CameraBean mCameraInfo;

    private DeviceConfigMainBinding mDataBind;

    private boolean isOldDevice=false;

    /**
     * Whether the white-light timer view is in use; derived in initData from the full-color mode,
     * the company id and the old-device check, and it gates every light-timer save and the reset
     * in finish.
     */
    private boolean isTimer;

    /**
     * Light switch state of the timer view, read once in initData; finish resets the light policy
     * only when this was off.
     */
    private boolean isLightSwitchOpen = false;

    private WhiteLightTimeView setting_time_view;

    View line6;

    private MultiLightTimerManager mWhiteLightTimePeriodMannage;

        private ImageView ir_close_10_iv = null;

        private ImageView ir_auto_iv = null;

    /**
     * IoT capability flag, set in initData; it selects the multi-light screen, hides the light
     * rows when false and decides whether the IR mode is sent before saving.
     */
    private boolean isSupportWhiteLamp;

    public DeviceConfigSettingActivity() {
        // registerForActivityResult must run before the activity is started, so the launcher is
        // created in the constructor rather than in onCreate.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null) {
                Intent data = result.getData();
                if (data != null) {
                    // Result code 1010 carries "infrared_mode"; the mode becomes the pending
                    // irMode and its label is shown on the infrared row.
                    if (1010 == result.getResultCode()) {
                        // A missing extra falls back to AUTO, so the label then reads the
                        // auto-switch text.
                        int mode = data.getIntExtra("infrared_mode", IRModeEnum.AUTO.intValue());
                        irMode = IRModeEnum.vauleOfInt(mode);
                        getInfraredModeText(mode);
                        String text_mode = getInfraredModeText(mode);
                        infrared_light_status.setText(text_mode);
                    } else if (1000 == result.getResultCode()) {
                        // Result code 1000 carries "ir_mode", defaulting to the current irMode;
                        // AUTO_NOLAMP shows the infrared label, FULLCOLOR the colorful label, and
                        // every other mode the auto label.
                        int value = data.getIntExtra("ir_mode", irMode.intValue());
                        irMode = IRModeEnum.vauleOfInt(value);
                        if (irMode == IRModeEnum.AUTO_NOLAMP) {
                            multi_light_tv.setText(R.string.light_infrared_mode);
                        } else if (irMode == IRModeEnum.FULLCOLOR) {
                            multi_light_tv.setText(R.string.light_colorful_mode);
                        } else {
                            multi_light_tv.setText(R.string.light_auto_mode);
                        }
                    } else if (1001 == result.getResultCode()) {
                        // Result code 1001 carries "light_interval", defaulting to 104, which maps
                        // to the auto-mode label; a value not listed below leaves the label
                        // unchanged.
                        int timer = data.getIntExtra("light_interval", 104);
                        // Same value-to-label table that initData uses for the stored light
                        // interval, so the row reads the same after a return as after a reload.
                        switch (timer) {
                            case 104:
                                multi_light_tv.setText(R.string.light_auto_mode);
                                break;
                            case 100:
                                multi_light_tv.setText(R.string.open_white_light_one_hour_label);
                                break;
                            case 101:
                                multi_light_tv.setText(R.string.open_white_light_three_hour_label);
                                break;
                            case 102:
                                multi_light_tv.setText(R.string.open_white_light_six_hour_label);
                                break;
                            case 103:
                                multi_light_tv.setText(R.string.open_white_light_ten_hour_label);
                                break;
                            case 108:
                                multi_light_tv.setText(R.string.light_colorful_mode);
                                break;
                            case 107:
                                multi_light_tv.setText(R.string.white_light_on_time);
                                break;
                            case 105:
                                multi_light_tv.setText(R.string.night_mode_setting_bw_mode);
                                break;

                        }
                    }
                }
            }
        });
    }


    /**
     * 获取红外灯状态
     */
    private String  getInfraredModeText(int mode) {
        // Default label, also returned for any mode not matched below. Besides returning text, the
        // method sets irMode to AUTO or FULLCOLOR when those modes match. IR and AUTO_NOLAMP share
        // the "keep open" label and leave irMode as it was. Example: passing FULLCOLOR's int sets
        // irMode to FULLCOLOR and returns the "keep close" text.
        String text_mode = getString(R.string.battery_mode_auto_switch_title);
        if (IRModeEnum.AUTO.intValue() == mode) {
            irMode = IRModeEnum.AUTO;
            text_mode = getString(R.string.battery_mode_auto_switch_title);
        } else if (IRModeEnum.IR.intValue() == mode || IRModeEnum.AUTO_NOLAMP.intValue() == mode) {
            text_mode = getString(R.string.keep_open);
        } else if (IRModeEnum.FULLCOLOR.intValue() == mode) {
            irMode = IRModeEnum.FULLCOLOR;
            text_mode = getString(R.string.keep_close);
        }
        return text_mode;
    }

    /**
     * Needs initView to have run and mDeviceId to be set, because it writes into the bound views
     * and keys every SDK lookup by the device id.
     */
    private void initData() {
        // Kept in a field because the save chain, the switch callbacks and autoIRLed all send
        // commands through this instance.
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        IZJViewerIoT s = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        DeviceBean deviceBean = viewerDevice.getDeviceInfo();
        String companyId = viewerDevice.getDeviceInfo().getCompanyId();
        CameraBean cameraInfo = viewerDevice.getCamInfo();
        boolean isOdlDeviceInit = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // Timer mode is used when the camera reports full-color mode 1, or mode 0 on a device with
        // the specific company id that is not an old device; any other mode value leaves it false.
        isTimer = cameraInfo.getFullColorMode() == 1 || (cameraInfo.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId) && !isOdlDeviceInit);
        mDeviceType = deviceBean.getDeviceType();
        // Starting IR mode is the camera's current work mode, so saving without edits sends back
        // the same value.
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        // Picture doorbells hide the power, voice and position rows and show the doorbell layout;
        // the row and label fields are repointed to that layout's views so later code updates what
        // is visible.
        if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceType) {
            device_switch_layout.setVisibility(View.GONE);
            voice_rl.setVisibility(View.GONE);
            device_position_rl.setVisibility(View.GONE);

            other_device_config.setVisibility(View.GONE);
            doorbell_device_config.setVisibility(View.VISIBLE);
            infrared_light_mode_layout = findViewById(R.id.doorbell_infrared_light_mode_layout);
            infrared_light_mode_layout.setOnClickListener(this);
            infrared_light_status = mDataBind.doorbellConfig.infraredLightStatus;
            int modeInt = viewerDevice.getCamInfo().getCurIRWorkMode().intValue();
            String modeText = getInfraredModeText(modeInt);

            infrared_light_status.setText(modeText);
        } else {
            other_device_config.setVisibility(View.VISIBLE);
            doorbell_device_config.setVisibility(View.GONE);
            // The general layout shows its infrared label from the irMode loaded above.
            initIrMode();
        }
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // Old devices drive the day/night timer through DacTimerManager, newer ones through
        // LedTimerManager.
        if (isOldDevice) {
            oldLedTimerManager = new DacTimerManager(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        // Baselines for the microphone switch and the position picker; the save chain compares the
        // device values against these fields after the user edits them.
        audioOpenFlag = cameraBean.isMicOpenFlag();
        inversionType = cameraBean.getCurInversionType();
        mWhiteLightTimePeriodMannage = MultiLightTimerManager.create(BaseApplication.getInstance(), mDeviceId);
        isSupportWhiteLamp = s.getInnerIoTInfo().isSupportWhiteLamp();
        // The time view stays visible only when timer mode and white-lamp support are both true;
        // otherwise it and its divider line6 are hidden.
        if (isTimer && isSupportWhiteLamp) {
            setting_time_view.loadDataInitView(this, mDeviceId);
        } else {
            setting_time_view.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
        }
        // Read after loadDataInitView has filled the time view, so it reflects the device's stored
        // light switch.
        isLightSwitchOpen = setting_time_view.getLightSwitchIsChecked();

        // With a white lamp, the multi-light row shows the stored light interval, read from
        // DeviceManager on old devices and from the multi-light timer manager otherwise.
        if (isSupportWhiteLamp) {
            multi_light_rl.setVisibility(View.VISIBLE);
            if (isSupportWhiteLamp) {
                int lightTime = 0;
                if (isOldDevice) {
                    lightTime = DeviceManager.getInstance().getIrModeStatus(mDeviceId);
                } else {
                    lightTime = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
                }
                // Example: an interval of 101 shows the three-hour label and 108 shows the
                // colorful label; a value not listed leaves the row's default text.
                switch (lightTime) {
                    case 104:
                        multi_light_tv.setText(R.string.light_auto_mode);
                        break;
                    case 100:
                        multi_light_tv.setText(R.string.open_white_light_one_hour_label);
                        break;
                    case 101:
                        multi_light_tv.setText(R.string.open_white_light_three_hour_label);
                        break;
                    case 102:
                        multi_light_tv.setText(R.string.open_white_light_six_hour_label);
                        break;
                    case 103:
                        multi_light_tv.setText(R.string.open_white_light_ten_hour_label);
                        break;
                    case 108:
                        multi_light_tv.setText(R.string.light_colorful_mode);
                        break;
                    case 107:
                        multi_light_tv.setText(R.string.white_light_on_time);
                        break;
                    case 105:
                        multi_light_tv.setText(R.string.night_mode_setting_bw_mode);
                        break;
                }
            } else {
                if (irMode == IRModeEnum.AUTO_NOLAMP) {
                    multi_light_tv.setText(R.string.light_infrared_mode);
                } else if (irMode == IRModeEnum.FULLCOLOR) {
                    multi_light_tv.setText(R.string.light_colorful_mode);
                } else {
                    multi_light_tv.setText(R.string.light_auto_mode);
                }
            }
        } else {
            // Without a white lamp, the multi-light row and its divider are hidden, and the
            // infrared row is shown only if the camera reports IR LED support.
            multi_light_rl.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            boolean supportIRLed = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportIRLed();
            if (supportIRLed) {
                infrared_light_mode_layout.setVisibility(View.VISIBLE);
            } else {
                infrared_light_mode_layout.setVisibility(View.GONE);
            }
        }
        if (audioOpenFlag) {
            audio_switch.setChecked(true);
        } else {
            audio_switch.setChecked(false);
        }

        // The VERTICAL_UP bit is tested first, so a value with both bits set shows "up"; a value
        // with neither bit leaves the picker as laid out. Example: VERTICAL_UP | MIRROR_ENABLE
        // masks to a nonzero value and selects the up tile.
        if ((inversionType & InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up));
            position_up_view.setBackgroundResource(R.drawable.device_position_bg);
            position_up_iv.setImageResource(R.drawable.position_up);
            position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_down_iv.setImageResource(R.drawable.position_down_unselected);
        } else if ((inversionType & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
            position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_up_iv.setImageResource(R.drawable.position_up_unselected);
            position_down_view.setBackgroundResource(R.drawable.device_position_bg);
            position_down_iv.setImageResource(R.drawable.position_down);
        }
        // Snapshot taken after the values above; the camera switch starts at the device's current
        // open flag so saveConfig sends only a real change.
        mCameraInfo = viewerDevice.getCamInfo();
        mDataBind.otherConfig.cameraOpenSwitch.setChecked(mCameraInfo.isCameraOpenFlag());
        // Runs last because it picks the status-lamp switch by checking which layout was made
        // visible earlier in this method.
        setIndicatorLight();
    }

    private void initIrMode() {
        // Also updates irMode when the mode is AUTO or FULLCOLOR, as a side effect of
        // getInfraredModeText.
        String modeText = getInfraredModeText(irMode.intValue());
        infrared_light_status.setText(modeText);
    }

    /**
     * The screen-mode row is shown only when the camera's human region ability is 1; otherwise it
     * is hidden and gets no click handler.
     */
    private void initScreenMode(View double_screen_settings, TextView double_screen_tips, SwitchCompat double_screen_switch, View double_screen_arrow_iv, TextView double_screen_mode_tv) {
        CameraBean cameraInfoApi = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        int humanRegionAbility = cameraInfoApi.getHumanRegionAbility();
        if (humanRegionAbility == 1) {
            VideoPlayModeSelector videoPlayModeSelector = new VideoPlayModeSelector();
            // The label starts from the play mode stored for this device.
            int mode = VideoPlayModeSelector.getDevicePlayMode(mDeviceId);
            double_screen_switch.setVisibility(View.GONE);
            double_screen_tips.setText(R.string.screen_mode);
            setScreenMode(mode, double_screen_mode_tv);
            // The listener is attached on each click, and a mode change relabels the row and sets
            // result code 1001 for the screen that opened this activity.
            double_screen_settings.setOnClickListener(v -> {
                videoPlayModeSelector.setListener(new VideoPlayModeListener() {
                    @Override
                    public void onPlayModeChanged(int mode) {
                        setScreenMode(mode, double_screen_mode_tv);
                        setResult(1001);
                    }
                });
                int deviceCamCount = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceCamCount();
                int deviceWorkType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceWorkType();
                boolean showTitleBarText = false;
                // The title-bar text is wanted only for a device with more than one camera and
                // work type 0; show receives the negation. Example: two cameras with work type 0
                // give showTitleBarText true, so show is called with false.
                if (deviceCamCount > 1 && deviceWorkType == 0) {
                    showTitleBarText = true;
                } else {
                    showTitleBarText = false;
                }
                videoPlayModeSelector.show(this, mDeviceId, !showTitleBarText);
            });
            double_screen_settings.setVisibility(View.VISIBLE);
        } else {
            double_screen_settings.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before initData, because initData changes visibility on the views found here;
     * mDeviceId must already be set because the time view and screen-mode row use it.
     */
    private void initView() {
        device_position_rl = findViewById(R.id.device_position_rl);
        device_switch_layout = findViewById(R.id.device_switch_layout);
        voice_rl = findViewById(R.id.voice_rl);
        infrared_light_status = findViewById(R.id.infrared_light_status);
        multi_light_rl = findViewById(R.id.multi_light_rl);
        line5 = findViewById(R.id.line5);
        infrared_light_mode_layout = findViewById(R.id.infrared_light_mode_layout);
        audio_switch = findViewById(R.id.audio_switch);
        device_position_select_bg = findViewById(R.id.device_position_select_bg);
        position_up_iv = findViewById(R.id.position_up_iv);
        position_down_iv = findViewById(R.id.position_down_iv);
        position_up_tv = findViewById(R.id.position_up_tv);
        position_down_tv = findViewById(R.id.position_down_tv);
        device_position_tv = findViewById(R.id.device_position_tv);
        multi_light_tv = findViewById(R.id.multi_light_tv);
        position_up_view = findViewById(R.id.position_up_view);
        position_down_view = findViewById(R.id.position_down_view);
        close_select_imgBtn = findViewById(R.id.close_select_imgBtn);
        other_device_config = findViewById(R.id.other_device_config);
        doorbell_device_config = findViewById(R.id.doorbell_device_config);
        View multi_light_iv = findViewById(R.id.multi_light_iv);
        View double_screen_settings = findViewById(R.id.double_screen_settings);
        TextView double_screen_tips = findViewById(R.id.double_screen_tips);
        SwitchCompat double_screen_switch = findViewById(R.id.double_screen_switch);
        View double_screen_arrow_iv = findViewById(R.id.double_screen_arrow_iv);
        TextView double_screen_mode_tv = findViewById(R.id.double_screen_mode_tv);
        setting_time_view=findViewById(R.id.setting_time_view);
        // Fills the time view with the device's stored timer data; initData reads the light switch
        // state from it afterwards.
        setting_time_view.loadDataInitView(this,mDeviceId);
        line6=findViewById(R.id.line6);
        initScreenMode(double_screen_settings, double_screen_tips, double_screen_switch, double_screen_arrow_iv, double_screen_mode_tv);
        device_position_select_layout = findViewById(R.id.device_position_select_layout);
        device_position_rl.setOnClickListener(this);
        infrared_light_mode_layout.setOnClickListener(this);
        // In super-low-energy mode the multi-light row loses its arrow and gets no click listener,
        // so the light mode cannot be opened from here.
        EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
        // A null energy info, or one without mode ability, counts as not low-energy and leaves the
        // row clickable.
        if (null != energyInfoBean
                && energyInfoBean.isSupportModeAbility()
                && energyInfoBean.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
            multi_light_iv.setVisibility(View.GONE);
        } else {
            multi_light_rl.setOnClickListener(this);
        }
        close_select_imgBtn.setOnClickListener(this);
        audio_switch.setOnCheckedChangeListener(this);
        position_up_view.setOnClickListener(this);
        position_down_view.setOnClickListener(this);
        mDataBind.otherConfig.otherSettingLayout.setOnClickListener(this);
    }

    /**
     * Second step of the save chain: the microphone flag is sent only when it differs from the
     * device. Either way the chain then continues to setCamInversionType, and a failure stops it
     * with a toast.
     */
    private void otherSetting() {
        boolean isOpenAudio = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isMicOpenFlag();
        if (isOpenAudio != audioOpenFlag) {
            viewerDevice.setMicOpenFlag(audioOpenFlag, new IResultCallback() {
                @Override
                public void onSuccess() {
                    setCamInversionType();
                }

                @Override
                public void onError(int error) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        } else {
            setCamInversionType();
        }
    }

    /**
     * Save step after the optional IR write. Doorbells send only the IR mode and close through the
     * overridden finish. Other devices send the camera open flag first when the switch differs
     * from the snapshot, then go on to otherSetting.
     */
    private void saveConfig() {
        if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceType) {
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(irMode, new IResultCallback() {
                @Override
                public void onSuccess() {
                    dismissDialog();
                    finish();
                }

                @Override
                public void onError(int errCode) {
                    dismissDialog();
                }
            });
        } else {
            if (mCameraInfo.isCameraOpenFlag() != mDataBind.otherConfig.cameraOpenSwitch.isChecked()) {
                changeDeviceOpenFlag(mDataBind.otherConfig.cameraOpenSwitch.isChecked(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        otherSetting();
                    }

                    @Override
                    public void onError(int errCode) {
                        dismissDialog();
                    }
                });
            } else {
                otherSetting();
            }
        }

    }

    /**
     * Last step of the save chain. A changed inversion is sent and cached locally. Next, if there
     * is no white lamp and the IR mode differs from the device, the IR mode is sent. Then, in
     * timer mode, the time view saves its schedule. Finishing through super.finish skips the light
     * reset in the overridden finish.
     */
    private void setCamInversionType() {
        int curInversionType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurInversionType();
        if (curInversionType != inversionType) {
            viewerDevice.setCamInversionType(inversionType, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Caching the new inversion means a later read of camera info matches what was
                    // just sent.
                    viewerDevice.getCamInfo().setCurInversionType(inversionType);
                    if (!isSupportWhiteLamp) {
                        if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode() != irMode) {
                            viewerDevice.setCamIRMode(irMode, new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    if (isTimer) {
                                        setting_time_view.saveTime(new IResultCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // After the schedule is saved, the IR mode is also
                                                // stored as the camera's IR-cut mode.
                                                viewerDevice.getCamInfo().setIRCutMode(irMode.intValue());
                                                dismissDialog();
                                                DeviceConfigSettingActivity.super.finish();
                                            }

                                            @Override
                                            public void onError(int error) {
                                                dismissDialog();
                                                showToast(R.string.warnning_request_failed);
                                            }
                                        });
                                    } else {
                                        dismissDialog();
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    dismissDialog();
                                    showToast(R.string.warnning_request_failed);
                                }
                            });
                        } else {
                            dismissDialog();
                            finish();
                        }
                    } else {
                        if (isTimer) {
                            setting_time_view.saveTime(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    viewerDevice.getCamInfo().setIRCutMode(irMode.intValue());
                                    dismissDialog();
                                    DeviceConfigSettingActivity.super.finish();
                                }

                                @Override
                                public void onError(int error) {
                                    dismissDialog();
                                    showToast(R.string.warnning_request_failed);
                                }
                            });
                        } else {
                            dismissDialog();
                            finish();
                        }
                    }
                }

                @Override
                public void onError(int error) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        } else {
            // With an unchanged inversion, the IR mode is not sent again here; only the timer
            // save, or finishing, remains.
            if (isTimer) {
                IResultCallback callback = new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        viewerDevice.getCamInfo().setIRCutMode(irMode.intValue());
                        dismissDialog();
                        DeviceConfigSettingActivity.super.finish();
                    }

                    @Override
                    public void onError(int error) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }
                };
                // False only when the camera was off at load time and the switch now turns it on;
                // in every other case the schedule is saved normally.
                boolean lightUIShow = mCameraInfo.isCameraOpenFlag() || !mDataBind.otherConfig.cameraOpenSwitch.isChecked();
                if (lightUIShow) {
                    setting_time_view.saveTime(callback);
                } else {
                    // For that off-to-on case, devices whose SDK version is below this threshold
                    // write the schedule with setTime, and newer ones close without writing it.
                    boolean oldLightControlUIShow = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion() < 50725120;
                    if (oldLightControlUIShow) {
                        setting_time_view.setTime(callback);
                    } else {
                        dismissDialog();
                        DeviceConfigSettingActivity.super.finish();
                    }
                }
            } else {
                dismissDialog();
                finish();
            }
        }
    }

    /**
     * Only devices whose IoT info reports a status lamp get the row; the switch acts at once
     * through the IoT channel rather than waiting for Save.
     */
    private void setIndicatorLight() {
        IZJViewerIoT s = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        s.getInnerIoTInfo().getIoTList();
        InnerIoTInfo innerIoTInfo = s.getInnerIoTInfo();
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        if (innerIoTInfo.isSupportStatusLamp()) {
            CompoundButton switchCompat;
            // Picks the switch in whichever layout initData made visible, so doorbells and other
            // devices each drive their own copy.
            if (other_device_config.getVisibility() == View.VISIBLE) {
                mDataBind.otherConfig.statusLampLayout.setVisibility(View.VISIBLE);
                mDataBind.otherConfig.statusLampSwitch.setChecked(deviceBean.getCurLedStatus() == 1);
                switchCompat = mDataBind.otherConfig.statusLampSwitch;
            } else {
                mDataBind.doorbellConfig.statusLampLayout.setVisibility(View.VISIBLE);
                mDataBind.doorbellConfig.statusLampSwitch.setChecked(deviceBean.getCurLedStatus() == 1);
                switchCompat = mDataBind.doorbellConfig.statusLampSwitch;
            }
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores changes not made by a press, so the initial setChecked above and the
                    // revert in onError send no command.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    progressDialogs();
                    // Sends the inner state lamp command with channel 0 and a JSON payload of "1"
                    // for on and "0" for off.
                    s.ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0L, JsonUtils.toJson(new CommonOutputParam(isChecked ? "1" : "0")), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            dismissDialog();
                        }

                        @Override
                        public void onError(int error) {
                            dismissDialog();
                            showToast(getString(R.string.warnning_request_failed) + ",error:" + error);
                            // Reverts the switch after a failure; the press check above keeps this
                            // revert from sending another command.
                            buttonView.setChecked(!isChecked);
                        }
                    });
                }
            });
        }
    }

    /**
     * A mode matching none of the three selector modes leaves the label unchanged.
     */
    private void setScreenMode(int mode, TextView double_screen_mode_tv) {
        if (mode == VideoPlayModeSelector.readSingleMode()) {
            double_screen_mode_tv.setText(R.string.video_single_mode);
        } else if (mode == VideoPlayModeSelector.readDoubleMode()) {
            double_screen_mode_tv.setText(R.string.video_double_mode);
        } else if (mode == VideoPlayModeSelector.readImmersionMode()) {
            double_screen_mode_tv.setText(R.string.video_immersion_mode);
        }
    }

    /**
     * Does nothing before initData has created viewerDevice. On success it marks the mode as auto,
     * caches AUTO, removes both default day/night timer policies without waiting for a result, and
     * continues to setCamInversionType.
     */
    public void autoIRLed() {
        if (viewerDevice != null) {
            viewerDevice.setCamIRMode(IRModeEnum.AUTO, new IResultCallback() {
                @Override
                public void onSuccess() {
                    irAuto = true;
                    viewerDevice.getCamInfo().setCurIRWorkMode(IRModeEnum.AUTO.intValue());
                    DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                    DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                    setCamInversionType();
                }

                @Override
                public void onError(int error) {
                    showToast(R.string.warnning_request_failed);
                }
            });
        }
    }

    /**
     * Starts the day/night timer on the manager matching the device generation; success clears
     * irAuto and continues to setCamInversionType, and failure shows a toast.
     */
    public void closeIRLed10() {
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onSuccess() {
                irAuto = false;
                setCamInversionType();
            }

            @Override
            public void onError() {
                showToast(R.string.warnning_request_failed);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startDnsetTimer(callBack);
        } else {
            ledTimerManager.startDnsetTimer(callBack);
        }

    }

    @Override
    public void finish() {
        // The reset runs only in timer mode when the light switch was off at load time, and only
        // if the time view still shows light control.
        if (!isLightSwitchOpen && isTimer) {
            if (setting_time_view != null && setting_time_view.isShowLightControl()) {
                progressDialogs();
                // Re-sends the camera's current IR mode, then closes the light policy; every
                // outcome ends with super.finish so the screen always closes.
                IRModeEnum mode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
                viewerDevice.setCamIRMode(mode, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        setting_time_view.closeLightPolicyTime(new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                dismissDialog();
                                DeviceConfigSettingActivity.super.finish();
                            }

                            @Override
                            public void onError(int error) {
                                dismissDialog();
                               DeviceConfigSettingActivity.super.finish();
                            }
                        });
                    }

                    @Override
                    public void onError(int error) {
                        dismissDialog();
                        DeviceConfigSettingActivity.super.finish();
                    }
                });
                // Returning here defers closing until the asynchronous calls above finish.
                return;
            }
        }
        super.finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Skips programmatic changes such as the setChecked in initData, so only a user press
        // edits the pending state.
        if (!buttonView.isPressed()) {
            return;
        }
        if (id == R.id.audio_switch) {
            // The microphone choice is only stored here; otherSetting sends it on Save.
            audioOpenFlag = isChecked;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.position_up_view:
                // Old devices get the bare vertical flag; others also get MIRROR_ENABLE. Example:
                // on a newer device, tapping down gives VERTICAL_DOWN | MIRROR_ENABLE. The change
                // is sent only on Save.
                inversionType = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId) ? InversionTypeEnum.VERTICAL_UP.intValue()
                        : (InversionTypeEnum.VERTICAL_UP.intValue() | InversionTypeEnum.MIRROR_ENABLE.intValue());
                device_position_tv.setText(getString(R.string.setting_camera_position_up));
                position_up_view.setBackgroundResource(R.drawable.device_position_bg);
                position_up_iv.setImageResource(R.drawable.position_up);
                position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_down_iv.setImageResource(R.drawable.position_down_unselected);
                break;
            case R.id.position_down_view:
                inversionType = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId) ? InversionTypeEnum.VERTICAL_DOWN.intValue()
                        : (InversionTypeEnum.VERTICAL_DOWN.intValue() | InversionTypeEnum.MIRROR_ENABLE.intValue());
                device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_up_iv.setImageResource(R.drawable.position_up_unselected);
                position_down_view.setBackgroundResource(R.drawable.device_position_bg);
                position_down_iv.setImageResource(R.drawable.position_down);
                break;
            // Closing the picker relabels the row from inversionType using the same up-before-down
            // test as initData.
            case R.id.close_select_imgBtn:
                device_position_select_bg.setVisibility(View.GONE);
                device_position_select_layout.setVisibility(View.GONE);
                if ((inversionType & InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
                    device_position_tv.setText(getString(R.string.setting_camera_position_up));
                } else if ((inversionType & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
                    device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                }
                break;
            case R.id.device_position_rl:
                // The position row toggles the picker and its background together.
                if (device_position_select_layout.getVisibility() == View.VISIBLE) {
                    device_position_select_bg.setVisibility(View.GONE);
                    device_position_select_layout.setVisibility(View.GONE);
                } else {
                    device_position_select_bg.setVisibility(View.VISIBLE);
                    device_position_select_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.infrared_light_mode_layout:
                Intent intent = new Intent(this, ActivityInfraredLightSetting.class);
                intent.putExtra("deviceId", mDeviceId);
                // The current irMode is passed so the sub-screen can start from it; its result
                // comes back through the shared launcher.
                intent.putExtra("infrared_mode", irMode.intValue());
                launcher.launch(intent);
                break;
            case R.id.doorbell_infrared_light_mode_layout:
                Intent intent1 = new Intent(this, ActivityInfraredModeSetting.class);
                intent1.putExtra("deviceId", mDeviceId);
                launcher.launch(intent1);
                break;
            case R.id.multi_light_rl:
                // White-lamp devices open the extended multi-light screen with only the device id;
                // other devices also pass the current irMode.
                if (isSupportWhiteLamp) {
                    Intent intent2 = new Intent(this, MultiLightSettingActivityEx.class);
                    intent2.putExtra("deviceId", mDeviceId);
                    launcher.launch(intent2);
                } else {
                    Intent intent3 = new Intent(this, MultiLightSettingActivity.class);
                    intent3.putExtra("ir_mode", irMode.intValue());
                    intent3.putExtra("deviceId", mDeviceId);
                    launcher.launch(intent3);
                }

                break;
            case R.id.ir_close_10:
                // Updates irAuto and redraws the two infrared options, then closes the bottom
                // dialog if one was created.
                irAuto = true;
                showInfraredSetting();
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                break;

            case R.id.ir_auto:
                irAuto = false;
                showInfraredSetting();
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                break;

            case R.id.ir_cancel_btn:
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, because both read views through
        // mDataBind.
        mDataBind = DeviceConfigMainBinding.inflate(getLayoutInflater());
        setContentView(false, mDataBind.getRoot());
        setTitleContent(R.string.device_settings);
        setRightText(R.string.save_btn);
        // The device id must be read before initView, which already keys SDK lookups by it;
        // cameraId defaults to 0 when absent.
        mDeviceId = getIntent().getStringExtra("deviceId");
        mCameraId = getIntent().getIntExtra("cameraId", 0);
        initView();
        initData();
    }

    @Override
    public void rightClick(@NotNull View v) {
        progressDialogs();
        boolean supportIRLed = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportIRLed();
        if (!isSupportWhiteLamp && supportIRLed) {
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(irMode, new IResultCallback() {
                @Override
                public void onSuccess() {
                    saveConfig();
                }

                @Override
                public void onError(int errCode) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        } else {
            saveConfig();
        }
    }

    /**
     * 显示红外灯选项
     */
    public void showInfraredSetting() {
        // Updates the status label and the check icons of the two infrared options from irAuto.
        if (irAuto) {
            infrared_light_status.setText(R.string.close_infrared_ten_label);
            ir_close_10_iv.setImageResource(R.mipmap.select);
            ir_auto_iv.setImageResource(R.drawable.unselect);
        } else {
            infrared_light_status.setText(R.string.speed_playback_smart_label);
            ir_close_10_iv.setImageResource(R.drawable.unselect);
            ir_auto_iv.setImageResource(R.mipmap.select);
        }
    }

    /**
     * Wraps setCameraOpenFlag. Success caches the new flag, shows the on or off toast and passes
     * success on. Failure hides the dialog, shows a toast, flips the switch back, and passes the
     * error on.
     */
    private void changeDeviceOpenFlag(boolean checked, IResultCallback callback) {
        viewerDevice.setCameraOpenFlag(checked, new IResultCallback() {
            @Override
            public void onSuccess() {
                viewerDevice.getCamInfo().setCameraOpenFlag(checked);
                if (checked) {
                    showToast(R.string.open_device_show_tips);
                } else {
                    showToast(R.string.close_device_show_tips);
                }
                callback.onSuccess();

            }

            @Override
            public void onError(int error) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
                mDataBind.otherConfig.cameraOpenSwitch.setChecked(!checked);
                callback.onError(error);
            }
        });
    }
    /**
     * Goes through the overridden finish, so the light reset also runs when the base class closes
     * the screen from the background.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
