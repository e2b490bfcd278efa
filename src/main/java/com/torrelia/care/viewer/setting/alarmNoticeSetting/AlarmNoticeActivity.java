/*
 * Edits the motion-alarm notification settings of one device, whose id arrives as the "deviceId"
 * extra. The settings cover app push and its mode, SMS, WeChat official-account push and a
 * strong-reminder summary. onCreate wires the views, then loadDeviceConfig reads the device's
 * alarm policies, picks the motion policy, takes pushType and smsFlag from its EVENT output, and
 * refreshView mirrors them onto the switches. Switches and sub-screens only change these fields in
 * place. Nothing reaches the device until the save button (rightClick) wakes it, sends the WeChat
 * flag, optionally turns protection mode off, and setNotice writes the fields into the policy's
 * outputs and uploads it.
 */
package com.torrelia.care.viewer.setting.alarmNoticeSetting;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.setting.PushModeSettingActivity;
import com.torrelia.care.viewer.setting.alarmNoticeSetting.strong_reminder.StrongReminderSettingActivity;
import com.torrelia.care.viewer.setting.wechat_notice.QrCodeOfficialAccountActivity;
import com.torrelia.care.viewer.setting.wechat_notice.ResetBindWechatOfficialActivity;
import com.torrelia.care.viewer.user.SMSBuyActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.bean.output.EventOutputParam;
import com.torrelia.framwork.bean.output.SnapOutputParam;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.tools.ThirdPartyAppUtils;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.view.SlideButton;
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel;
import com.torrelia.hubiotmodule.camera_device.model.WeChatInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.litepal.LitePal;

import v2.PageFunctionProvider;

/**
 * 报警通知
 */
