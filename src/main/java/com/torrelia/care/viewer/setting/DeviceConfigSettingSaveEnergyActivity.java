/*
 * Shows and edits one camera device's settings in an energy-saving layout: talk volume,
 * microphone, doorbell ring, status lamp, mounting position, infrared mode, scan frequency and an
 * ultra save energy switch. onCreate binds the widgets in initView, then initData reads the
 * camera, IoT and energy info from the SDK for the intent's deviceId and fills those widgets. User
 * edits are kept in activity fields; volume, microphone and status lamp edits are also written
 * into the SDK's beans. Infrared mode and scan frequency are chosen in child activities, and their
 * results return through onActivityResult. The title bar's save text calls progressDialogs.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTSwitchStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;
import app.devicecache.DeviceConfigCache;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public class DeviceConfigSettingSaveEnergyActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener, IResultCallback {

    View device_position_view, infrared_light_view, scan_frequency_view, device_position_select_bg,
            position_up_view, position_down_view;
    SwitchCompat audio_switch, doorbell_ring_switch, status_light_switch,
            ultra_save_energy_switch;
    Group doorbell_ring_group;
    ImageView position_up_iv, position_down_iv;
    ImageButton close_select_imgBtn;
    ConstraintLayout device_position_select_layout;
    SeekBar talk_volume_seekBar;
    TextView talk_volume_tv, position_up_tv, position_down_tv, device_position_tv,
            infrared_light_tv, scan_frequency_tv;
    /**
     * Working copies of the device settings, loaded by initData and then changed by the listeners.
     */
    private boolean audioOpenFlag, ledOpenFlag;
    private int doorbellAlarmFlag, volume;
    /**
     * Defaults that hold only until initData overwrites them with the camera's current values.
     */
    private int irMode = IRModeEnum.AUTO.intValue();
    private int rotateMode = InversionTypeEnum.VERTICAL_UP.intValue();
    /**
     * 0 means the ultra save energy switch is on and 1 means it is off, both in initData and in
     * onCheckedChanged.
     */
    private int energySavingLevel;
    private String mDeviceId;
    private int mCameraId;
    private int scanFrequency;
    private CameraBean cameraInfo;
    /**
     * Holds the hub's INNER_DOORBELL entry, or null when the hub lists none; null hides the
     * doorbell ring row.
     */
    private HubIoTBean doorbellDacInfo;
    /**
     * Created once in initData and reused by the status light switch.
     */
    private IZJViewerIoT izjViewerIoT;

    /**
     * Loads settings for the device named by the intent extras and pushes them into the widgets
     * that initView bound. cameraId falls back to 0 when the extra is absent.
     */
    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mCameraId = getIntent().getIntExtra("cameraId", 0);
        IZJViewerDevice iZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        cameraInfo = iZJViewerDevice.getCamInfo();
        InnerIoTInfo innerIoTInfo = izjViewerIoT.getInnerIoTInfo();
        volume = cameraInfo.getCurVolume();
        audioOpenFlag = cameraInfo.isMicOpenFlag();

        ledOpenFlag = innerIoTInfo.isSupportStatusLamp();
        List<HubIoTBean> listHubIoTbean = izjViewerIoT.getIoTHubInfo().getIoTList();
        // Takes the first INNER_DOORBELL entry in the list. When the list is null, empty or has no
        // such entry, doorbellDacInfo stays null and doorbellAlarmFlag keeps its default of 0.
        if (listHubIoTbean != null && listHubIoTbean.size() > 0) {
            for (HubIoTBean hubIoTBean : listHubIoTbean) {
                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    doorbellDacInfo = hubIoTBean;
                    doorbellAlarmFlag = hubIoTBean.getOpenFlag() ? IoTSwitchStatusEnum.OPEN.intValue() : IoTSwitchStatusEnum.CLOSE.intValue();
                    break;
                }
            }
        }
        rotateMode = cameraInfo.getCurInversionType();
        irMode = cameraInfo.getCurIRWorkMode().intValue();
        scanFrequency = cameraInfo.getCurScanFrequency();
        // Level 0, the ultra save energy switch on, is the device's super low energy mode.
        EnergyInfoBean energyInfoBean = iZJViewerDevice.getEnergyInfo();
        // Every other case gives level 1, so the switch starts off: missing energy info, no mode
        // support, or another model id.
        energySavingLevel = energyInfoBean != null && energyInfoBean.isSupportModeAbility()
                && energyInfoBean.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue() ? 0 : 1;

        // Only VERTICAL_UP and VERTICAL_DOWN restyle the picker; any other inversion type leaves
        // the layout's defaults.
        if (rotateMode == InversionTypeEnum.VERTICAL_UP.intValue()) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up));
            position_up_view.setBackgroundResource(R.drawable.device_position_bg);
            position_up_iv.setImageResource(R.drawable.position_up);
            position_up_tv.setText(getString(R.string.setting_camera_position_up));
            position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_down_iv.setImageResource(R.drawable.position_down_unselected);
            position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
        } else if (rotateMode == InversionTypeEnum.VERTICAL_DOWN.intValue()) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
            position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_up_iv.setImageResource(R.drawable.position_up_unselected);
            position_up_tv.setText(getString(R.string.setting_camera_position_up));
            position_down_view.setBackgroundResource(R.drawable.device_position_bg);
            position_down_iv.setImageResource(R.drawable.position_down);
            position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
        }
        audio_switch.setChecked(audioOpenFlag);
        // volume为0-10
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 10) {
            volume = 10;
        }
        talk_volume_tv.setText(String.valueOf(volume));
        // The seek bar holds ten times the volume, so volume 7 shows as progress 70. The listener
        // is attached after this call, so setting the starting progress writes nothing back to
        // cameraInfo.
        talk_volume_seekBar.setProgress(volume * 10);
        talk_volume_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // i / 10 is integer division and already drops the remainder: progress 79 gives 7
                // and progress 100 gives 10. Each change is written straight into cameraInfo.
                volume = (int) Math.floor(i / 10);
                talk_volume_tv.setText(String.valueOf(volume));
                cameraInfo.setCurVolume(volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The doorbell ring row appears only when the hub reported a built-in doorbell.
        if (doorbellDacInfo == null) {
            doorbell_ring_group.setVisibility(View.GONE);
        } else {
            doorbell_ring_group.setVisibility(View.VISIBLE);
        }
        doorbell_ring_switch.setChecked(doorbellAlarmFlag == IoTSwitchStatusEnum.OPEN.intValue()? true : false);
        status_light_switch.setChecked(ledOpenFlag);
        // AUTO shows the smart label, IR shows the on label, and every other mode shows the off
        // label. onActivityResult repeats this mapping.
        if (irMode == IRModeEnum.AUTO.intValue()) {
            infrared_light_tv.setText(R.string.speed_playback_smart_label);
        } else if (irMode == IRModeEnum.IR.intValue()) {
            infrared_light_tv.setText(R.string.switch_on_label);
        } else {
            infrared_light_tv.setText(R.string.switch_off_label);
        }
        // The stored number is printed as it is, so 50 shows as "50Hz".
        scan_frequency_tv.setText(scanFrequency + "Hz");
        ultra_save_energy_switch.setChecked(energySavingLevel == 0);
    }

    /**
     * Binds each widget by id and sends clicks to onClick and switch changes to onCheckedChanged.
     * It must run before initData, which writes into these widgets.
     */
    private void initView() {
        device_position_view = findViewById(R.id.device_position_view);
        infrared_light_view = findViewById(R.id.infrared_light_view);
        scan_frequency_view = findViewById(R.id.scan_frequency_view);
        device_position_select_bg = findViewById(R.id.device_position_select_bg);
        position_up_view = findViewById(R.id.position_up_view);
        position_down_view = findViewById(R.id.position_down_view);
        audio_switch = findViewById(R.id.audio_switch);
        doorbell_ring_switch = findViewById(R.id.doorbell_ring_switch);
        status_light_switch = findViewById(R.id.status_light_switch);
        ultra_save_energy_switch = findViewById(R.id.ultra_save_energy_switch);
        position_up_iv = findViewById(R.id.position_up_iv);
        position_down_iv = findViewById(R.id.position_down_iv);
        close_select_imgBtn = findViewById(R.id.close_select_imgBtn);
        talk_volume_tv = findViewById(R.id.talk_volume_tv);
        position_up_tv = findViewById(R.id.position_up_tv);
        position_down_tv = findViewById(R.id.position_down_tv);
        device_position_tv = findViewById(R.id.device_position_tv);
        infrared_light_tv = findViewById(R.id.infrared_light_tv);
        scan_frequency_tv = findViewById(R.id.scan_frequency_tv);
        talk_volume_seekBar = findViewById(R.id.talk_volume_seekBar);
        doorbell_ring_group = findViewById(R.id.doorbell_ring_group);
        device_position_select_layout = findViewById(R.id.device_position_select_layout);
        device_position_view.setOnClickListener(this);
        infrared_light_view.setOnClickListener(this);
        scan_frequency_view.setOnClickListener(this);
        close_select_imgBtn.setOnClickListener(this);
        position_up_view.setOnClickListener(this);
        position_down_view.setOnClickListener(this);
        audio_switch.setOnCheckedChangeListener(this);
        doorbell_ring_switch.setOnCheckedChangeListener(this);
        status_light_switch.setOnCheckedChangeListener(this);
        ultra_save_energy_switch.setOnCheckedChangeListener(this);
    }

    /**
     * Request 1000 comes back from InfraredLightModeSetting with ir_mode, and request 1001 from
     * ScanFrequencySetting with scan_frequency. Each result is read only on RESULT_OK, and a
     * missing extra keeps the current value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    irMode = data.getIntExtra("ir_mode", irMode);
                    if (irMode == IRModeEnum.AUTO.intValue()) {
                        infrared_light_tv.setText(R.string.speed_playback_smart_label);
                    } else if (irMode == IRModeEnum.IR.intValue()) {
                        infrared_light_tv.setText(R.string.switch_on_label);
                    } else {
                        infrared_light_tv.setText(R.string.switch_off_label);
                    }
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    scanFrequency = data.getIntExtra("scan_frequency", scanFrequency);
                    // Here 50 shows "50Hz" and every other value shows "60Hz".
                    if (scanFrequency == 50) {
                        scan_frequency_tv.setText("50Hz");
                    } else {
                        scan_frequency_tv.setText("60Hz");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        // isPressed is false for changes made in code, such as the setChecked calls in initData.
        // Those changes stop here and do not alter any setting.
        if (!compoundButton.isPressed()) {
            return;
        }
        switch (id) {
            case R.id.audio_switch:
                // The microphone flag goes into the cameraInfo bean as soon as the switch moves.
                audioOpenFlag = isChecked;
                cameraInfo.setMicOpenFlag(audioOpenFlag);
                break;
            case R.id.doorbell_ring_switch:
                // The new state is kept as the OPEN or CLOSE int in doorbellAlarmFlag.
                doorbellAlarmFlag = isChecked ? IoTSwitchStatusEnum.OPEN.intValue() : IoTSwitchStatusEnum.CLOSE.intValue();
                List<HubIoTBean> listHubIoTbean = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getHubIoTList();
                if(listHubIoTbean != null && listHubIoTbean.size() > 0){
                    for(HubIoTBean hubIoTBean : listHubIoTbean){
                        if(hubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL){
                            break;
                        }
                    }
                }

                break;
            case R.id.status_light_switch:
                ledOpenFlag = isChecked;
                // The flag is set on the stored IoT instance's info, then again on a new instance
                // that the SDK returns for the same device.
                izjViewerIoT.getInnerIoTInfo().setSupportStatusLamp(ledOpenFlag);
                ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().setSupportStatusLamp(ledOpenFlag);
                break;
            case R.id.ultra_save_energy_switch:
                // Only the field changes here: switch on maps to level 0 and off to 1, the same as
                // in initData.
                energySavingLevel = isChecked ? 0 : 1;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Passes the current mode to the picker; the chosen mode comes back to
            // onActivityResult under request 1000.
            case R.id.infrared_light_view:
                Intent infraredLightIntent = new Intent(this, InfraredLightModeSetting.class);
                infraredLightIntent.putExtra("ir_mode", irMode);
                startActivityForResult(infraredLightIntent, 1000);
                break;
            // The picker receives the current frequency and answers under request 1001.
            case R.id.scan_frequency_view:
                Intent scanFrequencyIntent = new Intent(this, ScanFrequencySetting.class);
                scanFrequencyIntent.putExtra("scan_frequency", scanFrequency);
                startActivityForResult(scanFrequencyIntent, 1001);
                break;
            // The position picker and its backdrop are shown and hidden together.
            case R.id.device_position_view:
                if (device_position_select_layout.getVisibility() == View.VISIBLE) {
                    device_position_select_bg.setVisibility(View.GONE);
                    device_position_select_layout.setVisibility(View.GONE);
                } else {
                    device_position_select_bg.setVisibility(View.VISIBLE);
                    device_position_select_layout.setVisibility(View.VISIBLE);
                }
                break;
            // Closing the picker rewrites the summary text from rotateMode, so a position picked
            // there stays shown.
            case R.id.close_select_imgBtn:
                device_position_select_bg.setVisibility(View.GONE);
                device_position_select_layout.setVisibility(View.GONE);
                if (rotateMode == InversionTypeEnum.VERTICAL_UP.intValue()) {
                    device_position_tv.setText(getString(R.string.setting_camera_position_up));
                } else if (rotateMode == InversionTypeEnum.VERTICAL_DOWN.intValue()) {
                    device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                }
                break;
            // Picking a position changes only rotateMode and the picker's styling; initData
            // applies the same styling when loading.
            case R.id.position_up_view:
                rotateMode = InversionTypeEnum.VERTICAL_UP.intValue();
                device_position_tv.setText(getString(R.string.setting_camera_position_up));
                position_up_view.setBackgroundResource(R.drawable.device_position_bg);
                position_up_iv.setImageResource(R.drawable.position_up);
                position_up_tv.setText(getString(R.string.setting_camera_position_up));
                position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_down_iv.setImageResource(R.drawable.position_down_unselected);
                position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
                break;
            case R.id.position_down_view:
                rotateMode = InversionTypeEnum.VERTICAL_DOWN.intValue();
                device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_up_iv.setImageResource(R.drawable.position_up_unselected);
                position_up_tv.setText(getString(R.string.setting_camera_position_up));
                position_down_view.setBackgroundResource(R.drawable.device_position_bg);
                position_down_iv.setImageResource(R.drawable.position_down);
                position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
                break;
            // option_layout starts the same progressDialogs call as the title bar's save text.
            case R.id.option_layout:
                progressDialogs();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.save_energy_device_config_main);
        setTitleContent(R.string.device_setting_label);
        setRightText(R.string.save_btn);
        // initView has to come first because initData writes into the widgets it binds.
        initView();
        initData();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void rightClick(@NotNull View v) {
        progressDialogs();
    }

    @Override
    public void onSuccess() {

    }


    @Override
    public void onError(int code) {

    }
}
