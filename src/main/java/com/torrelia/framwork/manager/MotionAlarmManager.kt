/*
 * Holds the editable motion-alarm settings for one device at a time and turns them back into an
 * SDK alarm policy. loadDevice pulls device, IoT, AI and policy info from ZJViewerSdk, picks the
 * default motion policy and unpacks its events, output params and prop JSON into flat fields.
 * Screens then read and change those fields through the getters and setters. saveAlarmPolicy packs
 * the fields back into the policy's events, outputs and prop, sends it with setAlarmPolicy and
 * updates the cached policy list on success. One shared instance serves every caller, so
 * loadDevice must run for the current device before fields are read or saved.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.PromptToneBean
import com.torrelia.framwork.bean.output.BuzzerOutputParam
import com.torrelia.framwork.bean.output.LampOutputParam
import com.torrelia.framwork.bean.output.RecordOutputParam
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.bean.prop.MotionPropOld
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.StringUtils
import org.json.JSONObject
import org.litepal.LitePal

/**
 * The no-arg constructor leaves every setting at its default and loads no device. Callers of
 * getInstance must call loadDevice themselves; only the deviceId constructor loads on creation.
 */
class MotionAlarmManager() {

    private val tag = MotionAlarmManager::class.java.simpleName

    /**
     * Policies last fetched from the SDK for deviceId. loadDevice, hasMotionPolicy and
     * getEventBean refetch it, and saveAlarmPolicy patches it after a successful upload.
     */
    private var alarmPolicies: MutableList<AlarmPolicyBean>? = null
    /**
     * The policy being edited: the MOTION IoT policy carrying the default MOTION_ALARM id, or a
     * factory default when none exists or its prop is null.
     */
    private var alarmPolicy: AlarmPolicyBean? = null
    /**
     * Parsed from alarmPolicy.prop, with a fallback to the older MotionPropOld layout. It feeds
     * the supported and status flags, while alarmMotionProp is a second parse of the same JSON
     * used for writing.
     */
    private var motionProp: MotionProp?
    private var alarmMotionProp: AlarmMotionProp? = null // almr中的prop
    private var device: DeviceBean? = null
    private var innerIoTInfo: InnerIoTInfo? = null
    private var aiInfo: AIInfoBean? = null
    private var deviceId: String? = null

    /**
     * Each *Supported flag comes from the presence of a sub-object in the prop or from device
     * abilities. Each *Status flag is the user's on/off choice for that detector.
     */
    private var motionSupported = false// 只支持是否支持检测
    private var humanSupported = false// 人体检测
    private var faceSupported = false// 人脸检测
    private var buzzerSupported = false
    private var eBikeSupported = false// 电动车检测
    private var ptzHumanTrace = false//人形跟踪
    private var fenceSupported = false//围栏检测

