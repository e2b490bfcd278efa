/*
 * Builds a complete motion alarm policy for one device inside its constructor. Through the SDK it
 * looks up the device's fence info, its inner IoT list and its algorithm events, and picks the
 * MOTION IoT entry from the list. From these it works out which detection kinds are supported:
 * motion, human, face, e-bike and fence. It then assembles the policy's Prop JSON by string
 * concatenation and adds one PolicyEventBean per supported kind, all given the same default output
 * list. That list comes from getDefaultOutputList, which combines the device's support flags with
 * the builder's enable switches. The finished AlarmPolicyBean is stored and later returned
 * unchanged by the getters.
 */
package com.evlevio.smarthome.viewer.api.policy;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

@Deprecated
public class MotionAlarmPolicy implements IMotionAlarmPolicy {
    private String deviceId;
    private InnerIoTInfo iotInfo;
    private FenceBean fenceInfo;

    /**
     * Read by getDefaultOutputList, so it must be set before that method runs in the constructor.
     */
    private IMotionAlarmPolicy.Builder builder;
    private InnerIoTBean motionIoT;
    /**
     * Built once in the constructor; the interface methods return this same object.
     */
    private AlarmPolicyBean alarmPolicy;

    public MotionAlarmPolicy(@NonNull String deviceId, @NonNull IMotionAlarmPolicy.Builder builder) {
        this.builder = builder;
        this.deviceId = deviceId;
        // Fence info is fetched first and may be null; fence events are only added further down
        // when it is non-null.
        fenceInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId);
        iotInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        // If several entries have type MOTION, the loop keeps the last one.
        for (InnerIoTBean iot : iotInfo.getIoTList()) {
            if (iot.getIoTType() == AIIoTTypeEnum.MOTION) {
                motionIoT = iot;
            }
        }
        // When the device lists no motion IoT, a placeholder of type MOTION with id 0 is used so
        // the policy still gets an IoT type and id. Its prop is never set here, which the empty
        // check below handles.
        if (motionIoT == null) {
            motionIoT = new InnerIoTBean();
            motionIoT.setIoTType(AIIoTTypeEnum.MOTION.intValue());
            motionIoT.setIoTId(0L);
        }

        // The algorithm event list may be null and is checked before use.
        AlgorithmInfoBean alg = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();

        String property = motionIoT.getProp();
        boolean isSupportMotion = false;
        boolean isSupportHuman = false;
        boolean isSupportFace = false;
        // Base Prop holds only the Motion block; each supported kind below is appended by
        // reopening the outer object.
        String prop = "{\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
        int supportFence = 0;
        boolean isSupportEbike = false;

        // TextUtils.isEmpty is true for both null and "", so a placeholder IoT skips these checks.
        // The checks are plain substring matches: a prop containing "Human" anywhere, for example,
        // marks human support.
        if (!TextUtils.isEmpty(property)) {
            isSupportMotion = property.contains("Motion");
            isSupportHuman = property.contains("Human");
            isSupportFace = property.contains("Face");
            isSupportEbike = property.contains("EBike");
            if (property.contains("Fence")) {
                supportFence = 1;
            }
        }
        // Algorithm events can only switch support flags on, never off. An event id of 0 is
        // counted as motion as well.
        if (alg != null) {
            List<EventInfBean> list = alg.getEventIdList();
            if (alg.getEventIdList() != null) {
                for (EventInfBean eventInfBean : list) {
                    if (EventTypeID.MOTION == eventInfBean.getEventId() || eventInfBean.getEventId() == 0) {
                        isSupportMotion = true;
                    } else if (EventTypeID.HUMAN_DETECT == eventInfBean.getEventId()) {
                        isSupportHuman = true;
                    } else if (EventTypeID.FACE == eventInfBean.getEventId()) {
                        isSupportFace = true;
                    } else if (EventTypeID.ELECTRIC_VEHICLE == eventInfBean.getEventId()) {
                        isSupportEbike = true;
                    } else if (eventInfBean.getEventId() >= EventTypeID.FENCE_MOTION_IN && eventInfBean.getEventId() <= EventTypeID.FENCE_FACE_OUT) {
                        supportFence = 1;
                    }
                }
            }
        }
        // The result may be null, so every use below checks it first. When motion trace is
        // reported, the base Motion block gains a Trace field.
        AlarmMotionProp alarmMotionProp = JsonUtil.fromJson(motionIoT.getProp(), AlarmMotionProp.class);
        if (alarmMotionProp != null && alarmMotionProp.isMotionTrace()) {
            prop = "{\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
        }
        if (isSupportHuman) {
            // Appending works by turning the closing "}}" into "}," and letting the new block end
            // with "}}" again. For example, {"Motion":{...}} becomes
            // {"Motion":{...},"Human":{...}}. This relies on "}}" occurring only at the very end,
            // because replace changes every occurrence. Blocks are appended in the order Motion,
            // Human, Face, EBike, Fence.
            prop = prop.replace("}}", "},");
            if (alarmMotionProp != null && alarmMotionProp.isHumanTrace()) {
                prop += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
            }else{
                prop += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
            }
        }
        if (isSupportFace) {
            prop = prop.replace("}}", "},");
            prop += "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
        }

