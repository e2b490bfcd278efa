/*
 * Lets the user view and edit up to two daily recording time windows for one device, then saves
 * them to the device. refreshView loads the stored time policies, keeps only the two record
 * windows, and copies them into the open flags and start and end fields, falling back to a
 * full-day window. The switches and the time picker's results change only those fields and the
 * rows shown. Saving starts in rightClick: an old-protocol device gets both windows in one
 * schedule call. Any other device first has full-time recording turned off and then receives
 * policy 1 and policy 2 in turn, each step only after the previous one succeeds. On success the
 * policies are written to the device config cache and the caller receives a result.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.prop.RecordProp;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.UmengManager;

import app.devicecache.DeviceConfigCache;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Switch changes come through onCheckedChanged; row and back clicks come through the onClick
 * override, since initView registers this activity as the rows' click listener.
 */
@BindEventBus
public class TimeRecordSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Result code sent back to the caller after saving. It equals the time picker's
     * RESULT_TIME_PICKED, which onActivityResult expects.
     */
    public static int TIMING_RECORDING = 1001;

    private TextView time_1_tv;
    private TextView time_2_tv;
    private RelativeLayout record_timer_period1;
    private RelativeLayout record_timer_period2;
    private SwitchCompat timer_1_switch;
    private SwitchCompat timer_2_switch;
    /**
     * Read from the "deviceId" extra in onCreate before initView runs, because refreshView and
     * every SDK and cache call here are keyed by it.
     */
    private String mDeviceId;

    private boolean openFlag1; //时间段生效开关1
    private boolean openFlag2; //时间段生效开关2
    /**
     * All four times are seconds since midnight; a full day is 0 to 86399, which is 60 * 60 * 24 -
     * 1.
     */
    private int startTime1; //时间段1 开始时间
    private int endTime1; //时间段1 结束时间
    private int startTime2; //时间段2 开始时间
    private int endTime2; //时间段2 结束时间

    /**
     * Stay null until refreshView finds or creates them or a save creates them; when loaded, they
     * are the same objects held in timePolicyList, so updating a bean also updates that list's
     * entry.
     */
    private TimePolicyBean timePolicyBean1;
    private TimePolicyBean timePolicyBean2;
    /**
     * The list returned by the policy instance, filtered in place to the two record windows;
     * savePoliciesAndFinish hands this same list to the cache.
     */
    private List<TimePolicyBean> timePolicyList;
    private IZJViewerOld viewerOld;

    private void initView() {
        time_1_tv = findViewById(R.id.time_1_tv);
        time_2_tv = findViewById(R.id.time_2_tv);
        record_timer_period1 = findViewById(R.id.record_timer_period1);
        record_timer_period2 = findViewById(R.id.record_timer_period2);
        timer_1_switch = findViewById(R.id.timer_1_switch);
        timer_2_switch = findViewById(R.id.timer_2_switch);

        record_timer_period1.setOnClickListener(TimeRecordSettingActivity.this);
        record_timer_period2.setOnClickListener(TimeRecordSettingActivity.this);
        timer_1_switch.setOnCheckedChangeListener(this);
        timer_2_switch.setOnCheckedChangeListener(this);
        refreshView();
    }

    /**
     * Converts two seconds-of-day values to "HH:MM-HH:MM", dropping the seconds; for example st =
     * 3661 gives hour 1 and 61 - 60 = 1 minute, "01:01", and et = 86399 gives hour 23 and 1439 -
     * 1380 = 59 minutes, "23:59".
     */
    private void parseTime(int st, int et, TextView tv) {
        String startHour, endHour;

        int h_start = st / 3600;
        int m_start = st / 60 - h_start * 60;

        int h_end = et / 3600;
        int m_end = et / 60 - h_end * 60;

        startHour = String.format("%02d:%02d", h_start, m_start);
        endHour = String.format("%02d:%02d", h_end, m_end);

        tv.setText(startHour + "-" + endHour);
    }

    private void refreshView() {
        // Called once from initView; the fields it fills are the state that the switches, the
        // picker results and the save path all read and write.
        timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getTimePolicyInfo();
        if (null != timePolicyList) {
            // Removing through the iterator lets other policy types be dropped while walking the
            // list, without a ConcurrentModificationException.
            Iterator<TimePolicyBean> it = timePolicyList.iterator();
            while (it.hasNext()) {
                TimePolicyBean info = it.next();
                if (info.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_1.intValue() && info.getPolicyId() !=
                                                                                          DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                    it.remove();
                }
            }
        }
        // A list with neither record window, or a null one, means nothing is stored yet, so the
        // else branch offers window 1 as a full day, enabled, and window 2 as off.
        if (null != timePolicyList && timePolicyList.size() != 0) {
            for (TimePolicyBean timePolicyBean : timePolicyList) {
                if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                    timePolicyBean1 = timePolicyBean;
                } else if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                    timePolicyBean2 = timePolicyBean;
                }
            }
        } else {
            if (null == timePolicyBean1) {
                timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(mDeviceId,
                        new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
            }
            // These values are copied into openFlag1, startTime1 and endTime1 just below, so an
            // empty list shows window 1 switched on for 00:00-23:59.
            timePolicyBean1.setOpenFlag(true);
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(60 * 60 * 24 - 1);
            openFlag2 = false;
        }

        if (null != timePolicyBean1) {
            openFlag1 = timePolicyBean1.isOpenFlag();
            startTime1 = timePolicyBean1.getStartTime();
            endTime1 = timePolicyBean1.getEndTime();
        }
        if (null != timePolicyBean2) {
            openFlag2 = timePolicyBean2.isOpenFlag();
            startTime2 = timePolicyBean2.getStartTime();
            endTime2 = timePolicyBean2.getEndTime();
        }
        // This runs only when both windows are off; when the cached RECORD IoT has RecordFull set
        // to "1", window 1 is shown on for the full day instead.
        if (!openFlag1 && !openFlag2) {//时间段1、2均未开启时，若录像IoT为全时录像，则显示全时段
            InnerIoTBean recordIoT = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getInnerIoTBean(AIIoTTypeEnum.RECORD);
            if (null != recordIoT) {
                Map<String, String> mapProp = recordIoT.getPropMap();
                if (null != mapProp && "1".equals(mapProp.get("RecordFull"))) {
                    openFlag1 = true;
                    startTime1 = 0;
                    endTime1 = 60 * 60 * 24 - 1;
                }
            }

        }
        // setChecked fires onCheckedChanged, which ignores the call because the button is not
        // pressed, so the times loaded here are kept.
        timer_1_switch.setChecked(openFlag1);
        timer_2_switch.setChecked(openFlag2);
        record_timer_period1.setVisibility(openFlag1 ? View.VISIBLE : View.GONE);
        record_timer_period2.setVisibility(openFlag2 ? View.VISIBLE : View.GONE);
        parseTime(startTime1, endTime1, time_1_tv);
        parseTime(startTime2, endTime2, time_2_tv);
    }

    /**
     * 关闭录像IoT的全时录像（RecordFull），完成后回调
     */
    private void setRecordType(final IResultCallback callback) {
        // Turns off RecordFull on the RECORD IoT and then calls callback; when it is already off,
        // the callback fires at once with no device request.
        final InnerIoTBean recordIoT;
        RecordProp recordProp;
        // The IoT list is searched for the first entry of type RECORD, and its prop JSON is parsed
        // into a RecordProp; recordProp stays null when the list is empty or has no RECORD entry.
        final List<InnerIoTBean> ioTList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().getIoTList();
        if (null != ioTList && ioTList.size() > 0) {
            InnerIoTBean innerIoTBean = null;
            for (InnerIoTBean bean : ioTList) {
                if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                    innerIoTBean = bean;
                    break;
                }
            }
            recordIoT = innerIoTBean;
            recordProp = null != innerIoTBean ? JsonUtils.fromJson(innerIoTBean.getProp(), RecordProp.class) : null;
        } else {
            recordIoT = null;
            recordProp = null;
        }
        if (null != recordProp && !recordProp.getRecordFull()) {//全时录像已关闭，不需要重复设置
            callback.onSuccess();
            return;
        }

        // With no RECORD IoT, a default prop is sent: full-time off, stream 0, loop recording on.
        if (null == recordProp) {
            ZJLog.e(TAG, "cant find Record IoT");
            recordProp = new RecordProp();
            recordProp.setRecordFull(false);
            recordProp.setStreamID(0);
            recordProp.setRecordLoop(true);//可循环录像
        } else {
            recordProp.setRecordFull(false);
        }
        final String propJson = JsonUtils.toJson(recordProp);
        // The open flag sent is true when no RECORD IoT was found; otherwise the IoT's own open
        // flag is kept.
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setLocalRecordProp(recordIoT == null ||
                                                                                  recordIoT.getOpenFlag(),
                recordProp.getRecordLoop(), recordProp.getRecordFull(), recordProp.getStreamID(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // After the device accepts, the new JSON is written into the RECORD entry
                        // of the fetched list, so later reads of that bean see RecordFull as
                        // false.
                        if (null != ioTList) {
                            for (InnerIoTBean innerIoTBean : ioTList) {
                                if (innerIoTBean.getIoTType() == AIIoTTypeEnum.RECORD) {
                                    innerIoTBean.setProp(propJson);
                                    break;
                                }
                            }
                        }
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int i) {
                        callback.onError(i);
                    }
                });

    }

    /**
     * Called only after setRecordType succeeds; it opens the progress dialog, which the error
     * branches and savePoliciesAndFinish close.
     */
    private void setTimePolicy1() {
        progressDialogs();
        if (null == timePolicyBean1) {
            timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(mDeviceId,
                    new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
        }
        // The fields hold the user's edits, so they overwrite whatever the bean held before it is
        // sent.
        timePolicyBean1.setOpenFlag(openFlag1);
        timePolicyBean1.setStartTime(startTime1);
        timePolicyBean1.setEndTime(endTime1);
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setTimerPolicy(timePolicyBean1, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Policy 2 is sent only after policy 1 succeeds. Saving to the cache, setting the
                // result and finishing follow once policy 2 has succeeded as well.
                setTimePolicy2();
            }

            @Override
            public void onError(int i) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });
    }

    /**
     * After both windows are saved: the list is null only when the policy fetch returned null;
     * then it is built from the two beans. Beans missing from it are added; its other entries are
     * these same bean objects, already updated, so the cache receives the new values. The caller
     * receives true when at least one window is enabled.
     */
    private void savePoliciesAndFinish() {
        // The contains checks keep a bean that is already in the loaded list from being added
        // twice.
        if (timePolicyList == null) {
            timePolicyList = new ArrayList<>();
        }
        if (!timePolicyList.contains(timePolicyBean1)) {
            timePolicyList.add(timePolicyBean1);
        }
        if (!timePolicyList.contains(timePolicyBean2)) {
            timePolicyList.add(timePolicyBean2);
        }
        DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).setTimePolicyInfo(timePolicyList);
        Intent resultIntent = new Intent();
        // True when at least one window is on, so the caller can show whether timed recording is
        // active.
        resultIntent.putExtra("intent_timing_recording", openFlag1 || openFlag2);
        setResult(TIMING_RECORDING, resultIntent);
        dismissDialog();
        showToast(R.string.warnning_save_successfully);
        finish();
    }

    /**
     * Called only from setTimePolicy1's success callback, while the progress dialog is still
     * shown.
     */
    private void setTimePolicy2() {
        // The bean is created here only when no stored policy 2 exists. On success the cache is
        // saved and the screen finishes; on failure the error is reported.
        if (null == timePolicyBean2) {
            timePolicyBean2 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(mDeviceId,
                    new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())).getTimePolicyBean();
        }
        timePolicyBean2.setOpenFlag(openFlag2);
        timePolicyBean2.setStartTime(startTime2);
        timePolicyBean2.setEndTime(endTime2);
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setTimerPolicy(timePolicyBean2, new IResultCallback() {
            @Override
            public void onSuccess() {
                savePoliciesAndFinish();
            }

            @Override
            public void onError(int i) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 must match the ones used in onClick. Missing extras fall back to
        // the whole day, 0 to 86399.
        if (resultCode == AlarmTimePickerActivity.RESULT_TIME_PICKED) {
            // A result is used only when resultCode equals RESULT_TIME_PICKED; a cancelled picker
            // leaves the fields and text unchanged.
            if (requestCode == 1) {
                startTime1 = data.getIntExtra("startTime", 0);
                endTime1 = data.getIntExtra("endTime", (60 * 60 * 24) - 1);
                parseTime(startTime1, endTime1, time_1_tv);
            } else if (requestCode == 2) {
                startTime2 = data.getIntExtra("startTime", 0);
                endTime2 = data.getIntExtra("endTime", (60 * 60 * 24) - 1);
                parseTime(startTime2, endTime2, time_2_tv);
            }
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real tap changes state; without this check, setChecked in refreshView would reset
        // the loaded times to a full day.
        if (!buttonView.isPressed()) {
            return;
        }
        int id = buttonView.getId();
        if (id == R.id.timer_1_switch) {
            // Turning a window on always resets it to the full day 0 to 86399; turning it off
            // hides the row but keeps its times, which are still sent on save with the flag off.
            if (isChecked) {
                record_timer_period1.setVisibility(View.VISIBLE);
                openFlag1 = true;
                startTime1 = 0;
                endTime1 = 60 * 60 * 24 - 1;
                parseTime(startTime1, endTime1, time_1_tv);
            } else {
                record_timer_period1.setVisibility(View.GONE);
                openFlag1 = false;
            }
        } else if (id == R.id.timer_2_switch) {
            if (isChecked) {
                record_timer_period2.setVisibility(View.VISIBLE);
                openFlag2 = true;
                startTime2 = 0;
                endTime2 = 60 * 60 * 24 - 1;
                parseTime(startTime2, endTime2, time_2_tv);
            } else {
                record_timer_period2.setVisibility(View.GONE);
                openFlag2 = false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The back button's id comes from the com.torrelia.pay module's R class, not this app's.
        if (id == com.torrelia.pay.R.id.back_layout) {
            finish();
        } else if (id == R.id.record_timer_period1) {
            // The picker opens with the window's current times and all seven days; the request
            // code 1 or 2 tells onActivityResult which window to update.
            Intent intent = new Intent(TimeRecordSettingActivity.this, AlarmTimePickerActivity.class);
            intent.putExtra("startTime", startTime1);
            intent.putExtra("endTime", endTime1);
            intent.putExtra("weekFlag", 0x7F);//绑定选择的星期几
            intent.putExtra("isCrossDay", false); // 是否跨天选择
            intent.putExtra("CrossDayMode", false); //跨天模式
            startActivityForResult(intent, 1);
        } else if (id == R.id.record_timer_period2) {
            Intent intent = new Intent(TimeRecordSettingActivity.this, AlarmTimePickerActivity.class);
            intent.putExtra("startTime", startTime2);
            intent.putExtra("endTime", endTime2);
            intent.putExtra("weekFlag", 0x7F);
            intent.putExtra("isCrossDay", false); // 是否跨天选择
            intent.putExtra("CrossDayMode", false); //跨天模式
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.timing_record_main);
        setTitleContent(R.string.menu_scheduled_recording_label);
        setRightText(R.string.save_btn);
        mDeviceId = getIntent().getStringExtra("deviceId");
        // Kept for rightClick, which uses it to detect old-protocol devices and to send their
        // schedule.
        viewerOld = ZJViewerSdk.getInstance().getOldInstance();
        initView();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause ends the same page label that onResume starts, so the two calls stay paired.
        UmengManager.onPageEnd("定时录制");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("定时录制");
        UmengManager.onResume(this);
    }

    @Override
    public void rightClick(@NotNull View v) {
        ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo();
        // Old-protocol devices take both windows as a single schedule list, index 0 for window 1
        // and index 1 for window 2, with no full-time recording change.
        if (viewerOld.isOldDevice(mDeviceId)) {
            progressDialogs();
            List<ScheduleInfo> schedule = new ArrayList<>();
            ScheduleInfo scheduleInfo0 = new ScheduleInfo();
            scheduleInfo0.setEnable(openFlag1);
            scheduleInfo0.setStartSecond(startTime1);
            scheduleInfo0.setEndSecond(endTime1);
            scheduleInfo0.setWeekFlag(0x7F); //七天全选
            ScheduleInfo scheduleInfo1 = new ScheduleInfo();
            scheduleInfo1.setEnable(openFlag2);
            scheduleInfo1.setStartSecond(startTime2);
            scheduleInfo1.setEndSecond(endTime2);
            scheduleInfo1.setWeekFlag(0x7F);
            schedule.add(scheduleInfo0);
            schedule.add(scheduleInfo1);
            viewerOld.setTimeRecordInfo(mDeviceId, schedule, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // The beans are built locally with the record window ids, so the cache holds
                    // matching entries even if none were loaded.
                    if (null == timePolicyBean1) {
                        timePolicyBean1 = new TimePolicyBean();
                    }
                    if (null == timePolicyBean2) {
                        timePolicyBean2 = new TimePolicyBean();
                    }
                    timePolicyBean1.setPolicyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue());
                    timePolicyBean1.setOpenFlag(openFlag1);
                    timePolicyBean1.setStartTime(startTime1);
                    timePolicyBean1.setEndTime(endTime1);
                    timePolicyBean1.setWeekFlag(0x7F);
                    timePolicyBean2.setPolicyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue());
                    timePolicyBean2.setOpenFlag(openFlag2);
                    timePolicyBean2.setStartTime(startTime2);
                    timePolicyBean2.setEndTime(endTime2);
                    timePolicyBean2.setWeekFlag(0x7F);
                    savePoliciesAndFinish();
                }

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }

            });
        } else {
            // Other devices save in a chain: RecordFull off, then policy 1, then policy 2, then
            // cache and finish; a failure at any step stops the chain with a toast.
            setRecordType(new IResultCallback() {
                @Override
                public void onSuccess() {
                    setTimePolicy1();
                }

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        }

    }

    @Override
    public void appBackgroudFinish() {
        // Closes this screen when BaseActivity invokes this hook.
        finish();
    }
}
