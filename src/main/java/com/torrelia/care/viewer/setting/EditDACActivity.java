/*
 * Edits one peripheral attached to a camera's hub: its name, its on/off state, its buzzer output
 * and the camera it is paired with. It can also remove the peripheral from the hub. initData reads
 * the target from the launching intent and loads its name, power level and current flags from the
 * SDK's hub and alarm-policy data; initView then binds the widgets and fills them according to the
 * peripheral type. Each switch toggle passes through operation, which may first ask to turn off an
 * active protection mode, and then writes either a control command (sockets) or an alarm policy,
 * reverting the switch if the write fails. openFlag and buzzerFlag hold the last accepted switch
 * states and are what every failure or cancel path restores.
 */
package com.torrelia.care.viewer.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.AlarmPolicyBuilder;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.EasySP;

import app.devicecache.DeviceConfigCache;
import holder.TypedValue2;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * IoTId, IoTType and mDeviceId together key every SDK, cache and preference lookup in this screen,
 * so all of them must be set by initData before anything else runs.
 */
@BindEventBus
public class EditDACActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private EditText dac_name_et;
    private Button delete_dac_btn;
    private SwitchCompat dac_switch;
    private SwitchCompat buzzer_switch;
    private ImageView dac_type_iv;
    private TextView sensor_switch_tv;
    private TextView alarm_status_tv;
    private TextView alarm_switch_tv;
    private TextView electricity_tv;
    private TextView pair_desc_tv;
    private TextView titleText;
    private RelativeLayout pair_device_rl;
    private TextView device_name_tv;
    private LinearLayout not_outlet_ll;
    private LinearLayout outlet_ll;
    private TextView outlet_used_tv;
    private TextView outlet_type_tv;
    private ImageView pair_line;
    /**
     * Created in initData for mDeviceId; used for hub commands such as rename, remove and socket
     * control.
     */
    private IZJViewerIoT viewerIoT;
    /**
     * Used for deleting policies. Policy writes instead go through a fresh newPolicyInstance call
     * each time.
     */
    private IZJViewerPolicy viewerPolicy;
    private RelativeLayout outlet_type_rl;
    private long IoTId;// 传感器编号
    private int IoTStatus;// 传感器状态
    private int IoTType;// 传感器类型
    /**
     * Last accepted on/off state. Sockets take it from the reported status, other types from the
     * alarm policy's open flag.
     */
    private boolean openFlag;
    private String IoTName = "";// 传感器名称
    private String mDeviceId;// 摄像机id
    private List<AlarmPolicyBean> alarmPolicyList;
    /**
     * Alarm policy matching this peripheral's type and id, or null when none was found.
     * setIotOpenFlag and setBuzzerFlag build one through policyManager before their first write.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * Set from PairDeviceActivity's result and held only in memory; it reaches the stored pair
     * list only when the user saves.
     */
    private String mPairDeviceId;// 配对的设备ID
    /**
     * Stored in the "sp_pair_info" preferences under mDeviceId, so one list holds the pairings of
     * every peripheral on this camera, each matched by its ring id.
     */
    private List<PairInfo> pairInfoList;//配对设备列表
    private boolean buzzerFlag;//蜂鸣器输出开关
    /**
     * Battery level from the hub entry. initView shows the normal label when it exceeds 1 and the
     * low-power label otherwise.
     */
    private int powerLevel;
    private AlarmPolicyBuilder policyManager;
    private HubIoTBean jackIoTBean;

    /**
     * Removes every stored pairing whose ring id equals this peripheral's id and writes the list
     * back; saveConfig calls it when no paired device is chosen. A null or empty list returns
     * early without writing.
     */
    private void cancelPairInfo() {
        if (pairInfoList == null || pairInfoList.size() == 0) {
            return;
        }
        Iterator<PairInfo> it = pairInfoList.iterator();
        while (it.hasNext()) {
            PairInfo info = it.next();
            if (info.getRingId() == IoTId) {
                it.remove();
            }
        }
        EasySP.getInstance(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
    }

    /**
     * Strips this peripheral from the home, away and removal hub lists of the camera's protection
     * mode, matching both id and type, then writes the whole parameter back. It returns early when
     * the camera has no protection parameter.
     */
    private void delIoTofProtection() {
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        ProtectionModeParam protectionModeParam = manager.getProtectionModeParam(mDeviceId);
        if (protectionModeParam == null) {
            return;
        }
        List<ProtectionModeParam.HubBean> hubList = protectionModeParam.getHome().getHubList();
        if (hubList != null && hubList.size() > 0) {
            Iterator<ProtectionModeParam.HubBean> it = hubList.iterator();
            while (it.hasNext()) {
                ProtectionModeParam.HubBean hub = it.next();
                if (hub.getId() == IoTId && hub.getType() == IoTType) {
                    it.remove();
                }
            }
        }
        // Each mode's list is checked for null on its own, since any one mode may have none while
        // the others do.
        hubList = protectionModeParam.getAway().getHubList();
        if (hubList != null && hubList.size() > 0) {
            Iterator<ProtectionModeParam.HubBean> it = hubList.iterator();
            while (it.hasNext()) {
                ProtectionModeParam.HubBean hub = it.next();
                if (hub.getId() == IoTId && hub.getType() == IoTType) {
                    it.remove();
                }
            }
        }
        hubList = protectionModeParam.getRemoval().getHubList();
        if (hubList != null && hubList.size() > 0) {
            Iterator<ProtectionModeParam.HubBean> it = hubList.iterator();
            while (it.hasNext()) {
                ProtectionModeParam.HubBean hub = it.next();
                if (hub.getId() == IoTId && hub.getType() == IoTType) {
                    it.remove();
                }
            }
        }
        // Both result handlers are empty, so the outcome of this write is not shown to the user.
        manager.setProtectionModeParam(mDeviceId, protectionModeParam, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * Loads the pair list and shows the paired camera's name for the first entry whose ring id
     * matches. With an empty list or no match, it shows the none label and leaves mPairDeviceId
     * unset.
     */
    private void getPairInfo() {
        pairInfoList = EasySP.getInstance(this, "sp_pair_info").getList(mDeviceId, PairInfo.class);
        if (pairInfoList.size() == 0) {
            device_name_tv.setText(R.string.none_label);
            return;
        }
        for (PairInfo info : pairInfoList) {
            if (info.getRingId() == IoTId) {
                mPairDeviceId = info.getDeviceId();
                setDeviceName();
                return;
            }
        }
        device_name_tv.setText(R.string.none_label);
    }

    /**
     * Reads the target peripheral from the intent extras. A missing id or type defaults to -1 and
     * a missing status to UNAVAILABLE. Must run before initView, which reads every field set here.
     */
    private void initData() {
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("deviceId");
        IoTId = intent.getLongExtra("iot_id", -1);
        IoTType = intent.getIntExtra("iot_type", -1);
        IoTStatus = intent.getIntExtra("iot_status", IoTStatusType.UNAVAILABLE.intValue());
        viewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        viewerPolicy = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId);
        // When the hub reports no connection, a message is shown and the activity closes once the
        // message is acknowledged. Meanwhile the loading below still runs.
        if (!viewerIoT.getIoTHubInfo().isHubConnect()) {
            CommonDialogUtil.getInstance().showMessageOnUiThread(EditDACActivity.this, R.string.alert_title,
                    getString(R.string.check_anntena_not_work_tips), () -> {
                        if (!isFinishing()) {
                            finish();
                        }
                    });
        }
        policyManager = new AlarmPolicyBuilder(mDeviceId);
        // The loop has no break, so if several hub entries matched, the last one's name and power
        // level would be kept.
        List<HubIoTBean> hubIoTList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().getIoTList();
        for (HubIoTBean iot : hubIoTList) {
            if (iot.getIoTType().intValue() == IoTType && iot.getIoTId() == IoTId) {
                IoTName = iot.getIoTName();
                powerLevel = iot.getPowerLevel();
            }
        }
        // A socket's on/off state comes straight from its status (ON means open) and no buzzer
        // flag is loaded for it. Other types read both flags from their alarm policy.
        if (IoTType == AIIoTTypeEnum.JACK.intValue()) {
            openFlag = IoTStatus == IoTStatusType.JACK_STATUS.ON.intValue() ? true : false;
        } else {
            alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();
            if (alarmPolicyList != null && alarmPolicyList.size() > 0) {
                for (AlarmPolicyBean bean : alarmPolicyList) {
                    if (bean.getIoTType() == IoTType && bean.getIoTId() == IoTId) {
                        alarmPolicyBean = bean;
                        break;
                    }
                }
            }
            // Without a policy, both switches start off; the first toggle then builds a policy.
            if (alarmPolicyBean == null) {
                //默认给个状态
                openFlag = false;
                buzzerFlag = false;
            } else {
                openFlag = alarmPolicyBean.isOpenFlag();
                List<PolicyEventBean> events = alarmPolicyBean.getPolicyEventList();
                if (events != null && events.size() > 0) {
                    // Only the first policy event is inspected. A buzzer output with ctrlType "1"
                    // sets buzzerFlag true. Any other ctrlType sets it false, and an unparsable
                    // param leaves it unchanged.
                    List<OutputBean> outputs = events.get(0).getOutputList();
                    if (outputs != null && outputs.size() > 0) {
                        for (OutputBean output : outputs) {
                            if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                BuzzerOutputParam buzzerOutputParam = JsonUtils.fromJson(output.getParam(), BuzzerOutputParam.class);
                                if (buzzerOutputParam != null) {
                                    buzzerFlag = "1".equals(buzzerOutputParam.getCtrlType());
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds the widgets, registers this activity as click and checked-change listener, and fills
     * labels, icon, title, alarm state and battery text by peripheral type. Requires titleText
     * from onCreate and every field from initData.
     */
    private void initView() {
        sensor_switch_tv = findViewById(R.id.sensor_switch_tv);
        delete_dac_btn = findViewById(R.id.delete_dac_btn);
        alarm_switch_tv = findViewById(R.id.alarm_switch_tv);
        buzzer_switch = findViewById(R.id.alarm_switch);
        buzzer_switch.setOnCheckedChangeListener(this);
        delete_dac_btn.setOnClickListener(this);
        dac_switch = findViewById(R.id.dac_switch);
        dac_switch.setOnCheckedChangeListener(this);
        dac_type_iv = findViewById(R.id.sensor_type_iv);
        not_outlet_ll = findViewById(R.id.not_outlet_ll);
        electricity_tv = findViewById(R.id.electricity_tv);
        pair_desc_tv = findViewById(R.id.pair_desc_tv);
        alarm_status_tv = findViewById(R.id.alarm_status_tv);
        outlet_ll = findViewById(R.id.outlet_ll);
        outlet_type_rl = findViewById(R.id.outlet_type_rl);
        outlet_used_tv = findViewById(R.id.outlet_used_tv);
        outlet_type_tv = findViewById(R.id.outlet_type_tv);
        outlet_type_rl.setOnClickListener(this);
        pair_device_rl = findViewById(R.id.pair_device_rl);
        pair_line = findViewById(R.id.pair_line);
        device_name_tv = findViewById(R.id.device_name_tv);
        pair_device_rl.setOnClickListener(this);
        pair_device_rl.setVisibility(IoTType == AIIoTTypeEnum.JACK.intValue() ? View.GONE : View.VISIBLE);//在外设列表中，智能插座并不能配对设备
        pair_desc_tv.setVisibility(IoTType == AIIoTTypeEnum.JACK.intValue() ? View.GONE : View.VISIBLE);
        dac_name_et = findViewById(R.id.dac_name_et);
        dac_name_et.setText(IoTName);
        // Puts the cursor after the loaded name so the user can append or delete from the end.
        dac_name_et.setSelection(dac_name_et.getText().toString().length());
        findViewById(R.id.outlet_type_rl).setVisibility(View.GONE);
        // Pair info is loaded for every type, including sockets, whose pairing row is hidden
        // above.
        getPairInfo();
        // Each sensor branch has the same shape. The alarm label reads "triggered" only when the
        // status equals that type's ALARM value (OPEN for doorbells), and the battery text depends
        // on powerLevel > 1; for example, powerLevel 1 shows the low-power label. Unknown types
        // keep the layout's default texts.
        switch (AIIoTTypeEnum.valueOfInt(IoTType)) {
            case SMOKE_TRANSDUCER:// 烟雾感应器
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_smoke_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_smoke_sensor_label));
                if (IoTStatus == IoTStatusType.SMOKE_TRANSDUCER_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            case PIR:
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_body_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_body_sensor_label));
                if (IoTStatus == IoTStatusType.PIR_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            case DOOR_SWITCH:// 门磁
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_gate_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_gate_sensor_label));
                if (IoTStatus == IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            // Sockets swap the sensor block for the outlet block, show availability instead of an
            // alarm state and hide the buzzer row, so buzzerFlag plays no part for them.
            case JACK:// 插座
                sensor_switch_tv.setText(R.string.outlet_open_flag_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                not_outlet_ll.setVisibility(View.GONE);
                outlet_ll.setVisibility(View.VISIBLE);
                // Any status other than UNAVAILABLE, whether on or off, counts as available.
                if (IoTStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    outlet_used_tv.setText(getString(R.string.sensor_status_avaliable));
                } else {
                    outlet_used_tv.setText(getString(R.string.sensor_status_unavaliable));
                }
                refreshOutletView();
                findViewById(R.id.alarm_switch_layout).setVisibility(View.GONE);
                break;
            case GAS_SENSOR:// 燃气感应器
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_gas_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_gas_sensor_label));
                if (IoTStatus == IoTStatusType.GAS_SENSOR_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            case DOORBELL:
                sensor_switch_tv.setText(R.string.doorbell_switch);
                alarm_switch_tv.setText(R.string.doorbell_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.doorbell);
                titleText.setText(R.string.doorbell_label);
                if (IoTStatus == IoTStatusType.DOORBELL_STATUS.OPEN.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            default:
                break;
        }
        // These programmatic setChecked calls do reach onCheckedChanged, but are dropped there
        // because the switch is not pressed, so showing the initial state starts no write.
        if (openFlag) {
            dac_switch.setChecked(true);
        } else {
            dac_switch.setChecked(false);
        }
        if (buzzerFlag) {
            buzzer_switch.setChecked(true);
        } else {
            buzzer_switch.setChecked(false);
        }

    }

    /**
     * Appends a pairing of this peripheral to mPairDeviceId and persists the whole list.
     * pairInfoList must already be loaded.
     */
    private void newPairInfo() {
        PairInfo pairInfo = new PairInfo();
        pairInfo.setRingId(IoTId);
        pairInfo.setDeviceId(mPairDeviceId);
        pairInfoList.add(pairInfo);
        EasySP.getInstance(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
    }

    /**
     * Asks for confirmation, then requests removal from the hub. Local cleanup runs only after the
     * hub succeeds: the cached hub list, the matching alarm policies, the protection lists and an
     * event post, in that order, before the screen closes.
     */
    private void openDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.remove_sensor_alert_tips);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialogs();
                viewerIoT.removeAIIoTFromHub(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, new IResultCallback() {
                    @Override
                    public void onError(int code) {
                        dismissDialog();
                        showToast(R.string.warnning_delete_fail);
                    }

                    @Override
                    public void onSuccess() {
                        // Prunes the cached device config so later reads of the cache no longer
                        // return the removed peripheral.
                        List<HubIoTBean> hubIotList = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getHubIoTList();
                        if (hubIotList != null && hubIotList.size() > 0) {
                            Iterator<HubIoTBean> it = hubIotList.iterator();
                            while (it.hasNext()) {
                                HubIoTBean bean = it.next();
                                if (bean.getIoTId() == IoTId && bean.getIoTType().intValue() == IoTType) {
                                    it.remove();
                                }
                            }
                        }
                        // 删除安防
                        List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();
                        // Deletes every matching alarm policy. These requests are not awaited, so
                        // the activity closes before their results arrive, and their results are
                        // not reported.
                        if (alarmPolicyInfo != null && alarmPolicyInfo.size() > 0) {
                            for (AlarmPolicyBean bean : alarmPolicyInfo) {
                                if (bean.getIoTType() == IoTType && bean.getIoTId() == IoTId) {
                                    viewerPolicy.deleteAlarmPolicy(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, bean.getPolicyId(),
                                            new IResultCallback() {
                                                @Override
                                                public void onError(int code) {
                                                }

                                                @Override
                                                public void onSuccess() {
                                                }
                                            });
                                }
                            }
                        }
                        delIoTofProtection();
                        // Posted only after the cache has been pruned and the protection write has
                        // been sent.
                        EventBus.getDefault().post(new TypedValue2<Integer>(1011));
                        dismissDialog();
                        showToast(R.string.warnning_delete_success);
                        finish();
                    }
                });
            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.show();
    }

    /**
     * Deferred action that operation runs once an active protection mode is no longer in the way.
     */
    public interface OperationCallback {
       void run();
    }

    /**
     * Gates a switch change on the camera's protection mode. With no parameter, or an openFlag
     * other than 1, the callback runs at once; otherwise a confirmation dialog decides. Because
     * the flags change only inside the callback, any path that skips it can restore the switches
     * from openFlag and buzzerFlag.
     */
    private void operation(OperationCallback callback) {
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        ProtectionModeParam protectionModeParam = manager.getProtectionModeParam(mDeviceId);
        if (protectionModeParam != null && protectionModeParam.getOpenFlag() == 1) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(EditDACActivity.this);
            builder.setTitle(R.string.alert_title);
            builder.setMessage(R.string.cancel_scene_when_operator_tips);
            builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The protection mode is switched off and written back, and the callback runs
                    // only once that write succeeds. On failure the switches return to their flags.
                    protectionModeParam.setOpenFlag(0);
                    manager.setProtectionModeParam(mDeviceId, protectionModeParam, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            callback.run();
                        }

                        @Override
                        public void onError(int code) {
                            // Puts the parameter object's flag back to 1, undoing the change made
                            // just before the write.
                            protectionModeParam.setOpenFlag(1);
                            showToast(R.string.operate_dac_failed_tips);
                            dac_switch.setChecked(openFlag);
                            buzzer_switch.setChecked(buzzerFlag);
                        }
                    });
                }
            });
            builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling undoes the user's toggle. The switch has already moved, but the
                    // flags still hold the previous state, so they are the values to restore.
                    builder.create().dismiss();
                    dismissDialog();
                    dac_switch.setChecked(openFlag);
                    buzzer_switch.setChecked(buzzerFlag);
                }
            });
            builder.show();
            return;
        }
        callback.run();
    }

    /**
     * 刷新插座类型显示
     */
    private void refreshOutletView() {
        // Always shows the base outlet type, whatever OutLetTypeSelectActivity returned.
        dac_type_iv.setImageResource(R.drawable.edit_outlet_type_1);
        titleText.setText(getResources().getString(R.string.outlet_base_type_label));
        outlet_type_tv.setText(getResources().getString(R.string.outlet_base_type_label));
    }

    /**
     * First persists the pairing locally: it clears it when no device is chosen, and updates or
     * adds it otherwise. Then it renames the peripheral on the hub. The local write comes before
     * the request, so it stays stored even if the rename fails.
     */
    private void saveConfig() {
        progressDialogs();
        if (TextUtils.isEmpty(mPairDeviceId)) {
            cancelPairInfo();
        } else {
            updatePairInfo();
        }
        viewerIoT.setAIIoTNameInHub(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, IoTName, new IResultCallback() {
            @Override
            public void onError(int code) {
                showToast(R.string.warnning_request_failed);
                dismissDialog();
            }

            @Override
            public void onSuccess() {
                // Mirrors the new name into the cached device config, so later reads of the cache
                // return it without a refetch.
                for (HubIoTBean bean : DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getHubIoTList()) {
                    if (bean.getIoTType().intValue() == IoTType && bean.getIoTId() == IoTId) {
                        bean.setIoTName(IoTName);
                    }
                }
                // Returns the current main switch state under "intent_dac_status_update". The
                // launching intent is reused, so its original extras go back to the caller too.
                Intent intent = getIntent();
                intent.putExtra("intent_dac_status_update", dac_switch.isChecked());
                setResult(1880, intent);
                dismissDialog();
                finish();
            }
        });

    }

    /**
     * Writes buzzerFlag into the alarm policy. A missing policy is built first, and a policy with
     * no events takes the events of a newly built one. Every event is made to contain both a
     * BUZZER and a SNAP_SHORT output before each buzzer param's ctrlType is set.
     */
    private void setBuzzerFlag() {
        progressDialogs();
        if (alarmPolicyBean == null) {
            alarmPolicyBean = policyManager.buildAlarmPolicy(IoTType, IoTId);
        }
        List<PolicyEventBean> events = alarmPolicyBean.getPolicyEventList();
        if (events == null || events.size() == 0) {
            // Only the event list of the newly built policy is used; the existing bean keeps its
            // other fields and receives this list further down.
            events = policyManager.buildAlarmPolicy(IoTType, IoTId).getPolicyEventList();
        }
        for (PolicyEventBean eventBean : events) {
            List<OutputBean> outputs = eventBean.getOutputList();
            boolean isHave = false;
            boolean isHaveSnp = false;
            for (OutputBean output : outputs) {
                if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    isHave = true;
                } else {
                    if (output.getIoTType() == AIIoTTypeEnum.SNAP_SHORT.intValue()) {
                        isHaveSnp = true;
                    }
                }
            }
            if (!isHave) {
                OutputBean output = new OutputBean();
                output.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
                // The new buzzer output starts as an empty JSON object so the loop below can parse
                // it and fill in ctrlType.
                output.setParam("{}");
                outputs.add(output);
            }
            if (!isHaveSnp) {
                OutputBean output = new OutputBean();
                output.setIoTType(AIIoTTypeEnum.SNAP_SHORT.intValue());
                outputs.add(output);
            }
            if (outputs.size() > 0) {
                for (OutputBean output : outputs) {
                    if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                        BuzzerOutputParam buzzerOutputParam = JsonUtils.fromJson(output.getParam(), BuzzerOutputParam.class);
                        if (buzzerOutputParam != null) {
                            // For example, buzzerFlag true gives ctrlType "1", the value initData
                            // reads back as enabled; false gives "0".
                            buzzerOutputParam.setCtrlType(String.valueOf(buzzerFlag ? 1 : 0));
                            output.setParam(JsonUtils.toJson(buzzerOutputParam));
                        }
                    }
                }
            }
        }
        alarmPolicyBean.setPolicyEventList(events);
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissDialog();
            }

            // Reverts the switch and flips buzzerFlag back to its value before the toggle. The
            // setChecked call is ignored by onCheckedChanged because the switch is not pressed.
            @Override
            public void onError(int code) {
                dismissDialog();
                showToast(R.string.operate_dac_failed_tips);
                if (buzzerFlag) {
                    buzzer_switch.setChecked(false);
                } else {
                    buzzer_switch.setChecked(true);
                }
                buzzerFlag = !buzzerFlag;
            }
        });
    }

    /**
     * 设置配对设备名称
     */
    private void setDeviceName() {
        if (TextUtils.isEmpty(mPairDeviceId)) {
            device_name_tv.setText(getString(R.string.none_label));
        } else {
            // Falls back to the default new-device label when the device manager has no name for
            // the paired id.
            String name = DeviceManager.getInstance().getDeviceName2(mPairDeviceId);
            if (TextUtils.isEmpty(name)) {
                device_name_tv.setText(getString(R.string.default_new_device_name));
            } else {
                device_name_tv.setText(name);
            }
        }
    }


    /**
     * 设置传感器开关
     */
    private void setIotOpenFlag() {
        progressDialogs();
        // A socket is switched directly with a control command whose param carries "1" for on and
        // "0" for off. Other peripherals are switched by changing the open flag of their alarm
        // policy.
        if (IoTType == AIIoTTypeEnum.JACK.intValue()) {
            viewerIoT.ctrlAIIotDevice(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, JsonUtils.toJson(new CommonOutputParam(openFlag ? "1" : "0")),
                    new IResultCallback() {
                        @Override
                        public void onError(int code) {
                            dismissDialog();
                            showToast(R.string.operate_dac_failed_tips);
                            // Restores the switch and openFlag to their state before the toggle.
                            // onCheckedChanged ignores this setChecked because the switch is not
                            // pressed.
                            if (openFlag) {
                                dac_switch.setChecked(false);
                            } else {
                                dac_switch.setChecked(true);
                            }
                            openFlag = !openFlag;
                        }

                        @Override
                        public void onSuccess() {
                            dismissDialog();
                        }
                    });
        } else {
            // A policy is built on first use, so a peripheral that had none can still be switched.
            if (alarmPolicyBean == null) {
                alarmPolicyBean = policyManager.buildAlarmPolicy(IoTType, IoTId);
            }
            alarmPolicyBean.setOpenFlag(openFlag);
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean,
                    new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            dismissDialog();
                            // When no policy list was loaded, the successful policy is kept in a
                            // new one-element list.
                            if (alarmPolicyList == null) {
                                alarmPolicyList = new ArrayList<>();
                                alarmPolicyList.add(alarmPolicyBean);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            dismissDialog();
                            showToast(R.string.operate_dac_failed_tips);
                            if (openFlag) {
                                dac_switch.setChecked(false);
                            } else {
                                dac_switch.setChecked(true);
                            }
                            openFlag = !openFlag;
                            // The policy object is reset too, because its flag was changed before
                            // the request.
                            alarmPolicyBean.setOpenFlag(openFlag);
                        }
                    });
        }
    }

    /**
     * Reloads the stored list, then points the first entry with this ring id at mPairDeviceId. If
     * the list is empty or has no such entry, a new one is appended instead. Every path writes the
     * list back.
     */
    private void updatePairInfo() {
        pairInfoList = EasySP.getInstance(this, "sp_pair_info").getList(mDeviceId, PairInfo.class);
        if (pairInfoList.size() == 0) {
            newPairInfo();
            return;
        }
        for (PairInfo info : pairInfoList) {
            if (info.getRingId() == IoTId) {
                info.setDeviceId(mPairDeviceId);
                EasySP.getInstance(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
                return;
            }
        }
        newPairInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the two pickers started in onClick: 8023 is the outlet type picker and 8029 the
        // pair device picker.
        switch (requestCode) {
            case 8023:
                if (resultCode == RESULT_OK && data != null) {
                    refreshOutletView();
                }
                break;
            case 8029:
                if (resultCode == RESULT_OK) {
                    // The chosen id is shown now, but it is stored only when saveConfig runs.
                    mPairDeviceId = data.getStringExtra("deviceId");
                    setDeviceName();
                }
                break;
        }
    }

    /**
     * The isPressed check limits reactions to user touches. Without it, the setChecked calls that
     * show the initial state and revert failed writes would start new writes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (!buttonView.isPressed()) {
            return;
        }
        switch (id) {
            case R.id.dac_switch:
                // The flag is stored only once the operation goes ahead, because setIotOpenFlag
                // reads openFlag rather than the switch.
                operation(new OperationCallback() {
                    @Override
                    public void run() {
                        openFlag = isChecked;
                        setIotOpenFlag();
                    }
                });
                break;
            // Same deferral as the main switch: buzzerFlag changes only when operation lets the
            // change go ahead, so a cancelled change can be restored from it.
            case R.id.alarm_switch:
                operation(new OperationCallback() {
                    @Override
                    public void run() {
                        buzzerFlag = isChecked;
                        setBuzzerFlag();
                    }
                });
                break;
        }

    }

    /**
     * BaseActivity's handling runs first. Delete opens the confirmation dialog, and the two rows
     * open pickers whose results come back through onActivityResult.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.delete_dac_btn:
                openDeleteDialog();
                break;
            case R.id.outlet_type_rl:// 插座类型
                startActivityForResult(new Intent(this, OutLetTypeSelectActivity.class), 8023);
                break;
            case R.id.pair_device_rl://关联设备
                Intent intent = new Intent(this, PairDeviceActivity.class);
                // Passes the current pairing so the picker can start from it; it is null when
                // nothing is paired.
                intent.putExtra("deviceId", mPairDeviceId);
                startActivityForResult(intent, 8029);
        }
    }

    /**
     * Order matters here: titleText must exist before initView writes the title, and initData must
     * fill the fields that initView reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.edit_dac_layout);
        titleText = getTitleContentView();
        // The right title-bar button is the save action, handled in rightClick.
        setRightText(R.string.save_btn);
        initData();
        initView();
    }

    /**
     * Ends analytics page timing under the same page name that onResume starts.
     */
    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd("编辑外设");
        UmengManager.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing; it is paired with onPageEnd in onPause.
        UmengManager.onPageStart("编辑外设");
        UmengManager.onResume(this);
    }

    /**
     * Trims the entered name and rejects an empty one with a hint, so no rename request is sent
     * without a name.
     */
    @Override
    public void rightClick(@NotNull View view) {
        IoTName = dac_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(IoTName)) {
            Toast.makeText(this, R.string.periphera_add_sensor_name_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        saveConfig();
    }

    /**
     * Closes the screen whenever this hook is called.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
