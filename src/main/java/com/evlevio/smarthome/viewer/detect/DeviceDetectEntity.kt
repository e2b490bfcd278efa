/*
 * Holds one cached view of a camera's motion-alarm setup and turns the device policy into plain
 * fields that a settings screen can read and change. initAlarmPolicyBean loads the device, IoT, AI
 * and policy data from ZJViewerSdk. It then spreads the motion alarm policy into switches,
 * sensitivities, the arming schedule, buzzer, lamp and record outputs, and the push settings. The
 * save methods run the reverse path: setPolicyEvntList, setDetectEventSwitch and
 * setMotionPolicyInIotState write the fields back into the policy bean, and setAlarmPolicy sends
 * it to the device. Push settings go through the EVENT IoT instead, in setNoticeTime. The
 * companion object holds the single instance and the current device id, and every private method
 * reads that id.
 */
package com.evlevio.smarthome.viewer.detect

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.buss.MotionDetectTypeEnum
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.EventProp
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.torrelia.framwork.bean.prop.MotionPropOld
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.JsonSerializer
import java.util.Calendar
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import logging.AppLogger

/**
 * Built only through the companion's getInstance or getForceInstance. Its fields stay meaningful
 * only after initAlarmPolicyBean has run for the current device id.
 */
class DeviceDetectEntity private constructor() {
    /**
     * Inner IoT description of the device. It is read when support for the buzzer and the alarm
     * lamp is decided, so it must be assigned before initDetectInfo runs.
     */
    private var innerIoTInfo: InnerIoTInfo? = null
    private var aiInfo: AIInfoBean? = null
    /**
     * Used only for its sdkVersion in setDetectEventSwitch. When it is null, the version counts as
     * 0.
     */
    private var deviceInfo: DeviceBean? = null

    /**
     * 移动侦测推送总开关
     */
    var pushFlag = false

    /**
     * 是否开启布防 true：开启
     */
    var mainOpenFlag = false

    /**
     * 哨声循环次数
     */
    private var soundLoopCnt = 0

    /**
     * 哨音名字
     */
    private var soundName: String? = null

    /**
     * 是否开起哨声报警  true：开启 false：关闭
     */
    var isBuzzerOpenFlag = false

    /**
     * 是否开启白光灯报警  true：开启 false：关闭
     */
    var isWhiteLampAlarmOpenFlag = false

    /**
     * Copied into the duration of both the RECORD and CLOUD_RECORD outputs on save. It is loaded
     * from the RECORD output of event 100000 or 100001.
     */
    var recordDuration = 30

    /**布防开始时间 为距零点的秒数  */
    var  startTime = 0

    /**布防结束时间 为距零点的秒数  */
    var  endTime = 86399

     /**布防日期的辅助切割变量，与startTime、endTime组合成布防时段  */
    var  weekFlag = 0b1111111

     /**布防日期  */
    var  time = ""

     /**是否开启跨天布防  */
    var  isCrossDay = false

    /**
     * Comes from the "CtrlType" key of the ALARM_LAMP output's raw JSON. On save it is written
     * back as "1" or "0", with Duration fixed at "30".
     */
    var  isAlarmLampOpenFlag = false

    /**
     * True only when the inner IoT list has an ALARM_LAMP entry. completeOutput uses it to decide
     * whether a default alarm-lamp output is added.
     */
    var  isSupportAlarmLamp = false

    /**
     * These follow the open flag of policy events 200001, 200002 and 200003. They are loaded only
     * and never written back by the save methods.
     */
    var  isBirdDetection = false
    var  isBirdRecognition = false
    var  isSquirrelDetection = false
    /**
     * Filled by initSwitch from the policy prop, and written back to the prop and to the open
     * flags of events 100000/100001 on save.
     */
    var  isMotionOpen = false
    var  isMotionTraceOpen = false
    var  isHumanOpen = false
    var  isHumanTraceOpen = false
    var  isDetectFaceOpen = false
    /**
     * isOpenDetectFence is true when the fence status string is "1". isSettingFence is true when
     * at least one fence ID exists, and while it is true the motion trace is saved as off.
     */
    var  isOpenDetectFence = false
    var  isSettingFence = false
    /**
     * 告警手机推送类型
     */
    var pushType = PushTypeEnum.PUSH_TXT.intValue()
    /**
     * Push interval in minutes, derived as the IoT or output interval in seconds divided by 60. A
     * value of 1 stands for both zero and anything under a minute.
     */
    var pushInternal = 5

    /**
     * Always one of 15, 35, 50 or 120 after initSwitch. It is saved unchanged as the motion
     * interval, and as the human interval when the prop has a human section.
     */
    var motionInternal = MotionDetectTypeEnum.NORMAL.intValue()

    /**
     * Every alarm policy of the device. getPolicyBeanByEventId and both getPolicyEventBean
     * overloads search it by IoT type and policy id.
     */
    private var  alarmPolicyList: MutableList<AlarmPolicyBean?> = ArrayList()

    /**
     * The motion alarm policy. It is the source for every load step and the target of the
     * parameterless save methods, and it is created from the factory default when none was loaded.
     */
    private var alarmPolicyBean: AlarmPolicyBean? = null

    /**
     * Replaced as a whole from the fence part of the prop. initDefaultValue clears it, so it never
     * carries IDs over from another device.
     */
    var  fenceIDs: MutableList<Int> = ArrayList()

    /**
     * 判断是否支持防区接口
     */
    var  isSuppportFence = isSupportFence()

    /**
     * Shared by the motion sensitivity and the human sensitivity when the prop is written back.
     */
    var sensitivity = Sensitivity.LOW

    /**
     * Read from the face part of the AlarmMotionProp view and saved through setFaceSensitive.
     */
    var faceSensitivity = Sensitivity.LOW

    /**
     * Read-only view of the policy prop, used to load the switches. It falls back through two
     * other parse forms when the plain parse fails.
     */
    private var motionProp: MotionProp? = null
    /**
     * Second view of the same prop. It provides the motion/human trace abilities and the face
     * sensitivity.
     */
    private var motionPropStr: AlarmMotionProp? = null

    /**
     * Trace support needs both the prop's trace ability and a PTZ camera. Without PTZ, both stay
     * false.
     */
    var  isSupportMotionTrace = false
    var  isSupportHumanTrace = false
    /**
     * These are set only by initSwitch, from which sections the prop contains.
     */
    var  isSupportMotion = false
        private set
    var  isSupportHuman = false
        private set
    var  isSupportFace = false
        private set
    var  isSupportBuzzer = false
        private set

