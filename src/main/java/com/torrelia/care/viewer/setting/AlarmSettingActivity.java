/*
 * Shows and edits one device's motion alarm policy, for the device whose id arrives in the
 * "deviceId" extra. On start it reads the device's IoT info and its stored policies, picks the
 * motion policy, and copies that policy's prop JSON (motion, human and face) and its first event's
 * buzzer, lamp and record outputs into plain fields; defaults are used when no such policy exists.
 * Child screens return edits through onActivityResult into the same fields, and the switches
 * change the flags directly. Nothing is sent until rightClick wakes the device, may turn
 * protection mode off after the user confirms, and calls operationDAC. operationDAC writes the
 * fields back into the policy bean, fills in missing outputs and hands the bean to the SDK;
 * success closes the screen, and failure reloads the stored policy into the UI.
 */
package com.torrelia.care.viewer.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.bean.output.LampOutputParam;
import com.torrelia.framwork.bean.output.RecordOutputParam;
import com.torrelia.framwork.bean.prop.FaceBean;
import com.torrelia.framwork.bean.prop.HumanBean;
import com.torrelia.framwork.bean.prop.MotionBean;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonUtils;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public class AlarmSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Policies read from the SDK by initCurrentAlarmPolicyList and read again after a failed save.
     * On a successful save it becomes a one-element list holding the saved bean, but only if it
     * was null.
     */
    private List<AlarmPolicyBean> alarmPolicyList;

    private SwitchCompat motion_detect_switch, buzzer_switch, lightingAlarm_switch,human_detect_switch, face_detect_switch;

    /**
     * The rows here are hidden or shown by device capability: schedule or duration, human, trace,
     * face, buzzer, and the custom sound rows.
     */
    private RelativeLayout alarm_interval_rl, sensitivity_rl, alarm_time_setting_rl, buzzer_rl, lightingAlarm_rl,
            human_detect_rl, face_detect_rl, human_trace_rl,alarm_duration_rl,mSelect_cycle_num,goto_video;
    private TextView alarm_interval_tv, sensitivity_tv, alarm_time_tv, alarm_week_tv, human_trace_tv,alarm_duration_tv,mCycleNum;
    /**
     * Starts at LOW and is replaced by the policy's motion sensitivity or by the sensitivity
     * screen's result. operationDAC writes its intValue into the motion bean as a string.
     */
    private Sensitivity sensitivity = Sensitivity.LOW;
    /**
     * These flags hold the state behind the switches and trace label. initCheckSwitch fills them
     * from the policy, the switches and result handlers change them, and operationDAC writes them
     * back.
     */
    private boolean motionOpenFlag, buzzerOpenFlag,whiteLampAlarmOpenFlag,humanOpenFlag,humanTraceFlag;
    /**
     * Passed to the push interval screen as the "push_interval" extra.
     */
    private int pushInterval;

    /**
     * Localized day labels, loaded in initView before refreshView, because checkWeek joins them
     * into the week text.
     */
    private String monday, tuesday, wednesday, thursday, friday, saturday, sunday, everyday;
    /**
     * Schedule bounds in seconds from midnight. For example, 0 to 86399 is 00:00:00 to 23:59:59,
     * which is the whole day.
     */
    private int startTime, endTime;
    /**
     * Marks a schedule that ends on the next day. In this screen it only adds the next-day label
     * in parseTime and is passed to and from the time picker.
     */
    private boolean isCrossDay;
    /**
     * Bitmask of days: 0x01 is Monday through 0x40 is Sunday, so 127 selects all seven days.
     */
    private int weekFlag;

    /**
     * Record output duration in seconds. The default is 30, and 0 is shown with the "off" label.
     */
    private int recordDuration;
    /**
     * The chosen motion policy. It is null until initCurrentAlarmPolicyList finds one or
     * operationDAC creates a default policy.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * Parsed from the policy's prop JSON. The face listener and operationDAC create it when it is
     * missing.
     */
    private MotionProp motionProp;
    private String mDeviceId;
    private TextView mVideoName;
    /**
     * isFaceChecked is set only by the face switch listener. supportHuman is true when the
     * device's motion IoT prop carries a human entry.
     */
    private  boolean isFaceChecked,supportHuman;
    private int cameraId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceId  =  getIntent().getStringExtra("deviceId");
        AlarmSoundManager.getInstance(this, mDeviceId).setSoundName("");
        AlarmSoundManager.getInstance(this,mDeviceId).setLoopCount(0);
        setContentView(false, R.layout.motion_alarm_setting_layout);
        setTitleContent(R.string.setting_alarm_setting_label);
        setRightText(R.string.save_btn);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("移动侦测");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("移动侦测");
        UmengManager.onResume(this);
    }

    /**
     * Writes the week text for a weekFlag mask. A value of 127 or 0 counts as every day: the
     * all-day label is shown when the window also spans the whole day, and the everyday label
     * otherwise. Any other value lists each selected day label in Monday-to-Sunday order,
     * separated by commas. For example, 0x15 (21) sets bits 0x01, 0x04 and 0x10, giving Monday,
     * Wednesday and Friday. If no bit in 0x7F is set, the text view keeps its old text.
     */
    private void checkWeek(int input, TextView textView) {
        if (input == 127 || input == 0) {
            // 86399 is 23:59:59 and 86340 is 23:59:00. A window starting at 0 and ending at either
            // of these counts as the whole day, so both the default end and a minute-precision
            // picker value match.
            if ((startTime == 0 && endTime == 86399) || (startTime == 0 && endTime == 86340)) {// 23:59
                //每天全天
                String alldDay = getResources().getString(R.string.client_alarm_setting_time_all_day_label);
                textView.setText(alldDay);
            } else {
                textView.setText(everyday);
            }
            return;
        }
        if (input == 0) {
            input = 127;
        }
        // Each label is followed by a comma, and the substring below drops the last one, so
        // "Mon,Wed," becomes "Mon,Wed".
        StringBuffer weekBuffer = new StringBuffer();
        if ((input & 0x01) > 0) {
            weekBuffer.append(monday);
            weekBuffer.append(",");
        }
        if ((input & 0x02) > 0) {
            weekBuffer.append(tuesday);
            weekBuffer.append(",");
        }
        if ((input & 0x04) > 0) {
            weekBuffer.append(wednesday);
            weekBuffer.append(",");
        }
        if ((input & 0x08) > 0) {
            weekBuffer.append(thursday);
            weekBuffer.append(",");
        }
        if ((input & 0x10) > 0) {
            weekBuffer.append(friday);
            weekBuffer.append(",");
        }
        if ((input & 0x20) > 0) {
            weekBuffer.append(saturday);
            weekBuffer.append(",");
        }
        if ((input & 0x40) > 0) {
            weekBuffer.append(sunday);
            weekBuffer.append(",");
        }
        if (StringUtils.isNotEmpty(weekBuffer.toString())) {
            String result = weekBuffer.substring(0, weekBuffer.length() - 1);
            textView.setText(result);
        }

    }

    private void initView() {
        // The switches report to this activity's onCheckedChanged, and the rows report to onClick.
        motion_detect_switch = (SwitchCompat) findViewById(R.id.motion_detect_switch);
        motion_detect_switch.setOnCheckedChangeListener(this);

        human_detect_switch = (SwitchCompat) findViewById(R.id.human_detect_switch);
        human_detect_switch.setOnCheckedChangeListener(this);
        // This listener is replaced in refreshView by openFaceListener, so face switch changes
        // never reach onCheckedChanged.
        face_detect_switch = (SwitchCompat) findViewById(R.id.face_detect_switch);
        face_detect_switch.setOnCheckedChangeListener(this);
        human_detect_rl = (RelativeLayout) findViewById(R.id.human_detect_rl);
        face_detect_rl = (RelativeLayout) findViewById(R.id.face_detect_rl);
        human_trace_rl = (RelativeLayout) findViewById(R.id.human_trace_rl);
        human_trace_tv = (TextView) findViewById(R.id.human_trace_tv);
        human_trace_rl.setOnClickListener(this);

        sensitivity_rl = (RelativeLayout) findViewById(R.id.sensitivity_rl);
        sensitivity_rl.setOnClickListener(this);
        mSelect_cycle_num=findViewById(R.id.select_cycle_num);
        mSelect_cycle_num.setOnClickListener(this);
        sensitivity_tv = (TextView) findViewById(R.id.sensitivity_tv);

        alarm_time_tv = (TextView) findViewById(R.id.alarm_time_tv);
        alarm_week_tv = (TextView) findViewById(R.id.alarm_week_tv);

        alarm_time_setting_rl = (RelativeLayout) findViewById(R.id.alarm_time_setting_rl);
        alarm_time_setting_rl.setOnClickListener(this);
        alarm_interval_rl = (RelativeLayout) findViewById(R.id.alarm_interval_rl);
        alarm_interval_rl.setOnClickListener(this);
        alarm_interval_tv = (TextView) findViewById(R.id.alarm_interval_tv);

        buzzer_switch = (SwitchCompat) findViewById(R.id.buzzer_switch);
        buzzer_switch.setOnCheckedChangeListener(this);
        buzzer_rl = (RelativeLayout) findViewById(R.id.buzzer_rl);
       lightingAlarm_rl = (RelativeLayout) findViewById(R.id.lightingAlarm_rl);
        lightingAlarm_switch = (SwitchCompat) findViewById(R.id.lightingAlarm_switch);
        lightingAlarm_switch.setOnCheckedChangeListener(this);
        alarm_duration_rl = (RelativeLayout) findViewById(R.id.alarm_duration_rl);
        alarm_duration_rl.setOnClickListener(this);
        alarm_duration_tv = (TextView) findViewById(R.id.alarm_duration_tv);
        goto_video = (RelativeLayout) findViewById(R.id.goto_video);
        goto_video.setOnClickListener(this);

        mVideoName = (TextView) findViewById(R.id.video_name);
        mCycleNum = (TextView) findViewById(R.id.cycle_num);
        // Low-power (wakeable) devices record for a duration, so they show the record duration row instead of the time schedule row.
        if (DeviceManager.getInstance().canAwake(mDeviceId)) {
            alarm_time_setting_rl.setVisibility(View.GONE);
            alarm_duration_tv.setVisibility(View.VISIBLE);
            alarm_duration_rl.setVisibility(View.VISIBLE);

        }else {
            alarm_time_setting_rl.setVisibility(View.VISIBLE);
            alarm_duration_tv.setVisibility(View.GONE);
            alarm_duration_rl.setVisibility(View.GONE);
        }

        // The labels must be loaded before refreshView, which calls checkWeek.
        everyday = getString(R.string.motion_setting_dayly_schedule_everyday_text);
        monday = getString(R.string.motion_setting_schedule_mon);
        tuesday = getString(R.string.motion_setting_schedule_tue);
        wednesday = getString(R.string.motion_setting_schedule_wed);
        thursday = getString(R.string.motion_setting_schedule_thu);
        friday = getString(R.string.motion_setting_schedule_fri);
        saturday = getString(R.string.motion_setting_schedule_sat);
        sunday = getString(R.string.motion_setting_schedule_sun);

        // Fills the fields from the device's stored data and renders every row.
        refreshView();

    }


    /**
     * Reads the motion IoT entry to decide on the face row and supportHuman, installs the face
     * listener, loads the motion policy, and fills the fields from it or from defaults. It then
     * renders the time, week, sensitivity, switches and duration. When there is no motion IoT
     * entry, the face row keeps its layout visibility and supportHuman stays false.
     */
    private void refreshView() {
        //获取IoT信息
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo();
        ZJLog.d("InnerIoTInfo", innerIoTInfo.toString());
        InnerIoTBean innerIotBean = innerIoTInfo.getInnerIotBean(AIIoTTypeEnum.MOTION);
        ZJLog.d("InnerIoTBean", innerIoTInfo.toString());
        if (innerIotBean != null) {
            MotionProp prop = JsonUtils.fromJson(innerIotBean.getProp(),MotionProp.class);
            if (prop != null && prop.getFace() != null ) {
                face_detect_rl.setVisibility(View.VISIBLE);
                findViewById(R.id.line_face).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.line_face).setVisibility(View.GONE);
                face_detect_rl.setVisibility(View.GONE);
            }
        }
        // This must come before initCurrentAlarmPolicyList and initCheckSwitch. initCheckSwitch's
        // setChecked on the face switch then runs through this listener, which does not filter out
        // programmatic changes, so isFaceChecked follows the stored face status.
        openFaceListener();
        //获取当前策略
        initCurrentAlarmPolicyList();
        if(innerIotBean != null){
        MotionProp prop = JsonUtils.fromJson(innerIotBean.getProp(),MotionProp.class);
            if (prop != null){
                supportHuman = prop.getHuman() != null;
            }
        }
        // With no motion policy the defaults are: every flag off, a 30-second record duration, LOW
        // sensitivity, and the whole day (0 to 24*60*60-1 = 86399) on all days (127).
        if(alarmPolicyBean == null){//默认值
            motionOpenFlag = false;
            buzzerOpenFlag = false;
            whiteLampAlarmOpenFlag = false;
            humanOpenFlag = false;
            humanTraceFlag = false;
            isCrossDay = false;
            recordDuration = 30;
            sensitivity =Sensitivity.LOW;
            startTime =0;
            endTime = 24*60*60-1;
            weekFlag = 127;
        }else{
            //根据策略设置开关
            initCheckSwitch();
        }
        // The rendering below only reads fields, so it has to run after the fields are filled.
        parseTime();
        checkWeek(weekFlag, alarm_week_tv);
        setSensitivity();
        setCheckdSwitch(innerIoTInfo);
        showPushInterval();
        // The same off-or-seconds rule is applied when the duration screen returns.
        if(recordDuration == 0){
            alarm_duration_tv.setText(R.string.switch_off_label);
        }else{
            alarm_duration_tv.setText(recordDuration + "s");
        }
    }
    /**
     * Keeps the first policy whose IoT type is MOTION and whose policy id is MOTION_ALARM. If none
     * matches, alarmPolicyBean keeps its earlier value, which is null on first load.
     */
    private void initCurrentAlarmPolicyList() {
        // 查询策略
        alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();
        if (alarmPolicyList != null && alarmPolicyList.size() > 0) {
            for (AlarmPolicyBean alarmPolicyBean : alarmPolicyList) {
                if ((alarmPolicyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue()) && (alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue())) {
                    this.alarmPolicyBean = alarmPolicyBean;
                    break;
                }
            }
        }

    }

    /**
     * Pushes the flags into the switches and sets the capability rows. The human rows appear only
     * when supportHuman is true, and the trace row only when human detection is on and the camera
     * reports PTZ. The buzzer row appears only when the IoT info supports a buzzer, and the custom
     * sound rows follow the buzzer flag. These setChecked calls reach onCheckedChanged, but its
     * isPressed check ignores them.
     */
    private void setCheckdSwitch(InnerIoTInfo innerIoTInfo) {
        motion_detect_switch.setChecked(motionOpenFlag);
        lightingAlarm_switch.setChecked(whiteLampAlarmOpenFlag);
        if(supportHuman){
            human_detect_rl.setVisibility(View.VISIBLE);
            if(humanOpenFlag){
                human_detect_switch.setChecked(true);
                //检测是否支持云台
                boolean ptzFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportPtz();
                human_trace_rl.setVisibility(ptzFlag?View.VISIBLE:View.GONE);
            }else{
                human_detect_switch.setChecked(false);
                human_trace_rl.setVisibility(View.GONE);
            }
            // The trace label is set from humanTraceFlag even when the trace row is hidden.
            human_trace_tv.setText(getString(humanTraceFlag?R.string.switch_on_label:R.string.switch_off_label));
        }else{
            human_detect_rl.setVisibility(View.GONE);
            human_trace_rl.setVisibility(View.GONE);
        }
        if(innerIoTInfo.isSupportBuzzer()){
            buzzer_rl.setVisibility(View.VISIBLE);
            if(buzzerOpenFlag){
                buzzer_switch.setChecked(true);
                setCustomSoundUI(true);
            }else {
                buzzer_switch.setChecked(false);
                setCustomSoundUI(false);
            }

        }else{
            buzzer_rl.setVisibility(View.GONE);
        }
    }



    /**
     * Requires alarmPolicyBean to be non-null, since it is dereferenced without a check. Only the
     * first policy event's outputs are read. Each flag changes only when that output's param JSON
     * parses, so an output that is missing or fails to parse leaves the earlier value, such as a
     * default or a previous load. The prop then sets the motion, human and face state.
     */
    private void initCheckSwitch() {
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList != null && policyEventList.size() > 0) {
            PolicyEventBean policyEventBean = policyEventList.get(0);
            List<OutputBean> outputList = policyEventBean.getOutputList();
            if (outputList != null && outputList.size() > 0) {

                for (OutputBean outputBean : outputList) {
                    int iotType = outputBean.getIoTType();
                    if (iotType == (AIIoTTypeEnum.BUZZER.intValue())) {
                        BuzzerOutputParam outPutParam = JsonUtils.fromJson(outputBean.getParam(), BuzzerOutputParam.class);
                        if (outPutParam != null) {
                            // Only ctrlType "1" counts as on. Any other value, such as "0", turns
                            // the flag off, matching the 1/0 that operationDAC writes.
                            buzzerOpenFlag = "1".equals(outPutParam.getCtrlType());
                        }
                    }
                    if (iotType == (AIIoTTypeEnum.INNER_LAMP.intValue())) {
                        LampOutputParam outPutParam = JsonUtils.fromJson(outputBean.getParam(), LampOutputParam.class);
                        if (outPutParam != null) {
                            whiteLampAlarmOpenFlag = "1".equals(outPutParam.getCtrlType());
                        }
                    }
                    if (iotType == (AIIoTTypeEnum.RECORD.intValue())) {
                        RecordOutputParam outPutParam = JsonUtils.fromJson(outputBean.getParam(), RecordOutputParam.class);
                        if (outPutParam != null) {
                            recordDuration = outPutParam.getDuration();
                        }
                    }
                }
            }
        }
        ZJLog.d("inifAlarmSetting","prop = "+alarmPolicyBean.getProp());
        motionProp = JsonUtils.fromJson(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null) {
            if (motionProp.getMotion() != null) {
                motionOpenFlag = motionProp.getMotion().getStatus();
                sensitivity = motionProp.getMotion().getSensitive();
            }
            // Human status and trace are read only from the prop's human entry. Without one, the
            // two flags keep their current values.
            if (motionProp.getHuman() != null){
                humanOpenFlag = motionProp.getHuman().getStatus();
                humanTraceFlag = motionProp.getHuman().getTrace();
            } else {
                // setCheckdSwitch runs after this in both refreshView and the save-failure path,
                // and it sets these rows again from supportHuman.
                human_detect_rl.setVisibility(View.GONE);
                human_trace_rl.setVisibility(View.GONE);
            }

            if(motionProp.getFace() != null ) {
                // This setChecked goes through the face listener installed by openFaceListener,
                // which copies the value into isFaceChecked.
                if(motionProp.getFace().getStatus()){
                    face_detect_switch.setChecked(true);
                }else {
                    face_detect_switch.setChecked(false);
                }
            }
        }

    }


    /**
     * Formats startTime and endTime as HH:mm-HH:mm, dropping seconds. For example, 30600 gives sh
     * 8 and tmpInt 510, so sm = 510 - 480 = 30, which is "08:30". An end of 86399 gives eh 23 and
     * em 1439 - 1380 = 59, which is "23:59".
     */
    private void parseTime() {
        int sh = startTime / 3600;//小时
        int tmpInt = startTime / 60;//分钟
        int sm = tmpInt - sh * 60;

        int eh = endTime / 3600;//小时
        tmpInt = endTime / 60;//分钟
        int em = tmpInt - eh * 60;

        String time = String.format("%02d:%02d", sh, sm) + "-" + String.format("%02d:%02d", eh, em);
        // For a cross-day window, the next-day label, with its colons removed, is appended in
        // full-width parentheses.
        if (isCrossDay) {
            String lableTime = getString(R.string.client_next_day_tips);
            lableTime = lableTime.replace(":", "");//隐藏冒号
            time = time + "（" + lableTime + "）";
        }
        alarm_time_tv.setText(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The time picker result counts only with RESULT_TIME_PICKED. Sensitivity and push interval
        // results need RESULT_OK.
        if ((requestCode == 0x1F48) && (resultCode == AlarmTimePickerActivity.RESULT_TIME_PICKED)) {
            // The fallbacks match refreshView's defaults: the whole day on all seven days.
            startTime = data.getIntExtra("startTime", 0);
            endTime = data.getIntExtra("endTime", 24 * 3600 - 1);
            isCrossDay = data.getBooleanExtra("isCrossDay", false);
            weekFlag = data.getIntExtra("weekFlag", 127);
            parseTime();
            checkWeek(weekFlag, alarm_week_tv);
        } else if ((requestCode == 0x1F46) && (resultCode == RESULT_OK)) {
            sensitivity = Sensitivity.valueOfInt(data.getIntExtra("sensitivity",Sensitivity.LOW.intValue()));
            setSensitivity();
        }else if ((requestCode == 0x1F45) && (resultCode == RESULT_OK)) {
            // Only refreshes the display. No value is read from data.
            showPushInterval();
        }else if((requestCode == 0x1F68)){
            humanTraceFlag = data.getBooleanExtra("iot_open_flag",humanTraceFlag);
            human_trace_tv.setText(humanTraceFlag? getString(R.string.switch_on_label):getString(R.string.switch_off_label));
        }else if (requestCode == 0x1F6E){
            recordDuration = data.getIntExtra("alarm_duration",30);
            if(recordDuration == 0){
                if(alarm_duration_tv != null)alarm_duration_tv.setText(R.string.switch_off_label);
            }else{
                if(alarm_duration_tv != null)alarm_duration_tv.setText(recordDuration + "s");
            }
        }
    }

    /**
     * HIGH and MIDDLE get their own labels, and any other value, including LOW, shows the low
     * label.
     */
    private void setSensitivity() {
        if (sensitivity_tv != null) {
            if(sensitivity == Sensitivity.HIGH){
                sensitivity_tv.setText(getString(R.string.alarm_sensitivity_level_high_tips));
            }else if(sensitivity == Sensitivity.MIDDLE){
                sensitivity_tv.setText(getString(R.string.alarm_sensitivity_level_middle_tips));
            }else{
                sensitivity_tv.setText(getString(R.string.alarm_sensitivity_level_low_tips));
            }
        }
    }

    private void showPushInterval() {
    }

    /**
     * Shows or hides the sound choice and loop count rows. When the camera's ringtone ability is
     * at or below NOT_SUPPORT, the method returns without touching either row, so they keep their
     * layout visibility.
     */
    private void setCustomSoundUI(boolean isVisible){
        if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRingToneSetAbility().intValue()<= RingtoneSetAbilityEnum.NOT_SUPPORT.intValue()) {
            return;
        }
        if (isVisible){
            goto_video.setVisibility(View.VISIBLE);
            mSelect_cycle_num.setVisibility(View.VISIBLE);
        }else{
            goto_video.setVisibility(View.GONE);
            mSelect_cycle_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed())
            return;
        switch (buttonView.getId()) {
            case R.id.motion_detect_switch:
                UmengManager.onEvent(AlarmSettingActivity.this, "montion_on_off", "montion_state", isChecked);
                if (isChecked) {
                    // When both bounds are 0 the window is empty. Turning detection on then resets
                    // it to the whole day on all days and redraws the time text; the week text is
                    // not redrawn here.
                    if ((startTime == 0) && (endTime == 0)) {
                        startTime =0;
                        endTime = 24*60*60-1;
                        isCrossDay = false;
                        weekFlag = 127;
                        parseTime();
                    }
                }
                motionOpenFlag = isChecked;
                break;
            case R.id.human_detect_switch:
                UmengManager.onEvent(AlarmSettingActivity.this, "human_montion_on_off", "human_montion_state", isChecked);
                if (isChecked) {
                    if ((startTime == 0) && (endTime == 0)) {
                        startTime =0;
                        endTime = 24*60*60-1;
                        isCrossDay = false;
                        weekFlag = 127;
                        parseTime();
                    }
                    //检测是否支持云台
                    if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportPtz()) {
                        human_trace_rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    human_trace_rl.setVisibility(View.GONE);
                }
                humanOpenFlag = isChecked;
                break;
            case R.id.buzzer_switch:
                buzzerOpenFlag = isChecked;
                // The custom sound rows follow the buzzer switch, subject to the ringtone ability
                // check.
                setCustomSoundUI(isChecked);
                break;
            case R.id.lightingAlarm_switch:
                whiteLampAlarmOpenFlag = isChecked;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = null;
        switch (view.getId()) {
            case com.torrelia.pay.R.id.back_layout:
                finish();
                break;
            case R.id.option_layout:
                break;
            case R.id.alarm_time_setting_rl:
                intent = new Intent(this, AlarmTimePickerActivity.class);
                intent.putExtra("deviceId",mDeviceId);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("weekFlag", weekFlag);
                intent.putExtra("isCrossDay", isCrossDay);
                // The picker is opened with "CrossDayMode" set, and it returns isCrossDay along
                // with the times.
                intent.putExtra("CrossDayMode", true);
                startActivityForResult(intent, 0x1F48);
                break;
            case R.id.sensitivity_rl:
                intent = new Intent(this, SensitivitySettingActivity.class);
                intent.putExtra("deviceId",mDeviceId);
                intent.putExtra("sensitivity", sensitivity.intValue());
                startActivityForResult(intent, 0x1F46);
                break;
            case R.id.alarm_interval_rl:
                intent = new Intent(this, PushIntervalSettingActivity.class);
                intent.putExtra("deviceId",mDeviceId);
                intent.putExtra("push_interval", pushInterval);
                startActivityForResult(intent, 0x1F45);
                break;
           case R.id.human_trace_rl://人体追踪
                intent = new Intent(this, SwitchSelectionActivity.class);
                intent.putExtra("iot_open_flag",humanTraceFlag);
                startActivityForResult(intent, 0x1F68);
                break;
            case R.id.alarm_duration_rl:
                intent = new Intent(this,AlarmDurationSetting.class);
                intent.putExtra("deviceId",mDeviceId);
                intent.putExtra("alarm_duration",recordDuration);
                startActivityForResult(intent,0x1F6E);
                break;
            default:
                break;
        }
    }

    /**
     * Appends, in place, a default output for each type the device supports that the list lacks.
     * The checks run in this order: buzzer, record, snapshot, event, cloud snapshot, cloud record,
     * lamp. For example, a list holding only a buzzer output on a device that supports record and
     * snapshot gains a default record output and a default snapshot output. The map is used only
     * to test membership, so duplicate types in the list do no harm.
     */
    private void completeOutput(List<OutputBean> outputList){
        IZJViewerIoT innerIOT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        InnerIoTInfo innerIotInfo = innerIOT.getInnerIoTInfo();
        // Keyed by IoT type. Entries with the same type overwrite each other, which is fine
        // because only containsKey is used.
        Map<Integer, OutputBean> outputMap = new HashMap<>();
        for(OutputBean output : outputList){
            outputMap.put(output.getIoTType(),output);
        }
        IMotionAlarmPolicy policy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);

        if(!outputMap.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIotInfo.isSupportBuzzer()){
            ZJLog.i(TAG,"completeOutput add buzzer");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.BUZZER);
            outputList.add(defaultOutput);
        }
        if(!outputMap.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIotInfo.isSupportRecord()){
            ZJLog.i(TAG,"completeOutput add record");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.RECORD);
            outputList.add(defaultOutput);
        }
        if(!outputMap.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIotInfo.isSupportSnapJpg()) {
            ZJLog.i(TAG,"completeOutput add snap");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT);
            outputList.add(defaultOutput);
        }
        if(!outputMap.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIotInfo.isSupportEvent()){
            ZJLog.i(TAG,"completeOutput add event");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.EVENT);
            outputList.add(defaultOutput);
        }
        if(!outputMap.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIotInfo.isSupportCloudSnap()){
            ZJLog.i(TAG,"completeOutput add cloud_snap");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP);
            outputList.add(defaultOutput);
        }
        if(!outputMap.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIotInfo.isSupportCloudRecord()){
            ZJLog.i(TAG,"completeOutput add cloud_record");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD);
            outputList.add(defaultOutput);
        }
        if(!outputMap.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && innerIotInfo.isSupportWhiteLamp()){
            ZJLog.i(TAG,"completeOutput add cloud_record");
            OutputBean defaultOutput = policy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP);
            outputList.add(defaultOutput);
        }
    }

    /**
     * Copies the fields into the policy and sends it. It creates a default policy when none was
     * loaded, makes sure the motion and face beans exist, and adds a human bean only when the
     * device supports human detection. The prop is serialized to JSON before the output params are
     * updated. The caller has already shown the progress dialog, and both SDK callbacks dismiss
     * it.
     */
    private void operationDAC() {//编辑策略
        if (alarmPolicyBean == null) {
            IMotionAlarmPolicy alarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);
            alarmPolicyBean = alarmPolicy.getAlarmPolicyBean();
        }
        if (motionProp == null) {
            motionProp = new MotionProp();
        }
        MotionBean motionBean = motionProp.getMotion();
        HumanBean humanBean = motionProp.getHuman();
        FaceBean faceBean = motionProp.getFace();
        if (motionBean == null){
            motionBean = new MotionBean();
            motionProp.setMotion(motionBean);
        }
        motionBean.setStatus(motionOpenFlag);
        // Sensitivity is stored as the decimal string of its int value.
        motionBean.setSensitive(String.valueOf(sensitivity.intValue()));
        if (humanBean == null && supportHuman){
            humanBean = new HumanBean();
            motionProp.setHuman(humanBean);
        }
        if (faceBean == null){
            faceBean = new FaceBean();
            motionProp.setFace(faceBean);
        }
        faceBean.setStatus(isFaceChecked);
        // The discern flag is 1 when the AI info reports face support and 0 otherwise, whatever
        // the face switch says.
        if (ZJViewerSdk.getInstance().newAIInstance(mDeviceId).getAIInfo().isSupportAIFace()) {
            faceBean.setDiscernFlag(1);
        } else {
            faceBean.setDiscernFlag(0);
        }

        if(humanBean != null) {
            humanBean.setStatus(humanOpenFlag);
            // Trace is cleared whenever human detection is off. For example, human off with trace
            // on is saved as status false and trace false, and humanTraceFlag itself is reset.
            if(!humanOpenFlag){
                humanTraceFlag = false;
            }
            humanBean.setTrace(humanTraceFlag);
        }
        alarmPolicyBean.setProp(JsonUtils.toJson(motionProp));

        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        // A policy with no events takes the event list of a freshly created default motion policy.
        if(policyEventList == null || policyEventList.size() == 0){
            ZJLog.i(TAG,"policyEventList is null, so add default events");
            IMotionAlarmPolicy alarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);
            policyEventList = alarmPolicy.getAlarmPolicyBean().getPolicyEventList();
        }

        if(policyEventList != null && policyEventList.size() > 0) {
            for(PolicyEventBean policyEvent : policyEventList){
                List<OutputBean> outputList = policyEvent.getOutputList();
                if(outputList == null || outputList.size() == 0){
                    // An event with no outputs gets the default output list and skips the loop
                    // below, so its buzzer, lamp and record params keep their defaults rather than
                    // the current flags.
                    policyEvent.setOutputList(ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId).getDefaultOutputList());
                    continue;
                }
                // Completion runs before the param loop, so appended buzzer, lamp and record
                // defaults also receive the current flags and duration.
                completeOutput(outputList);
                for (OutputBean outputBean : outputList) {
                    int iotType = outputBean.getIoTType();

                    if (iotType == (AIIoTTypeEnum.BUZZER.intValue())) {
                        BuzzerOutputParam outPutParam = JsonUtils.fromJson(outputBean.getParam(), BuzzerOutputParam.class);
                        if (outPutParam != null) {
                            // The buzzer is written as "1" or "0", and its loop count comes from
                            // the sound manager for this device.
                            outPutParam.setCtrlType(String.valueOf(buzzerOpenFlag? 1:0));
                            int loopCount = AlarmSoundManager.getInstance(this, mDeviceId).getLoopCount(mDeviceId, null);
                            outPutParam.setLoopCnt(String.valueOf(loopCount));
                            outputBean.setParam(JsonUtils.toJson(outPutParam));
                        }
                    }

                    if (iotType == (AIIoTTypeEnum.INNER_LAMP.intValue())) {
                        LampOutputParam outPutParam = JsonUtils.fromJson(outputBean.getParam(), LampOutputParam.class);
                        if(outPutParam != null) {
                            outPutParam.setCtrlType(String.valueOf(whiteLampAlarmOpenFlag?1:0));
                            outputBean.setParam(JsonUtils.toJson(outPutParam));
                        }
                    }
                    if (iotType == (AIIoTTypeEnum.RECORD.intValue())) {
                        RecordOutputParam outPutParam = JsonUtils.fromJson(outputBean.getParam(), RecordOutputParam.class);
                        if(outPutParam != null) {
                            // Duration is written as a string, for example "30" for the default.
                            outPutParam.setDuration(String.valueOf(recordDuration));
                            outputBean.setParam(JsonUtils.toJson(outPutParam));
                        }
                    }
                }

            }
        }
        ZJLog.d("set Alarm Policy start",alarmPolicyBean.toString());
        alarmPolicyBean.setPolicyEventList(policyEventList);
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                // After a successful save with the face row shown and the face switch off,
                // automatic face input is turned off as well. Its result is ignored, and the
                // screen finishes without waiting for it.
                if (face_detect_rl.getVisibility() == View.VISIBLE  && !isFaceChecked ) {
                    ZJViewerSdk.getInstance().newAIInstance(mDeviceId).setAutoInputFaceFlag(false, new IResultCallback() {
                        @Override
                        public void onSuccess() {

                            }

                        @Override
                        public void onError(int errCode) {

                            }
                    });
                }
                ZJLog.d("set Alarm Policy success",ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().toString());
                if(alarmPolicyList == null) {
                    alarmPolicyList = new ArrayList<>();
                    alarmPolicyList.add(alarmPolicyBean);
                }
                dismissDialog();
                showToast(R.string.warnning_save_successfully);
                finish();
            }

            @Override
            public void onError(int errCode) {
                dismissDialog();
                ZJLog.d("set Alarm Policy faild","errorCode = "+errCode);
                showToast(R.string.operate_dac_failed_tips);
                //重新设置状态，保持和当前一致
                IZJViewerIoT newIoTInstance = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
                initCurrentAlarmPolicyList();
                initCheckSwitch();
                setCheckdSwitch(newIoTInstance.getInnerIoTInfo());
                face_detect_switch.setChecked(isFaceChecked);
                motion_detect_switch.setChecked(motionOpenFlag);
                human_detect_switch.setChecked(humanOpenFlag);
                buzzer_switch.setChecked(buzzerOpenFlag);
                lightingAlarm_switch.setChecked(whiteLampAlarmOpenFlag);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        String name = AlarmSoundManager.getInstance(this, mDeviceId).getRingtoneName(mDeviceId);
        if (mVideoName != null){
            mVideoName.setText(name);
        }
        int count = AlarmSoundManager.getInstance(AlarmSettingActivity.this,mDeviceId).getLoopCount(mDeviceId, null);
        if (mCycleNum != null){
            count = count == 0 ? 1 : count;
            mCycleNum.setText(String.valueOf(count));
        }
    }

    @Override
    public void rightClick(@NotNull View view) {
        progressDialogs();
        DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                ProtectionManager protectionManager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
                final ProtectionModeParam modeParam = protectionManager.getProtectionModeParam(mDeviceId);
                if (modeParam != null && modeParam.getOpenFlag() == 1) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AlarmSettingActivity.this);
                    builder.setTitle(R.string.alert_title);
                    builder.setMessage(R.string.cancel_scene_when_operator_tips);
                    builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Protection is turned off first, and the save starts only once that
                            // succeeds.
                            modeParam.setOpenFlag(0);
                            protectionManager.setProtectionModeParam(mDeviceId, modeParam, new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    operationDAC();
                                }

                                @Override
                                public void onError(int errCode) {
                                    dismissDialog();
                                    showToast(R.string.operate_dac_failed_tips);
                                }
                            });
                        }
                    });

                    builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder.create().dismiss();
                            // Choosing cancel leaves protection mode on and sends nothing, so only
                            // the progress dialog has to be closed.
                            dismissDialog();
                        }
                    });
                    // Not cancelable, so the user has to pick one of the two buttons, and each
                    // button handles the progress dialog.
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    operationDAC();
                }
            }
        });

    }

    /**
     * Replaces the face switch listener. It has no isPressed check, so programmatic setChecked
     * calls also update isFaceChecked. Turning face detection off while a face charge is in effect
     * asks for confirmation. Cancel checks the switch again, which runs this listener with true
     * and restores isFaceChecked, while confirm keeps it off. Both branches make sure motionProp
     * has a face bean for operationDAC.
     */
    private void openFaceListener(){
        face_detect_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                isFaceChecked = isChecked;
                if(!isChecked && ChargeManager.getInstance().hasFaceChargeInEffect(mDeviceId)) {
                    LoadingDialog dialog = LoadingDialog.getInstance();
                    dialog.showDialog(AlarmSettingActivity.this, new DialogUtilCallBack() {
                        @Override
                        public void onCancel() {
                            buttonView.setChecked(true);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            if (motionProp == null) {
                                motionProp = new MotionProp();
                            }
                            if (motionProp.getFace() == null) {
                                motionProp.setFace(new FaceBean());
                            }
                            dialog.dismiss();
                        }
                    }).setTitle(getText(R.string.alert_title).toString()).setContent(getText(R.string.ai_close_switch).toString()).setConfirmText(getText(R.string.yes).toString()).setCancelText(getString(R.string.no_label)).setConfirmTextColor(R.color.color_007aff).setCancelTextColor(R.color.color_007aff).setCancelBackgroundColor(R.color.white).setConfirmBackgroundColor(R.color.white);
                }else{
                    if (motionProp == null) {
                        motionProp = new MotionProp();
                    }
                    if (motionProp.getFace() == null) {
                        motionProp.setFace(new FaceBean());
                    }
                }
            }
        });
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
