/*
 * Implements the doorbell manager as a single shared instance that reads and writes a device's
 * alarm settings through NativeDevice and NativeCommand. getDoorbellParam is synchronous: it
 * builds a DoorbellParam from the device's alarm policies, located by findAlarmPolicy, and from
 * its inner IoT list. Each setter follows one pattern. It looks up a policy or IoT item, parses
 * its JSON prop into a typed bean, changes fields, writes the JSON back onto the same object, then
 * hands a NativeCall that sends it to a new BaseTask together with the caller's IResultCallback.
 * Lookup failures call onError at once with -1 or ErrorEnum.ERR, skipping a null callback, and
 * setDefaultParam chains three such writes through nested callbacks.
 */
package com.evlevio.smarthome.viewer.api.doorbell;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.viewer.BaseTask;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.BuzzerProp;
import com.evlevio.smarthome.viewer.bean.prop.EventProp;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.bean.prop.RecordProp;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import task.NativeCall;

/**
 * 可视门铃
 * 这类设备关注门铃铃声设置和门铃状态
 */
public class DoorbellManagerImpl implements DoorbellManager {
    /**
     * The tag comes from the DoorbellManager interface, not this class, so every log line from
     * here carries the interface's simple name.
     */
    private final String TAG = DoorbellManager.class.getSimpleName();

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private DoorbellManagerImpl() {
    }

    /**
     * Returns the one instance; reading InstanceHolder.INSTANCE triggers that class's
     * initialization, which constructs the manager on first use.
     */
    public static synchronized DoorbellManagerImpl getInstance() {
        return DoorbellManagerImpl.InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class, and so runs the constructor, only when getInstance
     * first reads INSTANCE.
     */
    private static class InstanceHolder {
        private static final DoorbellManagerImpl INSTANCE = new DoorbellManagerImpl();
    }

    /**
     * 获取可视门铃参数
     *
     * @param deviceId 设备Id
     * @return 可视门铃参数
     */
    @Override
    public DoorbellParam getDoorbellParam(String deviceId){
        // Nothing is sent to the device here; every field comes from state read through
        // NativeDevice. The flag fields are tri-state: 1 means the feature exists and is on, 2
        // means it exists and is off, and 0 means it is absent. If the MOTION policy is missing or
        // its prop does not parse, the motion fields keep DoorbellParam's defaults rather than 0.
        ZJLog.d(TAG,"getDoorbellParam deviceId:"+deviceId);
        // An empty deviceId is rejected like null, and both throw NullPointerException instead of
        // going to a callback, because this method returns its value directly.
        if(TextUtils.isEmpty(deviceId)){
            throw new NullPointerException("deviceId can not be null!");
        }
        DoorbellParam param = new DoorbellParam();
        // The MOTION lookup also requires policy id 100 (see findAlarmPolicy); either result may
        // be null.
        AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.MOTION);
        AlarmPolicyBean innerDoorbellPolicy = findAlarmPolicy(deviceId, AIIoTTypeEnum.INNER_DOORBELL);
        boolean hasForceRemoveIot = false;
        boolean hasStayIot = false;
        if(motionPolicy!=null){
            MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(),MotionProp.class);
            if(motionProp!=null){
                if(motionProp.getMotion()!=null){
                    // A motion section with status true gives motionFlag 1 and false gives 2; a
                    // parsed prop with no motion section gives motionFlag 0 and sensitive 0
                    // through the else branch.
                    param.motionFlag = motionProp.getMotion().getStatus()?1:2;
                    param.activeTime = motionProp.getMotion().getActiveTime();
                    param.alarmInterval = motionProp.getMotion().getInterval();
                    param.sensitive = motionProp.getMotion().getSensitive();
                }else{
                    param.motionFlag = 0;
                    param.sensitive = 0;
                }
                if(motionProp.getHuman()!=null){
                    param.humanFlag = motionProp.getHuman().getStatus()?1:2;
                }else{
                    param.humanFlag = 0;
                }
            }
        }