    /**
     * 策略事件补全默认的IoT输出配置
     */
    private fun completeOutput(deviceId: String?, outputList: MutableList<OutputBean>) {
        // Adds a factory-default output for every output kind the device supports but the list
        // lacks, and changes the caller's list in place. For example, a list holding only RECORD
        // on a device that supports the buzzer and snapshots gains BUZZER and SNAP_SHORT entries.
        val iotInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        // Keyed by IoT type, so only the presence of a type matters. With duplicate types the last
        // one wins, which does not change the result.
        val ioTs = HashMap<Int, OutputBean>()
        for (outputBean in outputList) {
            ioTs[outputBean.ioTType] = outputBean
        }
        // Default outputs come from a freshly created motion alarm policy for the same device.
        val alarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
        if (!ioTs.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && iotInfo.isSupportBuzzer) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add buzzer")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
            outputList.add(temp)
        }
        if (!ioTs.containsKey(AIIoTTypeEnum.RECORD.intValue()) && iotInfo.isSupportRecord) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add record")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.RECORD)
            outputList.add(temp)
        }

        if (!ioTs.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && iotInfo.isSupportSnapJpg) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add snap")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT)
            outputList.add(temp)
        }

        if (!ioTs.containsKey(AIIoTTypeEnum.EVENT.intValue()) && iotInfo.isSupportEvent) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add event")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.EVENT)
            outputList.add(temp)
        }
        if (!ioTs.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && iotInfo.isSupportCloudSnap) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_snap")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP)
            outputList.add(temp)
        }
        if (!ioTs.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && iotInfo.isSupportCloudRecord) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD)
            outputList.add(temp)
        }
        if (!ioTs.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && iotInfo.isSupportWhiteLamp) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP)
            outputList.add(temp)
        }

        // Unlike the other kinds, alarm-lamp support comes from this entity's field and not from
        // the IoT info. That field is set during loading.
        if (!ioTs.containsKey(AIIoTTypeEnum.ALARM_LAMP.intValue()) && isSupportAlarmLamp) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val temp = alarmPolicy.getDefaultOutput(AIIoTTypeEnum.ALARM_LAMP)
            outputList.add(temp)
        }
    }

    /**
     * Walks every event of the motion policy and records the buzzer loop count and sound name into
     * the fields. The deviceId argument is not read, and the result is soundName or "".
     */
    private fun getDeviceCurrentSound( deviceId: String?, eventId: Int): String {
        // With no policy or no events, it returns "" and leaves both sound fields untouched.
        if (alarmPolicyBean?.policyEventList == null || alarmPolicyBean!!.policyEventList.size == 0) {
            return ""
        }
        val eventList = alarmPolicyBean!!.policyEventList
        for (policyEventBean in eventList) {
            val outList = policyEventBean.outputList
            // Any event with no outputs ends the whole search at once, even if later events hold a
            // buzzer.
            if (outList.isEmpty()) {
                return ""
            }
            for (outputBean in outList) {
                if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                    val obj = JsonSerializer.deSerialize(outputBean.param, BuzzerOutputParam::class.java)
                            ?:return ""
                    val spealName = obj.soundName
                    // The loop count is taken from every buzzer output reached, including one
                    // whose event is skipped just below. So the last parsed buzzer decides it.
                    soundLoopCnt = obj.loopCnt
                    // With a positive eventId, the motion and human events (100000/100001) always
                    // supply the name, and other events supply it only when they match. With
                    // eventId 0, every buzzer counts and the last one wins.
                    if (eventId > 0 && (policyEventBean.eventId == EventTypeID.MOTION || policyEventBean.eventId == EventTypeID.HUMAN_DETECT)) {
                        soundName = if (TextUtils.isEmpty(spealName)) "" else spealName
                    } else if (eventId > 0 && policyEventBean.eventId != eventId) {
                        continue
                    } else {
                        soundName = if (TextUtils.isEmpty(spealName)) "" else spealName
                    }
                }
            }
        }
        // If no buzzer set a name, the previous soundName is returned.
        return soundName?:""
    }

    /**
     * Picks the policy for a single event. 103401 selects the SIGNLANGUAGE policy, and every other
     * id selects the motion policy with the MOTION_ALARM policy id. It returns null when none
     * matches.
     */
    private fun getPolicyBeanByEventId(eventId: Int): AlarmPolicyBean? {
        if (alarmPolicyList != null && alarmPolicyList.isNotEmpty()) {
            for (alarmPolicyBean1 in alarmPolicyList) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (alarmPolicyBean1 != null && alarmPolicyBean1.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        return alarmPolicyBean1
                    }
                } else {
                    if (alarmPolicyBean1 != null && alarmPolicyBean1.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean1.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        return alarmPolicyBean1
                    }
                }
            }
        }
        return null
    }

    /**
     * Full reload for one device. It resets all fields first, then fetches the data from the SDK,
     * and then fills the fields from the policy.
     */
    private fun initAlarmPolicyBean( deviceId: String?) {

        // Reset must come first, because the later steps only set the fields whose source data
        // exists.
        initDefaultValue()
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        deviceInfo = deviceInstance.deviceInfo
        val iotInstance = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
        // Assigned before initDetectInfo, because refrenshMotionPolicyInIotState and initSwitch
        // read it.
        innerIoTInfo = iotInstance.innerIoTInfo
        val aiInstance =ZJViewerSdk.getInstance().newAIInstance(deviceId)
        aiInfo = aiInstance.aiInfo
        // 侦测配置
        alarmPolicyBean = GetDetectAlarmPolicyBean.getAlarmPolicy(deviceId)
        // The full policy list is kept for the per-event lookups, apart from the single motion
        // policy above.
        val policyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        alarmPolicyList = policyInstance.alarmPolicyInfo
        // Fills the switches and the schedule. loadDeviceConfig then fills the push settings and
        // falls back to the IoT data when no policy exists.
        initDetectInfo()
        //初始化告警策略
        loadDeviceConfig(alarmPolicyBean, innerIoTInfo)
    }

    /**
     * Copies the schedule of one policy event, with defaults for unset values. The last motion or
     * human event in the list overwrites the earlier one.
     */
    private fun initAlarmTime(bean: PolicyEventBean) {
        startTime = bean.startTime
        endTime = bean.endTime
        // An end time of 0 is read as "whole day" and becomes 86399, the last second of the day.
        if (endTime == 0) {
            endTime = 86399
        }
        weekFlag = bean.weekFlag
        // Seven bits, one per weekday. A value of 0 or anything above 127 (for example 128) is
        // treated as every day.
        if (weekFlag > 0b1111111 || weekFlag == 0) {
            weekFlag = 0b1111111
        }
        isCrossDay = bean.spanFlag


    }

    /**
     * Restores the field defaults. pushFlag, pushType, pushInternal and motionInternal are not
     * reset, so they keep earlier values unless the load path sets them.
     */
    private fun initDefaultValue() {
        mainOpenFlag = false
        soundLoopCnt = 0
        soundName = null
        isBuzzerOpenFlag = false
        isWhiteLampAlarmOpenFlag = false
        recordDuration = 30
        startTime = 0
        endTime = 86399
        weekFlag = 0b1111111
        isCrossDay = false
        time = ""
        isAlarmLampOpenFlag = false
        isSupportAlarmLamp = false


        isBirdDetection = false
        isBirdRecognition = false
        isSquirrelDetection = false

        isMotionOpen = false
        isMotionTraceOpen = false
        isHumanOpen = false
        isHumanTraceOpen = false
        isDetectFaceOpen = false
        isOpenDetectFence = false
        isSettingFence = false
        // fenceIDs is cleared in place and not replaced, so the same list object stays in use.
        if (fenceIDs.size > 0) {
            fenceIDs.clear()
        }

        isSupportMotionTrace = false
        isSupportHumanTrace = false
        isSupportMotion = false
        isSupportHuman = false
        isSupportFace = false
        isSupportBuzzer = false
        sensitivity = Sensitivity.LOW
        faceSensitivity = Sensitivity.LOW
    }

    /**
     * Runs only when a motion policy was loaded. Otherwise the switches keep the defaults from
     * initDefaultValue.
     */
    private fun initDetectInfo() {
        if (alarmPolicyBean != null) {
            mainOpenFlag = alarmPolicyBean!!.isOpenFlag
            initPolicyEventInIot()
            initSwitch()
        }

    }

    /**
     * Reads the push type and interval from the EVENT entry of the inner IoT list, then derives
     * pushFlag.
     */
    private fun initInnerIot(info: InnerIoTInfo?) {
        if (info != null) {
            if (info.ioTList != null) {
                for (innerIoTBean in info.ioTList) {
                    // 添加iot的具体推送方式
                    if (innerIoTBean.ioTType == AIIoTTypeEnum.EVENT) {
                        val eventProp = JsonSerializer.deSerialize(
                            innerIoTBean.prop,
                            EventProp::class.java
                        )

                        if (eventProp != null) {
                            ZJLog.d(
                                "getInIoTProp", "innerIoTBeanProp = " + innerIoTBean.prop
                            )
                            // Example: interval 300 s gives 5 minutes, 45 s gives 45/60 = 0 and
                            // then 1, and 0 gives 1.
                            pushType = eventProp.systemPushFlag.toInt()
                            pushInternal = if (eventProp.interval == 0 || eventProp.interval / 60 == 0) 1 else eventProp.interval / 60

                        }
                    }
                }
            }
        }

        // Push is on for every push type except CLOSE. With no EVENT entry, the previous pushType
        // decides.
        pushFlag = pushType != PushTypeEnum.CLOSE.intValue()
    }

    /**
     * Dispatches each policy event by id: the motion/human events feed the outputs and the
     * schedule, and 200001 to 200003 feed the animal switches.
     */
    private fun initPolicyEventInIot() {
        if (alarmPolicyBean != null) {
            val policyEventBeans = alarmPolicyBean!!.policyEventList
            if (policyEventBeans != null) {
                for (policyEventBean in policyEventBeans) {
                    // Both 100000 and 100001 go through the same loading. The one later in the
                    // list overwrites the output flags and the schedule.
                    if (policyEventBean.eventId == EventTypeID.MOTION || policyEventBean.eventId == EventTypeID.HUMAN_DETECT) {
                        refrenshMotionPolicyInIotState(policyEventBean)
                        initAlarmTime(policyEventBean)
                    } else if (policyEventBean.eventId == EventTypeID.BIRD_DETECTION) {

                        isBirdDetection = policyEventBean.isOpenFlag()
                    } else if (policyEventBean.eventId == EventTypeID.BIRD_RECOGNITION) {

                        isBirdRecognition = policyEventBean.isOpenFlag()
                    } else if (policyEventBean.eventId == EventTypeID.SQUIRREL_DETECTION) {
                        isSquirrelDetection = policyEventBean.isOpenFlag()
                    }
                }
            }
        }
    }

    /**
     * Lazy loader behind getSoundLoopCount and getSoundName. It reads the buzzer of event 100000
     * and then lets getDeviceCurrentSound refine the fields.
     */
    private fun initSoundInfo() {
        var eventId = 0
        if (alarmPolicyBean != null) {
            val policyEventBeans = alarmPolicyBean!!.policyEventList
            if (policyEventBeans != null) {
                for (policyEventBean in policyEventBeans) {
                    if (policyEventBean.eventId == EventTypeID.MOTION) {
                        val outputBeans = policyEventBean.outputList
                        for (outputBean in outputBeans) {
                            if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                                val obj =
                                    JsonSerializer.deSerialize(outputBean.param, BuzzerOutputParam::class.java)
                                // An unparseable buzzer param gives a loop count of 1 and an empty
                                // name.
                                soundLoopCnt = obj?.loopCnt
                                    ?:1
                                soundName = obj?.soundName?:""
                                eventId = policyEventBean.eventId
                            }
                        }
                    }
                }
            }
        }
        // Throws when the companion device id is empty, for example after onDestory.
        if (TextUtils.isEmpty(deviceId)) {
            throw NullPointerException("deviceId is null")
        }
        // eventId is 100000 when a buzzer was found and 0 otherwise. The result is dropped, and
        // only the fields it sets matter.
        getDeviceCurrentSound(deviceId, eventId)
    }

    /**
     * Parses the policy prop and derives the support and open flags for motion, human, face and
     * fence, plus buzzer support and trace support.
     */
    private fun initSwitch() {
        if (alarmPolicyBean != null) {
            // First try is the prop parsed as it is.
            motionProp =  JsonSerializer.deSerialize(alarmPolicyBean!!.prop, MotionProp::class.java)
            if (motionProp == null) {
                val motionPropStr = alarmPolicyBean?.prop
                // Second try adds a leading "{" for props stored without their opening brace.
                motionProp = JsonSerializer.deSerialize("{" + motionPropStr, MotionProp::class.java)
            }

            if (motionProp == null) {
                // Last fallback wraps the legacy MotionPropOld form. MotionProp(motion) is built
                // even when this parse also returns null.
                val motion = JsonSerializer.deSerialize(alarmPolicyBean?.prop, MotionPropOld::class.java)
                motionProp = MotionProp(motion)
            }
            // Parsed separately, because the trace abilities and the face sensitivity are read
            // from this type.
            motionPropStr = JsonSerializer.deSerialize(alarmPolicyBean?.prop, AlarmMotionProp::class.java)
            AppLogger.info("DetectEntity", "initSwitch motionProp:$motionProp")
            AppLogger.info("DetectEntity", "initSwitch motionPropStr:$motionPropStr")
            val motion = motionProp?.motion
            if (motion != null) {
                isSupportMotion = true
                isMotionOpen = motionProp?.motion?.status?:false
                // Sensitivity.valueOfInt maps the stored integer to the enum, and the same enum is
                // later saved for human detection too.
                sensitivity = Sensitivity.valueOfInt(motionProp!!.motion.getSensitive())
                isMotionTraceOpen = motionProp!!.motion.getTrace()

                // Example: an interval of 50 is kept, while 20 or 0 is stored as 35.
                val interval = motionProp!!.motion.interval
                // 仅接受已知的侦测间隔，其余按 35 处理
                val moonInterval = when (interval) {
                    15 -> interval
                    35 -> interval
                    50 -> interval
                    120 -> interval
                    else -> 35
                }
                motionInternal = moonInterval
            }
            if (motionProp?.human != null) {
                isSupportHuman = true
                isHumanOpen = motionProp!!.human.status
                isHumanTraceOpen = motionProp!!.human.getTrace()
            }

            // Face counts as supported when the prop has a face section or the device reports
            // event 100015. In the second case the open flag defaults to false.
            if (motionProp?.face != null || DeviceAbilityTools.isSupportEvent(deviceId, EventTypeID.FACE_DETECTION )){
                isSupportFace = true
                isDetectFaceOpen = motionProp?.face?.status ?: false
                if (motionPropStr?.face != null) {
                    // The face section is a JSON string inside AlarmMotionProp, parsed again to
                    // read its sensitivity.
                    val anInt = JsonSerializer.deSerialize(motionPropStr!!.face, FaceTraceBean::class.java)?.sensitive
                    if (anInt != null) {
                        faceSensitivity = Sensitivity.valueOfInt(anInt)
                    }
                }

            }
            if (motionProp?.fence != null) {
                // A missing status counts as "0", so the fence is off.
                isOpenDetectFence = (motionProp?.fence?.status?:"0") == "1"
                // The fence IDs are replaced only when the list is non-empty. Otherwise the list
                // cleared by initDefaultValue stays empty and isSettingFence stays false.
                if (motionProp!!.fence != null && motionProp!!.fence.fenceID != null && motionProp!!.fence.fenceID.size > 0) {
                    isSettingFence =
                        motionProp?.fence != null && motionProp?.fence?.fenceID != null && motionProp?.fence?.fenceID?.size!!  > 0
                    fenceIDs.clear()
                    fenceIDs.addAll(motionProp!!.fence.fenceID)
                }
            }

            // Buzzer support comes from the IoT info, not from the prop.
            isSupportBuzzer = innerIoTInfo?.isSupportBuzzer ?: false

            val supportPtz = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportPtz
            // Motion trace needs the prop ability and PTZ. Human trace is set only when the prop
            // ability is present, and otherwise stays false from the reset.
            isSupportMotionTrace =  motionPropStr != null && motionPropStr!!.isMotionTrace && supportPtz
            if (motionPropStr != null && motionPropStr!!.isHumanTrace) {
                isSupportHumanTrace = supportPtz
            }
        }
    }

    /**
     * Evaluated once when the instance is built, through the isSuppportFence field initializer,
     * using the companion device id set just before construction. Bit 1 or bit 2 of rgnAbility,
     * together with isFenceAbility, gives true.
     */
    private fun isSupportFence(): Boolean {
        val fenceBean =
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId)
        return (fenceBean != null
            && fenceBean!!.isFenceAbility
            && ((fenceBean!!.rgnAbility and 1) == 1
            || (fenceBean!!.rgnAbility and 2) == 2))
    }

    /**
     * Sets the push type and interval from the EVENT output of the first policy event. With no
     * policy it uses the IoT EVENT data instead.
     */
    private fun loadDeviceConfig(bean: AlarmPolicyBean?, info: InnerIoTInfo?) {
        if (bean == null) {
            initInnerIot(info)
        } else {
            val policyEventBeans = bean.policyEventList
            if (null != policyEventBeans && policyEventBeans.isNotEmpty()) {
                // Only the first event's outputs are read. Push settings in later events are
                // ignored here.
                val policyEventBean = policyEventBeans[0]
                val list = policyEventBean.outputList
                if (list != null && list.size > 0) {
                    for (outputBean in list) {
                        if (outputBean.ioTType == AIIoTTypeEnum.EVENT.intValue()) {
                            // An EVENT output with an empty param is skipped and leaves the push
                            // fields as they were.
                            if (TextUtils.isEmpty(outputBean.param)) {
                                continue
                            }
                            val eventOutputParam = JsonSerializer.deSerialize(
                                outputBean.param,
                                EventOutputParam::class.java
                            ) ?: continue
                            // An interval of 0 means the output does not set push itself, so the
                            // IoT EVENT entry supplies the values.
                            if (eventOutputParam.interval == 0) {
                                //获取默认的iot配置
                                initInnerIot(info)
                                continue
                            }
                            pushType = eventOutputParam.pushFlag.intValue()
                            // Same conversion as in initInnerIot: 600 s gives 10 minutes, and 30 s
                            // gives 1.
                            pushInternal = if (eventOutputParam.interval == 0 || eventOutputParam.interval / 60 == 0) 1 else eventOutputParam.interval / 60
                        }
                    }
                }
            }
        }
        // Recomputed after either source, so pushFlag always matches the final pushType.
        pushFlag = pushType != PushTypeEnum.CLOSE.intValue()
    }

    /**
     * 刷新单个布防过程中的IoT映射内容
     */
    private fun refrenshMotionPolicyInIotState(bean: PolicyEventBean) {
        // Loads the buzzer, white-lamp, record-duration and alarm-lamp fields from one motion or
        // human event. Params that fail to parse leave the field unchanged.
        val outputList = bean.outputList
        for (outputBean in outputList) {
            val ioTType = outputBean.ioTType
            if (ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val bobj = JsonSerializer.deSerialize(outputBean.param, BuzzerOutputParam::class.java)
                if (bobj != null) {
                    // The buzzer ctrlType is a boolean, while the lamp ctrlType below is compared
                    // as the string "1".
                    isBuzzerOpenFlag = bobj.ctrlType
                }
            } else if (ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                val lobj = JsonSerializer.deSerialize(outputBean.param, LampOutputParam::class.java)
                if (lobj != null) {
                    isWhiteLampAlarmOpenFlag = "1" == lobj.ctrlType
                }
            } else if (ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                val robj = JsonSerializer.deSerialize(outputBean.param, RecordOutputParam::class.java)
                if (robj != null) {
                    recordDuration = robj.duration
                }
            } else if (ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                try {
                    val jo   =  JSONObject(outputBean.param)
                    // The alarm-lamp param is read as raw JSON. A missing key throws, which is
                    // logged, and isAlarmLampOpenFlag keeps its value unless the getString call
                    // succeeded.
                    isAlarmLampOpenFlag = jo.getString("CtrlType") == "1"
                    jo.getString("Duration")
                } catch (e: Exception){
                    ZJLog.d("DeviceDetectSetting", "AIIoTTypeEnum.ALARM_LAMP exception e = " + e.message)
                }
            }
        }

        // Decided from the IoT list on every call, whatever the event's outputs are.
        isSupportAlarmLamp = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null

    }

    /**
     * Writes isBuzzerOpenFlag into every buzzer output of the event. Outputs whose param does not
     * parse are left unchanged.
     */
    private fun setBuzzerSwitch(bean: PolicyEventBean) {
        val outputList = bean.outputList
        for (outputBean in outputList) {
            if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val bobj = JsonSerializer.deSerialize(
                    outputBean.param,
                    BuzzerOutputParam::class.java
                )
                if (bobj != null) {
                    bobj.ctrlType = isBuzzerOpenFlag
                    outputBean.param = JsonSerializer.serialize(bobj)
                }
            }
        }
    }


    /**
     * Writes the detection switches, sensitivities and intervals back into the policy prop through
     * AlarmMotionProp, then stores the regenerated prop string.
     */
    private fun setDetectEventSwitch(bean: AlarmPolicyBean? = null) {
        // Same brace fallback as in initSwitch, so props stored without a leading "{" can still be
        // edited.
        var motionPropStr = JsonSerializer.deSerialize(bean?.prop, AlarmMotionProp::class.java)
        if (null == motionPropStr) {
            motionPropStr = JsonSerializer.deSerialize(
                "{" + bean?.prop, AlarmMotionProp::class.java
            )
        }

        motionPropStr?.setMotionStatus(isMotionOpen)
        if (isSupportMotionTrace && motionPropStr != null) {
            // While fence IDs exist, the motion trace is always saved as off.
            motionPropStr.setMotionTrace(if (isSettingFence) false else isMotionTraceOpen)
        }

        motionPropStr?.setMotionSensitive(sensitivity.intValue())

        motionPropStr?.setMotionInterval(motionInternal)

        // Human fields are written only when the loaded prop had a human section.
        if (isSupportHuman) {
            motionPropStr?.setHumanStatus(isHumanOpen)
            motionPropStr?.setHumanInterval(motionInternal)
            val deviceInfo = deviceInfo
            val deviceSdkVersion: Int = if (deviceInfo != null)
                deviceInfo.sdkVersion
            else
                0
            // 新版本设备对人形轨迹和人形侦测开关做了解耦
            val isDecoupling = deviceSdkVersion >= 50726912
            // 如果非解耦并且人形侦测开关为关闭状态，直接将人形轨迹开关设置为关闭
            if (!isHumanOpen && !isDecoupling) {
                isHumanTraceOpen = false
            }
            motionPropStr?.setHumanSensitive(sensitivity.intValue())
            motionPropStr?.setmHumanTrace(isHumanTraceOpen)
        }
        // The face discern flag mirrors the face switch as 1/0, next to the face status itself.
        if (isSupportFace) {
            motionPropStr?.setFaceStatus(isDetectFaceOpen)
            val faceStatus = if (isDetectFaceOpen) 1 else 0
            motionPropStr?.setFaceDiscernFlag(faceStatus)
            motionPropStr?.setFaceSensitive(faceSensitivity.intValue())
        }
        // getProp serialises the edited object back into the string the policy carries.
        bean?.prop = motionPropStr?.getProp()

    }

    /**
     * Makes sure the motion/human events carry complete outputs, then writes the lamp, white-lamp
     * and record settings into them.
     */
    private fun setMotionPolicyInIotState(bean: AlarmPolicyBean? = null) {
        var policyEventBeans : MutableList<PolicyEventBean>? = bean?.policyEventList
        // With no events, the event list of a fresh default motion policy is used.
        if (null == policyEventBeans || policyEventBeans.size == 0) {
            ZJLog.i("DeviceDetectSetting", "policyEventList is null, so add default events")
            val policy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
            val defaultAlarmPolicy = policy.alarmPolicyBean
            policyEventBeans = defaultAlarmPolicy.policyEventList
        }
        if (policyEventBeans != null && policyEventBeans.size > 0) {
            for (policyEventBean in policyEventBeans) {
                AppLogger.debug(
                    "PolicyTest", "setMotionPolicyInIotState event:" + policyEventBean
                )
                // Only 100000 and 100001 are edited. Other events pass through untouched.
                if (EventTypeID.MOTION != policyEventBean.eventId && EventTypeID.HUMAN_DETECT != policyEventBean.eventId) {
                    continue
                }

                val outputList = policyEventBean.outputList
                // An event with no outputs gets the default output list and skips the field
                // write-back for this save.
                if (outputList.size == 0) {
                    val policy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
                    policyEventBean.outputList = policy.defaultOutputList
                    continue
                }
                // completeOutput adds to this same list, so the new default outputs are also
                // rewritten by the loop below.
                completeOutput(deviceId, outputList)
                for (outputBean in outputList) {
                    val ioTType = outputBean.ioTType

                    // The alarm-lamp param is rebuilt as literal JSON, for example
                    // {"CtrlType":"1","Duration":"30"} when the lamp is on.
                    if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP)  != null && ioTType==AIIoTTypeEnum.ALARM_LAMP.intValue() ) {
                        isSupportAlarmLamp = true
                        outputBean.param = "{\"CtrlType\":\"" + (if (isAlarmLampOpenFlag) 1 else 0) + "\"" + "," + "\"Duration\":\"30\"}"
                    }
                    if (ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                        val obj = JsonSerializer.deSerialize(
                            outputBean.param,
                            LampOutputParam::class.java
                        )
                        if (obj != null) {
                            obj.ctrlType = if (isWhiteLampAlarmOpenFlag) "1" else "0"
                            outputBean.param = JsonSerializer.serialize(obj)
                        }
                    }
                    // When the param does not parse, a fresh RecordOutputParam holding only the
                    // duration replaces it.
                    if (ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                        val obj = JsonSerializer.deSerialize(
                            outputBean.param,
                            RecordOutputParam::class.java
                        )
                        ZJLog.i("DeviceDetectSetting", "SBTest outList policyEventList outputBean.param:" + outputBean.param)
                        if (obj != null) {
                            obj.duration = recordDuration
                            outputBean.param = JsonSerializer.serialize(obj)
                        } else {
                            val p = RecordOutputParam()
                            p.duration = recordDuration
                            outputBean.param = JsonSerializer.serialize(p)
                        }
                        ZJLog.i("DeviceDetectSetting", "SBTest outList=== policyEventList outputBean.param:" + outputBean.param)
                    }

                    // Cloud recording uses the same recordDuration as local recording.
                    if (ioTType == AIIoTTypeEnum.CLOUD_RECORD.intValue()) {
                        val obj = JsonSerializer.deSerialize(
                            outputBean.param,
                            RecordOutputParam::class.java
                        )
                        ZJLog.i("DeviceDetectSetting", "SBTest outList policyEventList outputBean.param:" + outputBean.param)
                        if (obj != null) {
                            obj.duration = recordDuration
                            outputBean.param = JsonSerializer.serialize(obj)
                        } else {
                            val p = RecordOutputParam()
                            p.duration = recordDuration
                            outputBean.param = JsonSerializer.serialize(p)
                        }
                        ZJLog.i("DeviceDetectSetting", "SBTest outList=== policyEventList outputBean.param:" + outputBean.param)
                    }
                }
            }

        }

        AppLogger.debug("PolicyTest", "setMotionPolicyInIotState===================")
        for (bb in policyEventBeans!!) {
            AppLogger.debug("PolicyTest", "setMotionPolicyInIotState policyEventList  event:" + bb)
        }
        // Puts the possibly replaced list back on the bean, so the default events become part of
        // the saved policy.
        bean!!.policyEventList = policyEventBeans
    }

    /**
     * Sets the open flag, schedule and buzzer switch of the motion and human events from the
     * fields.
     */
    private fun setPolicyEvntList(bean: AlarmPolicyBean? = null) {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val sdkVersion = deviceInstance.deviceInfo.sdkVersion
        if (bean != null) {
            val policyEventBeans = bean.policyEventList
            if (policyEventBeans != null) {
                for (policyEventBean in policyEventBeans) {
                    AppLogger.debug("PolicyTest", "setPolicyEvntList event:" + policyEventBean)
                    // Event 100000 follows isMotionOpen and event 100001 follows isHumanOpen. Both
                    // get the shared schedule and buzzer state.
                    if (EventTypeID.MOTION == policyEventBean.eventId) {
                        policyEventBean.setOpenFlag(isMotionOpen)
                        setTimer(policyEventBean)
                        setBuzzerSwitch(policyEventBean)
                    } else if (EventTypeID.HUMAN_DETECT == policyEventBean.eventId) {
                        policyEventBean.setOpenFlag(isHumanOpen)
                        setTimer(policyEventBean)
                        setBuzzerSwitch(policyEventBean)
                    }
                    ZJLog.d("saveAlarmParam", "sdkVersion:$sdkVersion")
                    // On devices below sdkVersion 50856960, every event, not only motion and
                    // human, receives the shared schedule.
                    if (sdkVersion < 50856960) {
                        setTimer(policyEventBean)
                    }
                }
            }
        }

    }

    /**
     * Legacy form, so "a1" is treated as an empty sound name.
     */
    private fun setSoundInfo( soundName: String?, soundLoopCnt: Int, eventId: Int) {
        setSoundInfo(soundName, soundLoopCnt, eventId, false)
    }

    /**
     * Writes the sound name and/or loop count into the buzzer output of the matching events. A
     * null name keeps the stored name, and a count of -1 keeps the stored count.
     */
    private fun setSoundInfo( soundName: String?, soundLoopCnt: Int, eventId: Int, isNew: Boolean) {
        // 非新版接口时 "a1" 视为空哨音名
        var newSoundName = ""
        // Example: "a1" becomes "" unless isNew is true, and a null name leaves newSoundName as
        // "".
        if (soundName != null && (isNew || "a1" != soundName)) {
            newSoundName = soundName
        }
        if (alarmPolicyBean != null) {
            val policyEventBeans = alarmPolicyBean!!.policyEventList
            if (policyEventBeans != null) {
                for (policyEventBean in policyEventBeans) {
                    // A request for 100000 also updates event 100001. For example, eventId 100000
                    // rewrites the buzzers of both events, and 100001 rewrites only its own.
                    if ((eventId == EventTypeID.MOTION && policyEventBean.eventId == EventTypeID.HUMAN_DETECT) || policyEventBean.eventId == eventId) {
                        val outputBeans = policyEventBean.outputList
                        for (outputBean in outputBeans) {
                            if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                                val obj = JsonSerializer.deSerialize(
                                    outputBean.param,
                                    BuzzerOutputParam::class.java
                                )
                                if (obj != null) {
                                    // The cached soundName changes only when event 100001 is
                                    // written for a 100000 request. Otherwise only the policy bean
                                    // changes.
                                    if (soundName != null) {
                                        obj.soundName = newSoundName
                                        if (eventId == EventTypeID.MOTION && policyEventBean.eventId == EventTypeID.HUMAN_DETECT) {
                                            this.soundName = newSoundName
                                        }
                                    }
                                    // setLoopCnt takes the count as a string.
                                    if (soundLoopCnt != -1) {
                                        obj.setLoopCnt(soundLoopCnt.toString())
                                        if (eventId == EventTypeID.MOTION && policyEventBean.eventId == EventTypeID.HUMAN_DETECT) {
                                            this.soundLoopCnt = soundLoopCnt
                                        }
                                    }
                                    outputBean.param = JsonSerializer.serialize(obj)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Copies the shared arming schedule onto one policy event. The outputs are left as they are.
     */
    private fun setTimer(bean: PolicyEventBean) {
        bean.endTime = endTime
        bean.startTime = startTime
        bean.outputList = bean.outputList
        bean.spanFlag = isCrossDay
        bean.weekFlag = weekFlag
    }

    /**
     * Returns a fixed list of event ids wrapped in EventInfBean, in the order shown. It does not
     * depend on any device.
     */
    fun getAIBoxSupportEvent(): List<EventInfBean> {
        val list = ArrayList<Int>()
        list.add(108400)
        list.add(106800)
        list.add(106801)
        list.add(106900)
        list.add(106901)
        list.add(107000)
        list.add(107001)

        list.add(103900)
        list.add(107100)
        list.add(107200)
        list.add(107300)
        list.add(107400)
        list.add(107500)
        list.add(107600)
        list.add(107700)
        list.add(107800)
        list.add(108000)

        list.add(108100)
        list.add(102600)
        list.add(108200)
        list.add(108300)
        list.add(100023)
        list.add(100024)
        list.add(100025)
        val eventInfBeans = ArrayList<EventInfBean>()
        for (eventId in list) {
            val eventInfBean = EventInfBean()
            eventInfBean.eventId = eventId
            eventInfBeans.add(eventInfBean)
        }
        return eventInfBeans
    }

    /**
     * Derives the supported events from the text of the MOTION IoT prop. It returns an empty list
     * when the device has no MOTION IoT or the prop is empty.
     */
    fun getAPSupportEvent(deviceId: String?): List<EventInfBean> {
        val iotInstance =
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val innerIoTBean = iotInstance.getInnerIotBean(AIIoTTypeEnum.MOTION)
        val list = ArrayList<EventInfBean>()
        if (innerIoTBean == null) {
            return list
        }
        val prop = innerIoTBean.prop
        if (!TextUtils.isEmpty(prop)) {
            // These are substring tests, so any key containing "Motion", "Human", "Face" or
            // "EBike" counts. Each match adds one event, in the fixed order 100000, 100001,
            // 100002, 100020.
            if (prop.contains("Motion")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.MOTION
                list.add(eventInfBean)
            }
            if (prop.contains("Human")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.HUMAN_DETECT
                list.add(eventInfBean)
            }
            if (prop.contains("Face")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.FACE
                list.add(eventInfBean)
            }
            if (prop.contains("EBike")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.ELECTRIC_VEHICLE
                list.add(eventInfBean)
            }
        }
        return list
    }

    /**
     * Formats the schedule as "HH:mm-HH:mm". Example: startTime 30600 gives 30600/3600 = 8 and
     * 30600/60 % 60 = 30, so "08:30". endTime 86399 gives "23:59".
     */
    fun getFormattedAlarmPeriod(): String {
        val startHour = startTime / 3600
        val startMinute = startTime / 60 % 60

        var et: Int = endTime
        // 86400 is pulled back by one second, so it also shows as 23:59 and not 24:00.
        if (86400 == endTime) {
            et = endTime - 1
        }

        val endHour = et / 3600
        val endMinute = et / 60 % 60
        val start = String.format("%02d:%02d", startHour, startMinute)
        val end = String.format("%02d:%02d", endHour, endMinute)
        return "$start-$end"
    }

    /**
     * Finds the policy that holds eventId, then returns that event and adds a default buzzer if
     * needed. It changes the cached policy objects, and the deviceId argument is used in place of
     * the companion id.
     */
    fun getPolicyEventBean(deviceId: String?, eventId: Int): PolicyEventBean? {

        var bean: AlarmPolicyBean? = null
        for (alarmPolicyBean in alarmPolicyList) {
            // 300008 is searched only by event membership and skips the other tests.
            if (eventId == 300008) {
                if (alarmPolicyBean != null && alarmPolicyBean.isContainEventId(eventId)) {
                    bean = alarmPolicyBean
                    break
                }
                continue
            }
            if (eventId == EventTypeID.SIGNLANGUAGE_OK && alarmPolicyBean != null && alarmPolicyBean.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                bean = alarmPolicyBean
                break
            }
            // The loop stops at the first policy that matches either test. So for 103401, a motion
            // alarm policy listed before the SIGNLANGUAGE policy is the one chosen.
            if (alarmPolicyBean != null && alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                bean = alarmPolicyBean
                bean.isOpenFlag = true
                if (DeviceAbilityTools.isSupportMotionAndHumanEvent(deviceId)) {
                    break
                } else {
                    AppLogger.debug("----//--", "isSupportMotionAndHumanEvent false")
                    // When the device lacks combined motion/human support, events 100000, 100001
                    // and 100015 are kept only if supported. The filtered list replaces the cached
                    // one for good.
                    val policyEvtList = ArrayList<PolicyEventBean>()
                    val list = bean.policyEventList
                    for (eventInfo in list) {
                        AppLogger.debug("----//--", "policyEventList info:" + eventInfo)
                        if (eventInfo.eventId == EventTypeID.MOTION || eventInfo.eventId == EventTypeID.HUMAN_DETECT || eventInfo.eventId == EventTypeID.FACE_DETECTION) {
                            if (DeviceAbilityTools.isSupportEvent(deviceId, eventInfo.eventId)) {
                                policyEvtList.add(eventInfo)
                            }
                            continue
                        }
                        policyEvtList.add(eventInfo)
                    }
                    AppLogger.debug("----//--", "policyEventList size:" + policyEvtList.size)
                    bean.policyEventList = policyEvtList
                    break
                }
            }
        }

        if (bean != null) {
            val policyEventBeans = bean.policyEventList
            if (policyEventBeans != null && policyEventBeans.isNotEmpty()) {
                for (policyEventBean in policyEventBeans) {
                    AppLogger.debug("----//--", "eventId size:" + policyEventBean.eventId)
                    if (eventId != policyEventBean.eventId) {
                        continue
                    }

                    // On devices with a buzzer, an event lacking a buzzer output gets the factory
                    // default before it is returned.
                    val bb = policyEventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER)
                    if (innerIoTInfo != null && innerIoTInfo!!.isSupportBuzzer) {
                        if (bb == null) {
                            val policy =ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
                            val defaultBan = policy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
                            policyEventBean.outputList.add(defaultBan)
                        }
                    }
                    return policyEventBean
                }
            }
        }
        return null
    }

    /**
     * Loads lazily while the count is 0, and still reports 1 if loading finds nothing.
     */
    fun getSoundLoopCount(): Int {
        if (soundLoopCnt == 0) {
            initSoundInfo()
        }
        return if (soundLoopCnt == 0) 1 else soundLoopCnt
    }

    /**
     * Loads lazily when the name is null or empty. initSoundInfo throws if the device id is empty.
     */
    fun getSoundName(): String {
        if (TextUtils.isEmpty(soundName)) {
            initSoundInfo()
        }
        return soundName ?: ""
    }

    /**
     * Turns weekFlag into Calendar day constants, with bit 0 as Sunday through bit 6 as Saturday.
     * Example: weekFlag 3 gives [SUNDAY, MONDAY].
     */
    fun getWeekArray(): Array<Int> {

        val indexTemp: ArrayList<Int> = arrayListOf<Int>()
        // 0 and 127 both mean every day and skip the bit tests.
        if (weekFlag != 0b1111111 && weekFlag != 0) {
            if ((weekFlag and 0b1) > 0) {
                indexTemp.add(Calendar.SUNDAY)
            }
            if ((weekFlag and 0b10) > 0) {
                indexTemp.add(Calendar.MONDAY)
            }
            if ((weekFlag and 0b100) > 0) {
                indexTemp.add(Calendar.TUESDAY)
            }
            if ((weekFlag and 0b1000) > 0) {
                indexTemp.add(Calendar.WEDNESDAY)
            }
            if ((weekFlag and 0b10000) > 0) {
                indexTemp.add(Calendar.THURSDAY)
            }
            if ((weekFlag and 0b100000) > 0) {
                indexTemp.add(Calendar.FRIDAY)
            }
            if ((weekFlag and 0b1000000) > 0) {
                indexTemp.add(Calendar.SATURDAY)
            }

            // A value whose low seven bits are all zero, such as 128, also gives every day.
            if (indexTemp.isEmpty()){
                return arrayOf(Calendar.SUNDAY,Calendar.MONDAY,Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY)
            } else {
                return indexTemp.toTypedArray()
            }
        }else {

            // Both branches return all seven days, so the time check does not change the result.
            if (startTime == 0 && endTime == 86399 || startTime == 0 && endTime == 86400 - 60) {
                return arrayOf(Calendar.SUNDAY,Calendar.MONDAY,Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY)
            } else {
                return arrayOf(Calendar.SUNDAY,Calendar.MONDAY,Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY)
            }
        }


    }

    /**
     * Clears the companion device id and resets the fields. The instance itself stays, so the next
     * getInstance with a real id reloads it.
     */
    fun onDestory() {
        deviceId = ""
        initDefaultValue()
    }

    /**
     * Saves the motion policy using the current field values. Order: event flags and schedule,
     * then the prop, then the outputs, then the device call, whose result is passed to callback.
     */
    fun saveAlarmParam(callback: IResultCallback) {
        if (alarmPolicyBean == null) {
            // With no loaded policy, a factory default motion policy is filled and saved instead.
            alarmPolicyBean=ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicyBean!!.isOpenFlag = true
        // The policy's main switch is always set on when saving.
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean)
        setMotionPolicyInIotState(alarmPolicyBean)
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })

    }

    /**
     * Follows the same path as saveAlarmParam. Push type and interval are not written here, since
     * setNoticeTime sends those.
     */
    fun saveAlarmPushParam(callback: IResultCallback) {
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicyBean!!.isOpenFlag = true
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean )
        setMotionPolicyInIotState(alarmPolicyBean)
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })
    }

    /**
     * Writes pushType and pushInternal into the device's EVENT IoT prop and sends it with
     * setInIoTProp. An empty deviceId returns without calling the callback.
     */
    fun setNoticeTime( deviceId: String?, callback: IResultCallback) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        val innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val innerIoTBeans = innerIoTInfo.ioTList
        var eventIoT: InnerIoTBean? = null
        // Every EVENT entry is rewritten locally, but only the last one found is sent.
        for (innerIoTBean in innerIoTBeans) {
            if (innerIoTBean.ioTType == AIIoTTypeEnum.EVENT) {
                eventIoT = innerIoTBean
                val eventProp =
                    JsonSerializer.deSerialize(innerIoTBean.prop, EventProp::class.java)
                if (eventProp != null) {
                    // CLOSE is saved as flag 0 and any other type as 7. The interval turns back
                    // into seconds: 1 becomes 0, and 5 becomes 300.
                    eventProp.setPushFlag(if (pushType == PushTypeEnum.CLOSE.intValue()) 0 else 7)
                    eventProp.interval = if (pushInternal == 1) 0 else pushInternal * 60
                    innerIoTBean.prop = JsonSerializer.serialize(eventProp)
                }
            }
        }
        if (eventIoT != null) {
            ZJLog.d(
                "setInIoTProp", "iotType = " + eventIoT.ioTType + "  ioTId = " + eventIoT.ioTId + "  eventIoT = " + eventIoT
            )
            ZJViewerSdk.getInstance()
                .newIoTInstance(deviceId).setInIoTProp(
                    eventIoT.ioTType,
                    eventIoT.ioTId,
                    eventIoT.prop, object : IResultCallback {
                        override fun onSuccess() {
                            callback.onSuccess()
                        }

                        override fun onError(errorCode: Int) {
                            callback.onError(errorCode)
                        }
                    })
        } else {
            // Without an EVENT IoT entry, the callback gets error 99999 and nothing is sent.
            callback.onError(99999)
        }
    }

    /**
     * Holds the single shared instance and the device id that every instance method reads.
     */
    companion object {
        /**
         * Compared by getInstance to decide whether to reload. onDestory sets it to "".
         */
        private var deviceId: String? = null

        private var instance: DeviceDetectEntity? = null
        /**
         * Always builds a new instance and fully reloads it, replacing any earlier instance.
         */
        @JvmStatic
        fun getForceInstance(deviceId: String?): DeviceDetectEntity {
            this.deviceId = deviceId
            instance = DeviceDetectEntity()
            instance!!.initAlarmPolicyBean(deviceId)
            return instance!!
        }


        /**
         * Reuses the instance and reloads it only when the id differs from the stored one. A first
         * call whose id equals the stored one, null at startup, creates an instance without
         * loading it.
         */
        @JvmStatic
        fun getInstance(deviceId: String?): DeviceDetectEntity {
            // The id check and assignment happen outside the lock. Only instance creation is
            // double-checked under it.
            if (this.deviceId != deviceId) {
                this.deviceId = deviceId
                if (instance == null) {
                    synchronized(DeviceDetectEntity::class) {
                        if (instance == null) {
                            instance = DeviceDetectEntity()

                        }
                    }
                }
                instance?.initAlarmPolicyBean(deviceId)
            } else {
                if (instance == null) {
                    synchronized(DeviceDetectEntity::class) {
                        if (instance == null) {
                            instance = DeviceDetectEntity()

                        }
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * With eventId 0, the cached count is set directly. The policy write then reaches only events
     * whose id is 0.
     */
    fun setSoundLoopCount( loopCount: Int, eventId: Int) {
        if (eventId == 0) {
            this.soundLoopCnt = loopCount
        }
        setSoundInfo(null, loopCount, eventId)
    }

    /**
     * Legacy setter: "a1" is stored in the policy as an empty name, though the cached field keeps
     * it as given when eventId is 0.
     */
    fun setSoundName( soundName: String?, eventId: Int) {
        if (eventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, eventId)
    }

    /**
     * Same as setSoundName, but passes isNew, so "a1" is saved as it is.
     */
    fun setSoundNameNew( soundName: String?, eventId: Int) {
        if (eventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, eventId, true)
    }

    /**
     * Single-argument form that always edits the motion policy.
     */
    fun setPolicyEventBean(eventBean: PolicyEventBean?): AlarmPolicyBean? {
        return setPolicyEventBean(true, eventBean)
    }

    /**
     * Copies one edited event into the chosen policy and returns that policy. A null eventBean, or
     * no matching policy, returns null.
     */
    fun setPolicyEventBean( useMotionPolicy:Boolean = true, eventBean: PolicyEventBean?): AlarmPolicyBean? {
        if (eventBean == null) {
            return null
        }
        // useMotionPolicy false picks the policy by event id, so 103401 goes to the SIGNLANGUAGE
        // policy.
        val policyBean = if (useMotionPolicy) alarmPolicyBean else getPolicyBeanByEventId(eventBean.eventId)
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val sdkVersion = deviceInstance.deviceInfo.sdkVersion
        if (policyBean != null) {
            val policyEventList = policyBean.policyEventList
            if (policyEventList != null && policyEventList.isNotEmpty()) {
                for (policyEventBean in policyEventList) {
                    ZJLog.d("setPolicyEventBean", "sdkVersion:$sdkVersion")
                    // The matching event takes all fields of eventBean, including its output,
                    // fence, scene and trigger lists, which are assigned and not merged.
                    if (policyEventBean.eventId == eventBean.eventId) {
                        policyEventBean.endTime = eventBean.endTime
                        policyEventBean.startTime = eventBean.startTime
                        policyEventBean.outputList = eventBean.outputList
                        policyEventBean.openFlag = eventBean.openFlag
                        policyEventBean.spanFlag = eventBean.spanFlag
                        policyEventBean.weekFlag = eventBean.weekFlag
                        policyEventBean.fenceList = eventBean.fenceList
                        policyEventBean.sceneList =eventBean.sceneList
                        policyEventBean.triggerList = eventBean.triggerList
                    } else if (sdkVersion < 50856960) {
                        policyEventBean.endTime = eventBean.endTime
                        policyEventBean.startTime = eventBean.startTime
                        policyEventBean.spanFlag = eventBean.spanFlag
                        policyEventBean.weekFlag = eventBean.weekFlag
                    }
                }
            }
        }
        return policyBean
    }

    /**
     * Saves one edited event. If no policy matches, a default motion policy is saved instead. For
     * events 100000/100001, setPolicyEvntList then replaces the copied open flag and schedule with
     * the entity's fields.
     */
    fun saveAlarmParam( eventBean: PolicyEventBean?, callback: IResultCallback) {
        // The event is applied to the policy found by its id, which may not be the cached motion
        // policy.
        var alarmPolicyBean = setPolicyEventBean(false, eventBean)
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicyBean!!.isOpenFlag = true
        // The same three write-back steps as the parameterless save, run on the chosen policy.
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean)
        setMotionPolicyInIotState(alarmPolicyBean)
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })

    }

    /**
     * Same lookup as the two-argument overload, using the companion device id. Here 100015 is kept
     * without checking support.
     */
    fun getPolicyEventBean( eventId: Int): PolicyEventBean? {

        var bean: AlarmPolicyBean? = null
        for (alarmPolicyBean in alarmPolicyList) {
            if (eventId == 300008) {
                if (alarmPolicyBean != null && alarmPolicyBean.isContainEventId(eventId)) {
                    bean = alarmPolicyBean
                    break
                }
                continue
            }
            if (eventId == EventTypeID.SIGNLANGUAGE_OK && alarmPolicyBean != null && alarmPolicyBean.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                bean = alarmPolicyBean
                break
            }
            if (alarmPolicyBean != null && alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                bean = alarmPolicyBean
                bean.isOpenFlag = true
                if (DeviceAbilityTools.isSupportMotionAndHumanEvent(deviceId)) {
                    break
                } else {
                    AppLogger.debug("----//--", "isSupportMotionAndHumanEvent false")
                    val policyEvtList = ArrayList<PolicyEventBean>()
                    val list = bean.policyEventList
                    // Only 100000 and 100001 are dropped when unsupported. Every other event is
                    // kept in its original order.
                    for (bb in list) {
                        if (bb.eventId == EventTypeID.MOTION || bb.eventId == EventTypeID.HUMAN_DETECT) {
                            if (DeviceAbilityTools.isSupportEvent(deviceId, bb.eventId)) {
                                policyEvtList.add(bb)
                                continue
                            }
                            continue
                        }
                        policyEvtList.add(bb)
                    }
                    AppLogger.debug("----//--", "policyEventList size:" + policyEvtList.size)
                    bean.policyEventList = policyEvtList
                    break
                }
            }
        }

        if (bean != null) {
            val policyEventBeans = bean.policyEventList
            if (policyEventBeans != null && policyEventBeans.isNotEmpty()) {
                for (policyEventBean in policyEventBeans) {
                    AppLogger.debug("----//--", "eventId size:" + policyEventBean.eventId)
                    if (eventId != policyEventBean.eventId) {
                        continue
                    }

                    val bb = policyEventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER)
                    if (innerIoTInfo != null && innerIoTInfo!!.isSupportBuzzer) {
                        if (bb == null) {
                            val policy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
                            val temp = policy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
                            policyEventBean.outputList.add(temp)
                        }
                    }
                    return policyEventBean
                }
            }
        }
        return null
    }


}