public class AlarmNoticeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout push_mode_rl;
    private SlideButton push_switch, sms_switch;
    private TextView push_switch_tv, sms_num_tv;
    private RelativeLayout sms_count_rl, sms_mobile_rl;
    /**
     * Remaining SMS count, taken from the lowNum value of getSMSPackage and handed to
     * SMSBuyActivity as "sms_num".
     */
    private int mSmsNum;
    private TextView sms_mobile_tv;
    private ImageView sms_mobile_iv;
    /**
     * Owner's bound mobile number; while it is empty, rightClick refuses to save with SMS on.
     */
    private String mobile;
    private LinearLayout sms_ll;
    /**
     * Push mode being edited, where CLOSE means push is off; loadDeviceConfig overwrites this
     * starting value.
     */
    private PushTypeEnum pushType = PushTypeEnum.CLOSE;
    /**
     * The motion policy that is edited and uploaded, either found in the device's list or built
     * from the factory defaults.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * All policies read from the device; may be null, in which case setHubIotPushFlag does
     * nothing.
     */
    private List<AlarmPolicyBean> alarmPolicyList;
    /**
     * Push switch state, kept apart from pushType so the chosen mode survives turning the switch
     * off and back on; setNotice reconciles the two before saving.
     */
    private boolean pushFlag;
    private boolean smsFlag;
    private String mDeviceId;
    private TextView strongReminderType;
    private AlertDialog.Builder builder;
    private SlideButton  wechat_notice_switch;
    private RelativeLayout wechat_info_laout;
    private TextView wechat_title_tv;
    /**
     * Filled by the WeChat status query and left null when the account is not followed; the info
     * row's click handler returns early while it is null.
     */
    private WeChatInfoBean weChatInfoBean;
    /**
     * Handle of the latest WeChat status request, cancelled in onDestroy.
     */
    private ITask weChatCurStatus;
    /**
     * Launches the QR-code and rebind screens; any result, whatever its code, re-runs
     * setWeChatInfoLisener so the follow state is queried again.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                setWeChatInfoLisener();
            });
    /**
     * Its result is ignored because the strong-reminder label is refreshed in onStart when this
     * screen becomes visible again.
     */
    private ActivityResultLauncher<Intent> strongReminderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {

            });
    /**
     * True only when the status content holds a non-empty AppName; while true, taps on the WeChat
     * switch launch nothing and the info row opens the rebind screen.
     */
    private boolean isWhetherFocusWechat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.alarm_notice_layout);
        setTitleContent(R.string.setting_alarm_notification_label);
        setRightText(R.string.save_btn);
        // mDeviceId is read before loadDeviceConfig, which queries policies by it, and initView
        // must come before loadDeviceConfig because refreshView writes into the views initView
        // looks up.
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        loadDeviceConfig();
    }

    // Checks whether the app may draw over other apps
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkOp(Context context) {
        // Any exception from the lookup is logged and reported as not allowed.
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int result = appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (weChatCurStatus!=null){
            weChatCurStatus.cancelRequest();
        }

    }

    /**
     * Appends a factory default output for each kind the device supports but the list lacks,
     * checked in the order buzzer, record, snap, event, cloud snap, cloud record. The list is
     * changed in place, so setNotice then applies the flags to the added defaults too. For
     * example, a list holding only an EVENT output on a device that supports buzzer and record
     * gains a buzzer and a record default and grows to three entries.
     */
    private void completeOutput(List<OutputBean> outputBeanList) {
        InnerIoTInfo info = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo();
        // Keyed by IoT type; only the presence of a key matters, so duplicate types in the list do
        // no harm here.
        Map<Integer, OutputBean> map = new HashMap<Integer, OutputBean>();
        for (OutputBean outputBean : outputBeanList) {
            map.put(outputBean.getIoTType(), outputBean);
        }
        IMotionAlarmPolicy policy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);
        if (!map.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && info.isSupportBuzzer()) {
            ZJLog.i(TAG, "completeOutput add buzzer");
            outputBeanList.add(policy.getDefaultOutput(AIIoTTypeEnum.BUZZER));
        }
        if (!map.containsKey(AIIoTTypeEnum.RECORD.intValue()) && info.isSupportRecord()) {
            ZJLog.i(TAG, "completeOutput add record");
            outputBeanList.add(policy.getDefaultOutput(AIIoTTypeEnum.RECORD));
        }
        if (!map.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && info.isSupportSnapJpg()) {
            ZJLog.i(TAG, "completeOutput add snap");
            outputBeanList.add(policy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        }
        if (!map.containsKey(AIIoTTypeEnum.EVENT.intValue()) && info.isSupportEvent()) {
            ZJLog.i(TAG, "completeOutput add event");
            outputBeanList.add(policy.getDefaultOutput(AIIoTTypeEnum.EVENT));
        }
        if (!map.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && info.isSupportCloudSnap()) {
            ZJLog.i(TAG, "completeOutput add cloud_snap");
            outputBeanList.add(policy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        }
        if (!map.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && info.isSupportCloudRecord()) {
            ZJLog.i(TAG, "completeOutput add cloud_record");
            outputBeanList.add(policy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
        }
    }


    private void initView() {

        View strongReminderLayout = findViewById(R.id.strong_reminder_setting);
        strongReminderType = (TextView) findViewById(R.id.strong_reminder_type);
        //强提醒跳转
        strongReminderLayout.setOnClickListener(view -> {
            Intent intent = new Intent(AlarmNoticeActivity.this, StrongReminderSettingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            strongReminderLauncher.launch(intent);
        });
        push_switch = (SlideButton) findViewById(R.id.push_switch);
        // Only the local flag and the mode row change here; the choice is uploaded on save.
        push_switch.setOnCheckedListener(isChecked -> {
            UmengManager.onEvent(AlarmNoticeActivity.this, "alert_on_off", "alert_on_state", isChecked);
            pushFlag = isChecked;
            push_mode_rl.setVisibility(pushFlag ? View.VISIBLE : View.GONE);
        });
        // push_mode_rl is looked up after the push listener is set; the listener reads the field
        // only when it fires.
        push_mode_rl = (RelativeLayout) findViewById(R.id.push_mode_rl);
        push_mode_rl.setOnClickListener(this);
        push_switch_tv = (TextView) findViewById(R.id.push_switch_tv);
        sms_switch = (SlideButton) findViewById(R.id.sms_switch);
        sms_switch.setOnCheckedListener(isChecked -> {
            smsFlag = isChecked;
            sms_ll.setVisibility(smsFlag ? View.VISIBLE : View.GONE);
        });
        sms_ll = (LinearLayout) findViewById(R.id.sms_ll);
        sms_count_rl = (RelativeLayout) findViewById(R.id.sms_count_rl);
        sms_count_rl.setOnClickListener(this);
        sms_num_tv = (TextView) findViewById(R.id.sms_num_tv);
        sms_mobile_rl = (RelativeLayout) findViewById(R.id.sms_mobile_rl);
        sms_mobile_rl.setOnClickListener(this);
        sms_mobile_tv = (TextView) findViewById(R.id.sms_mobile_tv);
        sms_mobile_iv = (ImageView) findViewById(R.id.sms_mobile_iv);
        PageFunctionModel pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this);
        // The SMS rows follow the page function model here, and refreshView later sets sms_ll
        // visibility again from smsFlag.
        findViewById(R.id.sms_notice_rl).setVisibility(pageFunctionModel.getSettings().getNotice().isSMS() ? View.VISIBLE : View.GONE);
        findViewById(R.id.sms_ll).setVisibility(pageFunctionModel.getSettings().getNotice().isSMS() ? View.VISIBLE : View.GONE);
        View weChatInfo = findViewById(R.id.wechat_notice_laout);
        PageFunctionModel categoryRepository = PageFunctionProvider.getPageFunctionModel(this);
        boolean isWechat = categoryRepository.getSettings().getNotice().isWechat();
        // The WeChat status query starts only in the visible case; otherwise wechat_notice_switch
        // stays null, which rightClick checks before sending the WeChat flag.
        if (!isWechat || !ThirdPartyAppUtils.isWeChatSupported(this)) {
            weChatInfo.setVisibility(View.GONE);
        } else {
            setWeChatInfoLisener();
            weChatInfo.setVisibility(View.VISIBLE);
        }
        if (categoryRepository.getSettings().getNotice().isEnhancedAlert()) {
            findViewById(R.id.strong_reminder_setting).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.strong_reminder_setting).setVisibility(View.GONE);
        }
    }

    private void loadDeviceConfig() {
        // Takes the first policy that is both MOTION type and MOTION_ALARM id; a null or empty
        // list leaves alarmPolicyBean null.
        alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();
        if ((alarmPolicyList != null) && (alarmPolicyList.size() > 0)) {
            for (AlarmPolicyBean bean : alarmPolicyList) {
                if ((bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue())
                        && (bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue())) {
                    alarmPolicyBean = bean;
                    break;
                }
            }
        }
        // With no motion policy, push defaults to text, SMS to off, and the factory motion policy
        // is uploaded at once with its result ignored.
        if (alarmPolicyBean == null) {
            pushType = PushTypeEnum.PUSH_TXT;
            smsFlag = false;
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance()
                    .createMotionAlarmPolicy(mDeviceId).getAlarmPolicyBean();
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {

                @Override
                public void onError(int arg0) {

                }

                @Override
                public void onSuccess() {

                }
            });
        } else {
            // Only the first event's outputs are read, and the last EVENT output whose param
            // parses decides both flags. With no such output, pushType stays CLOSE and smsFlag
            // false. For example, a param with push mode PUSH_GIF and SMS on turns both switches
            // on and shows the GIF label.
            List<PolicyEventBean> list = alarmPolicyBean.getPolicyEventList();
            if (list != null && list.size() > 0) {
                PolicyEventBean policyEventBean = list.get(0);
                List<OutputBean> outputList = policyEventBean.getOutputList();
                if (outputList != null && outputList.size() > 0) {
                    for (OutputBean outputBean : outputList) {
                        if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                            EventOutputParam eventOutputParam = JsonUtils.fromJson(outputBean.getParam(), EventOutputParam.class);
                            if (eventOutputParam != null) {
                                pushType = eventOutputParam.getPushFlag();
                                smsFlag = eventOutputParam.getSMSFlag();
                            }
                        }
                    }
                }
            }
        }

        // Derived after both branches, so the default-policy branch yields true through PUSH_TXT.
        pushFlag = (pushType != PushTypeEnum.CLOSE);
        refreshView();
    }

    private void refreshView() {
        setPushTypeView();
        if (smsFlag) {
            sms_switch.setChecked(true);
            sms_ll.setVisibility(View.VISIBLE);
        } else {
            sms_switch.setChecked(false);
            sms_ll.setVisibility(View.GONE);
        }

        // The mobile comes from the owner's account info; an empty one makes the row clickable so
        // it can open the binding screen.
        mobile = ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            sms_mobile_rl.setClickable(true);
            sms_mobile_tv.setText(R.string.bind_mobile_unbound);
            sms_mobile_iv.setVisibility(View.VISIBLE);
        } else {
            sms_mobile_rl.setClickable(false);
            sms_mobile_tv.setText(mobile);
            sms_mobile_iv.setVisibility(View.INVISIBLE);
        }
        // The SMS count arrives asynchronously and fills sms_num_tv only on success.
        getMsgNum();
    }

    /**
     * Applies the current push and SMS settings to the outputs of the other policies in
     * alarmPolicyList, skipping any that has MOTION type or the MOTION_ALARM id. The parameter
     * shadows the field, but setOUtputListPushFlag reads the field, which setNotice has already
     * reconciled. newworkSetAlarmNotice uploads only alarmPolicyBean.
     */
    private void setHubIotPushFlag(PushTypeEnum pushType) {
        if (alarmPolicyList == null) {
            return;
        }
        for (AlarmPolicyBean policyBean : alarmPolicyList) {
            if ((policyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue())
                    || (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue())) {
                continue;
            }
            List<PolicyEventBean> policyEventBeanList = policyBean.getPolicyEventList();
            for (PolicyEventBean policyEventBean : policyEventBeanList) {
                List<OutputBean> outputBeanList = policyEventBean.getOutputList();
                setOUtputListPushFlag(outputBeanList);
            }
        }
    }

    private void setNotice() {
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance()
                    .createMotionAlarmPolicy(mDeviceId).getAlarmPolicyBean();
        }

        // Off forces CLOSE, on with CLOSE becomes PUSH_TXT, and on with a chosen mode keeps it.
        // For example, a policy loaded as CLOSE whose switch the user turns on without opening the
        // mode screen is saved as PUSH_TXT.
        if (!pushFlag) {
            pushType = PushTypeEnum.CLOSE;
        } else {
            if (pushType == PushTypeEnum.CLOSE) {
                pushType = PushTypeEnum.PUSH_TXT;
            }
        }
        List<PolicyEventBean> policyEventBeanList = alarmPolicyBean.getPolicyEventList();
        // A policy without events takes the factory motion policy's default events.
        if (policyEventBeanList == null || policyEventBeanList.size() == 0) {
            ZJLog.i(TAG, "policyEventList is null, so add default events");
            policyEventBeanList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId).getAlarmPolicyBean()
                    .getPolicyEventList();
        }
        if (policyEventBeanList != null && policyEventBeanList.size() > 0) {
            for (PolicyEventBean policyEventBean : policyEventBeanList) {
                List<OutputBean> outputs = policyEventBean.getOutputList();
                // An event with no outputs gets the factory's whole default output list. That list
                // is passed through setOUtputListPushFlag, so it carries the current push and SMS
                // settings.
                if (outputs == null || outputs.size() == 0) {
                    List<OutputBean> outputBeanList = ZJViewerSdk.getInstance()
                            .getPolicyFactoryInstance()
                            .createMotionAlarmPolicy(mDeviceId).getDefaultOutputList();
                    setOUtputListPushFlag(outputBeanList);
                    policyEventBean.setOutputList(outputBeanList);
                } else {
                    // Existing outputs are first topped up with any missing supported kinds, so
                    // the flags below reach those additions as well.
                    completeOutput(outputs);
                    setOUtputListPushFlag(outputs);
                }
            }
        }
        // Needed because the list may be the factory one rather than the bean's own.
        alarmPolicyBean.setPolicyEventList(policyEventBeanList);
        setHubIotPushFlag(pushType);
        newworkSetAlarmNotice(alarmPolicyBean);
    }

    /**
     * Rewrites the JSON param of EVENT outputs with the push mode's int value and the SMS flag,
     * and of CLOUD_SNAP outputs with a gif flag. Other kinds, and outputs whose param does not
     * parse, are left unchanged. For example, PUSH_GIF gives cloud snaps "1" and PUSH_TXT gives
     * them "0".
     */
    private void setOUtputListPushFlag(List<OutputBean> outputBeanList) {
        for (OutputBean outputBean : outputBeanList) {
            int outIoTType = outputBean.getIoTType();
            if (outIoTType == AIIoTTypeEnum.EVENT.intValue()) {
                EventOutputParam eventOutputParam = JsonUtils.fromJson(outputBean.getParam(), EventOutputParam.class);
                if (eventOutputParam != null) {
                    eventOutputParam.setPushFlag(pushType.intValue());
                    eventOutputParam.setSMSFlag(smsFlag);
                    String params = JsonUtils.toJson(eventOutputParam);
                    outputBean.setParam(params);
                }
            } else if (outIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue()) {
                SnapOutputParam param = JsonUtils.fromJson(outputBean.getParam(), SnapOutputParam.class);
                if (param != null) {
                    if (pushType == PushTypeEnum.PUSH_GIF) {
                        param.setGifFlag("1");
                    } else {
                        param.setGifFlag("0");
                    }
                    outputBean.setParam(JsonUtils.toJson(param));
                }
            }
        }
    }

    /**
     * Only TXT and GIF set a label; any other mode except CLOSE leaves the previous label text.
     */
    private void setPushTypeView() {
        if (pushType == PushTypeEnum.CLOSE) {
            push_switch.setChecked(false);
            push_mode_rl.setVisibility(View.GONE);
        } else {
            push_switch.setChecked(true);
            push_mode_rl.setVisibility(View.VISIBLE);
            if (pushType == PushTypeEnum.PUSH_TXT) {
                push_switch_tv.setText(getString(R.string.notification_push_mode_word_tips));
            } else if (pushType == PushTypeEnum.PUSH_GIF) {
                push_switch_tv.setText(getString(R.string.notification_push_mode_gif_tips));
            }
        }
    }

    /**
     * Shows the progress dialog, starts the status query and registers the switch and row
     * listeners. It runs from initView and again after every launcher result, each time replacing
     * the request handle and the listeners.
     */
    private void setWeChatInfoLisener() {
        progressDialogs();
        wechat_title_tv = (TextView) findViewById(R.id.wechat_title_tv);
        wechat_info_laout = (RelativeLayout) findViewById(R.id.wechat_info_laout);
        wechat_notice_switch = (SlideButton) findViewById(R.id.wechat_notice_switch);
        TextView wechatInfoTitleTv = (TextView) findViewById(R.id.wechat_info_title_tv);
        weChatCurStatus = ZJViewerSdk.getInstance().getUserInstance().getWeChatCurStatus(new IWeChatCurStatusCallback() {
            @Override
            public void onError(int errorCode) {
                isWhetherFocusWechat = false;
                wechat_notice_switch.setChecked(false);
                AlarmNoticeActivity.this.dismissDialog();
                KdToast.showFaildToast(R.string.refresh_footer_failed_label);
                ZJLog.d("AlarmNoticeActivity", "get WeChat Cur Status error = " + errorCode);

            }

            @Override
            public void onSuccess(String openID,WeChatPushStatusEnum status, String content) {
                // The info bean is filled only when the account is followed, so a NOT_FOLLOW
                // answer leaves it null and clears the followed state.
                if (status != WeChatPushStatusEnum.NOT_FOLLOW) {
                    weChatInfoBean = new WeChatInfoBean();
                    weChatInfoBean.setContent(content);
                    weChatInfoBean.setStatus(status);
                    weChatInfoBean.setWeChatOpenID(openID);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            JSONObject appNameX = new JSONObject(content);
                            // getString throws when AppName is absent; the catch below then leaves
                            // isWhetherFocusWechat at its previous value.
                            String name = appNameX.getString("AppName");
                            if (TextUtils.isEmpty(name)) {
                                isWhetherFocusWechat = false;
                            } else {
                                isWhetherFocusWechat = true;
                            }
                            wechatInfoTitleTv.setText(getString(R.string.show_public_account).concat(" (" + name + ")"));
                        } catch (Exception e) {
                            ZJLog.d("AlarmNoticeActivity", "get name failed e = " + e.getMessage());
                        }
                    }
                } else {
                    weChatInfoBean = null;
                    isWhetherFocusWechat = false;
                }
                ZJLog.d("AlarmNoticeActivity", "get WeChat Cur Status success = " + weChatInfoBean);
                AlarmNoticeActivity.this.dismissDialog();
                if (status == WeChatPushStatusEnum.FOLLOW_OPEN) {
                    wechat_notice_switch.setChecked(true);
                } else {
                    // For any status other than FOLLOW_OPEN, the switch is cleared only when the
                    // account is not followed; a followed account keeps the switch's current
                    // state.
                    if (!isWhetherFocusWechat) {
                        wechat_notice_switch.setChecked(false);
                    }
                }
            }

        });
        // The info row is visible exactly while the switch is checked.
        wechat_notice_switch.setOnCheckedListener(isChecked -> {
            if (isChecked) {
                wechat_info_laout.setVisibility(View.VISIBLE);
            } else {
                wechat_info_laout.setVisibility(View.GONE);
            }
        });
        // The QR-code screen opens only for an unfollowed account whose switch is checked after
        // the tap.
        wechat_notice_switch.setOnClickListener(view -> {
            if (isWhetherFocusWechat) {
                return;
            }
            if (wechat_notice_switch == null) {
                return;
            }
            if(wechat_notice_switch.isChecked()){
                Intent intent = new Intent(AlarmNoticeActivity.this, QrCodeOfficialAccountActivity.class);
                launcher.launch(intent);
            }
        });
        // Does nothing until a status answer has filled weChatInfoBean; a followed account gets
        // the rebind screen, with the bean carried in a "dataBundle" bundle.
        wechat_info_laout.setOnClickListener(v -> {
            if (weChatInfoBean == null) {
                return;
            }
            if (weChatInfoBean.getStatus() == WeChatPushStatusEnum.NOT_FOLLOW) {
                Intent intent = new Intent(AlarmNoticeActivity.this, QrCodeOfficialAccountActivity.class);
                launcher.launch(intent);
            } else if (isWhetherFocusWechat) {
                Intent intent = new Intent(AlarmNoticeActivity.this, ResetBindWechatOfficialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("weChatInfoBean", weChatInfoBean);
                intent.putExtra("dataBundle", bundle);
                launcher.launch(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request codes match those passed in onClick. The push-mode screen returns
        // "pushType", defaulting to PUSH_TXT when absent, and only the view is updated until save.
        if (requestCode == 8003 && resultCode == RESULT_OK) {
            pushType = PushTypeEnum.vauleOfInt(intent.getIntExtra("pushType", PushTypeEnum.PUSH_TXT.intValue()));
            setPushTypeView();
        } else if (requestCode == 8012) {
            if (resultCode == RESULT_OK) {
                // The returned number replaces mobile with the same display rules as refreshView,
                // so binding here lets a later save with SMS on go through.
                mobile = intent.getStringExtra("phone_number");
                if (TextUtils.isEmpty(mobile)) {
                    sms_mobile_rl.setClickable(true);
                    sms_mobile_tv.setText(R.string.bind_mobile_unbound);
                    sms_mobile_iv.setVisibility(View.VISIBLE);
                } else {
                    sms_mobile_rl.setClickable(false);
                    sms_mobile_tv.setText(mobile);
                    sms_mobile_iv.setVisibility(View.INVISIBLE);
                }
            }
        } else if (requestCode == 8007) {
            if (resultCode == RESULT_OK) {
                // After a purchase the count is fetched again rather than computed locally.
                getMsgNum();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first; back_layout then closes the screen without saving.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.push_mode_rl:
                intent = new Intent(AlarmNoticeActivity.this, PushModeSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("pushType", pushType.intValue());
                startActivityForResult(intent, 8003);
                break;
            case R.id.sms_count_rl:
                intent = new Intent(AlarmNoticeActivity.this, SMSBuyActivity.class);
                intent.putExtra("sms_num", mSmsNum);
                startActivityForResult(intent, 8007);
                break;
            case R.id.sms_mobile_rl:
                intent = new Intent(AlarmNoticeActivity.this, BindPhoneNumberActivity.class);
                startActivityForResult(intent, 8012);
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page label as onPause so the page start and end pair up.
        UmengManager.onPageStart("报警通知");
        UmengManager.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("报警通知");
        UmengManager.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //强提醒
        List<StrongReminderModel> strongReminderModels = LitePal.where("deviceId = ? ", mDeviceId).find(StrongReminderModel.class);
        for (StrongReminderModel strongReminderModel : strongReminderModels) {
            boolean isOpen = strongReminderModel.getStrongReminderSwitch();
            if(isOpen){
                boolean isBanners = strongReminderModel.getBannersRemindRadio();
                boolean isFull = strongReminderModel.getFullScreenRemindRadio();
                if(isBanners){
                    strongReminderType.setText(R.string.reminder_mode1);
                }else if(isFull){
                    strongReminderType.setText(R.string.reminder_mode2);
                }else{
                    strongReminderType.setText(R.string.setting_switch_status_off);
                }
            }else{
                strongReminderType.setText(R.string.setting_switch_status_off);
            }
        }
    }

    @Override
    public void rightClick(@NotNull View button) {
        // With SMS on and no bound mobile, only a message is shown and nothing is saved.
        if (smsFlag && (TextUtils.isEmpty(mobile))) {
            CommonDialogUtil.getInstance().showMessage(this, R.string.alert_title, getString(R.string.alarm_setting_sms_unbind_phone_label));
        } else {
            progressDialogs();
            // All uploads wait until the device has been woken.
            DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    if (wechat_notice_switch != null) {
                        // The WeChat flag is sent on its own; its failure is only logged and does
                        // not stop the policy save.
                        ZJViewerSdk.getInstance().getUserInstance().setWeChatPushFlag(wechat_notice_switch.isChecked(), new IResultCallback() {
                            @Override
                            public void onError(int errorCode) {
                                ZJLog.e("AlarmNoticeActivity", "setWeChatPushFlag error code = " + errorCode);
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    }

                    ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
                    ProtectionModeParam protectionModeParam = manager.getProtectionModeParam(mDeviceId);

                    // With no protection parameters or an open flag other than 1, the policy is
                    // saved directly; otherwise the user must agree to turn protection mode off
                    // first.
                    if ((protectionModeParam == null) || (protectionModeParam.getOpenFlag() != 1)) {
                        setNotice();
                    } else {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AlarmNoticeActivity.this);
                        builder.setTitle(R.string.alert_title);
                        builder.setMessage(R.string.cancel_scene_when_operator_tips);
                        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The protection change is sent first, and setNotice runs only
                                // once it succeeds.
                                protectionModeParam.setOpenFlag(0);
                                // On failure the progress dialog is dismissed and the policy is
                                // not saved.
                                manager.setProtectionModeParam(mDeviceId, protectionModeParam, new IResultCallback() {
                                    @Override
                                    public void onError(int errorCode) {
                                        dismissDialog();
                                        showToast(R.string.warnning_request_failed);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        setNotice();
                                    }
                                });

                            }
                        });
                        // Cancelling dismisses the progress dialog and leaves the settings
                        // unsaved.
                        builder.setNeutralButton(R.string.cancel_btn,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        builder.create().dismiss();
                                        dismissDialog();
                                    }
                                });
                        builder.show();
                    }
                }
            });
        }
    }

    /**
     * Errors are ignored, so mSmsNum and the label keep their previous values.
     */
    private void getMsgNum() {
        ZJViewerSdk.getInstance().getChargeInstance().getSMSPackage(new IGetSMSPackageCallback() {

            @Override
            public void onSuccess(int highNum, int lowNum) {
                mSmsNum = lowNum;
                sms_num_tv.setText(String.valueOf(mSmsNum));
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    private void newworkSetAlarmNotice(final AlarmPolicyBean bean) {
        // Success closes the screen; failure leaves it open and resets the switches from pushFlag
        // and smsFlag so a retry sends the same values.
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(bean, new IResultCallback() {

            @Override
            public void onSuccess() {
                // Seeds the list with the saved bean only when nothing was loaded.
                if (alarmPolicyList == null) {
                    alarmPolicyList = new ArrayList<AlarmPolicyBean>();
                    alarmPolicyList.add(bean);
                }
                dismissDialog();
                showToast(R.string.warnning_save_successfully);
                finish();
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d("AlarmNoticeActivity", "setAlarmPolicy ErrorCode = " + errorCode);
                dismissDialog();
                showToast(R.string.warnning_request_failed);
                push_switch.setChecked(pushFlag);
                sms_switch.setChecked(smsFlag);
            }
        });

    }
}
