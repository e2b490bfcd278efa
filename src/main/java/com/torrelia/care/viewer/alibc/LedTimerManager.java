/*
 * Schedules the camera's white lamp and DNSET through SDK timer policies rather than the DAC timer
 * call. setLightSchedule turns a device-time string and a duration into one TimePolicyBean, or
 * into two chained policies when the window passes midnight, and setPolicy sends each one with its
 * result mapped onto OpenLightCallBack. scheduleWhiteLamp starts an asynchronous chain through
 * DelayedLightCallback, ZoneTimeRefreshTask and ZoneTimeCallback: it deletes the old white-lamp
 * policies, waits 100 ms, reads the device time and then calls setLightSchedule. Those helper
 * classes read the package-visible handler and device fields.
 */
package com.torrelia.care.viewer.alibc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class LedTimerManager {
    /**
     * Bound to the main looper, so tasks posted by the helper classes run on the main thread.
     */
    Handler handler;
    private IZJViewerPolicy policy;
    IZJViewerDevice device;
    private String deviceId;

    public LedTimerManager(String deviceId) {
        this.deviceId = deviceId;
        this.device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        this.policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * ctrlType is written into the output's CtrlType parameter, and the output uses IoT id 0.
     * zoneAndTime must contain a space, because the text before it is used as the yyyy-MM-dd day;
     * without one, substring throws StringIndexOutOfBoundsException. lastSeconds is multiplied by
     * 60 before it is added to the start second. Policy names join the enum value and the policy
     * id with an underscore.
     */
    final void setLightSchedule(AIIoTTypeEnum ioTTypeEnum, int ctrlType, String zoneAndTime, int lastSeconds, OpenLightCallBack openLightCallBack) {
        int startTime = DateUtils.getSecondOfDay(zoneAndTime);

        OutputBean output = new OutputBean();
        output.setIoTType(ioTTypeEnum.intValue());
        output.setIoTId(0L);
        output.setParam("{\"CtrlType\":\"" + ctrlType + "\"}");
        List<OutputBean> outputs = new ArrayList<>();
        outputs.add(output);
        String day = zoneAndTime.substring(0, zoneAndTime.indexOf(" "));

        // Example: start 3600 with lastSeconds 10 gives one policy running from 3600 to 3600 + 600
        // = 4200.
        if (!crossesMidnight(startTime, lastSeconds)) {
            int policyID = ioTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_1.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
            TimePolicyBean timePolicyBean = createPolicy(policyID, ioTTypeEnum + "_" + policyID);
            timePolicyBean.setWeekFlag(127);
            timePolicyBean.setOutputList(outputs);
            timePolicyBean.setStartTime(startTime);
            timePolicyBean.setEndTime(startTime + lastSeconds * 60);
            timePolicyBean.setLoopType(1);
            timePolicyBean.setDay(day);
            setPolicy(timePolicyBean, openLightCallBack);
        } else {
            // The schedule passes midnight, so it is split into a policy for today and one for the next day
            int policyID1 = ioTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_1.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
            int policyID2 = ioTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_2.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue();
            TimePolicyBean timePolicyBean = createPolicy(policyID1, ioTTypeEnum + "_" + policyID1);
            timePolicyBean.setWeekFlag(127);
            // Both policies share the same outputs list instance.
            timePolicyBean.setOutputList(outputs);
            timePolicyBean.setStartTime(startTime);
            timePolicyBean.setEndTime(86400);
            timePolicyBean.setLoopType(1);
            timePolicyBean.setDay(day);
            TimePolicyBean timePolicyBean1 = createPolicy(policyID2, ioTTypeEnum + "_" + policyID2);
            timePolicyBean1.setWeekFlag(127);
            timePolicyBean1.setOutputList(outputs);
            timePolicyBean1.setStartTime(0);
            // With start 86000 and lastSeconds 10 this is 600 - 400 = 200, so the next-day policy
            // covers seconds 0 to 200 of the following day.
            timePolicyBean1.setEndTime(lastSeconds * 60 - (86400 - startTime));
            timePolicyBean1.setLoopType(1);
            timePolicyBean1.setDay(DateUtils.addDaysToDate(day, "yyyy-MM-dd", 1));
            // The next-day policy is sent only after today's succeeds. If today's fails, the
            // caller gets notifyFailure() once and nothing else is sent. If the second fails, the first stays
            // on the device.
            setPolicy(timePolicyBean, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    setPolicy(timePolicyBean1, openLightCallBack);
                }

                @Override
                public void notifyFailure() {
                    if (openLightCallBack != null) {
                        openLightCallBack.notifyFailure();
                    }
                }
            });
        }
    }

    /**
     * Every policy built here starts enabled; callers then add the times, outputs and day.
     */
    private TimePolicyBean createPolicy(int policyID, String policyName) {
        TimePolicyBean policy = new TimePolicyBean();
        policy.setOpenFlag(true);
        policy.setPolicyId(policyID);
        policy.setPolicyName(policyName);
        return policy;
    }

    /**
     * Both outcomes of the deletion are reported to callback as onSuccess, so a chain built on it,
     * as in scheduleWhiteLamp, continues even when the delete fails. With a null callback the
     * result is simply dropped.
     */
    final void deletePolicy(int policyId, IResultCallback callback) {
        policy.deleteTimerPolicy(policyId, new IResultCallback() {
            @Override
            public void onError(int i) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * A window ending exactly at 86400 stays in one day; ending at 86401 splits it in two.
     */
    private boolean crossesMidnight(int startTime, int lastSeconds) {
        return startTime + lastSeconds * 60 > 86400;
    }

    /**
     * Sends one policy. Any error code becomes notifyFailure and success becomes onSuccess; a null
     * callback is ignored.
     */
    private void setPolicy(TimePolicyBean policyBean, OpenLightCallBack openLightCallBack) {
        this.policy.setTimerPolicy(policyBean, new IResultCallback() {
            @Override
            public void onError(int i) {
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
     * Makes the same DNSET request as the DAC variant, but sends it as a timer policy, with
     * FULLCOLOR's value as the CtrlType and a duration argument of 10. An empty or failed
     * device-time read falls back to the phone's current time.
     */
    public void startDnsetTimer(OpenLightCallBack openLightCallBack) {
        this.device.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean flag, String zoneAndTime, int timeZone, String zoneName, String extraInfo) {
                if (TextUtils.isEmpty(zoneAndTime)) {
                    zoneAndTime = DateUtils.getCurrentDateTime();
                }

                setLightSchedule(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), zoneAndTime, 10, openLightCallBack);
            }

            @Override
            public void onError(int i) {
                setLightSchedule(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), DateUtils.getCurrentDateTime(), 10, openLightCallBack);
            }
        });
    }

    /**
     * This call only starts the chain. Deleting TIME_WHITE_LAMP_CTRL_1 leads to
     * DelayedLightCallback, which carries lastSeconds in its minutes field and the caller's
     * callback through to the final setLightSchedule.
     */
    public void scheduleWhiteLamp(int lastSeconds, OpenLightCallBack openLightCallBack) {
        deletePolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new DelayedLightCallback(this, lastSeconds, openLightCallBack));
    }

    /**
     * Timer policies are switched off first. The IR mode changes only when that succeeds, and
     * either failure ends in notifyFailure().
     */
    public void setIrMode(IRModeEnum irModeEnum, OpenLightCallBack openLightCallBack) {
        // setTimerPolicyStatus is passed the device id and false. The mode call below creates a
        // fresh device instance rather than using the device field.
        MultiLightTimeSelectDialog.setTimerPolicyStatus(deviceId, false, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(irModeEnum, new IResultCallback() {
                    @Override
                    public void onError(int i) {
                        ZJLog.d("LedTimerManager22", "switch To IR Mode errorCode = " + i);
                        if (openLightCallBack != null)
                            openLightCallBack.notifyFailure();
                    }

                    @Override
                    public void onSuccess() {
                        ZJLog.d("LedTimerManager33", "switch To IR Mode onSuccess = " );
                        if (openLightCallBack != null) {
                            openLightCallBack.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onError(int i) {
                ZJLog.d("LedTimerManager11", "switch To IR Mode errorCode = " + i);
                if (openLightCallBack != null) {
                    openLightCallBack.notifyFailure();
                }
            }
        });
    }

}
