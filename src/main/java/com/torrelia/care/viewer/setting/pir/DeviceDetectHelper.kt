/*
 * Loads one device's motion and human detection settings from the viewer SDK into mutable fields,
 * lets callers edit those fields, and writes them back. loadState first calls reset. It then reads
 * the motion IoT module with its capability prop and area buss, the device's service switches, and
 * the detection alarm policy. The apply methods copy the fields back into the loaded
 * AlarmPolicyBean, and saveAlarmParam runs them in a fixed order before sending the policy.
 * saveFencePoints sends the drawn area as a separate request, and equals compares the editable
 * fields of two helpers.
 */
package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory
import com.evlevio.smarthome.viewer.bean.buss.AiFencePointBean
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.evlevio.smarthome.viewer.bean.buss.DetectArea
import com.evlevio.smarthome.viewer.bean.buss.InnerIotMotionProp
import com.evlevio.smarthome.viewer.bean.buss.MotionBuss
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.Gson
import com.hm.HmSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * skipServiceCheck makes loadState treat both detections as switched on instead of reading the
 * service list; the capability checks from the motion prop still narrow them afterwards.
 */
class DeviceDetectHelper(val deviceId: String,val skipServiceCheck:Boolean = false) {
    /**
     * Start of the alarm window, kept together with endTime and weekFlag; reset to 0 and filled by
     * readTimeRange or applyAlarmTimeDuration.
     */
    var startTime :Int = 0
    /**
     * Set from the motion prop's supportDetectArea; stays false when the prop is missing or fails
     * to parse.
     */
    var detectAreaSupported = false