        // The inner IoT list is walked once, and the two presence flags set here decide later
        // whether the FORCE_REMOVE and STAY policies are consulted. The loop does not stop at a
        // match, so when a type occurs more than once the last item's values win.
        List<InnerIoTBean> innerIoTBeanList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        // A null list is treated as empty, which leaves both presence flags false, so
        // forceRemoveOpenFlag and stayOpenFlag both end as 0.
        if(innerIoTBeanList==null) innerIoTBeanList = Collections.emptyList();
        for(InnerIoTBean iotBean:innerIoTBeanList){
            if(iotBean.getIoTType()== AIIoTTypeEnum.FORCE_REMOVE){
                hasForceRemoveIot = true;
            }else if(iotBean.getIoTType()==AIIoTTypeEnum.STAY){
                hasStayIot = true;
            }else if(iotBean.getIoTType()==AIIoTTypeEnum.RECORD){
                //报警时长
                RecordProp recordProp = JsonUtil.fromJson(iotBean.getProp(),RecordProp.class);
                // When the RECORD prop cannot be parsed into a RecordProp, alarmDuration falls
                // back to 6 instead of keeping its default.
                if(recordProp!=null)
                    param.alarmDuration = recordProp.getDuration();
                else
                    param.alarmDuration = 6;
            }else if(iotBean.getIoTType()==AIIoTTypeEnum.BUZZER){
                //音量
                BuzzerProp buzzerProp = JsonUtil.fromJson(iotBean.getProp(),BuzzerProp.class);
                // Unlike the RECORD case, an unparseable BUZZER prop leaves volume unchanged.
                if(buzzerProp!=null){
                    param.volume = buzzerProp.getVolume();
                }
            }
            else if(iotBean.getIoTType() == AIIoTTypeEnum.EVENT){
                //推送间隔;推送类型;推送时间
                EventProp eventProp = JsonUtil.fromJson(iotBean.getProp(),EventProp.class);
                if(eventProp!=null){
                    param.pushInterval = eventProp.getInterval();
                    // pushTimeParam is rebuilt from the event prop's start, end, week and span
                    // values, the same four that setPushTimeParam writes back.
                    param.pushType = eventProp.getPushFlag().intValue();
                    param.pushTimeParam = new PushTimeParam(eventProp.getStartTime(),eventProp.getEndTime(),eventProp.getWeek(),eventProp.getSpanFlag());
                }
            }
        }
        // The policy is read only when the IoT exists: IoT present and policy open gives 1, policy
        // closed gives 2, IoT present but no policy found also gives 2, and no IoT gives 0.
        if(hasForceRemoveIot){
            AlarmPolicyBean forceRemovePolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.FORCE_REMOVE);
            if(forceRemovePolicy!=null){
                param.forceRemoveOpenFlag = forceRemovePolicy.isOpenFlag()?1:2;
            }else{
                param.forceRemoveOpenFlag = 2;
            }
        }else{
            param.forceRemoveOpenFlag = 0;
        }
        // Same three-way mapping as the force-remove flag, using the STAY IoT and policy.
        if(hasStayIot){
            AlarmPolicyBean stayPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.STAY);
            if(stayPolicy!=null){
                param.stayOpenFlag = stayPolicy.isOpenFlag()?1:2;
            }else{
                param.stayOpenFlag = 2;
            }
        }else{
            param.stayOpenFlag = 0;
        }

        // The current ring name comes from the BUZZER outputs of the INNER_DOORBELL policy. Each
        // matching output overwrites curRingName, so the last one across all events wins, and one
        // whose param cannot be read as BuzzerOutputParam sets it to an empty string. With no
        // policy and no BUZZER output, curRingName keeps its default.
        if(innerDoorbellPolicy!=null){
            List<PolicyEventBean> eventList = innerDoorbellPolicy.getPolicyEventList();
            if(eventList!=null&&eventList.size()>0){
                for(PolicyEventBean eventBean:eventList){
                    List<OutputBean> outputBeanList = eventBean.getOutputList();
                    if(outputBeanList==null||outputBeanList.size()==0){
                        continue;
                    }
                    for( OutputBean outputBean: outputBeanList){
                        // Output IoT types are plain ints, so the comparison uses intValue() on
                        // the enum, whereas InnerIoTBean.getIoTType() is compared with the enum
                        // itself.
                        if(outputBean.getIoTType()!= AIIoTTypeEnum.BUZZER.intValue()){
                            continue;
                        }
                        BuzzerOutputParam buzzerOutputParam = outputBean.getParamObj(BuzzerOutputParam.class);
                        if(buzzerOutputParam==null){
                            param.curRingName="";
                        }else{
                            param.curRingName=buzzerOutputParam.getSoundName();
                        }
                    }
                }
            }
        }

        ZJLog.d(TAG,"getDoorbellParam return:"+param.toString());
        return param;
    }

    /**
     * 查询支持的铃音列表
     */
    @Override
    public void getRingList(final String deviceId, final int beginIndex, IGetSoundListCallback callback){
        // deviceId and beginIndex go to the native sound-list call unchecked; the caller receives
        // results only through the IGetSoundListCallback.
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().getSoundList(deviceId, beginIndex);
            }
        },callback);
    }


    /**
     * 播放当前正在使用的铃声
     */
    @Override
    public void playAlarmRing(final String deviceId, IResultCallback callback) {
        // Reads and changes no local policy or IoT state; the native call's int result is handed
        // to BaseTask along with callback.
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().playAlarmRing(deviceId);
            }
        },callback);
    }


    /**
     * 快速回复。播放预置语音
     *
     * @param deviceId  设备Id
     * @param soundName 预制语音名称
     */
    @Override
    public void quickReply(final String deviceId,final String soundName,IResultCallback callback){
        // soundName is passed to playSound without a null or existence check here.
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().playSound(deviceId,soundName);
            }
        },callback);
    }

    /**
     * 设置动检的有效时间段
     *
     * @param deviceId   设备Id
     * @param activeTime 有效时间段
     */
    @Override
    public void setAlarmActiveTime(final String deviceId, int activeTime,IResultCallback callback){
        // Unlike getDoorbellParam, only null is rejected via Objects.requireNonNull, so an empty
        // deviceId gets through to the lookups.
        ZJLog.d(TAG,"setAlarmActiveTime deviceId:"+deviceId+",activeTime:"+activeTime);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        // Steps shared by the motion setters: find the MOTION policy with id 100, parse its prop,
        // change fields, write the JSON back onto that policy object and send the whole policy. A
        // missing policy or motion section ends with onError(-1) before any native call.
        final AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.MOTION);
        if(motionPolicy==null) {
            ZJLog.e(TAG, "can not find MOTION policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(),MotionProp.class);
        // The human section is optional, but the motion section must exist; without it nothing is
        // changed or sent.
        if(motionProp==null||motionProp.getMotion()==null){
            if(callback!=null){
                ZJLog.e(TAG,"motionProp is null");
                callback.onError(-1);
            }
            return;
        }
        // Active time goes to the motion section and, when present, the human section, so both
        // carry the same value.
        motionProp.getMotion().setActiveTime(activeTime);
        if(motionProp.getHuman()!=null){
            motionProp.getHuman().setActiveTime(activeTime);
        }
        // The policy object is updated before the native call is queued, so setAlarmPolicy
        // receives the new JSON, and this local object keeps it whatever the call's result.
        motionPolicy.setProp(JsonUtil.toJson(motionProp));
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,motionPolicy);
            }
        },callback);
    }

    /**
     * 设置报警时长
     *
     * @param deviceId 设备Id
     * @param duration 报警时长
     */
    @Override
    public void setAlarmDuration(String deviceId,final int duration,IResultCallback callback){
        ZJLog.d(TAG,"setAlarmDuration deviceId:"+deviceId+",duration:"+duration);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        // A null or empty inner IoT list ends with ErrorEnum.ERR before anything is modified.
        List<InnerIoTBean> innerIoTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        if(innerIoTList==null||innerIoTList.size()==0){
            if(callback!=null){
                ZJLog.e(TAG,"innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        // 更新对应报警类型联动的IoT
        InnerIoTBean recordIoT = null;
        InnerIoTBean cloudRecordIoT = null;
        // Both RECORD and CLOUD_RECORD get the new duration. The loop does not break, so both can
        // be found, and if a type repeats, the last item is the one kept for sending. An item
        // whose prop does not parse keeps its old prop and is still sent as it is.
        for(InnerIoTBean iot:innerIoTList){
            if(iot.getIoTType()==AIIoTTypeEnum.RECORD){
                recordIoT = iot;
                final RecordProp recordProp = JsonUtil.fromJson(recordIoT.getProp(),RecordProp.class);
                if(recordProp!=null){
                    recordProp.setDuration(duration);
                    recordIoT.setProp(JsonUtil.toJson(recordProp));
                }
            }else if(iot.getIoTType()==AIIoTTypeEnum.CLOUD_RECORD){
                cloudRecordIoT = iot;
                final RecordProp recordProp = JsonUtil.fromJson(cloudRecordIoT.getProp(),RecordProp.class);
                if(recordProp!=null){
                    recordProp.setDuration(duration);
                    cloudRecordIoT.setProp(JsonUtil.toJson(recordProp));
                }
            }
        }
        // Only RECORD is required; a device with CLOUD_RECORD alone fails here without any native
        // call.
        if(recordIoT==null){
            ZJLog.e(TAG,"cant find Record IoT");
            if(callback!=null){
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        // Copied into final locals so the anonymous NativeCall and IResultCallback below can
        // capture them.
        final InnerIoTBean finalRecordIoT = recordIoT;
        final InnerIoTBean finalCloudRecordIoT = cloudRecordIoT;
        // RECORD is written first, and CLOUD_RECORD only from that write's onSuccess.
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId, finalRecordIoT.getIoTType().intValue(), finalRecordIoT.getIoTId(), finalRecordIoT.getProp());
            }
        }, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(finalCloudRecordIoT!=null){
                    // This second setInIoTProp runs directly inside onSuccess and its int result
                    // is not examined, so the caller's onSuccess follows whatever it returns.
                    NativeCommand.getInstance().setInIoTProp(deviceId,finalCloudRecordIoT.getIoTType().intValue(), finalCloudRecordIoT.getIoTId(), finalCloudRecordIoT.getProp());
                }
                if(callback!=null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int error) {
                if(callback!=null){
                    callback.onError(error);
                }
            }
        });
    }


    /**
     * 设置报警时间间隔
     *
     * @param deviceId      设备Id
     * @param alarmInterval 报警时间间隔
     */
    @Override
    public void setAlarmInterval(String deviceId, final int alarmInterval,IResultCallback callback) {
        // Only the motion section's interval changes; unlike setAlarmActiveTime and setSensitive,
        // the human section is left as it was.
        ZJLog.d(TAG,"setAlarmInterval deviceId:"+deviceId+",interval:"+alarmInterval);
        Objects.requireNonNull(deviceId, "deviceId can not be null!");
        final AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId, AIIoTTypeEnum.MOTION);
        if (motionPolicy == null) {
            ZJLog.e(TAG, "can not find MOTION policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(), MotionProp.class);
        if (motionProp == null || motionProp.getMotion() == null) {
            if (callback != null) {
                ZJLog.e(TAG, "motionProp is null");
                callback.onError(-1);
            }
            return;
        }
        motionProp.getMotion().setInterval(alarmInterval);
        motionPolicy.setProp(JsonUtil.toJson(motionProp));
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId, motionPolicy);
            }
        }, callback);
    }

    /**
     * 设置摄像头宽动态
     *
     * @param deviceId 设备Id
     * @param enable   true：开； false：关
     */
    @Override
    public void setCameraWDR(String deviceId, boolean enable, IResultCallback callback) {
        // Convenience overload that targets channel 0.
        setCameraWDR(deviceId,enable,0, callback);
    }

    /**
     * 设置摄像头宽动态
     *
     * @param deviceId 设备Id
     * @param enable   true：开； false：关
     * @param channel  通道
     */
    @Override
    public void setCameraWDR(final String deviceId, final boolean enable, final int channel, IResultCallback callback){
        // No policy or IoT state is consulted; channel and enable go straight to
        // setDeviceCameraWDR, in the order deviceId, channel, enable.
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setDeviceCameraWDR(deviceId, channel, enable);
            }
        },callback);
    }

    /**
     * 设置默认参数
     *
     * @param deviceId         设备Id
     * @param activeTime       activeTime
     * @param sensitive        灵敏度
     * @param alarmDuration    报警时长
     * @param alarmInterval    报警时间间隔
     * @param pushInterval     推送间隔
     */
    @Override
    public void setDefaultParam(final String deviceId, final int activeTime, final int sensitive, final int alarmDuration, final int alarmInterval, final int pushInterval,IResultCallback callback){
        // activeTime, sensitive and alarmInterval go to the motion policy in one write.
        // alarmDuration and pushInterval are then applied through setAlarmDuration and
        // setPushInterval, each of which reads the inner IoT list again.
        ZJLog.d(TAG,"setDefaultParam deviceId:"+deviceId+",activeTime:"+activeTime+",sensitive:"+sensitive+",alarmDuration:"+alarmDuration+",alarmInterval:"+alarmInterval);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        final AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.MOTION);
        if(motionPolicy==null) {
            ZJLog.e(TAG, "can not find MOTION policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(),MotionProp.class);
        if(motionProp==null||motionProp.getMotion()==null){
            if(callback!=null){
                ZJLog.e(TAG,"motionProp is null");
                callback.onError(-1);
            }
            return;
        }
        // Unlike setAlarmInterval alone, here the interval, like active time and sensitivity, is
        // copied into the human section too when it exists.
        motionProp.getMotion().setActiveTime(activeTime);
        motionProp.getMotion().setSensitive(sensitive);
        motionProp.getMotion().setInterval(alarmInterval);
        if(motionProp.getHuman()!=null){
            motionProp.getHuman().setActiveTime(activeTime);
            motionProp.getHuman().setSensitive(sensitive);
            motionProp.getHuman().setInterval(alarmInterval);
        }
        motionPolicy.setProp(JsonUtil.toJson(motionProp));
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,motionPolicy);
            }
        }, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Duration and then push interval are written only after the motion policy
                // succeeds. The caller's onSuccess fires only after both writes succeed, and the
                // first error reaches the caller.
                setAlarmDuration(deviceId,alarmDuration,new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The caller's callback is passed straight through, so setPushInterval's
                        // outcome is the final one. For example, if the RECORD IoT is missing, the
                        // motion policy has already been sent, the caller gets ErrorEnum.ERR, and
                        // this line never runs.
                        setPushInterval(deviceId,pushInterval,callback);
                    }

                    @Override
                    public void onError(int error) {
                        if(callback!=null){
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(int error) {
                if(callback!=null){
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * 设置暴力拆除报警开关
     *
     * @param openFlag 1：开； 其他：关
     */
    @Override
    public void setForceRemoveOpenFlag(String deviceId,final int openFlag,IResultCallback callback){
        // Only the FORCE_REMOVE policy must exist; no check is made for the FORCE_REMOVE IoT item
        // that getDoorbellParam looks for.
        ZJLog.d(TAG,"setForceRemoveOpenFlag deviceId:"+deviceId+",openFlag:"+openFlag);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        final AlarmPolicyBean policyBean = findAlarmPolicy(deviceId,AIIoTTypeEnum.FORCE_REMOVE);
        if(policyBean==null) {
            ZJLog.e(TAG, "can not find FORCE_REMOVE policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        // Only openFlag 1 turns the alarm on, while 0, 2 or any other value turns it off. The flag
        // lives on the policy object itself, not in its JSON prop, so no parse step is needed.
        policyBean.setOpenFlag(openFlag==1);
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,policyBean);
            }
        },callback);
    }


    /**
     * 设置人形开关
     *
     * @param deviceId        设备Id
     * @param humanOpenStatus 1：开； 2：关
     */
    @Override
    public void setHumanOpenFlag(String deviceId,final int humanOpenStatus,IResultCallback callback){
        // The status is written as the decimal string of humanOpenStatus, so 2 becomes "2"; values
        // other than 1 and 2 are not rejected here.
        ZJLog.d(TAG,"setHumanOpenFlag deviceId:"+deviceId+",openFlag:"+humanOpenStatus);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        final AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.MOTION);
        if(motionPolicy==null) {
            ZJLog.e(TAG, "can not find MOTION policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(),MotionProp.class);
        // Requires the human section; when it is missing the call fails with -1, and unlike the
        // active-time and interval setters nothing is logged.
        if(motionProp==null||motionProp.getHuman()==null){
            if(callback!=null){
                callback.onError(-1);
            }
            return;
        }
        motionProp.getHuman().setStatus(String.valueOf(humanOpenStatus));
        motionPolicy.setProp(JsonUtil.toJson(motionProp));
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,motionPolicy);
            }
        },callback);
    }

    /**
     * 设置动检开关
     *
     * @param deviceId         设备Id
     * @param motionOpenStatus 1：开； 2：关
     */
    @Override
    public void setMotionOpenFlag(String deviceId,final int motionOpenStatus,IResultCallback callback){
        // Same steps as setHumanOpenFlag but on the motion section; the human section's status is
        // left unchanged.
        ZJLog.d(TAG,"setMotionOpenFlag deviceId:"+deviceId+",openFlag:"+motionOpenStatus);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        final AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.MOTION);
        if(motionPolicy==null) {
            ZJLog.e(TAG, "can not find MOTION policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(),MotionProp.class);
        if(motionProp==null||motionProp.getMotion()==null){
            if(callback!=null){
                callback.onError(-1);
            }
            return;
        }
        motionProp.getMotion().setStatus(String.valueOf(motionOpenStatus));
        motionPolicy.setProp(JsonUtil.toJson(motionProp));
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,motionPolicy);
            }
        },callback);
    }


    /**
     * 设置推送间隔
     *
     * @param deviceId 设备Id
     * @param interval 推送间隔
     */
    @Override
    public void setPushInterval(final String deviceId, int interval,IResultCallback callback){
        // Pattern shared with setPushTimeParam and setPushType: only the first EVENT item is
        // changed, since the loop breaks there. Its prop is rewritten in place, and that item's
        // type, id and prop are then sent with setInIoTProp.
        ZJLog.d(TAG,"setPushInterval deviceId:"+deviceId+",interval:"+interval);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        List<InnerIoTBean> innerIoTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        if(innerIoTList==null||innerIoTList.size()==0){
            if(callback!=null){
                ZJLog.e(TAG,"innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        // 更新推送间隔
        InnerIoTBean eventIoT = null;
        for(InnerIoTBean iot:innerIoTList){
            if(iot.getIoTType()==AIIoTTypeEnum.EVENT){
                eventIoT = iot;
                final EventProp eventProp = JsonUtil.fromJson(eventIoT.getProp(),EventProp.class);
                // If the EVENT prop does not parse, the item is still sent, carrying its original
                // prop with the old interval.
                if(eventProp!=null){
                    eventProp.setInterval(interval);
                    eventIoT.setProp(JsonUtil.toJson(eventProp));
                }
                break;
            }
        }
        if(eventIoT==null){
            ZJLog.e(TAG,"cant find EVENT IoT");
            if(callback!=null){
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        final InnerIoTBean finalEventIoT = eventIoT;
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId,finalEventIoT.getIoTType().intValue(), finalEventIoT.getIoTId(), finalEventIoT.getProp());
            }
        },callback);
    }

    /**
     * 设置推送时间参数
     *
     * @param deviceId      设备Id
     * @param pushTimeParam 推送时间参数
     */
    @Override
    public void setPushTimeParam(final String deviceId, final PushTimeParam pushTimeParam,final IResultCallback callback){
        // As in setPushInterval, only the first EVENT item is rewritten and sent.
        ZJLog.d(TAG,"setPushTimeParam deviceId:"+deviceId+",pushTimeParam:"+pushTimeParam);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        List<InnerIoTBean> innerIoTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        if(innerIoTList==null||innerIoTList.size()==0){
            if(callback!=null){
                ZJLog.e(TAG,"innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        // 更新推送时间段
        InnerIoTBean eventIoT = null;
        for(InnerIoTBean iot:innerIoTList){
            if(iot.getIoTType()==AIIoTTypeEnum.EVENT){
                eventIoT = iot;
                final EventProp eventProp = JsonUtil.fromJson(eventIoT.getProp(),EventProp.class);
                if(eventProp!=null){
                    // startTime, endTime, weekFlag and spanFlag map onto setStartTime, setEndTime,
                    // setWeek and setSpanFlag. pushTimeParam is read only when an EVENT item's
                    // prop parses, so it is never touched when there is no EVENT item.
                    eventProp.setStartTime(pushTimeParam.startTime);
                    eventProp.setEndTime(pushTimeParam.endTime);
                    eventProp.setWeek(pushTimeParam.weekFlag);
                    eventProp.setSpanFlag(pushTimeParam.spanFlag);
                    eventIoT.setProp(JsonUtil.toJson(eventProp));
                }
                break;
            }
        }
        if(eventIoT==null){
            ZJLog.e(TAG,"cant find EVENT IoT");
            if(callback!=null){
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        final InnerIoTBean finalEventIoT = eventIoT;
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId,finalEventIoT.getIoTType().intValue(), finalEventIoT.getIoTId(), finalEventIoT.getProp());
            }
        },callback);
    }


    /**
     * 设置推送类型
     *
     * @param deviceId  设备Id
     * @param callback  结果回调
     */
    @Override
    public void setPushType(final String deviceId, final int pushType,IResultCallback callback){
        // pushType is stored as the event prop's push flag, which getDoorbellParam reads back into
        // pushType through getPushFlag().
        ZJLog.d(TAG,"setPushType deviceId:"+deviceId+",pushType:"+pushType);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        List<InnerIoTBean> innerIoTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        if(innerIoTList==null||innerIoTList.size()==0){
            if(callback!=null){
                ZJLog.e(TAG,"innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        // 更新推送类型
        InnerIoTBean eventIoT = null;
        for(InnerIoTBean iot:innerIoTList){
            if(iot.getIoTType()==AIIoTTypeEnum.EVENT){
                eventIoT = iot;
                final EventProp eventProp = JsonUtil.fromJson(eventIoT.getProp(),EventProp.class);
                if(eventProp!=null){
                    eventProp.setPushFlag(pushType);
                    eventIoT.setProp(JsonUtil.toJson(eventProp));
                }
                break;
            }
        }
        if(eventIoT==null){
            ZJLog.e(TAG,"cant find EVENT IoT");
            if(callback!=null){
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        final InnerIoTBean finalEventIoT = eventIoT;
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId,finalEventIoT.getIoTType().intValue(), finalEventIoT.getIoTId(), finalEventIoT.getProp());
            }
        },callback);
    }

    /**
     * 设置侦测灵敏度
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     * @param s        灵敏度
     */
    @Override
    public void setSensitive(String deviceId, int s,IResultCallback callback) {
        ZJLog.d(TAG,"setSensitive deviceId:"+deviceId+",sensitive:"+s);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        final AlarmPolicyBean motionPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.MOTION);
        if(motionPolicy==null) {
            ZJLog.e(TAG, "can not find MOTION policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        MotionProp motionProp = JsonUtil.fromJson(motionPolicy.getProp(),MotionProp.class);
        if(motionProp==null||motionProp.getMotion()==null){
            if(callback!=null){
                callback.onError(-1);
            }
            return;
        }
        motionProp.getMotion().setSensitive(s);
        if(motionProp.getHuman()!=null){
            motionProp.getHuman().setSensitive(s);
        }
        motionPolicy.setProp(JsonUtil.toJson(motionProp));
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,motionPolicy);
            }
        },callback);
    }

    /**
     * 设置徘徊报警开关
     *
     * @param openFlag 1：开； 其他：关
     */
    @Override
    public void setStayOpenFlag(String deviceId, final int openFlag,IResultCallback callback) {
        ZJLog.d(TAG,"setStayOpenFlag deviceId:"+deviceId+",openFlag:"+openFlag);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        final AlarmPolicyBean stayPolicy = findAlarmPolicy(deviceId,AIIoTTypeEnum.STAY);
        if(stayPolicy==null) {
            ZJLog.e(TAG, "can not find STAY policy");
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        stayPolicy.setOpenFlag(openFlag==1);
        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,stayPolicy);
            }
        },callback);
    }

    /**
     * 设置门铃音量
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     * @param v        音量
     */
    @Override
    public ITask setVolume(String deviceId, int v,IResultCallback callback) {
        // The BaseTask is created before validation and returned on every path, including the
        // early error returns where nothing has been submitted to it.
        ZJLog.d(TAG,"setVolume deviceId:"+deviceId+",volume:"+v);
        BaseTask task = new BaseTask();
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        List<InnerIoTBean> innerIoTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        if(innerIoTList==null||innerIoTList.size()==0){
            if(callback!=null){
                ZJLog.e(TAG,"innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return task;
        }
        // 更新音量
        InnerIoTBean buzzerIoT = null;
        for(InnerIoTBean iot:innerIoTList){
            // The loop stops at the first BUZZER item, while getDoorbellParam reports the volume
            // of the last one, so the two differ only if several BUZZER items exist.
            if(iot.getIoTType()==AIIoTTypeEnum.BUZZER){
                buzzerIoT = iot;
                final BuzzerProp buzzerProp = JsonUtil.fromJson(buzzerIoT.getProp(),BuzzerProp.class);
                if(buzzerProp!=null){
                    buzzerProp.setVolume(v);
                    buzzerIoT.setProp(JsonUtil.toJson(buzzerProp));
                }
                break;
            }
        }
        if(buzzerIoT==null){
            ZJLog.e(TAG,"cant find Buzzer IoT");
            if(callback!=null){
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return task;
        }

        final InnerIoTBean finalBunzzerIoT = buzzerIoT;
        // Runs on the task created at the top, so the handle returned to the caller is the one
        // given this call.
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId,finalBunzzerIoT.getIoTType().intValue(), finalBunzzerIoT.getIoTId(),finalBunzzerIoT.getProp());
            }
        },callback);
        return task;
    }

    /**
     * 切换门铃当前正在使用的铃声
     */
    @Override
    public void switchDoorbellRing(String deviceId, final String  soundName,IResultCallback callback) {
        // deviceId and soundName must be non-null; whether the name is a known sound is not
        // checked locally.
        ZJLog.d(TAG,"switchDoorbellRing deviceId:"+deviceId+",soundName:"+soundName);
        Objects.requireNonNull(deviceId,"deviceId can not be null!");
        Objects.requireNonNull(soundName,"soundName can not be null!");
        // 更新铃声动作
        AlarmPolicyBean policyBean = findAlarmPolicy(deviceId,AIIoTTypeEnum.INNER_DOORBELL);
        if(policyBean==null){
            ZJLog.e(TAG,"can not find INNER_DOORBELL policy");
            if(callback!=null){
                callback.onError(-1);
            }
            return;
        }
        // Every BUZZER output in every event of the INNER_DOORBELL policy is switched to
        // soundName, not just the first. If the policy has no BUZZER outputs, nothing changes and
        // the unchanged policy is still sent.
        List<PolicyEventBean> eventList = policyBean.getPolicyEventList();
        BuzzerOutputParam param = null;
        if(eventList!=null&&eventList.size()>0){
            for(PolicyEventBean event:eventList){
                List<OutputBean> outputBeanList = event.getOutputList();
                if(outputBeanList==null||outputBeanList.size()==0){
                    continue;
                }
                for(OutputBean output:outputBeanList){
                    if(output.getIoTType()==AIIoTTypeEnum.BUZZER.intValue()){
                        param = output.getParamObj(BuzzerOutputParam.class);
                        // When the output has no readable param, a new BuzzerOutputParam is built
                        // with alarmType set to the INNER_DOORBELL type number as a string.
                        if(param==null) {
                            param = new BuzzerOutputParam();
                            param.setAlarmType(String.valueOf(AIIoTTypeEnum.INNER_DOORBELL.intValue()));
                        }
                        // The sound type is set to 2 on every switch, whatever it was before.
                        param.setSoundType(2);
                        param.setSoundName(soundName);
                        // The serialized param replaces the output's param string, so
                        // setAlarmPolicy sends the new ring and getDoorbellParam later reads this
                        // name through getParamObj.
                        output.setParam(JsonUtil.toJson(param));
                    }
                }
            }
        }

        new BaseTask().execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId,policyBean);
            }
        },callback);
    }


    /**
     * 根据报警策略的IoT类型找到报警策略信息
     *
     * @param deviceId  设备Id
     * @param alarmType 报警策略IoT类型
     */
    private AlarmPolicyBean findAlarmPolicy(String deviceId, AIIoTTypeEnum alarmType) {
        // Returns the first policy whose IoT type matches, or null when the list is null, empty or
        // has no match; every caller turns null into onError(-1) or, in getDoorbellParam, into
        // default fields.
        List<AlarmPolicyBean> alarmPolicyBns = NativeDevice.getInstance().getAlarmPolicyInfo(deviceId);
        if (alarmPolicyBns == null || alarmPolicyBns.size() == 0) {
            ZJLog.e(TAG, "alarmPolicyBns is null");
            return null;
        }
        for (AlarmPolicyBean alarmPolicyBn : alarmPolicyBns) {
            // The MOTION check runs per item and also requires policy id 100; with MOTION policies
            // of ids 3 and 100 in that order, id 3 is skipped and id 100 is returned. Other types
            // ignore the policy id, so the first policy of that type wins.
            if(alarmType== AIIoTTypeEnum.MOTION){
                // MOTION类型还需匹配策略id 100
                if(alarmPolicyBn.getIoTType()==alarmType.intValue()&&alarmPolicyBn.getPolicyId()==100){
                    ZJLog.d(TAG, "getAlarmPolicyByType deviceId:" + deviceId + ",IoTType:" + alarmType + ",alarmPolicyBn:" + alarmPolicyBn);
                    return alarmPolicyBn;
                }
            }else{
                if (alarmPolicyBn.getIoTType() == alarmType.intValue()) {
                    ZJLog.d(TAG, "getAlarmPolicyByType deviceId:" + deviceId + ",IoTType:" + alarmType + ",alarmPolicyBn:" + alarmPolicyBn);
                    return alarmPolicyBn;
                }
            }
        }
        return null;
    }
}
