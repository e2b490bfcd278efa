/*
 * Programs the camera's built-in DAC timers for the inner lamp and DNSET through the SDK's
 * old-style setInnerDacTimer call. The public start methods first ask the device for its zone
 * time, falling back to the phone's current time when the query fails or returns an empty string.
 * They then hand a start moment and duration to setDacTimer, which turns them into one schedule
 * entry, or two when the window passes midnight. setIrMode changes the camera IR mode and, unless
 * the app is set to the new multi-light mode, follows it with a disabled, zero-length inner lamp
 * timer. Results reach the caller through OpenLightCallBack, which may be null.
 */
package com.torrelia.care.viewer.alibc;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.OptionSchedule;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.manager.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

public class DacTimerManager {
    private IZJViewerDevice device;
    private String deviceId;
    private IZJViewerPolicy policy;

    public DacTimerManager(String deviceId) {
        this.deviceId = deviceId;
        this.device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        this.policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId);
    }

    /**
     * Builds an InnerDACOption for ioTTypeEnum with loop type 1 and the given optType, and sends
     * it. zoneAndTime must contain a space, because the text before the first space is taken as
     * the day; with no space, substring throws StringIndexOutOfBoundsException. lastSeconds is
     * multiplied by 60 before it is added to the start second, and finalflag becomes the enable
     * flag of every schedule entry.
     */
    private void setDacTimer(AIIoTTypeEnum ioTTypeEnum, int optType, String zoneAndTime, int lastSeconds, boolean finalflag, OpenLightCallBack openLightCallBack) {
        int policyID2;
        int startTime = DateUtils.getSecondOfDay(zoneAndTime);
        String day = zoneAndTime.substring(0, zoneAndTime.indexOf(" "));
        InnerDACOption innerDACOption = new InnerDACOption();
        innerDACOption.setDacType(ioTTypeEnum.intValue());
        innerDACOption.setLoopType(1);
        innerDACOption.setOptType(optType);
        List<OptionSchedule> optionSchedules = new ArrayList<>();
        TimePolicyBean timePolicyBean = new TimePolicyBean();
        TimePolicyBean timePolicyBean1 = new TimePolicyBean();
        // Example: a start of 86000 with lastSeconds 10 gives 86000 + 600 = 86600, which is past
        // 86400, so the split branch below is taken.
        boolean crossesMidnight = crossesMidnight(startTime, lastSeconds);
        // DNSET uses the TIME_DNSET ids and every other type uses the TIME_WHITE_LAMP_CTRL ids;
        // the second id is used only in the split branch.
        int policyID = ioTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_1.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
        if (ioTTypeEnum == AIIoTTypeEnum.DNSET) {
            policyID2 = DefaultPolicyIDEnum.TIME_DNSET_2.intValue();
        } else {
            int whiteLampPolicyID2 = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue();
            policyID2 = whiteLampPolicyID2;
        }
        if (crossesMidnight) {
            // The schedule passes midnight, so it is split into today's part and the next day's part
            OptionSchedule optionSchedule = new OptionSchedule();
            optionSchedule.setDay(day);
            ScheduleInfo scheduleInfo = new ScheduleInfo();
            scheduleInfo.setEnable(finalflag);
            scheduleInfo.setWeekFlag(127);
            scheduleInfo.setStartSecond(startTime);
            scheduleInfo.setEndSecond(86400);
            optionSchedule.setScheduleInfo(scheduleInfo);
            OptionSchedule optionSchedule2 = new OptionSchedule();
            // The second entry is dated the following day, computed from the yyyy-MM-dd day text.
            optionSchedule2.setDay(DateUtils.addDaysToDate(day, "yyyy-MM-dd", 1));
            ScheduleInfo scheduleInfo2 = new ScheduleInfo();
            scheduleInfo2.setEnable(finalflag);
            scheduleInfo2.setWeekFlag(127);
            scheduleInfo2.setStartSecond(0);
            // This is the remainder after midnight. With start 86000 and lastSeconds 10 it is 600
            // - (86400 - 86000) = 200, so the next day's entry runs from second 0 to 200.
            int nextDayEndTime = lastSeconds * 60 - (86400 - startTime);
            scheduleInfo2.setEndSecond(nextDayEndTime);
            optionSchedule2.setScheduleInfo(scheduleInfo2);
            optionSchedules.add(optionSchedule);
            optionSchedules.add(optionSchedule2);
            timePolicyBean.setPolicyId(policyID);
            timePolicyBean.setOpenFlag(finalflag);
            timePolicyBean.setStartTime(startTime);
            timePolicyBean.setEndTime(86400);
            timePolicyBean.setWeekFlag(127);
            timePolicyBean1.setPolicyId(policyID2);
            timePolicyBean1.setOpenFlag(finalflag);
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(nextDayEndTime);
            timePolicyBean1.setWeekFlag(127);
        } else {
            OptionSchedule optionSchedule3 = new OptionSchedule();
            optionSchedule3.setDay(day);
            ScheduleInfo scheduleInfo3 = new ScheduleInfo();
            scheduleInfo3.setEnable(finalflag);
            scheduleInfo3.setWeekFlag(127);
            scheduleInfo3.setStartSecond(startTime);
            // Example: start 3600 with lastSeconds 10 ends at 3600 + 600 = 4200.
            int endTime = (lastSeconds * 60) + startTime;
            scheduleInfo3.setEndSecond(endTime);
            optionSchedule3.setScheduleInfo(scheduleInfo3);
            optionSchedules.add(optionSchedule3);
            timePolicyBean.setPolicyId(policyID);
            timePolicyBean.setOpenFlag(finalflag);
            timePolicyBean.setStartTime(startTime);
            timePolicyBean.setEndTime(endTime);
            timePolicyBean.setWeekFlag(127);
        }
        innerDACOption.setOptionScheduleList(optionSchedules);
        // The schedule list, holding one or two entries, goes to the device in a single call. Any
        // error code maps to notifyFailure and success maps to onSuccess.
        ZJViewerSdk.getInstance().getOldInstance().setInnerDacTimer(this.deviceId, innerDACOption, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                if (openLightCallBack != null) {
                    openLightCallBack.notifyFailure();
                }
            }

            @Override
            public void onSuccess() {
                if (openLightCallBack != null) {
                    openLightCallBack.onSuccess();
                }
            }
        });
    }

    /**
     * The IR-mode switch to AUTO is sent without a callback and is not awaited, so it and the
     * zone-time query run independently. The lamp timer is then enabled with optType 1.
     */
    public void startInnerLampTimer(int lastMinutes, OpenLightCallBack openLightCallBack) {
        setIrMode(IRModeEnum.AUTO, null);
        this.device.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean flag, String zoneAndTime, int timeZone, String zoneName, String extraInfo) {
                // An empty device time falls back to the phone's current time, as does any error
                // from the query, so both paths go on to set the timer.
                if (TextUtils.isEmpty(zoneAndTime)) {
                    zoneAndTime = DateUtils.getCurrentDateTime();
                }
                setDacTimer(AIIoTTypeEnum.INNER_LAMP, 1, zoneAndTime, lastMinutes * 60, true, openLightCallBack);
            }

            @Override
            public void onError(int i) {
                setDacTimer(AIIoTTypeEnum.INNER_LAMP, 1, DateUtils.getCurrentDateTime(), lastMinutes * 60, true, openLightCallBack);
            }
        });
    }

    /**
     * Compares start plus lastSeconds * 60 with 86400; a window ending exactly at 86400 does not
     * count as crossing midnight.
     */
    private boolean crossesMidnight(int startTime, int lastSeconds) {
        return startTime + lastSeconds * 60 > 86400;
    }

    /**
     * Schedules DNSET with the FULLCOLOR IR mode value as optType and a fixed duration argument of
     * 10. It starts from the device time, or from the phone's time when the query fails or returns
     * nothing.
     */
    public void startDnsetTimer(OpenLightCallBack openLightCallBack) {
        this.device.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean flag, String zoneAndTime, int timeZone, String zoneName, String extraInfo) {
                if (TextUtils.isEmpty(zoneAndTime)) {
                    zoneAndTime = DateUtils.getCurrentDateTime();
                }
                setDacTimer(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), zoneAndTime, 10, true, openLightCallBack);
            }

            @Override
            public void onError(int i) {
                setDacTimer(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), DateUtils.getCurrentDateTime(), 10, true, openLightCallBack);
            }
        });
    }

    /**
     * A fresh device instance is created for this call. On success, when isNewMultiLight is false,
     * an inner lamp timer with duration 0 and enable flag false is also sent.
     */
    public void setIrMode(IRModeEnum irModeEnum, OpenLightCallBack openLightCallBack) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(irModeEnum, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                if (openLightCallBack != null) {
                    openLightCallBack.notifyFailure();
                }
            }

            @Override
            public void onSuccess() {
                if (!AppConfigManager.getInstance(BaseApplication.getInstance()).isNewMultiLight()) {
                    setDacTimer(AIIoTTypeEnum.INNER_LAMP, 1, DateUtils.getCurrentDateTime(), 0, false, openLightCallBack);
                }
                if (openLightCallBack != null) {
                    openLightCallBack.onSuccess();
                }
            }
        });
    }
}
