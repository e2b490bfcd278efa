/*
 * Builds and edits a motion-detection alarm policy for one device. Detection settings live as a
 * JSON string in the inherited prop field, and actions live as OutputBean lists attached to each
 * PolicyEventBean in policyEventList. The constructor reads the device's capability and fence data
 * once and sets the has* flags; init() then writes the default prop JSON and builds the event list
 * from those flags. Prop getters parse prop on each call and fall back to defaults, while prop
 * setters parse it, change only the sections that exist, and serialize the whole object back.
 * Output getters go through findOutput and output setters through forEachOutput, and both first
 * build missing events and add missing default outputs, so even reading an output can change
 * policyEventList.
 */
package com.evlevio.smarthome.viewer.api.policy;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtil;

/**
 * policyId, policyName, IoTType, IoTId, openFlag, prop and policyEventList are not declared here
 * and come from AlarmPolicyBean; the methods below only fill and edit those inherited fields.
 */
public class MotionAlarmPolicyBean extends AlarmPolicyBean {

    /**
     * Capability flags set only in loadConfig, by substring search of the first MOTION entry's
     * prop text. They decide which sections init() writes into prop and which events
     * buildPolicyEvents creates. All stay false if there is no MOTION entry or its prop is empty.
     */
    private boolean hasHuman = false;
    private boolean hasFace = false;
    private boolean hasEBike = false;
    private boolean hasFence = false;

    /**
     * Device capability data; buildDefaultOutputs and fillDefaultOutputs consult its isSupport*
     * checks to decide which outputs to add.
     */
    private InnerIoTInfo innerIoTInfo;
    /**
     * Fence settings; only buildPolicyEvents reads them, and it null-checks this field before
     * reading fence mode and direction.
     */
    private FenceBean fenceInfo;

    /**
     * Loads capabilities only; prop and the policy fields are not set here, and init() relies on
     * the has* flags this call fills.
     */
    public MotionAlarmPolicyBean(String deviceId) {
        this.loadConfig(deviceId);
    }

    private void loadConfig(String deviceId) {
        // Both lookups go through ZJViewerSdk for the same deviceId and run only from the
        // constructor, so later changes on the device are not seen by an existing instance.
        innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        fenceInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId);