    /**
     * Must run before any apply or save call, since those work on alarmPolicy and the flags filled
     * here. reset runs first, so a device without a motion module or policy ends with defaults
     * rather than values from an earlier load.
     */
    fun loadState(){
        reset()

        val ioTList = HmSdk.viewerSdk().newIoTInstance(deviceId).innerIoTInfo.ioTList

        val serviceList = HmSdk.viewerSdk().newDeviceInstance(deviceId).algorithmEvents.serviceList
        // If several modules have the motion type, the last one wins; a buzzer module anywhere
        // turns on buzzerSupported, which setBuzzerParams checks.
        ioTList.forEach {
            // 查找移动侦测IoT模块
            if (it.ioTType == AIIoTTypeEnum.MOTION) {
                motionIoT = it
            }
            //是否支持蜂鸣器
            if (it.ioTType == AIIoTTypeEnum.BUZZER) {
                buzzerSupported = true
            }


        }
        motionIoT?.let {
            val prop = it.prop
            // A malformed prop is only printed; motionProp then stays null, and the capability
            // narrowing below is skipped.
            try {
                if (prop.isNotEmpty()) {
                    motionProp = Gson().fromJson(prop, InnerIotMotionProp::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (skipServiceCheck){
                motionEnabled = true
                humanEnabled = true
            }else
            {
                // Only services 300027 and 300026 are read; with an empty list both flags keep
                // their reset value false.
                if (serviceList.isNotEmpty()) {
                    serviceList.forEach {
                        if (it.serviceId == 300027) {
                            motionEnabled = it.isOpen
                        } else if (it.serviceId == 300026) {
                            humanEnabled = it.isOpen
                        }
                    }
                }
            }


            // Each switch is narrowed by capability, and a trace flag can be on only when its
            // detection is on: humanEnabled true with supportHuman false gives humanEnabled false,
            // and so humanTraceEnabled false.
            motionProp?.let {
                  // 移动侦测和人类侦测
                motionEnabled = motionEnabled && it.supportMotion()
                motionTraceEnabled = motionEnabled && it.supportMotionTrace()
                humanEnabled = humanEnabled && it.supportHuman()
                humanTraceEnabled = humanEnabled && it.supportHumanTrace()
                detectAreaSupported = it.supportDetectArea()

                traceEnabled = motionTraceEnabled || humanTraceEnabled

            }


            val buss = it.buss
            try {
                if (buss.isNotEmpty()) {
                    motionBuss = Gson().fromJson(buss, MotionBuss::class.java)

                }
            } catch (e: Exception) {
                e.printStackTrace()

            }

            // Only the first detect area's points are kept; saveFencePoints writes them back as a
            // single area.
            motionBuss?.let {
                if (it.detectAreaList.isNotEmpty()) {
                    fencePoints = it.detectAreaList[0].regionPoints
                }
            }

        }
        // Read even when no motion module was found; when this is null, saveAlarmParam skips its
        // apply steps.
        alarmPolicy = GetDetectAlarmPolicyBean.getAlarmPolicy(deviceId)

        alarmPolicy?.let {
            alarmPolicyOpen = it.isOpenFlag
        }

        //事件设置
        alarmPolicy?.policyEventList?.forEachIndexed { index, it->
            if (it.eventId == EventTypeID.MOTION) {
                // Output parameters and the time window come only from event 100000; event 100001
                // supplies just its open flag.
                motionEventOpen = it.isOpenFlag()
                readOutputParams(it)
                readTimeRange(it)
            } else if (it.eventId == EventTypeID.HUMAN_DETECT) {
                humanEventOpen = it.isOpenFlag()
            }

        }


        // Sensitivity comes from the motion part only; the human part contributes only its trace
        // flag.
        val bean = JsonSerializer.deSerialize(alarmPolicy?.prop, MotionProp::class.java)
        if (bean?.motion != null) {
            sensitivity = Sensitivity.valueOfInt(bean.motion.sensitive)
            motionTrace = bean.motion.trace
            /** 人类侦测行动轨迹 */
        }

        if (bean?.human!=null){
            humanTrace = bean.human.trace
        }

        // Assigning detectOn runs its setter, so both traces are overwritten with the result:
        // motionTrace true and humanTrace false gives detectOn true, and then humanTrace becomes
        // true as well.
        detectOn = !(!motionTrace && !humanTrace)

    }

    /**
     * Fills the buzzer, lamp and record fields from the event's outputs by IoT type; outputs of
     * other types, and params that deserialize to null, leave the reset defaults.
     */
    private fun readOutputParams(bean: PolicyEventBean) {
        bean.outputList.forEach { output ->
            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val buzzerParam = JsonSerializer.deSerialize(
                    output.param, BuzzerOutputParam::class.java
                )
                buzzerParam?.let {
                    buzzerOn = it.ctrlType
                    soundName = it.soundName
                    buzzerLoopCount = it.loopCnt
                }
            } else if (output.ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                val lampParam = JsonSerializer.deSerialize(
                    output.param, LampOutputParam::class.java
                )

                lampParam?.let {
                    // The lamp state is stored as a string, with "1" meaning on, matching what
                    // applyPolicyEvents writes; any other value reads as off.
                    lampOn = "1" == it.ctrlType
                }
            } else if (output.ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                val recordParam = JsonSerializer.deSerialize(
                    output.param, RecordOutputParam::class.java
                )

                recordParam?.let {
                    recordDuration = it.duration
                }

            }
        }

    }

    /**
     * Only the buzzer output is rewritten here: its param is decoded, updated from buzzerOn,
     * soundName and buzzerLoopCount, and serialized back into the same output. Lamp and record
     * outputs are handled in applyPolicyEvents.
     */
    fun applyOutputParams(bean: PolicyEventBean){

        bean.outputList.forEach { output ->
            if (output.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val buzzerParam = JsonSerializer.deSerialize(
                    output.param, BuzzerOutputParam::class.java
                )
                buzzerParam?.let {
                    it.ctrlType = buzzerOn
                    it.soundName = soundName
                    // The loop count is passed as text, so 3 becomes "3".
                    it.setLoopCnt(buzzerLoopCount.toString())
                    output.param = JsonSerializer.serialize(it)

                }


            }

        }

    }

    /**
     * Decodes the policy prop, overwrites only the values the device supports according to the
     * enabled flags, and stores the encoded result back on the bean.
     */
    fun applyMotionProp(bean: AlarmPolicyBean){
        var alarmDetectProp = JsonSerializer.deSerialize(
            bean.prop,
            AlarmMotionProp::class.java
        )

        if (motionTraceEnabled) alarmDetectProp?.setMotionTrace(motionTrace)

        // Motion sensitivity is always written, and the same level is reused for human detection
        // when that is enabled.
        alarmDetectProp?.setMotionSensitive(sensitivity.intValue())

        if (humanEnabled) alarmDetectProp?.setHumanSensitive(sensitivity.intValue())

        if (humanTraceEnabled) alarmDetectProp?.setmHumanTrace(humanTrace)

        bean.prop = alarmDetectProp?.prop
    }


    /**
     * When the policy has no events, the factory's motion alarm events are used. An event with no
     * outputs gets the factory default outputs instead of the edited lamp and record values.
     */
    fun applyPolicyEvents(bean: AlarmPolicyBean){

        var policyEventList = bean.policyEventList
        if (policyEventList.isNullOrEmpty()) {
            policyEventList =  PolicyFactory.getInstance().createMotionAlarmPolicy(deviceId).alarmPolicyBean.policyEventList
        }

        policyEventList?.let {
            it.forEach {
                if (EventTypeID.MOTION == it.eventId || EventTypeID.HUMAN_DETECT == it.eventId) {
                    val outputList = it.outputList
                    if (outputList.isEmpty()) {
                        it.outputList =
                            PolicyFactory.getInstance().createMotionAlarmPolicy(
                                deviceId
                            ).defaultOutputList
                    } else {
                        // Existing outputs are edited in place: the lamp param takes ctrlType from
                        // lampOn and the record param takes recordDuration, each re-serialized
                        // into output.param.
                        outputList.forEach { output ->
                            if (output.ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                                val lampParam = JsonSerializer.deSerialize(
                                    output.param, LampOutputParam::class.java
                                )
                                lampParam?.let {
                                    lampParam.ctrlType = if (lampOn) "1" else "0" //1:开启 0:关闭
                                    output.param = JsonSerializer.serialize(
                                        lampParam
                                    )
                                }


                            }

                            if (output.ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                                val recordParam = JsonSerializer.deSerialize(
                                    output.param, RecordOutputParam::class.java
                                )
                                recordParam?.let {
                                    it.duration = recordDuration
                                    output.param = JsonSerializer.serialize(it)
                                }


                            }
                        }

                    }

                }

            }
        }

        // Needed because policyEventList may be a new list from the factory rather than the bean's
        // own.
        bean.policyEventList = policyEventList
    }

    /**
     * Both detection events receive their open flag, the shared time window and the buzzer
     * settings; eventInfo is read only for the SDK version check below.
     */
    fun applyEventFlags(bean: AlarmPolicyBean){

        val eventInfo = HmSdk.viewerSdk().newDeviceInstance(deviceId).deviceInfo

        val policyEventList = bean.policyEventList
        policyEventList?.let {
            it.forEach {
                if (EventTypeID.MOTION == it.eventId) {
                    it.setOpenFlag(motionEventOpen)
                    applyTimeRange(it)
                    applyOutputParams(it)
                } else if (EventTypeID.HUMAN_DETECT == it.eventId) {
                    it.setOpenFlag(humanEventOpen)
                    applyTimeRange(it)
                    applyOutputParams(it)
                }



                // On devices reporting a lower sdkVersion, every event in the list gets the time
                // window, not only the two detection events.
                if (eventInfo.sdkVersion < 50856960) {

                    applyTimeRange(it)
                }


            }

        }

    }
    /**
     * Takes a window chosen by the caller, keeps the object itself, and normalizes the field
     * copies the same way readTimeRange does.
     */
    fun applyAlarmTimeDuration(alarmTimeDuration: AlarmTimeDuration){
        this.alarmTimeDuration = alarmTimeDuration
        startTime = alarmTimeDuration.startTime
        endTime = alarmTimeDuration.endTime


        // An endTime of 0 is treated as unset and widened to 86399.
        if (endTime == 0) {
            endTime = 86399 //23小时59分
        }

        weekFlag = alarmTimeDuration.weekFlag
        // Values above 127, and 0, become 127: 200 gives 127, 0 gives 127, while 62 is kept.
        if (weekFlag > 127 || weekFlag == 0) {
            weekFlag = 127
        }

        // allDay is true only for weekFlag 127 with the full 0 to 86399 window; start 0, end 0 and
        // weekFlag 0 normalize to exactly that.
        allDay = (weekFlag == 127) && startTime == 0 && endTime == 86399


    }
    /**
     * Copies the helper's window into an event; call it after readTimeRange or
     * applyAlarmTimeDuration so the values are already normalized.
     */
    fun applyTimeRange(bean: PolicyEventBean){
        bean.endTime   = endTime
        bean.startTime = startTime
        bean.outputList = bean.outputList
        bean.weekFlag = weekFlag
    }

    /**
     * Also rebuilds alarmTimeDuration from the normalized values, so it can differ from the
     * event's raw fields; for example, endTime 0 is stored as 86399.
     */
    fun readTimeRange(bean: PolicyEventBean) {
        startTime = bean.startTime
        endTime = bean.endTime

        if (endTime == 0) {
            endTime = 86399 //23小时59分
        }

        weekFlag = bean.weekFlag
        if (weekFlag > 127 || weekFlag == 0) {
            weekFlag = 127
        }

        allDay = (weekFlag == 127) && startTime == 0 && endTime == 86399

        alarmTimeDuration =
            AlarmTimeDuration(startTime, endTime, weekFlag)
    }

    /**
     * Ignored unless loadState found a buzzer module, so on devices without one the fields keep
     * their loaded values.
     */
    fun setBuzzerParams(on: Boolean, buzzerSoundName: String, loopCount: Int) {
        if (buzzerSupported) {
            buzzerOn = on
            soundName = buzzerSoundName
            buzzerLoopCount = loopCount
        }
    }

    /**
     * Restores the defaults that loadState builds on, including a recordDuration of 30 and a loop
     * count of 1; alarmPolicy, motionBuss, fencePoints and traceEnabled are not touched here.
     */
    fun reset(){
        motionIoT = null
        motionProp = null
        alarmPolicyOpen =false
        motionEnabled = false
        motionEventOpen = false
        motionTraceEnabled = false
        motionTrace = false
        humanEnabled = false
        humanEventOpen = false
        humanTraceEnabled = false
        humanTrace = false
        detectOn = false
        sensitivity = Sensitivity.UNKNOWN
        buzzerOn = false
        soundName =""
        buzzerLoopCount = 1
        buzzerSupported = false
        lampOn = false
        recordDuration = 30
        allDay = false
        startTime = 0
        endTime = 86399
        weekFlag = 127
        alarmTimeDuration =
            AlarmTimeDuration()
        detectAreaSupported = false

    }

    /**
     * Copies the master switch, then runs applyEventFlags, applyMotionProp and applyPolicyEvents
     * on the loaded policy before sending it; the three steps are skipped when no policy was
     * loaded.
     */
    fun saveAlarmParam(callback: IResultCallback) {
        //整体开关
        alarmPolicy?.isOpenFlag = alarmPolicyOpen

        alarmPolicy?.let {


            applyEventFlags(it)
            applyMotionProp(it)
            applyPolicyEvents(it)

        }


        HmSdk.viewerSdk().newPolicyInstance(deviceId).setAlarmPolicy(
            alarmPolicy,
            object : IResultCallback {
                override fun onError(nCode: Int) {
                    callback.onError(nCode)
                }

                override fun onSuccess() {
                    // Success is reported one second after the SDK confirms, and on an IO
                    // dispatcher, so the callback runs off the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(1000)
                        launch(Dispatchers.IO) {
                            callback.onSuccess()
                        }
                    }
                }
            })
    }

    /**
     * Always sends a single area with id "1" wrapping the current fencePoints, replacing the whole
     * buss; ioTId falls back to 0 when no motion module was found.
     */
    fun saveFencePoints(callback: IResultCallback?) {
        // 保存绘制围栏区域
        val detectAreaList = ArrayList<DetectArea>()
        detectAreaList.add(DetectArea("1", fencePoints))
        val mb = MotionBuss("1", detectAreaList)
        val json = Gson().toJson(mb)
        HmSdk.viewerSdk().newIoTInstance(deviceId).setInIoTBuss(
            /*ioTType*/AIIoTTypeEnum.MOTION,
            /*ioTId*/motionIoT?.ioTId ?: 0L,
            /*buss*/json, CallbackForwarder(callback))

    }

    /**
     * Forwards both results to an optional callback and does nothing when it is null.
     */
    class CallbackForwarder(private val callback: IResultCallback?) : IResultCallback {

        override fun onError(nCode: Int) {
            callback?.onError(nCode)
        }

        override fun onSuccess() {
            callback?.onSuccess()
        }
    }

    /**
     * Compares deviceId and the editable settings field by field, with sensitivity compared by its
     * int value; fencePoints, alarmPolicy and traceEnabled take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceDetectHelper) return false
        if (alarmPolicyOpen != other.alarmPolicyOpen) return false
        if (motionEnabled != other.motionEnabled) return false
        if (motionEventOpen != other.motionEventOpen) return false
        if (motionTraceEnabled != other.motionTraceEnabled) return false
        if (motionTrace != other.motionTrace) return false
        if (humanEnabled != other.humanEnabled) return false
        if (humanTraceEnabled != other.humanTraceEnabled) return false
        if (humanTrace != other.humanTrace) return false
        if (humanEventOpen != other.humanEventOpen) return false
        if (buzzerOn != other.buzzerOn) return false
        if (buzzerSupported != other.buzzerSupported) return false
        if (lampOn != other.lampOn) return false
        if (recordDuration != other.recordDuration) return false
        if (allDay != other.allDay) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (weekFlag != other.weekFlag) return false
        if (deviceId != other.deviceId) return false
        if (sensitivity.intValue() != other.sensitivity.intValue()) return false
        if (soundName != other.soundName) return false
        if (buzzerLoopCount != other.buzzerLoopCount) return false
        return detectAreaSupported == other.detectAreaSupported
    }


    private val tag = "DeviceDetectHelper"
    var motionIoT: InnerIoTBean? = null
    var motionProp: InnerIotMotionProp? = null
    var motionBuss: MotionBuss? = null
    /**
     * Policy read in loadState and changed in place by the apply methods before saveAlarmParam
     * sends it.
     */
    var alarmPolicy: AlarmPolicyBean? = null
    var alarmPolicyOpen: Boolean = false
    var motionEnabled = false

    var motionEventOpen: Boolean = false

    var motionTraceEnabled = false
    var motionTrace = false

    var humanEnabled = false
    var humanEventOpen = false
    var humanTraceEnabled = false
    var humanTrace = false

    /**
     * True when either trace is supported and enabled; set only in loadState.
     */
    var traceEnabled = false

    // Switching detection on or off also switches both traces
    var detectOn = false
        set(r) {
            field = r
            motionTrace = r
            humanTrace = r
        }
    var sensitivity = Sensitivity.UNKNOWN
    var buzzerOn = false
    var soundName =""
    var buzzerLoopCount = 1
    var buzzerSupported = false
    var lampOn = false
    var recordDuration = 30
    /**
     * Points of the first detection area, read in loadState and sent by saveFencePoints.
     */
    var fencePoints:List<AiFencePointBean> = ArrayList()

    var allDay = false
    var endTime = 86399
    var weekFlag = 127
    var alarmTimeDuration =
        AlarmTimeDuration()


}