    private var humanStatus = false
    private var humanTrace = false
    private var eBikeStatus = false
    private var faceStatus = false
    private var fenceStatus = false
    private var alarmLampOn = false
    private var alarmLampSupported = false
    private var motionTraceSupported = false
    private var motionTrace = false //motion_trace 运动跟踪
    private var fenceHasIds = false //是围栏移动侦测
    /**
     * Record length written into the RECORD output's Duration. It is 30 after init or reset unless
     * a RECORD output overrides it.
     */
    private var duration = 0
    private var buzzerOn = false // 蜂鸣器开关
    private var lampOn = false //警示灯
    private var motionStatus = false // 移动检测
    /**
     * startTime and endTime are seconds from midnight (getTimeRangeText splits them by 3600 and
     * 60), so 86399 means 23:59:59.
     */
    private var startTime = 0
    private var endTime = 0
    /**
     * Weekday bitmask: 1 is Monday through 64 Sunday, as read in getScheduleText. 127 sets all
     * seven bits.
     */
    private var weekFlag = 0
    private var scheduleText = ""
    /**
     * Set when the schedule ends on the following day. getTimeRangeText then appends the next-day
     * tip.
     */
    private var spanNextDay = false
    /**
     * Only saveFaceSensitivity stores a request here, so cancelTask cancels just that upload.
     */
    private var task: ITask? = null
    /**
     * In initAlarmSetting these take the open flags of the BIRD_DETECTION, BIRD_RECOGNITION and
     * SQUIRREL_DETECTION events respectively.
     */
    private var eventOpen1 = false
    private var eventOpen2 = false
    private var eventOpen3 = false
    private var alarmOpen = false
    /**
     * Weekday labels are resolved once, when the instance is built, from the application's
     * resources at that moment.
     */
    private val everydayText = BaseApplication.getInstance().getString(R.string.motion_setting_dayly_schedule_everyday_text)
    private val monText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_mon)
    private val tueText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_tue)
    private val wedText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_wed)
    private val thuText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_thu)
    private val friText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_fri)
    private val satText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sat)
    private val sunText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sun)
    private var fenceIds: MutableList<Int> = mutableListOf()
    private var motionSensitivity = Sensitivity.LOW
    private var faceSensitivity = Sensitivity.LOW
    private var eBikeSensitivity = Sensitivity.LOW
    /**
     * Rewrites each output's param JSON from the current fields and returns the same list object.
     * BUZZER gets the on/off flag, loop count and possibly a new sound name. ALARM_LAMP is rebuilt
     * as a fixed 30-second JSON, INNER_LAMP gets the lamp flag and RECORD gets duration.
     */
    private fun applyOutputParams(outputs: List<OutputBean>): List<OutputBean> {
        for (output in outputs) {
            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val buzzer = JsonSerializer.fromJson(output.param, BuzzerOutputParam::class.java)
                if (buzzer != null) {
                    buzzer.ctrlType = if (buzzerOn) "1" else "0"
                    // getLoopCount turns a stored count of 0 into 1, so the buzzer is never given
                    // a loop count of zero.
                    buzzer.setLoopCnt(getLoopCount(BaseApplication.getInstance(), deviceId ?: "").toString())
                    val name = AlarmSoundManager.getInstance(BaseApplication.getInstance(), deviceId).currentSoulName
                    // A sound name is copied only if it is one of the built-in names or matches
                    // the fileName of a PromptToneBean stored for the current account. Any other
                    // name leaves the buzzer's existing soundName in place.
                    if (name != null && name != buzzer.soundName) {
                        val oldSounds = LitePal.where("account = ?", EasySP.getInstance(BaseApplication.getInstance()).getString("account"))
                            .find(PromptToneBean::class.java)
                        if (("" == name || "b1" == name || "c1" == name)) {
                            buzzer.soundName = name
                        } else {
                            for (oldSound in oldSounds) {
                                if (name == oldSound.fileName) {
                                    buzzer.soundName = oldSound.fileName
                                }
                            }
                        }

                    }
                    output.param = JsonSerializer.toJson(buzzer)
                }
            }
            // The lamp param is rewritten only when the device's inner IoT info lists an
            // ALARM_LAMP. A match also marks the lamp as supported.
            if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null && output.ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                alarmLampSupported = true
                output.param = "{\"CtrlType\":\"" + (if (alarmLampOn) 1 else 0) + "\",\"Duration\":\"30\"}"
            }
            if (output.ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                val lamp = JsonSerializer.fromJson(output.param, LampOutputParam::class.java)
                if (lamp != null) {
                    lamp.ctrlType = if (lampOn) "1" else "0"
                    output.param = JsonSerializer.toJson(lamp)
                }
            }
            if (output.ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                val record = JsonSerializer.fromJson(output.param, RecordOutputParam::class.java)
                if (record != null) {
                    record.setDuration(duration.toString())
                    output.param = JsonSerializer.toJson(record)
                }
            }
        }
        return outputs
    }

    /**
     * Unpacks alarmPolicy into the flat fields. It relies on loadDevice having already set
     * deviceId, device, innerIoTInfo and aiInfo. With no selected policy, nothing changes.
     */
    private fun initAlarmSetting() {
        alarmPolicy?.let {bean->
            val eventList = bean.policyEventList
            if (eventList != null) {
                for (event in eventList) {
                    // Only the MOTION event supplies outputs and the schedule. Any other event id
                    // only sets one of the eventOpen flags.
                    if (event.eventId == EventTypeID.MOTION) { // 100000 移动侦测, 100001 人形侦测, 100002 人脸侦测
                        // 获取 Output 参数
                        parseOutputs(event)
                        // 获取 开始结束时间, 周几响应
                        startTime = event.startTime
                        endTime = event.endTime
                        // An endTime of 0 is read as a whole day. For example, start 0 and end 0
                        // become 0..86399, which getScheduleText shows with the all-day label.
                        if (endTime == 0) {
                            endTime = 86399
                        }
                        weekFlag = event.weekFlag
                        // An empty or out-of-range mask falls back to every day: 0 and 200 both
                        // become 127.
                        if (weekFlag > 127 || weekFlag == 0) {
                            weekFlag = 127
                        }
                        spanNextDay = event.spanFlag
                    } else {
                        when (event.eventId) {
                            EventTypeID.BIRD_DETECTION -> eventOpen1 = event.isOpenFlag()
                            EventTypeID.BIRD_RECOGNITION -> eventOpen2 = event.isOpenFlag()
                            EventTypeID.SQUIRREL_DETECTION -> eventOpen3 = event.isOpenFlag()
                        }
                    }
                }

            }
            alarmOpen = bean.isOpenFlag
            ZJLog.d("inifAlarmSetting", "prop = ${alarmPolicy?.prop}")
            // Without prop JSON the policy is swapped for the SDK's default motion policy. Events
            // were already read from the old bean above, so only the support and status flags come
            // from the default.
            if (alarmPolicy?.prop == null) {
                if (device?.deviceId != null) {
                    val alarmPolicyBean =
                        ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(device!!.deviceId).alarmPolicyBean
                    alarmPolicy = alarmPolicyBean
                }
            }
            alarmPolicy?.let {
                // When the prop does not fit MotionProp, it is parsed as MotionPropOld and
                // converted, so the motionProp!! uses below expect one of the two parses to
                // succeed.
                motionProp = JsonSerializer.fromJson(it.prop, MotionProp::class.java)
                if (motionProp == null) {
                    val old = JsonSerializer.fromJson(alarmPolicy?.prop, MotionPropOld::class.java)
                    motionProp = MotionProp(old)
                }
                alarmMotionProp = JsonSerializer.fromJson(it.prop, AlarmMotionProp::class.java)

                if (motionProp!!.motion != null) {
                    motionSupported = true
                    motionStatus = motionProp!!.motion.status
                    motionSensitivity = motionProp!!.motion.sensitive
                    motionTrace = motionProp!!.motion.trace
                }
                if (motionProp!!.human != null) {
                    humanSupported = true
                    humanStatus = motionProp!!.human.status
                    humanTrace = motionProp!!.human.trace
                }
                if (motionProp!!.face != null) {
                    // Face support depends on the AI info saying AI face is supported, not only on
                    // the prop having a face entry.
                    faceSupported = aiInfo?.isSupportAIFace ?: false
                    faceStatus = motionProp!!.face.status
                    alarmMotionProp?.face?.let {
                        faceSensitivity = Sensitivity.valueOfInt(
                                JsonSerializer.fromJson(it, FaceTraceBean::class.java).sensitive
                            ) // 获取人脸灵敏度
                    }
                }
                if (motionProp!!.eBike != null) {
                    eBikeSupported = true
                    eBikeStatus = motionProp!!.eBike.status
                    eBikeSensitivity = motionProp!!.eBike.sensitive
                }
                if (motionProp!!.fence != null) {
                    fenceSupported = true
                    // A null status counts as "0", so the fence is on only when status is exactly
                    // "1".
                    fenceStatus = motionProp!!.fence.status?: "0" == "1"
                    // fenceIds is replaced only when the prop lists at least one id. Otherwise it
                    // keeps the empty list from reset.
                    if ((motionProp!!.fence.fenceID?.size ?:0) > 0) {
                        fenceHasIds = (motionProp!!.fence.fenceID?.size ?:0) > 0
                        fenceIds.clear()
                        fenceIds.addAll(motionProp!!.fence.fenceID)
                    }
                }
            }
            // Human support is finally decided by the device's own MOTION IoT prop, overriding the
            // policy-based value above. If that prop does not parse, human support becomes false.
            val innerIot = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.MOTION)
            if (innerIot != null && innerIot.prop != null) {
                val motion = JsonSerializer.fromJson(innerIot.prop, MotionProp::class.java)
                humanSupported = motion?.human != null
            }
            buzzerSupported = innerIoTInfo?.isSupportBuzzer ?: false

            val ptzAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportPtz
            // Motion trace needs both the prop flag and a PTZ-capable camera. Human trace below is
            // likewise tied to PTZ only when the prop asks for it.
            motionTraceSupported = alarmMotionProp?.isMotionTrace ?: false && ptzAbility
            if (alarmMotionProp?.isHumanTrace ?: false) {
                ptzHumanTrace = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportPtz // 人形轨迹
            }
        }
    }

    /**
     * Copies the edited schedule (start, end, weekday mask, next-day flag) onto one event before
     * upload.
     */
    private fun applyTimeToEvent(event: PolicyEventBean) {
        event.endTime = endTime
        event.startTime = startTime
        event.outputList = event.outputList
        event.spanFlag = spanNextDay
        event.weekFlag = weekFlag
    }

    /**
     * Appends a default output, taken from the SDK's motion policy, for each output type the
     * device supports but the list lacks. It mutates outputList in place. Support flags come from
     * a fresh IoT lookup for deviceId; the alarm lamp instead uses the alarmLampSupported field
     * set earlier.
     */
    private fun completeOutputs(deviceId: String, outputList: MutableList<OutputBean>) {
        val iotInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
        val innerIoTInfo = iotInfo.innerIoTInfo
        // The map only answers "is this IoT type already present". Duplicate types in the list
        // collapse to one key and the list itself is left as is.
        val outputTree = mutableMapOf<Int, OutputBean>()
        for (output in outputList) {
            outputTree[output.ioTType] = output
        }
        val motionPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
        if (!outputTree.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIoTInfo.isSupportBuzzer) {
            ZJLog.i(tag, "completeOutput add buzzer")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIoTInfo.isSupportRecord) {
            ZJLog.i(tag, "completeOutput add record")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.RECORD)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIoTInfo.isSupportSnapJpg) {
            ZJLog.i(tag, "completeOutput add snap")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIoTInfo.isSupportEvent) {
            ZJLog.i(tag, "completeOutput add event")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.EVENT)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIoTInfo.isSupportCloudSnap) {
            ZJLog.i(tag, "completeOutput add cloud_snap")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIoTInfo.isSupportCloudRecord) {
            ZJLog.i(tag, "completeOutput add cloud_record")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && innerIoTInfo.isSupportWhiteLamp) {
            ZJLog.i(tag, "completeOutput add cloud_record")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP)
            outputList.add(defOutput)
        }
        if (!outputTree.containsKey(AIIoTTypeEnum.ALARM_LAMP.intValue()) && alarmLampSupported) {
            ZJLog.i(tag, "completeOutput add cloud_record")
            val defOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.ALARM_LAMP)
            outputList.add(defOutput)
        }
    }

    /**
     * Reads the current on/off and duration values out of one event's outputs. An empty or null
     * list leaves the fields at their reset defaults, including alarmLampSupported.
     */
    private fun parseOutputs(event: PolicyEventBean) {
        val outputs = event.outputList
        if (outputs != null && outputs.size > 0) {
            for (output in outputs) {
                if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                    val buzzer = JsonSerializer.fromJson(output.param, BuzzerOutputParam::class.java)
                    if (buzzer != null) {
                        buzzerOn = "1" == buzzer.ctrlType
                    }
                }
                if (output.ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                    val lamp = JsonSerializer.fromJson(output.param, LampOutputParam::class.java)
                    if (lamp != null) {
                        lampOn = "1" == lamp.ctrlType
                    }
                }
                if (output.ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                    val record = JsonSerializer.fromJson(output.param, RecordOutputParam::class.java)
                    if (record != null) {
                        duration = record.duration
                    }
                }
                if (output.ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) { // 灯光报警
                    try {
                        // The alarm lamp param is parsed as raw JSON with a CtrlType key. A
                        // missing key or bad JSON is only logged, and alarmLampOn keeps its
                        // previous value.
                        val reader = JSONObject(output.param)
                        val ctrlType = reader.getString("CtrlType")
                        alarmLampOn = ctrlType == "1"
                        val duration = reader.getString("Duration")
                    } catch (e: Exception) {
                        ZJLog.d(tag, "AIIoTTypeEnum.ALARM_LAMP exception e = ${e.message}")
                    }
                }
            }
            // Lamp support is decided from the device's inner IoT info, not from whether an
            // ALARM_LAMP output was found.
            alarmLampSupported = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null
        }
    }

    /**
     * Only the buzzer's on/off ctrlType is rewritten here. Sound name and loop count are left as
     * stored.
     */
    private fun applyBuzzerSound(event: PolicyEventBean) {  //应用事件的响铃
        val outputs = event.outputList
        for (output in outputs) {
            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val buzzer = JsonSerializer.fromJson(output.param, BuzzerOutputParam::class.java)
                buzzer.ctrlType = if (buzzerOn) "1" else "0"
                output.param = JsonSerializer.toJson(buzzer)
            }
        }
    }

    companion object {
        /**
         * One instance shared process-wide; getInstance and getOrCreate both return it, creating
         * it on first use under a class-level lock.
         */
        private var instance: MotionAlarmManager? = null

        @JvmStatic
        fun getInstance(): MotionAlarmManager {
            return getOrCreate()
        }

        fun getOrCreate(): MotionAlarmManager {
            if (instance == null) synchronized(MotionAlarmManager::class.java) {
                if (instance == null) {
                    instance = MotionAlarmManager()
                }
            }
            return instance!!
        }
    }

    /**
     * These defaults match the values reset applies, so a fresh instance and a reset one look the
     * same before any device is loaded.
     */
    init {
        motionProp = null
        fenceIds = mutableListOf()
        motionSensitivity = Sensitivity.LOW
        faceSensitivity = Sensitivity.LOW
        eBikeSensitivity = Sensitivity.LOW
        duration = 30
        endTime = 86399
        weekFlag = 127
        scheduleText = ""
    }

    /**
     * Builds a separate instance, not the shared one, and loads the given device into it straight
     * away.
     */
    constructor(deviceId: String?) : this() {
        loadDevice(deviceId)
    }

    /**
     * Maps a raw level to a Sensitivity. Anything that is neither HIGH's nor MIDDLE's int value
     * becomes LOW.
     */
    fun setEBikeSensitivityLevel(i: Int){
        eBikeSensitivity = if (i == Sensitivity.HIGH.intValue()) {
            Sensitivity.HIGH
        } else if (i == Sensitivity.MIDDLE.intValue()) {
            Sensitivity.MIDDLE
        } else {
            Sensitivity.LOW
        }
    }

    /**
     * Tip text for the motion sensitivity field. getSensitivityTips gives the same mapping for any
     * passed level.
     */
    fun getCurrentSensitivityTips() : String{
        return when (motionSensitivity) {
            Sensitivity.HIGH -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_high_tips)
            Sensitivity.MIDDLE -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_middle_tips)
            else -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_low_tips)
        }
    }

    fun setEBikeSensitivity(s: Sensitivity) {
        eBikeSensitivity = s
    }

    fun getSensitivityTips(sensitivity: Sensitivity) : String{
        return when (sensitivity) {
            Sensitivity.HIGH -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_high_tips)
            Sensitivity.MIDDLE -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_middle_tips)
            else -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_low_tips)
        }
    }

    fun setEBikeStatus(status: Boolean) {
        eBikeStatus = status
    }

    /**
     * Returns the sound name of the first BUZZER output found in a MOTION event of the loaded
     * policy, or "" when that param does not parse. Only when no such output exists does it ask
     * AlarmSoundManager for the device's default name. That fallback throws NullPointerException
     * for a null or empty deviceId.
     */
    fun getSoundName2(context: Context,deviceId: String?): String {
        alarmPolicy?.let {bean->
            val eventList = bean.policyEventList
            if (eventList != null) {
                for (event in eventList) {
                    if (event.eventId == EventTypeID.MOTION) { // 100000 移动侦测, 100001 人形侦测, 100002 人脸侦测
                        // 获取 Output 参数
                        val outputs = event.outputList
                        for (output in outputs) {
                            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                                val buzzer = JsonSerializer.fromJson(output.param, BuzzerOutputParam::class.java)
                                return buzzer?.soundName ?: ""
                            }
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            throw NullPointerException("deviceId is null")
        }
        val soundName = AlarmSoundManager.getInstance(context, deviceId).findDefaultSoundName(deviceId)

        return soundName
    }

    fun getEventSoundName(context: Context,deviceId: String,eventId:Int): String {
        return AlarmSoundManager.getInstance(context, deviceId).resolveSoundName(deviceId,eventId)
    }

    /**
     * Merges an edited event into the loaded policy by eventId. The matching event takes every
     * field, including outputs, open flag, fences, scenes and triggers. On devices whose
     * sdkVersion is below 50856960, every other event also takes the same schedule. With a null
     * event or no loaded policy, nothing changes.
     */
    fun updatePolicyEvent(event: PolicyEventBean?) {
        if (event != null) {
            val version =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
            val eventList = alarmPolicy?.policyEventList
            if (eventList != null && eventList.isNotEmpty()) {
                for (e in eventList) {
                    ZJLog.d("setPolicyEventBean", "sdkVersion:${version}")
                    if (e.eventId == event.eventId) {
                        e.endTime = event.endTime
                        e.startTime = event.startTime
                        e.outputList = event.outputList
                        e.setOpenFlag(event.isOpenFlag())
                        e.spanFlag = event.spanFlag
                        e.weekFlag = event.weekFlag
                        e.fenceList = event.fenceList
                        e.sceneList = event.sceneList
                        e.triggerList = event.triggerList
                    } else {
                        if (version < 50856960) {
                            e.endTime = event.endTime
                            e.startTime = event.startTime
                            e.spanFlag = event.spanFlag
                            e.weekFlag = event.weekFlag
                        }
                    }
                }
            }
        }
    }


    fun findSoundLocalName(soundName: String): String {
        return AlarmSoundManager.getInstance().getSoundDisplayName(soundName)
    }

    /**
     * Unknown values map to LOW; 80, the top of SensitivityActivity's bar, is HIGH. The e-bike
     * sensitivity is set to the same level as motion.
     */
    fun setMotionSensitivityLevel(i: Int) {
        motionSensitivity = if (i == Sensitivity.HIGH.intValue() || i == 80) {
            Sensitivity.HIGH
        } else if (i == Sensitivity.MIDDLE.intValue()) {
            Sensitivity.MIDDLE
        } else {
            Sensitivity.LOW
        }
        eBikeSensitivity = motionSensitivity
    }

    /**
     * Lists the detection events the device offers by plain substring checks on its MOTION IoT
     * prop JSON, in the order Motion, Human, Face, EBike. For example, a prop containing "Motion"
     * and "Human" yields MOTION then HUMAN_DETECT. No MOTION IoT entry or an empty prop gives an
     * empty list.
     */
    fun getEventInfos(deviceId: String): MutableList<EventInfBean> {
        val motionBean = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.getInnerIotBean(AIIoTTypeEnum.MOTION)
        val eventBeans = mutableListOf<EventInfBean>()
        if (motionBean == null) return eventBeans
        val prop = motionBean.prop
        if (!TextUtils.isEmpty(prop)) {
            if (prop.contains("Motion")) {
                val eventBean = EventInfBean()
                eventBean.eventId = EventTypeID.MOTION
                eventBeans.add(eventBean)
            }
            if (prop.contains("Human")) {
                val eventBean = EventInfBean()
                eventBean.eventId = EventTypeID.HUMAN_DETECT
                eventBeans.add(eventBean)
            }
            if (prop.contains("Face")) {
                val eventBean = EventInfBean()
                eventBean.eventId = EventTypeID.FACE
                eventBeans.add(eventBean)
            }
            if (prop.contains("EBike")) {
                val eventBean = EventInfBean()
                eventBean.eventId = EventTypeID.ELECTRIC_VEHICLE
                eventBeans.add(eventBean)
            }
        }
        return eventBeans
    }

    /**
     * Unlike setMotionSensitivityLevel, this does not copy the level to the e-bike sensitivity.
     */
    fun setMotionSensitivity(s: Sensitivity) {
        motionSensitivity = s
    }

    /**
     * Sets the buzzer sound name on every event whose id equals eventType. Passing MOTION also
     * updates the HUMAN_DETECT event. A null name is stored as "", and buzzer params that do not
     * parse are skipped.
     */
    fun setBuzzerSound(soundName: String?, eventType: Int) {   //更新提示音类型.
        val name = soundName ?: ""
        alarmPolicy?.let {bean->
            val eventList = bean.policyEventList
            if (eventList != null) {
                for (event in eventList) {
                    if ((eventType == EventTypeID.MOTION && event.eventId == EventTypeID.HUMAN_DETECT) || event.eventId == eventType) { // 传入移动事件时也更新人形事件
                        val outputs = event.outputList
                        for (output in outputs) {
                            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                                val buzzer = JsonSerializer.fromJson(output.param, BuzzerOutputParam::class.java)
                                if (buzzer != null) {
                                    buzzer.soundName = name
                                    output.param = JsonSerializer.toJson(buzzer)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the weekday label. The all-day test reads the startTime and endTime fields, not
     * arguments: start 0 with end 86399 or 86340 (23:59:00) gives the all-day label. 0 or 127
     * gives the every-day text. Otherwise the set bits are joined, e.g. 5 (1 + 4) gives the Monday
     * and Wednesday labels separated by a comma.
     */
    fun getScheduleText(weekFlag: Int): String {
        var mWeekFlag = weekFlag
        if (mWeekFlag == 0 || mWeekFlag == 127) {
            if (startTime == 0 && endTime == 86399 || startTime == 0 && endTime == 86399 - 59) {
                return BaseApplication.getInstance()
                    .getString(R.string.client_alarm_setting_time_all_day_label)
            }
            return everydayText
        } else {
            if (mWeekFlag == 0) {
                mWeekFlag = 127
            }
            val stringBuffer = StringBuffer()
            if (mWeekFlag and 1 > 0) {
                stringBuffer.append(monText)
                stringBuffer.append(",")
            }
            if (mWeekFlag and 2 > 0) {
                stringBuffer.append(tueText)
                stringBuffer.append(",")
            }
            if (mWeekFlag and 4 > 0) {
                stringBuffer.append(wedText)
                stringBuffer.append(",")
            }
            if (mWeekFlag and 8 > 0) {
                stringBuffer.append(thuText)
                stringBuffer.append(",")
            }
            if (mWeekFlag and 16 > 0) {
                stringBuffer.append(friText)
                stringBuffer.append(",")
            }
            if (mWeekFlag and 32 > 0) {
                stringBuffer.append(satText)
                stringBuffer.append(",")
            }
            if (mWeekFlag and 64 > 0) {
                stringBuffer.append(sunText)
                stringBuffer.append(",")
            }
            // Drops the trailing comma. A mask with none of the seven low bits set, such as 128,
            // yields an empty buffer and falls back to the every-day text.
            if (StringUtils.isNotEmpty(stringBuffer.toString())) {
                return stringBuffer.substring(0, stringBuffer.length - 1)
            }
            return everydayText
        }
    }

    fun isLampOn(): Boolean {
        return lampOn
    }

    /**
     * Switches the shared state to another device: clears the flags, fetches fresh SDK info,
     * selects the first MOTION policy with the default MOTION_ALARM id (marking it open locally)
     * and unpacks it. Call this before reading fields or saving.
     */
    fun loadDevice(deviceId: String?) {
        reset()
        this.deviceId = deviceId
        device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
        alarmPolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (alarmPolicies != null && alarmPolicies!!.isNotEmpty()) {
            for (policy in alarmPolicies!!) {
                if (policy.ioTType != AIIoTTypeEnum.MOTION.intValue()) continue
                if (policy.policyId != DefaultPolicyIDEnum.MOTION_ALARM.intValue()) continue
                alarmPolicy = policy
                policy.isOpenFlag = true
                break
            }
        }
        initAlarmSetting()
    }

    /**
     * Returns all flags, sensitivities and schedule fields to their defaults. It leaves the
     * device, IoT, AI and policy references as they were.
     */
    fun reset() {
        buzzerOn = false
        lampOn = false
        motionStatus = false
        eventOpen1 = false
        eventOpen2 = false
        eventOpen3 = false
        alarmOpen = false
        if (fenceIds.size > 0) fenceIds.clear()
        // A new list is assigned after clearing, so a list handed out earlier by getFenceIds or
        // passed to setFenceIds is no longer shared.
        fenceIds = mutableListOf()
        motionSensitivity = Sensitivity.LOW
        faceSensitivity = Sensitivity.LOW
        eBikeSensitivity = Sensitivity.LOW
        motionSupported = false// 只支持是否支持检测
        humanSupported = false// 人体检测
        faceSupported = false// 人脸检测
        buzzerSupported = false
        eBikeSupported = false// 电动车检测
        ptzHumanTrace = false
        fenceSupported = false//电子围栏
        humanStatus = false
        humanTrace = false
        eBikeStatus = false
        faceStatus = false
        fenceStatus = false
        alarmLampOn = false
        alarmLampSupported = false
        motionTraceSupported = false
        motionTrace = false //motion_trace 运动跟踪
        fenceHasIds = false //是围栏移动侦测
        duration = 30
        startTime = 0
        endTime = 86399
        weekFlag = 127
        spanNextDay = false

        scheduleText = ""
    }

    fun setScheduleText(mScheduleText: String) {
        scheduleText = mScheduleText
    }

    /**
     * Refetches the policy list (refreshing alarmPolicies) and reports whether it holds a MOTION
     * policy with the default MOTION_ALARM id.
     */
    fun hasMotionPolicy(): Boolean {
        alarmPolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (null == alarmPolicies || alarmPolicies!!.isEmpty()) return false
        for (policy in alarmPolicies!!) {
            if (policy.ioTType == AIIoTTypeEnum.MOTION.intValue()
                && policy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) return true
        }
        return false
    }

    /**
     * Formats the schedule as HH:mm-HH:mm. For example, start 30600 gives 8 h and 510 - 480 = 30
     * min, so "08:30". End 86400 is first clamped to 86399, giving 23 h and 1439 % 60 = 59 min, so
     * "23:59". The next-day suffix has its colon removed and sits in full-width parentheses.
     */
    fun getTimeRangeText(): String {
        val sh = startTime / 3600
        val sm = startTime / 60 - sh * 60
        val end = if (endTime == 86400) endTime - 1 else endTime
        val eh = end / 3600
        val em = end / 60 % 60
        val str = String.format("%02d:%02d", sh, sm) + "-" + String.format("%02d:%02d", eh, em)
        return if (spanNextDay) {
            (str + "（" + BaseApplication.getInstance().getString(R.string.client_next_day_tips)
                .replace(":", "") + "）")
        } else str
    }

    /**
     * Writes the edited fields into alarmPolicy (creating a default one if none is loaded) and
     * uploads it. Events are handled first, then the prop JSON, then the output lists of the
     * MOTION and HUMAN_DETECT events. The callback gets onError with the SDK code, or
     * onSuccess(null) after the cached list is updated.
     */
    fun saveAlarmPolicy(deviceId: String, callback: RequestCallBack<*>) {
        if (alarmPolicy == null) {
            alarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicy!!.isOpenFlag = true
        val version =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        alarmPolicy?.let { bean ->
            val eventList = bean.policyEventList
            if (eventList != null) {
                for (event in eventList) {
                    // Only MOTION and HUMAN_DETECT events take the open flags, schedule and buzzer
                    // state from the fields. Other events keep theirs apart from the version rule
                    // below.
                    if (EventTypeID.MOTION == event.eventId) {
                        event.setOpenFlag(motionStatus)
                        applyTimeToEvent(event) // 应用参数
                        applyBuzzerSound(event)
                    } else if (EventTypeID.HUMAN_DETECT == event.eventId) {
                        event.setOpenFlag(humanStatus)
                        applyTimeToEvent(event)
                        applyBuzzerSound(event)
                    }
                    ZJLog.d("saveAlarmParam", "sdkVersion:" + version)
                    // For device sdkVersion below 50856960, every event, not just motion and
                    // human, gets the shared schedule.
                    if (version < 50856960) { // 低版本保存时间和周期放在PolicyEvent
                        event.endTime = endTime
                        event.startTime = startTime
                        event.spanFlag = spanNextDay
                        event.weekFlag = weekFlag
                    }
                }
            }
        }
        val alarmProp = JsonSerializer.fromJson(
            alarmPolicy?.prop,
            AlarmMotionProp::class.java
        )
        alarmProp?.setMotionStatus(motionStatus)
        if (motionTraceSupported) {
            // When fence ids are set, motion trace is saved as off whatever the user chose.
            alarmProp?.setMotionTrace(if (fenceHasIds) false else motionTrace)
        }
        alarmProp?.setMotionSensitive(motionSensitivity.intValue())
        if (humanSupported) {
            alarmProp?.setHumanStatus(humanStatus)
            // Human interval and face sensitivity are both written from motionSensitivity.
            // faceSensitivity is only uploaded by saveFaceSensitivity.
            alarmProp?.setHumanInterval(motionSensitivity.intValue())
            val  oldSdkVersion= DeviceManager.getInstance().isLowSdkVersion(deviceId)
            // On a low-SDK device, turning human detection off also clears human trace in the
            // saved prop and in the field.
            if (!humanStatus && oldSdkVersion)
            {
                humanTrace = false
            }
            alarmProp?.setmHumanTrace(humanTrace)
        }
        if (faceSupported) {
            alarmProp?.setFaceStatus(faceStatus)
            alarmProp?.setFaceDiscernFlag(if (faceStatus) 1 else 0)
            alarmProp?.setFaceSensitive(motionSensitivity.intValue())
        }
        alarmPolicy!!.prop = alarmProp?.prop
        var eventList = alarmPolicy!!.policyEventList
        // A policy with no events gets the factory default events. These are not passed through
        // the status and schedule step above.
        if (eventList == null || eventList.size == 0) {
            ZJLog.i(tag, "policyEventList is null, so add default events")
            eventList = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean.policyEventList
        }
        if (eventList != null && eventList.size > 0) {
            DeviceManager.getInstance().isSdkVersionAtLeast(deviceId)
            for (event in eventList) {
                if (EventTypeID.MOTION != event.eventId && EventTypeID.HUMAN_DETECT != event.eventId)
                    continue
                val outputs = event.outputList
                // An event with no outputs gets the default output list as is, without the lamp
                // and record values below.
                if (outputs == null || outputs.size == 0) {
                    event.outputList = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).getDefaultOutputList()
                    continue
                }
                val mOutputList = event.outputList
                // Missing supported outputs are appended first, so the loop below also sets lamp
                // and record values on the newly added defaults.
                completeOutputs(deviceId, mOutputList) //补全disable的功能
                for (i in mOutputList.indices) {
                    val output = mOutputList[i]
                    if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null && output.ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                        alarmLampSupported = true
                        output.param =  "{\"CtrlType\":\"" + (if (alarmLampOn) 1 else 0) + "\",\"Duration\":\"30\"}"
                    }
                    if (output.ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                        val lamp = JsonSerializer.fromJson(output.param, LampOutputParam::class.java)
                        if (lamp != null) {
                            lamp.ctrlType = if (lampOn) "1" else "0"
                            output.param = JsonSerializer.toJson(lamp)
                        }
                    }
                    if (output.ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                        val record = JsonSerializer.fromJson(output.param, RecordOutputParam::class.java)
                        if (record != null) {
                            record.setDuration(duration.toString())
                            output.param = JsonSerializer.toJson(record)
                        }
                    }
                }
            }
        }
        alarmPolicy!!.policyEventList = eventList
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicy, object :
            IResultCallback {
            override fun onError(errorCode: Int) {
                ZJLog.d("set Alarm Policy onError", "errorCode = $errorCode")
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                ZJLog.d("set Alarm Policy success", ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.toString())
                // After a successful upload, the cached list gets the saved policy: it is copied
                // into any entry compared equal by policyId, or appended when none matched.
                if (alarmPolicies == null) {
                    alarmPolicies = ArrayList()
                    alarmPolicies?.add(alarmPolicy!!)
                } else {
                    var replaced = false
                    alarmPolicies?.forEach { // 替换已经存在的
                        if (it.policyId == alarmPolicy?.policyId ?: false) {
                            it.copy(alarmPolicy)
                            replaced = true
                        }
                    }
                    if (!replaced) { // 不存在时添加
                        alarmPolicy?.let { alarmPolicies?.add(it) }
                    }
                }
                callback.onSuccess(null)
            }
        })
    }


    /**
     * Uploads only the face sensitivity, inside the loaded policy's prop, when the parsed motion
     * prop has a motion entry; otherwise the policy is sent unchanged. An empty deviceId returns
     * at once without calling the callback. The request is kept in task so cancelTask can stop it.
     */
    fun saveFaceSensitivity(deviceId: String?, callback: RequestCallBack<*>) {
        if (TextUtils.isEmpty(deviceId)) return
        val alarmProp = JsonSerializer.fromJson(
            alarmPolicy?.prop,
            AlarmMotionProp::class.java
        )
        if (motionProp?.motion != null) {
            alarmProp?.setFaceSensitive(faceSensitivity.intValue())
            alarmPolicy?.prop
            alarmPolicy?.prop = alarmProp!!.prop
        }
        task = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicy, object :
            IResultCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                callback.onSuccess(null)
            }
        })
    }

    //得到循环播放次数
    fun getLoopCount(context: Context,deviceId: String): Int {
        val soundLoopCount = AlarmSoundManager.getInstance(context,deviceId).getLoopCount(deviceId, null)
        //如果为0，默认为1
        return if (soundLoopCount == 0) 1 else AlarmSoundManager.getInstance(context,deviceId).getLoopCount(deviceId, null)
    }

    fun setFaceSensitivity(s: Sensitivity) {
        faceSensitivity = s
    }

    /**
     * Keeps the caller's list object itself, so later changes to it by the caller show up here.
     */
    fun setFenceIds(fenceIds: MutableList<Int>) {
        this.fenceIds = fenceIds
    }

    /**
     * Refetches policies, makes the chosen one the edited alarmPolicy and returns its event with
     * this id. SIGNLANGUAGE_OK picks the first SIGNLANGUAGE policy. Other ids pick the default
     * motion policy and mark it open. If the device supports a buzzer but the event has no BUZZER
     * output, a default one is added to the event in place. Returns null when no event matches.
     */
    fun getEventBean(eventId: Int): PolicyEventBean? {
        alarmPolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (alarmPolicies != null && alarmPolicies!!.isNotEmpty()) {
            for (policy in alarmPolicies!!) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (policy.ioTType != AIIoTTypeEnum.SIGNLANGUAGE.intValue()) continue
                    alarmPolicy = policy
                    break
                }
                if (policy.ioTType != AIIoTTypeEnum.MOTION.intValue()) continue
                if (policy.policyId != DefaultPolicyIDEnum.MOTION_ALARM.intValue()) continue
                alarmPolicy = policy
                policy.isOpenFlag = true
                break
            }
        }
        alarmPolicy?.let { policyBean ->
            val eventList = policyBean.policyEventList
            if (eventList != null && eventList.isNotEmpty()) {
                for (event in eventList) {
                    if (eventId == event.eventId) {
                        val eventOutputBean = event.getEventOutputBean(AIIoTTypeEnum.BUZZER)
                        if (innerIoTInfo?.isSupportBuzzer == true && eventOutputBean == null) { // 支持蜂鸣器但缺少蜂鸣器输出时补上默认输出
                            val motionPolicy: IMotionAlarmPolicy =
                                ZJViewerSdk.getInstance().getPolicyFactoryInstance()
                                    .createMotionAlarmPolicy(deviceId)
                            val outputList = event.outputList
                            val defOutput =
                                motionPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
                            outputList.add(defOutput)
                        }
                        return event
                    }
                }
            }
        }
        return null
    }

    /**
     * Has an effect only after saveFaceSensitivity, the only method that sets task.
     */
    fun cancelTask() {
        if (task != null) {
            task!!.cancelRequest()
        }
    }

    fun isAlarmLampOn(): Boolean {
        return alarmLampOn
    }

    fun isBuzzerOn(): Boolean {
        return buzzerOn
    }

    fun setAlarmLampOn(value: Boolean) {
        alarmLampOn = value
    }

    fun setEventOpen1(value: Boolean) {
        eventOpen1 = value
    }

    fun setBuzzerOn(value: Boolean) {
        buzzerOn = value
    }

    fun isFaceStatus(): Boolean {
        return faceStatus
    }

    fun isFenceStatus(): Boolean {
        return fenceStatus
    }

    fun getEndTime(): Int {
        return endTime
    }

    fun setSpanNextDay(value: Boolean) {
        spanNextDay = value
    }

    fun getFaceSensitivity(): Sensitivity {
        return faceSensitivity
    }

    fun setFaceStatus(value: Boolean) {
        faceStatus = value
    }

    /**
     * Returns the live list, not a copy; changes by the caller alter the state that is read back
     * later.
     */
    fun getFenceIds(): MutableList<Int> {
        return fenceIds
    }

    fun setFenceStatus(value: Boolean) {
        fenceStatus = value
    }

    fun isHumanStatus(): Boolean {
        return humanStatus
    }

    /**
     * Changes only the id used by later SDK calls. Flags and the loaded policy stay as the last
     * loadDevice left them.
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun isHumanTrace(): Boolean {
        return humanTrace
    }

    /**
     * Seconds from midnight, not checked. getTimeRangeText shows 86400 as 23:59, and
     * initAlarmSetting only turns 0 into 86399 when reading a policy.
     */
    fun setEndTime(i: Int) {
        endTime = i
    }

    fun isAlarmOpen(): Boolean {
        return alarmOpen
    }

    /**
     * True when either motion or human detection is switched on.
     */
    fun isMotionOrHumanStatus(): Boolean {
        return motionStatus || humanStatus
    }

    fun isMotionStatus(): Boolean {
        return motionStatus
    }

    fun isMotionTrace(): Boolean {
        return motionTrace
    }

    fun getEBikeSensitivity(): Sensitivity {
        return eBikeSensitivity
    }

    fun isEBikeStatus(): Boolean {
        return eBikeStatus
    }

    fun getDuration(): Int {
        return duration
    }

    fun getMotionSensitivity(): Sensitivity {
        return motionSensitivity
    }

    fun getStartTime(): Int {
        return startTime
    }

    /**
     * Returns the text stored through setScheduleText, which reset clears. It does not compute
     * anything; getScheduleText builds the label.
     */
    fun getScheduleTextValue(): String {
        return scheduleText
    }

    fun getWeekFlag(): Int {
        return weekFlag
    }

    fun isEventOpen3(): Boolean {
        return eventOpen3
    }

    fun isSpanNextDay(): Boolean {
        return spanNextDay
    }

    fun isEventOpen1(): Boolean {
        return eventOpen1
    }

    fun isEventOpen2(): Boolean {
        return eventOpen2
    }

    fun isEBikeSupported(): Boolean {
        return eBikeSupported
    }

    fun isFenceHasIds(): Boolean {
        return fenceHasIds
    }

    fun isAlarmLampSupported(): Boolean {
        return alarmLampSupported
    }

    fun isBuzzerSupported(): Boolean {
        return buzzerSupported
    }

    fun isFaceSupported(): Boolean {
        return faceSupported
    }

    fun isFenceSupported(): Boolean {
        return fenceSupported
    }

    fun isHumanSupported(): Boolean {
        return humanSupported
    }

    fun isPtzHumanTrace(): Boolean {
        return ptzHumanTrace
    }

    fun isMotionSupported(): Boolean {
        return motionSupported
    }

    fun isMotionTraceSupported(): Boolean {
        return motionTraceSupported
    }

    fun setAlarmLampSupported(value: Boolean) {
        alarmLampSupported = value
    }

    fun setBuzzerSupported(value: Boolean) {
        buzzerSupported = value
    }

    fun setFaceSupported(value: Boolean) {
        faceSupported = value
    }

    fun setFenceSupported(value: Boolean) {
        fenceSupported = value
    }

    fun setHumanSupported(value: Boolean) {
        humanSupported = value
    }

    fun setPtzHumanTrace(value: Boolean) {
        ptzHumanTrace = value
    }

    fun setMotionSupported(value: Boolean) {
        motionSupported = value
    }

    fun setMotionTraceSupported(value: Boolean) {
        motionTraceSupported = value
    }

    fun setLampOn(value: Boolean) {
        lampOn = value
    }

    fun setEventOpen2(value: Boolean) {
        eventOpen2 = value
    }

    /**
     * Stored as given. getScheduleText reads 0 and 127 as every day, and saveAlarmPolicy uploads
     * the value unchanged.
     */
    fun setWeekFlag(i: Int) {
        weekFlag = i
    }

    fun setEBikeSupported(value: Boolean) {
        eBikeSupported = value
    }

    fun setEventOpen3(value: Boolean) {
        eventOpen3 = value
    }

    /**
     * Saved as the MOTION event's open flag and as the motion status in the prop.
     */
    fun setMotionStatus(value: Boolean) {
        motionStatus = value
    }

    fun setMotionTrace(value: Boolean) {
        motionTrace = value
    }

    fun setAlarmOpen(value: Boolean) {
        alarmOpen = value
    }

    fun setFenceHasIds(value: Boolean) {
        fenceHasIds = value
    }

    /**
     * Saved as the HUMAN_DETECT event's open flag. On low-SDK devices, false here also clears
     * human trace at save time.
     */
    fun setHumanStatus(value: Boolean) {
        humanStatus = value
    }

    fun setHumanTrace(value: Boolean) {
        humanTrace = value
    }

    fun setStartTime(i: Int) {
        startTime = i
    }

    /**
     * Written as the RECORD output's Duration string on the next saveAlarmPolicy.
     */
    fun setDuration(i: Int) {
        duration = i
    }
}
