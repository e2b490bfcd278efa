/*
 * Reads and changes the alarm, timer and fence policies of one device. Each change creates a
 * BaseTask, hands it one NativeCommand call together with the caller's callback, and returns that
 * task. Reads go straight to NativeDevice. getAlarmPolicyInfo merges the device's default motion
 * alarm policy into the policies the device reports. The typed getAlarmPolicyInfo and
 * getTimeRecordPolicyInfo filter and copy from those reads. Policy calls use the device id fixed
 * at construction, while fence calls take their own target device id.
 */
package app.viewer;

import android.text.TextUtils;

import task.NativeCall;
import app.util.JsonUtil;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.policy.MotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.policy.MotionAlarmPolicyBean;
import com.evlevio.smarthome.viewer.api.policy.TimeRecordPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;

public class PolicyImpl implements IZJViewerPolicy {
    private final String TAG = PolicyImpl.class.getSimpleName();
    /**
     * Set once by the package-private constructor and passed to every alarm and timer call, both
     * reads and changes.
     */
    private String deviceId;

    PolicyImpl(String id) {
        this.deviceId = id;
    }

    /**
     * 构造默认的报警策略
     *
     * @return 报警策略信息
     */
    private AlarmPolicyBean buildDefaultAlarmPolicy() {
        // The Builder is passed with nothing set, so the result carries only the defaults
        // MotionAlarmPolicy applies for this device id. getAlarmPolicyInfo merges this result with
        // the device's policies.
        return new MotionAlarmPolicy(deviceId, new IMotionAlarmPolicy.Builder()).getAlarmPolicyBean();
    }