        if (isSupportEbike) {
            prop =prop.replace("}}", "},");
            prop += "\"EBike\":{\"Sensitive\":\"25\",\"Status\":\"0\"}}";
        }
        if (supportFence != 0) {
            prop = prop.replace("}}", "},");
            prop += "\"Fence\": {\"Status\": \"0\",\"OnlyFlag\": \"0\",\"FenceID\":[]}}";
        }
        // The policy starts with openFlag false. Its IoT type and id come from the motion IoT,
        // while its policy id and name come from the builder.
        alarmPolicy = new AlarmPolicyBean();
        alarmPolicy.setOpenFlag(false);
        alarmPolicy.setIoTType(motionIoT.getIoTType().intValue());
        alarmPolicy.setIoTId(motionIoT.getIoTId());
        alarmPolicy.setPolicyId(builder.getPolicyId());
        alarmPolicy.setPolicyName(builder.getPolicyName());
        alarmPolicy.setProp(prop);


        // Must run after iotInfo and builder are assigned, since getDefaultOutputList reads both.
        // The same list object is passed to every event added below.
        List<OutputBean> outputList = getDefaultOutputList();
        List<PolicyEventBean> policyEventBeanList = new ArrayList<>();
        if (alarmMotionProp != null && alarmMotionProp.getProp() != null) {
            MotionProp prop1 = JsonUtil.fromJson(alarmMotionProp.getProp(), MotionProp.class);
        }

        // Events are added in the order human, face, e-bike, motion, then any fence events.
        if (isSupportHuman) {
            PolicyEventBean humanPolicy = new PolicyEventBean();
            humanPolicy.setEventId(EventTypeID.HUMAN_DETECT);
            humanPolicy.setOutputList(outputList);
            policyEventBeanList.add(humanPolicy);
        }
        if (isSupportFace) {
            PolicyEventBean facePolicy = new PolicyEventBean();
            facePolicy.setEventId(EventTypeID.FACE);
            facePolicy.setOutputList(outputList);
            policyEventBeanList.add(facePolicy);
        }

        if (isSupportEbike) {
            PolicyEventBean ebikePolicy = new PolicyEventBean();
            ebikePolicy.setEventId(EventTypeID.ELECTRIC_VEHICLE);
            ebikePolicy.setOutputList(outputList);
            policyEventBeanList.add(ebikePolicy);
        }
        if (isSupportMotion) {
            PolicyEventBean motionPolicy = new PolicyEventBean();
            motionPolicy.setOutputList(outputList);
            motionPolicy.setEventId(EventTypeID.MOTION);
            policyEventBeanList.add(motionPolicy);
        }