        //移动侦测
        List<InnerIoTBean> liIot = innerIoTInfo.getIoTList();
        // Only the first MOTION entry counts: the break below ends the loop after it whether or
        // not its prop was empty.
        for (InnerIoTBean iot : liIot) {
            if (iot.getIoTType() == AIIoTTypeEnum.MOTION) {
                String prop = iot.getProp();
                if (!TextUtils.isEmpty(prop)) {
                    // These are plain contains() tests on the raw text, not a JSON parse, so
                    // "Human" appearing anywhere in prop sets hasHuman.
                    if (prop.contains("Human")) {
                        hasHuman = true;
                    }
                    if (prop.contains("Face")) {
                        hasFace = true;
                    }
                    if (prop.contains("EBike")) {
                        hasEBike = true;
                    }
                    if (prop.contains("Fence")) {
                        hasFence = true;
                    }
                }
                break;
            }
        }
    }

    /**
     * Creates a fresh list on every call. The four local outputs are added only when innerIoTInfo
     * reports support, in the order buzzer, record, snapshot, event; CLOUD_SNAP and CLOUD_RECORD
     * are always added. For a device that supports only recording, the result is RECORD,
     * CLOUD_SNAP, CLOUD_RECORD.
     */
    private List<OutputBean> buildDefaultOutputs() {
        List<OutputBean> liOutputBean = new ArrayList<OutputBean>();

        //声光报警
        if (innerIoTInfo.isSupportBuzzer()) {
            liOutputBean.add(getDefaultOutput(AIIoTTypeEnum.BUZZER));
        }
        //录像
        if (innerIoTInfo.isSupportRecord()) {
            liOutputBean.add(getDefaultOutput(AIIoTTypeEnum.RECORD));
        }
        //抓拍
        if (innerIoTInfo.isSupportSnapJpg()) {
            liOutputBean.add(getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        }
        //事件
        if (innerIoTInfo.isSupportEvent()) {
            liOutputBean.add(getDefaultOutput(AIIoTTypeEnum.EVENT));
        }
        //动图抓拍
        liOutputBean.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));

        //云录像
        liOutputBean.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));

        return liOutputBean;
    }

    /**
     * Used by every prop setter. getPropObj parses prop into MotionProp, and a null result becomes
     * an empty MotionProp so the setters never handle null. With an empty MotionProp no section
     * exists, so a setter changes nothing but still writes its serialization into prop.
     */
    private MotionProp getMotionProp() {
        MotionProp motionProp = getPropObj(MotionProp.class);
        if (motionProp == null) {
            motionProp = new MotionProp();
        }

        return motionProp;
    }

    /**
     * 获取云端录像时长
     */
    public int getCloudRecordDuration() {
        // findOutput always returns a bean, creating one if needed. The null check below covers a
        // bean whose param does not parse, in which case the duration is a new RecordOutputParam's
        // default.
        OutputBean myOutputBean = findOutput(AIIoTTypeEnum.CLOUD_RECORD);
        RecordOutputParam cloudRecordParam = myOutputBean.getParamObj(RecordOutputParam.class);
        if (null == cloudRecordParam) {
            cloudRecordParam = new RecordOutputParam();
        }

        return cloudRecordParam.getDuration();
    }

    /**
     * 根据输出项类型获取默认的值
     */
    public OutputBean getDefaultOutput(AIIoTTypeEnum iotType) {
        // Each call builds a new OutputBean with a fixed param. RECORD and CLOUD_RECORD get
        // identical param text, including Duration "30". SNAP_SHORT and CLOUD_SNAP differ only in
        // GifFlag, 0 versus 1.
        OutputBean defaultOutput = null;
        switch (iotType) {
            case BUZZER:
                defaultOutput = new OutputBean(AIIoTTypeEnum.BUZZER.intValue(), 0, "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
                break;
            case RECORD:
                defaultOutput = new OutputBean(AIIoTTypeEnum.RECORD.intValue(), 0, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
                break;
            case SNAP_SHORT:
                defaultOutput = new OutputBean(AIIoTTypeEnum.SNAP_SHORT.intValue(), 0, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
                break;
            case EVENT:
                // EVENT is the only default built from an object: push flag 7, SMS on, email "1",
                // interval 0, start 0, end 24*60*60 = 86400, and week 0x7f, which has its seven
                // low bits set (binary 1111111). JsonUtil.toJson turns it into the param text.
                EventOutputParam param = new EventOutputParam();
                param.setPushFlag(7);
                param.setSMSFlag(true);
                param.setEmailFlag("1");
                param.setInterval(0);
                param.setStartTime(0);
                param.setEndTime(24 * 60 * 60);
                param.setSpanFlag(true);
                param.setWeek(0x7f);
                defaultOutput = new OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0, JsonUtil.toJson(param));
                break;
            case CLOUD_SNAP:
                defaultOutput = new OutputBean(AIIoTTypeEnum.CLOUD_SNAP.intValue(), 0, "{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"1\"}");
                break;
            case CLOUD_RECORD:
                defaultOutput = new OutputBean(AIIoTTypeEnum.CLOUD_RECORD.intValue(), 0, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"30\"}");
                break;
            default:
                // Types other than the six above get an OutputBean from the no-argument
                // constructor; the callers in this class pass only those six.
                defaultOutput = new OutputBean();
                break;
        }

        return defaultOutput;
    }

    /**
     * 获取电动车检测的灵敏度
     */
    public Sensitivity getEBikeSensitivity() {
        // Parses prop on every call. An empty prop, a null parse result or a missing EBike section
        // all yield Sensitivity.LOW.
        if (TextUtils.isEmpty(this.prop)) {
            return Sensitivity.LOW;
        }

        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getEBike() == null) {
            return Sensitivity.LOW;
        }

        // setEBikeSensitivity stores sensitivity.intValue() in this same field, and valueOfInt
        // maps that number back to the enum.
        return Sensitivity.valueOfInt(motionProp.getEBike().getSensitive());
    }

    /**
     * 获取间隔时长
     */
    public int getInterval() {
        // Falls back to 30, the same Interval that init() writes into each default section that
        // has one.
        if (TextUtils.isEmpty(this.prop)) {
            return 30;
        }

        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return 30;
        }

        // Only the Motion section's interval is read, although setInterval writes Motion, Human
        // and Face alike.
        return motionProp.getMotion().getInterval();
    }

    /**
     * 获取推送等级
     */
    public PushTypeEnum getPushFlag() {
        // Reads the first EVENT output in event order. The findOutput call may also add missing
        // default outputs to the events before it searches.
        OutputBean myOutputBean = findOutput(AIIoTTypeEnum.EVENT);
        EventOutputParam eventOutputParam = myOutputBean.getParamObj(EventOutputParam.class);
        if (null == eventOutputParam) {
            eventOutputParam = new EventOutputParam();
        }

        return eventOutputParam.getPushFlag();
    }

    /**
     * 获取录像时长
     */
    public int getRecordDuration() {
        // When the RECORD output's param does not parse, the duration comes from a new
        // RecordOutputParam. A default RECORD output from getDefaultOutput carries Duration "30".
        OutputBean myOutputBean = findOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam recordParam = myOutputBean.getParamObj(RecordOutputParam.class);
        if (null == recordParam) {
            recordParam = new RecordOutputParam();
        }

        return recordParam.getDuration();
    }

    /**
     * 获取录像开启状态
     */
    public boolean getRecordOpenFlag() {
        OutputBean myOutputBean = findOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam recordParam = myOutputBean.getParamObj(RecordOutputParam.class);
        if (null == recordParam) {
            recordParam = new RecordOutputParam();
        }
        // Reads the RECORD output, which findOutput creates and attaches to every event if
        // it is absent.
        return recordParam.getCtrlType();
    }

    /**
     * 获取灵敏度
     */
    public Sensitivity getSensitivity() {
        // Reports only the Motion section's sensitivity, while setSensitivity writes Motion, Human
        // and Face together; EBike has its own getter and setter.
        if (TextUtils.isEmpty(this.prop)) {
            return Sensitivity.LOW;
        }

        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return Sensitivity.LOW;
        }

        return Sensitivity.valueOfInt(motionProp.getMotion().getSensitive());
    }

    public void init() {
        // Resets the policy identity and leaves it disabled; prop is rebuilt from scratch, and any
        // earlier prop or event list is replaced.
        this.policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();
        this.policyName = "MotionPolicy";
        this.IoTType = AIIoTTypeEnum.MOTION.intValue();
        this.IoTId = 0;
        this.openFlag = false;
        // The base prop always has the Motion section; each optional section below is spliced into
        // the text rather than built through MotionProp.
        this.prop = "{\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
        if (hasHuman) {
            // Replacing the closing "}}" with "}," reopens the outer object, and each appended
            // section ends in "}}" to close it again. Trace: {"Motion":{...}} becomes
            // {"Motion":{...}, and appending "Human":{...}} gives {"Motion":{...},"Human":{...}}.
            // String.replace changes every "}}", which works because at each step the only one is
            // at the very end.
            this.prop = this.prop.replace("}}", "},");
            this.prop += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
        }

        if (hasFace) {
            this.prop = this.prop.replace("}}", "},");
            this.prop += "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
        }

        if (hasEBike) {
            this.prop = this.prop.replace("}}", "},");
            this.prop += "\"EBike\":{\"Sensitive\":\"25\",\"Status\":\"0\"}}";
        }

        if (hasFence) {
            this.prop = this.prop.replace("}}", "},");
            // Fence goes last, with an empty FenceID array; no further replace runs after it.
            this.prop += "\"Fence\":{\"Status\": \"0\",\"OnlyFlag\": \"0\",\"FenceID\":[]}}";
        }

        // Events are built from the has* flags after prop is set; buildPolicyEvents does not read
        // prop.
        this.policyEventList = buildPolicyEvents();
    }

    /**
     * 获取声光报警开启状态
     */
    public boolean isBuzzerOpenFlag() {
        // Like the other output getters, this can add default outputs to events, or an empty
        // BUZZER output to every event, through findOutput.
        OutputBean myOutputBean = findOutput(AIIoTTypeEnum.BUZZER);
        BuzzerOutputParam buzzerParam = myOutputBean.getParamObj(BuzzerOutputParam.class);
        if (null == buzzerParam) {
            buzzerParam = new BuzzerOutputParam();
        }

        return buzzerParam.getCtrlType();
    }

    /**
     * 获取电动车检测开关状态
     */
    public boolean isEBikeOpenFlag() {
        // Returns false when prop is empty or has no EBike section; init() writes that section
        // only when hasEBike was set.
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getEBike() == null) {
            return false;
        }

        // The setters store Status and Trace as "1" or "0" strings, and MotionProp's getters
        // return them as booleans.
        return motionProp.getEBike().getStatus();
    }

    /**
     * 获取人脸检测的开启状态
     */
    public boolean isFaceOpenFlag() {
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        // Same fallback pattern: an empty prop, a null parse or a missing Face section gives
        // false.
        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getFace() == null) {
            return false;
        }

        return motionProp.getFace().getStatus();
    }

    /**
     * 获取人脸检测的追踪状态
     */
    public boolean isFaceTraceFlag() {
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        // Trace is read from the Face section alone; Human and Motion keep separate trace flags.
        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getFace() == null) {
            return false;
        }

        return motionProp.getFace().getTrace();
    }

    /**
     * 获取人形检测的开启状态
     */
    public boolean isHumanOpenFlag() {
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        // A Human section exists only if hasHuman was set when init() ran, or if prop was set
        // elsewhere.
        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getHuman() == null) {
            return false;
        }

        return motionProp.getHuman().getStatus();
    }

    /**
     * 获取人形检测的追踪状态
     */
    public boolean isHumanTraceFlag() {
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        // Returns false without a Human section, so this cannot tell "off" from "unsupported".
        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getHuman() == null) {
            return false;
        }

        return motionProp.getHuman().getTrace();
    }

    /**
     * 获取移动侦测的开启状态
     */
    public boolean isMotionOpenFlag() {
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        // The Motion section is always present after init(); false here before init() means prop
        // is still empty.
        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return false;
        }

        return motionProp.getMotion().getStatus();
    }

    /**
     * 获取移动侦测的追踪状态
     */
    public boolean isMotionTraceFlag() {
        if (TextUtils.isEmpty(this.prop)) {
            return false;
        }

        // Read from Motion only; setMotionTraceFlag writes the same field.
        MotionProp motionProp = JsonUtil.fromJson(this.prop, MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            return false;
        }

        return motionProp.getMotion().getTrace();
    }

    /**
     * 获取短信开关
     */
    public boolean isSmsFlag() {
        // Reads SMSFlag from the first EVENT output; getDefaultOutput starts it as true.
        OutputBean myOutputBean = findOutput(AIIoTTypeEnum.EVENT);
        EventOutputParam eventOutputParam = myOutputBean.getParamObj(EventOutputParam.class);
        if (null == eventOutputParam) {
            eventOutputParam = new EventOutputParam();
        }

        return eventOutputParam.getSMSFlag();
    }

    public void setEBikeOpenFlag(boolean openFlag) {
        // Status becomes "1" or "0". Without an EBike section nothing changes, but prop is still
        // replaced by the serialization of the parsed MotionProp.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getEBike() != null) {
            motionProp.getEBike().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setEBikeSensitivity(Sensitivity sensitivity) {
        MotionProp motionProp = getMotionProp();
        if (motionProp.getEBike() != null) {
            // Stores the enum's intValue(); getEBikeSensitivity maps it back with valueOfInt.
            motionProp.getEBike().setSensitive(sensitivity.intValue());
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setFaceOpenFlag(boolean openFlag) {
        // Only an existing Face section is changed; this setter never adds one.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getFace() != null) {
            motionProp.getFace().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setFaceTraceFlag(boolean traceFlag) {
        // Trace is written as "1" or "0", the same encoding used for Status.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getFace() != null) {
            motionProp.getFace().setTrace(String.valueOf(traceFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setHumanOpenFlag(boolean openFlag) {
        // Without a Human section this leaves detection settings unchanged but still rewrites prop
        // from the parsed object.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setHumanTraceFlag(boolean traceFlag) {
        // Changes only the Human section's Trace; Motion and Face trace flags have their own
        // setters.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setTrace(String.valueOf(traceFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    /**
     * 设置间隔时长
     */
    public void setInterval(int interval) {
        // Applies one interval to Motion, Human and Face. EBike and Fence are left alone, matching
        // init(), which gives them no Interval.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setInterval(interval);
        }

        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setInterval(interval);
        }

        if (motionProp.getFace() != null) {
            motionProp.getFace().setInterval(interval);
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setMotionOpenFlag(boolean openFlag) {
        // Toggles only the Motion section's Status; the Human, Face and EBike switches stay as
        // they were.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setStatus(String.valueOf(openFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    public void setMotionTraceFlag(boolean traceFlag) {
        // Only Motion's Trace is written; the section always exists after init(), so the guard
        // matters only before it.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setTrace(String.valueOf(traceFlag ? 1 : 0));
        }
        this.prop = JsonUtil.toJson(motionProp);
    }

    /**
     * 设置灵敏度
     */
    public void setSensitivity(Sensitivity sensitivity) {
        // The same value goes to Motion, Human and Face; EBike sensitivity changes only through
        // setEBikeSensitivity.
        MotionProp motionProp = getMotionProp();
        if (motionProp.getMotion() != null) {
            motionProp.getMotion().setSensitive(sensitivity.intValue());
        }

        if (motionProp.getHuman() != null) {
            motionProp.getHuman().setSensitive(sensitivity.intValue());
        }

        if (motionProp.getFace() != null) {
            motionProp.getFace().setSensitive(sensitivity.intValue());
        }

        this.prop = JsonUtil.toJson(motionProp);
    }

    private List<PolicyEventBean> buildPolicyEvents() {
        // Returns a new list. Every event, basePolicy included, is given the single defaultOutputs
        // list object built once on the next line.
        List<PolicyEventBean> events = new ArrayList<>();
        List<OutputBean> defaultOutputs = buildDefaultOutputs();
        PolicyEventBean basePolicy = new PolicyEventBean();
        basePolicy.setOutputList(defaultOutputs);

        // With fence support, the events depend on fenceInfo. Mode 1 creates events only when
        // hasFace and never adds basePolicy; mode 2 always adds basePolicy tagged with a fence
        // direction. If fenceInfo is null or its mode is neither 1 nor 2, the list comes back
        // empty, and hasEBike adds nothing on this path.
        if (hasFence) {
            if (fenceInfo != null && fenceInfo.getFenceMode() == 1) {
                int directAbility = fenceInfo.getDirectAbility();
                // directAbility 1 gives FACE then FENCE_IN; 2 gives FACE then FENCE_OUT; 3 gives
                // FACE, FENCE_OUT, FENCE_IN; any other value adds nothing. Example: mode 1 with
                // ability 3 and hasFace yields three events.
                if (directAbility == 1) {
                    if (hasFace) {
                        PolicyEventBean faceIn = new PolicyEventBean();
                        faceIn.setEventId(MotionEventIDEnum.FACE.intValue());
                        faceIn.setOutputList(defaultOutputs);
                        events.add(faceIn);
                        PolicyEventBean human = new PolicyEventBean();
                        human.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                        human.setOutputList(defaultOutputs);
                        events.add(human);
                    }
                } else if (directAbility == 2) {
                    if (hasFace) {
                        PolicyEventBean faceOut = new PolicyEventBean();
                        faceOut.setEventId(MotionEventIDEnum.FACE.intValue());
                        faceOut.setOutputList(defaultOutputs);
                        events.add(faceOut);
                        PolicyEventBean out = new PolicyEventBean();
                        out.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                        out.setOutputList(defaultOutputs);
                        events.add(out);
                    }
                } else if (directAbility == 3) {
                    if (hasFace) {
                        PolicyEventBean faceBoth = new PolicyEventBean();
                        faceBoth.setEventId(MotionEventIDEnum.FACE.intValue());
                        faceBoth.setOutputList(defaultOutputs);
                        events.add(faceBoth);
                        PolicyEventBean out = new PolicyEventBean();
                        out.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                        out.setOutputList(defaultOutputs);
                        events.add(out);
                        PolicyEventBean in = new PolicyEventBean();
                        in.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                        in.setOutputList(defaultOutputs);
                        events.add(in);
                    }
                }
            } else if (fenceInfo != null && fenceInfo.getFenceMode() == 2) {
                int directAbility = fenceInfo.getDirectAbility();
                // Mode 2 handles only directions 1 and 2. Ability 1 gives base (FENCE_IN), then
                // FENCE_FACE_IN, then FENCE_HUMAN_IN; ability 2 gives base (FENCE_OUT), then
                // FENCE_HUMAN_OUT, then FENCE_FACE_OUT.
                if (directAbility == 1) {
                    basePolicy.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue());
                    events.add(basePolicy);

                    if (hasFace) {
                        PolicyEventBean faceIn = new PolicyEventBean();
                        faceIn.setEventId(MotionEventIDEnum.FENCE_FACE_IN.intValue());
                        faceIn.setOutputList(defaultOutputs);
                        events.add(faceIn);
                    }

                    if (hasHuman) {
                        PolicyEventBean human = new PolicyEventBean();
                        human.setEventId(MotionEventIDEnum.FENCE_HUMAN_IN.intValue());
                        human.setOutputList(defaultOutputs);
                        events.add(human);
                    }
                } else if (directAbility == 2) {
                    basePolicy.setEventId(MotionEventIDEnum.MOTION_EVENT_FENCE_OUT.intValue());
                    events.add(basePolicy);

                    if (hasHuman) {
                        PolicyEventBean human = new PolicyEventBean();
                        human.setEventId(MotionEventIDEnum.FENCE_HUMAN_OUT.intValue());
                        human.setOutputList(defaultOutputs);
                        events.add(human);
                    }

                    if (hasFace) {
                        PolicyEventBean faceOut = new PolicyEventBean();
                        faceOut.setEventId(MotionEventIDEnum.FENCE_FACE_OUT.intValue());
                        faceOut.setOutputList(defaultOutputs);
                        events.add(faceOut);
                    }
                }
            }
        } else {
            // Without fence support, basePolicy goes first with whatever event id a new
            // PolicyEventBean holds, followed by human, face and e-bike events as the flags allow.
            // A device with all three capabilities gets four events.
            events.add(basePolicy);
            if (hasHuman) {
                PolicyEventBean human = new PolicyEventBean();
                // This id comes from EventTypeID.HUMAN_DETECT, used directly, while the other
                // events here use MotionEventIDEnum.intValue().
                human.setEventId(EventTypeID.HUMAN_DETECT);
                human.setOutputList(defaultOutputs);
                events.add(human);
            }

            if (hasFace) {
                PolicyEventBean face = new PolicyEventBean();
                face.setEventId(MotionEventIDEnum.FACE.intValue());
                face.setOutputList(defaultOutputs);
                events.add(face);
            }

            if (hasEBike) {
                PolicyEventBean eBike = new PolicyEventBean();
                eBike.setEventId(MotionEventIDEnum.EBIKE.intValue());
                eBike.setOutputList(defaultOutputs);
                events.add(eBike);
            }
        }

        return events;
    }

    /**
     * Adds, in place, a default output for each of the six types that the list lacks and the
     * device supports; existing outputs are kept unchanged. Unlike buildDefaultOutputs, CLOUD_SNAP
     * and CLOUD_RECORD are added here only when isSupportCloudSnap or isSupportCloudRecord returns
     * true.
     */
    private void fillDefaultOutputs(List<OutputBean> liOutput) {
        Map<Integer, OutputBean> mapOutput = new HashMap<Integer, OutputBean>();
        for (OutputBean outputBean : liOutput) {
            // The map serves only for membership by IoT type; if two outputs share a type the last
            // one wins, which does not affect the containsKey checks.
            mapOutput.put(outputBean.getIoTType(), outputBean);
        }

        //声光报警
        if (!mapOutput.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIoTInfo.isSupportBuzzer()) {
            liOutput.add(getDefaultOutput(AIIoTTypeEnum.BUZZER));
        }

        //录像
        if (!mapOutput.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIoTInfo.isSupportRecord()) {
            liOutput.add(getDefaultOutput(AIIoTTypeEnum.RECORD));
        }

        //抓拍
        if (!mapOutput.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIoTInfo.isSupportSnapJpg()) {
            liOutput.add(getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        }

        //事件
        if (!mapOutput.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIoTInfo.isSupportEvent()) {
            liOutput.add(getDefaultOutput(AIIoTTypeEnum.EVENT));
        }

        //动图抓拍
        if (!mapOutput.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIoTInfo.isSupportCloudSnap()) {
            liOutput.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        }

        //云录像
        if (!mapOutput.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIoTInfo.isSupportCloudRecord()) {
            liOutput.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
        }
    }

    private OutputBean findOutput(AIIoTTypeEnum iotType) {
        // Builds the events on demand while policyEventList is still null, so output getters also
        // work on a bean whose init() was never called.
        if (policyEventList == null) {
            policyEventList = buildPolicyEvents();
        }

        for (PolicyEventBean policyEvent : policyEventList) {
            List<OutputBean> outputBeans = policyEvent.getOutputList();
            // An event with no outputs gets a fresh default list and is skipped for this search,
            // so those outputs become candidates only on a later call.
            if (outputBeans == null || outputBeans.size() == 0) {
                policyEvent.setOutputList(buildDefaultOutputs());
                continue;
            }

            // Missing supported outputs are added before searching, so a lookup changes the lists;
            // the first match in event order is returned.
            fillDefaultOutputs(outputBeans);
            for (OutputBean outputBean : outputBeans) {
                if (iotType.intValue() == outputBean.getIoTType()) {
                    return outputBean;
                }
            }
        }

        // No match was found, so a single new bean with this type, IoTId 0 and no param set here
        // is added to each event's list. The same instance goes into every list, so a later change
        // to it is seen from all events. With an empty policyEventList, the bean is returned but
        // attached nowhere.
        OutputBean myOutput = new OutputBean();
        myOutput.setIoTType(iotType.intValue());
        myOutput.setIoTId(0);
        for (PolicyEventBean policyEvent : policyEventList) {
            policyEvent.getOutputList().add(myOutput);
        }

        return myOutput;
    }

    private void forEachOutput(OutputVisitor visitor) {
        // Prepares the lists as findOutput does, but passes every output of every event to the
        // visitor. An event whose list was empty gets defaults and is skipped, so a setter does
        // not touch that event on this pass.
        if (policyEventList == null) {
            policyEventList = buildPolicyEvents();
        }

        for (PolicyEventBean policyEvent : policyEventList) {
            List<OutputBean> outputBeans = policyEvent.getOutputList();
            if (outputBeans == null || outputBeans.size() == 0) {
                policyEvent.setOutputList(buildDefaultOutputs());
                continue;
            }

            fillDefaultOutputs(outputBeans);
            for (OutputBean outputBean : outputBeans) {
                // valueOfInt converts the stored type so visitors can compare enum constants;
                // outputs of every type are passed, and each visitor filters for its own.
                visitor.accept(AIIoTTypeEnum.valueOfInt(outputBean.getIoTType()), outputBean);
            }
        }
    }

    /**
     * Adds nothing beyond super.clone(); the fields declared here get whatever the superclass copy
     * gives them.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setBuzzerOpenFlag(boolean openFlag) {
        // Sets CtrlType on every BUZZER output and rewrites the whole param. If no event holds a
        // BUZZER output, for example on a device without buzzer support, nothing changes, whereas
        // isBuzzerOpenFlag would create an empty one.
        forEachOutput(new OutputVisitor() {
            @Override
            public void accept(AIIoTTypeEnum iotType, OutputBean outputBean) {
                if (iotType != AIIoTTypeEnum.BUZZER)
                    return;
                BuzzerOutputParam buzzerParam = outputBean.getParamObj(BuzzerOutputParam.class);
                if (buzzerParam == null) {
                    buzzerParam = new BuzzerOutputParam();
                }

                buzzerParam.setCtrlType(openFlag);
                outputBean.setParam(JsonUtil.toJson(buzzerParam));
            }
        });
    }

    public void setCloudRecordDuration(int duration) {
        // Sets Duration on every CLOUD_RECORD output visited; getCloudRecordDuration reads only
        // the first one found.
        forEachOutput(new OutputVisitor() {
            @Override
            public void accept(AIIoTTypeEnum iotType, OutputBean outputBean) {
                if (iotType != AIIoTTypeEnum.CLOUD_RECORD)
                    return;
                RecordOutputParam recordParam = outputBean.getParamObj(RecordOutputParam.class);
                if (recordParam == null) {
                    recordParam = new RecordOutputParam();
                }

                recordParam.setDuration(duration);
                outputBean.setParam(JsonUtil.toJson(recordParam));
            }
        });
    }

    public void setPushFlag(PushTypeEnum pushType) {
        // Stores pushType.intValue() as PushFlag in each EVENT output; getPushFlag reads it back
        // from the first EVENT output.
        forEachOutput(new OutputVisitor() {
            @Override
            public void accept(AIIoTTypeEnum iotType, OutputBean outputBean) {
                if (iotType != AIIoTTypeEnum.EVENT)
                    return;
                EventOutputParam eventOutputParam = outputBean.getParamObj(EventOutputParam.class);
                if (eventOutputParam == null) {
                    eventOutputParam = new EventOutputParam();
                }

                eventOutputParam.setPushFlag(pushType.intValue());
                outputBean.setParam(JsonUtil.toJson(eventOutputParam));
            }
        });
    }

    public void setRecordDuration(int duration) {
        // Touches only RECORD outputs; cloud recording keeps its own Duration, which
        // setCloudRecordDuration sets.
        forEachOutput(new OutputVisitor() {
            @Override
            public void accept(AIIoTTypeEnum iotType, OutputBean outputBean) {
                if (iotType != AIIoTTypeEnum.RECORD)
                    return;
                RecordOutputParam recordParam = outputBean.getParamObj(RecordOutputParam.class);
                if (recordParam == null) {
                    recordParam = new RecordOutputParam();
                }

                recordParam.setDuration(duration);
                outputBean.setParam(JsonUtil.toJson(recordParam));
            }
        });
    }

    public void setRecordOpenFlag(boolean openFlag) {
        // Sets CtrlType on each RECORD output; a default RECORD output starts with CtrlType "1".
        forEachOutput(new OutputVisitor() {
            @Override
            public void accept(AIIoTTypeEnum iotType, OutputBean outputBean) {
                if (iotType != AIIoTTypeEnum.RECORD)
                    return;
                RecordOutputParam recordParam = outputBean.getParamObj(RecordOutputParam.class);
                if (recordParam == null) {
                    recordParam = new RecordOutputParam();
                }

                recordParam.setCtrlType(openFlag);
                outputBean.setParam(JsonUtil.toJson(recordParam));
            }
        });
    }

    public void setSmsFlag(boolean openFlag) {
        // Sets SMSFlag on each EVENT output while keeping the other event settings in the parsed
        // param.
        forEachOutput(new OutputVisitor() {
            @Override
            public void accept(AIIoTTypeEnum iotType, OutputBean outputBean) {
                if (iotType != AIIoTTypeEnum.EVENT)
                    return;
                EventOutputParam eventOutputParam = outputBean.getParamObj(EventOutputParam.class);
                if (eventOutputParam == null) {
                    eventOutputParam = new EventOutputParam();
                }

                eventOutputParam.setSMSFlag(openFlag);
                outputBean.setParam(JsonUtil.toJson(eventOutputParam));
            }
        });
    }

    /**
     * Callback for forEachOutput, called once per visited output with its type already converted
     * to AIIoTTypeEnum; the setters implement it as anonymous classes that ignore other types.
     */
    public interface OutputVisitor {
        void accept(AIIoTTypeEnum iotType, OutputBean outputBean);
    }

}