    @Override
    public ITask addFenceCoordinate(String targetDeviceId, List<FencePointBean> fencePoints, FenceDetectAbilityEnum detectAbility, IModifyfenceResult result) {
        // The pattern here repeats in every change method: the native call is wrapped in a
        // NativeCall, handed to the task with the callback, and the same task is returned to the
        // caller.
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // detectAbility is turned into its int value only inside call, so a null enum
                // fails when the task runs the call, not when this method is entered.
                return NativeCommand.getInstance().addFenceCoordinate(targetDeviceId, detectAbility.intValue(), fencePoints);
            }
        }, result);
        return task;
    }

    @Override
    public ITask changeFenceCoordinate(String targetDeviceId, int fenceId, FenceDetectAbilityEnum detectAbility, List<FencePointBean> fencePoints, IResultCallback result) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().changeFenceCoordinate(targetDeviceId, fenceId, detectAbility.intValue(), fencePoints);
            }
        }, result);
        return task;
    }

    @Override
    public ITask delFenceCoordinate(String targetDeviceId, List<FenceInfoBean> fenceInfos, IResultCallback result) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().delFenceCoordinate(targetDeviceId, fenceInfos);
            }
        }, result);
        return task;
    }

    @Override
    public ITask deleteAlarmPolicy(AIIoTTypeEnum iotType, long ioTId, int policyId, IResultCallback result) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Uses the device id from construction, while the fence methods above take a
                // target device id from the caller.
                return NativeCommand.getInstance().deleteAlarmPolicy(deviceId, iotType.intValue(), ioTId, policyId);
            }
        }, result);
        return task;
    }

    @Override
    public ITask deleteTimerPolicy(int policyId, IResultCallback result) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().deleteTimerPolicy(deviceId, policyId);
            }
        }, result);
        return task;
    }

    @Override
    public List<AlarmPolicyBean> getAlarmPolicyInfo() {
        List<AlarmPolicyBean> serverPolicyBeans = NativeDevice.getInstance().getAlarmPolicyInfo(deviceId);
        // A null read returns an empty list with no default policy added. A non-null empty list,
        // by contrast, skips the loop and gets the default appended below.
        if (serverPolicyBeans == null) {
            return new ArrayList<>();
        }
        AlarmPolicyBean localPolicyBean = buildDefaultAlarmPolicy();
        // Becomes true when any reported policy shares the default's policy id. More than one
        // match is possible, and each match is merged in the same way.
        boolean isExit = false;
        for (AlarmPolicyBean serverPolicyBean : serverPolicyBeans) {
            if (localPolicyBean == null || serverPolicyBean == null) {
                continue;
            }

            if (localPolicyBean.getPolicyId() != serverPolicyBean.getPolicyId()) {
                continue;
            }

            isExit = true;
            //本地策略比后台多的属性补上
            String localProp = localPolicyBean.getProp();
            String serverProp = serverPolicyBean.getProp();

            boolean localMotion = false;
            boolean localHuman = false;
            boolean localFence = false;
            boolean localFace = false;
            boolean localEBike = false;

            // Each detection type counts as present when its key name occurs anywhere in the prop
            // text. This is a substring test, not a JSON lookup.
            if (!TextUtils.isEmpty(localProp)) {
                localMotion = localProp.contains("Motion");
                localHuman = localProp.contains("Human");
                localFace = localProp.contains("Face");
                localEBike = localProp.contains("EBike");
                localFence = localProp.contains("Fence");
            }

            boolean serverMotion = false;
            boolean serverHuman = false;
            boolean serverFence = false;
            boolean serverFace = false;
            boolean serverEBike = false;
            // Text that is empty or fails the JSON check is dropped, so every local section then
            // counts as missing and is appended below.
            if (TextUtils.isEmpty(serverProp) || !ZJUtil.checkStringIsJson(serverProp)) {
                serverMotion = false;
                serverHuman = false;
                serverFence = false;
                serverFace = false;
                serverEBike = false;
                serverProp = "";
            } else {
                serverMotion = serverProp.contains("Motion");
                serverHuman = serverProp.contains("Human");
                serverFace = serverProp.contains("Face");
                serverEBike = serverProp.contains("EBike");
                serverFence = serverProp.contains("Fence");
            }

            if (TextUtils.equals("{}", serverProp)) {
                serverProp = "";
            }

            if (localMotion && !serverMotion) {
                // Each missing section is spliced in by turning the closing "}}" into "}," and
                // appending the new section plus a closing brace. For example,
                // {"Human":{"Status":"1"}} becomes {"Human":{"Status":"1"},"Motion":{...}}. The
                // default values appended are 25, 0 and 30. Trace is added only when the local
                // prop parses and reports tracing for that section.
                serverProp = serverProp.replace("}}", "},");
                AlarmMotionProp prop = JsonUtil.fromJson(localProp, AlarmMotionProp.class);
                if (prop != null && prop.isMotionTrace()) {
                    serverProp += "\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
                } else {
                    serverProp += "\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
                }
            }
            if (localHuman && !serverHuman) {
                serverProp = serverProp.replace("}}", "},");
                AlarmMotionProp prop = JsonUtil.fromJson(localProp, AlarmMotionProp.class);
                if (prop != null && prop.isHumanTrace()) {
                    serverProp += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\"}}";
                } else {
                    serverProp += "\"Human\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\"}}";
                }
            }
            // Face gets the same defaults as Motion and Human, plus DiscernFlag 1.
            if (localFace && !serverFace) {
                serverProp = serverProp.replace("}}", "},");
                AlarmMotionProp prop = JsonUtil.fromJson(localProp, AlarmMotionProp.class);
                if (prop != null && prop.isFaceTrace()) {
                    serverProp += "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
                } else {
                    serverProp += "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"}}";
                }
            }
            // EBike is added without an Interval or a Trace check.
            if (localEBike && !serverEBike) {
                serverProp = serverProp.replace("}}", "},");
                serverProp += "\"EBike\":{\"Sensitive\":\"25\",\"Status\":\"0\"}}";
            }
            // Fence is added with an empty FenceID array.
            if (localFence && !serverFence) {
                serverProp = serverProp.replace("}}", "},");
                serverProp += "\"Fence\":{\"Status\":\"0\",\"OnlyFlag\":\"0\",\"FenceID\":[]}}";
            }

            // Parsed from the merged text so that sections just appended also drive the open
            // flags. If parsing yields null, no open flags are synced.
            MotionProp motionProp = JsonUtil.fromJson(serverProp, MotionProp.class);
            //本地策略事件比后台的多的话，补上
            List<PolicyEventBean> eventListLocal = localPolicyBean.getPolicyEventList();//本地策略事件
            List<PolicyEventBean> eventListServer = serverPolicyBean.getPolicyEventList();//云端策略事件

            // Events and outputs are gathered in temporary lists and added only after their loops
            // end, so no list is changed while it is being iterated.
            if (eventListServer != null && eventListServer.size() > 0) {
                List<PolicyEventBean> addTmpList = new ArrayList<>();
                for (PolicyEventBean eventBeanLocal : eventListLocal) {
                    boolean isEventExit = false;
                    //服务端和本地的策略事件处理
                    for (PolicyEventBean eventBeanServer : eventListServer) {
                        //按属性中的状态同步服务端事件的开关
                        if (motionProp != null) {
                            // Runs inside the inner loop, so it repeats once per local event.
                            // Setting the same status again changes nothing. Events other than
                            // motion, human and face keep their own flag.
                            if (EventTypeID.MOTION == eventBeanServer.getEventId() && motionProp.getMotion() != null) {
                                eventBeanServer.setOpenFlag(motionProp.getMotion().getStatus());
                            } else if (EventTypeID.HUMAN_DETECT == eventBeanServer.getEventId() && motionProp.getHuman() != null) {
                                eventBeanServer.setOpenFlag(motionProp.getHuman().getStatus());
                            } else if (EventTypeID.FACE == eventBeanServer.getEventId() && motionProp.getFace() != null) {
                                eventBeanServer.setOpenFlag(motionProp.getFace().getStatus());
                            }

                        }
                        // For events with the same id, outputs are matched by IoT type. For
                        // example, if the server outputs have types {1} and the local ones have
                        // {1, 2}, only the local output of type 2 is appended.
                        if (eventBeanLocal.getEventId() == eventBeanServer.getEventId()) {
                            isEventExit = true;
                            //输出事件
                            List<OutputBean> outPutListTmp = new ArrayList<>();
                            for (OutputBean localOutputBean : eventBeanLocal.getOutputList()) {
                                boolean isOutputExit = false;
                                for (OutputBean serverOutputBean : eventBeanServer.getOutputList()) {
                                    if (localOutputBean.getIoTType() == serverOutputBean.getIoTType()) {
                                        isOutputExit = true;
                                    }
                                }
                                if (!isOutputExit) {
                                    outPutListTmp.add(localOutputBean);
                                }
                            }
                            eventBeanServer.getOutputList().addAll(outPutListTmp);
                        }
                    }

                    //本地存在服务器没有的事件，补上
                    if (!isEventExit) {
                        addTmpList.add(eventBeanLocal);
                    }
                }
                eventListServer.addAll(addTmpList);
                // Sets back the list that was just extended in place.
                serverPolicyBean.setPolicyEventList(eventListServer);
            } else {
                //服务端没有事件时使用本地事件
                serverPolicyBean.setPolicyEventList(eventListLocal);
            }

            //更新属性PROP
            serverPolicyBean.setProp(serverProp);
        }
        //没有匹配的策略时加入本地默认策略
        if (!isExit) {
            // Appended at the end, after all the device's policies.
            serverPolicyBeans.add(localPolicyBean);
        }
        return serverPolicyBeans;
    }

    @Override
    public TimeRecordPolicyBean getTimeRecordPolicyInfo(int policyId) {
        List<TimePolicyBean> timePolicyBeans = getTimePolicyInfo();
        // Both a null and an empty list give null, as does a policy id that matches nothing.
        if (timePolicyBeans == null || timePolicyBeans.size() == 0) {
            return null;
        }

        for (TimePolicyBean timePolicyBean : timePolicyBeans) {
            if (policyId == timePolicyBean.getPolicyId()) {
                // The first policy with a matching id is copied field by field into a
                // TimeRecordPolicyBean. The output list is passed on as returned by the getter.
                TimeRecordPolicyBean timeRecordPolicyBean = new TimeRecordPolicyBean();
                timeRecordPolicyBean.setPolicyId(timePolicyBean.getPolicyId());
                timeRecordPolicyBean.setPolicyName(timePolicyBean.getPolicyName());
                timeRecordPolicyBean.setOpenFlag(timePolicyBean.isOpenFlag());
                timeRecordPolicyBean.setStartTime(timePolicyBean.getStartTime());
                timeRecordPolicyBean.setEndTime(timePolicyBean.getEndTime());
                timeRecordPolicyBean.setWeekFlag(timePolicyBean.getWeekFlag());
                timeRecordPolicyBean.setDay(timePolicyBean.getDay());
                timeRecordPolicyBean.setLoopType(timePolicyBean.getLoopType());
                timeRecordPolicyBean.setOutputList(timePolicyBean.getOutputList());
                return timeRecordPolicyBean;
            }
        }
        return null;
    }

    @Override
    public ITask setAlarmPolicy(AlarmPolicyBean alarmPolicy, IResultCallback callback) {
        // The JSON string is built only for the log. The bean itself is what goes to the native
        // call.
        String s = JsonUtil.toJson(alarmPolicy);
        ZJLog.i(TAG, "setAlarmPolicy:" + s);
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAlarmPolicy(deviceId, alarmPolicy);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setTimerPolicy(TimePolicyBean timePolicy, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setTimerPolicy(deviceId, timePolicy);
            }
        }, callback);
        return task;
    }

    @Override
    public List getAlarmPolicyInfo(AIIoTTypeEnum iotType) {
        List<AlarmPolicyBean> alarmPolicyBeans = getAlarmPolicyInfo();
        // The untyped read above turns a null native result into an empty list, so that case comes
        // back here as null.
        if (alarmPolicyBeans == null || alarmPolicyBeans.size() == 0) {
            return null;
        }
        List<AlarmPolicyBean> serverPolicyBeans = new ArrayList<>();
        // Only MOTION is handled. Any other type returns an empty list, not null.
        switch (iotType) {
            case MOTION:
                for (AlarmPolicyBean alarmPolicyBean : alarmPolicyBeans) {
                    // The policy's int IoT type is compared with the enum's int value.
                    if (alarmPolicyBean.getIoTType() != iotType.intValue()) {
                        continue;
                    }
                    // Each matching policy is copied field by field into a MotionAlarmPolicyBean
                    // built for this device.
                    MotionAlarmPolicyBean motionAlarmPolicyBean = new MotionAlarmPolicyBean(deviceId);
                    motionAlarmPolicyBean.setPolicyId(alarmPolicyBean.getPolicyId());
                    motionAlarmPolicyBean.setPolicyName(alarmPolicyBean.getPolicyName());
                    motionAlarmPolicyBean.setIoTType(alarmPolicyBean.getIoTType());
                    motionAlarmPolicyBean.setIoTId(alarmPolicyBean.getIoTId());
                    motionAlarmPolicyBean.setProp(alarmPolicyBean.getProp());
                    motionAlarmPolicyBean.setOpenFlag(alarmPolicyBean.isOpenFlag());
                    motionAlarmPolicyBean.setPolicyEventList(alarmPolicyBean.getPolicyEventList());
                    serverPolicyBeans.add(motionAlarmPolicyBean);
                }
                break;
            default:
                break;
        }
        return serverPolicyBeans;
    }

    @Override
    public FenceBean getFenceInfo(String targetDeviceId) {
        // Passes the target device id to NativeDevice without using the constructor's device id.
        return NativeDevice.getInstance().getFenceInfo(targetDeviceId);
    }

    @Override
    public List<TimePolicyBean> getTimePolicyInfo() {
        return NativeDevice.getInstance().getTimePolicyInfo(deviceId);
    }
}