        // Fence events need fence support, non-null fence info, and a fence mode and direct
        // ability that are both non-zero.
        if (supportFence != 0 && fenceInfo != null) {
            if (fenceInfo.getFenceMode() != 0 && fenceInfo.getDirectAbility() != 0) {
                switch (fenceInfo.getFenceMode()) {
                    case 1: {
                        switch (fenceInfo.getDirectAbility()) {
                            // In fence mode 1, direct ability 3 adds two events with ids 100011
                            // and 100010. Ability 2 adds only the FENCE_OUT event and ability 1
                            // only the FENCE_IN event; any other ability value adds nothing.
                            case 3:
                                if (supportFence != 0) {
                                    PolicyEventBean inPolicy = new PolicyEventBean();
                                    inPolicy.setEventId(100011);
                                    inPolicy.setOutputList(outputList);

                                    PolicyEventBean outPolicy = new PolicyEventBean();
                                    outPolicy.setEventId(100010);
                                    outPolicy.setOutputList(outputList);
                                    policyEventBeanList.add(inPolicy);
                                    policyEventBeanList.add(outPolicy);
                                }
                                break;
                            case 2:
                                if (supportFence != 0) {
                                    PolicyEventBean outPolicy = new PolicyEventBean();
                                    outPolicy.setEventId(EventTypeID.MOTION_EVENT_FENCE_OUT);
                                    outPolicy.setOutputList(outputList);
                                    policyEventBeanList.add(outPolicy);
                                }
                                break;
                            case 1:
                                if (supportFence != 0) {
                                    PolicyEventBean inPolicy = new PolicyEventBean();
                                    inPolicy.setEventId(EventTypeID.MOTION_EVENT_FENCE_IN);
                                    inPolicy.setOutputList(outputList);
                                    policyEventBeanList.add(inPolicy);
                                }
                                break;
                        }

                    }
                    break;
                    // For any other fence mode, one event is prepared and given an id only for
                    // direct ability 1 or 2. The condition below adds it only in those two cases,
                    // so other ability values add no event.
                    default: {
                        PolicyEventBean policyEventBean = new PolicyEventBean();
                        policyEventBean.setOutputList(outputList);
                        switch (fenceInfo.getDirectAbility()) {
                            case 1:
                                policyEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                                break;
                            case 2:
                                policyEventBean.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                                break;
                        }
                        if (supportFence != 0 && (fenceInfo.getDirectAbility() == 1 || fenceInfo.getDirectAbility() == 2)) {
                            policyEventBeanList.add(policyEventBean);
                        }
                    }
                    break;
                }
            }
        }

        alarmPolicy.setPolicyEventList(policyEventBeanList);
    }

    @Override
    public AlarmPolicyBean setInterval(int interval) {


        return alarmPolicy;
    }

    @Override
    public AlarmPolicyBean setSensitive(int sensitive) {

        return alarmPolicy;
    }

    /**
     * Each listed type returns a new OutputBean with IoT id 0 and a fixed JSON param. Any other
     * type falls through to an empty OutputBean.
     */
    @Override
    public OutputBean getDefaultOutput(AIIoTTypeEnum iotType) {
        boolean isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId);
        switch (iotType) {
            case ALARM_LAMP: {
                return new OutputBean(AIIoTTypeEnum.ALARM_LAMP.intValue(), 0L, "{\"CtrlType\":\"1\",\"Duration\":\"15\"}");
            }
            case CLOUD_RECORD: {
                return new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0L, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
            }
            case CLOUD_SNAP: {
                return new OutputBean(AIIoTTypeEnum.CLOUD_SNAP.intValue(), 0L, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"1\"}");
            }
            case EVENT: {
                EventOutputParam param = new EventOutputParam();
                param.setPushFlag(7);
                param.setSMSFlag(true);
                param.setEmailFlag("1");
                param.setInterval(0);
                param.setStartTime(0);
                // 24 * 60 * 60 gives an end time of 86400.
                param.setEndTime(24 * 60 * 60);
                param.setSpanFlag(true);
                param.setWeek(127);
                return new OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0L, JsonUtil.toJson(param));
            }
            case SNAP_SHORT: {
                return new OutputBean(AIIoTTypeEnum.SNAP_SHORT.intValue(), 0L, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
            }
            case RECORD: {
                return new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0L, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
            }
            case BUZZER: {
                return new OutputBean(AIIoTTypeEnum.BUZZER.intValue(), 0L, "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundType\":\"2\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
            }
        }
        return new OutputBean();
    }

    @Override
    public List<OutputBean> getDefaultOutputList() {
        // Buzzer, record, snap and event outputs are added, in that order, only when the device
        // supports them and the builder enables them. Cloud snap and cloud record are always
        // appended last. For example, a device that supports only record, with default builder
        // settings, gets [RECORD, CLOUD_SNAP, CLOUD_RECORD].
        List<OutputBean> defaultOutputList = new ArrayList<>();
        if (iotInfo.isSupportBuzzer() && builder.isEnableBuzzer()) {
            defaultOutputList.add(getDefaultOutput(AIIoTTypeEnum.BUZZER));
        }

        if (iotInfo.isSupportRecord() && builder.isEnableRecord()) {
            defaultOutputList.add(getDefaultOutput(AIIoTTypeEnum.RECORD));
        }

        if (iotInfo.isSupportSnapJpg() && builder.isEnableSnap()) {
            defaultOutputList.add(getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        }

        if (iotInfo.isSupportEvent() && builder.isEnableEvent()) {
            defaultOutputList.add(getDefaultOutput(AIIoTTypeEnum.EVENT));
        }
        defaultOutputList.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        defaultOutputList.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
        return defaultOutputList;
    }

    @Override
    public AlarmPolicyBean getAlarmPolicyBean() {
        return alarmPolicy;
    }
}
