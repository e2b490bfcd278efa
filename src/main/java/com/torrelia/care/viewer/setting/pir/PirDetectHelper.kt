/*
 * Holds one device's PIR detection settings, read from its built-in PIR IoT module (INNER_PIR):
 * the module's open flag is the PIR switch, its prop carries the detection settings as JSON
 * (sensitivity, detect duration, detect switch, enabled detect items, alarm sound and the detect
 * periods) and its buss the detect area. loadData reads the module from the SDK's inner IoT list;
 * each setter sends the changed value to the device and keeps it only once the device accepted
 * it, so a failed command leaves the shown state as it was.
 */
package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.bean.buss.AiFencePointBean
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.evlevio.smarthome.viewer.bean.buss.DetectArea
import com.evlevio.smarthome.viewer.bean.buss.MotionBuss
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.hm.HmSdk
import com.evlevio.smarthome.viewer.api.ITask
import logging.AppLogger

class PirDetectHelper(val deviceId: String) {

    private val tag = "PirDetectHelper"
    private val gson = Gson()
    private var pirIoT: InnerIoTBean? = null
    private var pirEnabled = false
    private var prop = PirDetectProp()
    private var pendingProp: PirDetectProp? = null
    private var detectPoints: List<AiFencePointBean> = ArrayList()
    private val tasks = ArrayList<ITask?>()

    /** The PIR settings as they are kept in the module's prop. */
    private data class PirDetectProp(
        @SerializedName("Sensitive") var sensitive: Int = SensitivityFiveRange.MIDDLE.intValue(),
        @SerializedName("Duration") var duration: Int = 10,
        @SerializedName("DetectOpen") var detectOpen: Boolean = true,
        @SerializedName("DetectItems") var detectItems: MutableList<Int> = mutableListOf(EventTypeID.MOTION, EventTypeID.HUMAN_DETECT),
        @SerializedName("SoundAlarm") var soundAlarm: Boolean = false,
        @SerializedName("SoundCount") var soundCount: Int = 1,
        @SerializedName("SoundName") var soundName: String = "",
        @SerializedName("DefaultSound") var defaultSound: Boolean = true,
        @SerializedName("DetectPeriods") var detectPeriods: ArrayList<AlarmTimeDuration> = arrayListOf(AlarmTimeDuration()),
    )

    /**
     * Reads the PIR module from the device's inner IoT list. A device without one reports
     * ERR_SUPPORT; a prop or buss that can't be read leaves the defaults.
     */
    fun loadData(callback: IResultCallback) {
        val ioTList = HmSdk.viewerSdk().newIoTInstance(deviceId).innerIoTInfo?.ioTList
        val iot = ioTList?.firstOrNull { it.ioTType == AIIoTTypeEnum.INNER_PIR }
        if (iot == null) {
            AppLogger.log(tag, "loadData: no PIR module on $deviceId")
            callback.onError(ErrorEnum.ERR_SUPPORT.intValue())
            return
        }
        pirIoT = iot
        pirEnabled = iot.openFlag
        prop = parse(iot.prop, PirDetectProp::class.java) ?: PirDetectProp()
        if (prop.detectPeriods.isEmpty()) {
            prop.detectPeriods.add(AlarmTimeDuration())
        }
        detectPoints = parse(iot.buss, MotionBuss::class.java)?.detectAreaList?.firstOrNull()?.regionPoints ?: ArrayList()
        callback.onSuccess()
    }

    private fun <T> parse(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            AppLogger.log(tag, "parse failed: ${e.message}")
            null
        }
    }

    fun isPirEnabled(): Boolean = pirEnabled

    fun isDetectEnabled(): Boolean = prop.detectOpen

    fun isDetectItemEnabled(type: Int): Boolean = prop.detectItems.contains(type)

    fun getSensitivity(): SensitivityFiveRange =
        SensitivityFiveRange.valueOfInt(prop.sensitive) ?: SensitivityFiveRange.MIDDLE

    fun getDetectDuration(): Int = prop.duration

    fun isSoundAlarmEnabled(): Boolean = prop.soundAlarm

    fun getSoundAlarmCount(): Int = prop.soundCount

    fun getSoundFileName(): String = prop.soundName

    fun isDetectAreaSupported(): Boolean = pirIoT != null

    fun getDetectPeriods(): ArrayList<AlarmTimeDuration> = prop.detectPeriods

    /** Keeps periods edited elsewhere (the duration screen saves them itself). */
    fun setDetectPeriods(detectPeriods: ArrayList<AlarmTimeDuration>) {
        prop.detectPeriods = ArrayList(detectPeriods)
        pendingProp?.detectPeriods = ArrayList(detectPeriods)
    }

    fun getDetectPoints(): List<AiFencePointBean> = detectPoints

    fun setDetectPoints(points: List<AiFencePointBean>) {
        detectPoints = ArrayList(points)
    }

    fun setPirEnabled(isChecked: Boolean, callback: IResultCallback) {
        val iot = pirIoT ?: return callback.onError(ErrorEnum.ERR_SUPPORT.intValue())
        tasks += HmSdk.viewerSdk().newIoTInstance(deviceId).setInIoTOpenFlag(
            AIIoTTypeEnum.INNER_PIR, iot.ioTId, isChecked, object : IResultCallback {
                override fun onSuccess() {
                    pirEnabled = isChecked
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
            })
    }

    fun setDetectEnabled(isChecked: Boolean, callback: IResultCallback) {
        saveProp((pendingProp ?: prop).copy(detectOpen = isChecked), callback)
    }

    fun setSensitivity(sensitivity: SensitivityFiveRange, callback: IResultCallback) {
        saveProp((pendingProp ?: prop).copy(sensitive = sensitivity.intValue()), callback)
    }

    fun setDetectDuration(duration: Int, callback: IResultCallback) {
        saveProp((pendingProp ?: prop).copy(duration = duration), callback)
    }

    fun setDetectItemEnabled(type: Int, isChecked: Boolean, callback: IResultCallback) {
        val items = (pendingProp ?: prop).detectItems.filter { it != type }.toMutableList()
        if (isChecked) {
            items.add(type)
        }
        saveProp((pendingProp ?: prop).copy(detectItems = items), callback)
    }

    fun setSoundAlarm(enabled: Boolean, count: Int, soundFileName: String, isDefault: Boolean, callback: IResultCallback) {
        saveProp(
            (pendingProp ?: prop).copy(soundAlarm = enabled, soundCount = count, soundName = soundFileName, defaultSound = isDefault),
            callback
        )
    }

    fun saveDetectPeriods(detectPeriods: ArrayList<AlarmTimeDuration>, callback: IResultCallback) {
        saveProp((pendingProp ?: prop).copy(detectPeriods = ArrayList(detectPeriods)), callback)
    }

    /** Sends the area as a single detect area, as the motion module keeps it. */
    fun saveDetectAreaPoints(points: List<AiFencePointBean>, callback: IResultCallback) {
        val iot = pirIoT ?: return callback.onError(ErrorEnum.ERR_SUPPORT.intValue())
        val buss = gson.toJson(MotionBuss("1", arrayListOf(DetectArea("1", points))))
        tasks += HmSdk.viewerSdk().newIoTInstance(deviceId).setInIoTBuss(
            AIIoTTypeEnum.INNER_PIR, iot.ioTId, buss, object : IResultCallback {
                override fun onSuccess() {
                    detectPoints = ArrayList(points)
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
            })
    }

    private fun saveProp(newProp: PirDetectProp, callback: IResultCallback) {
        val iot = pirIoT ?: return callback.onError(ErrorEnum.ERR_SUPPORT.intValue())
        pendingProp = newProp
        tasks += HmSdk.viewerSdk().newIoTInstance(deviceId).setInIoTProp(
            AIIoTTypeEnum.INNER_PIR, iot.ioTId, gson.toJson(newProp), object : IResultCallback {
                override fun onSuccess() {
                    prop = newProp
                    if (pendingProp === newProp) pendingProp = null
                    callback.onSuccess()
                }

                override fun onError(errorCode: Int) {
                    if (pendingProp === newProp) pendingProp = null
                    callback.onError(errorCode)
                }
            })
    }

    /** Cancels commands still pending, so no result reaches a closed screen. */
    fun release() {
        tasks.forEach { it?.cancelRequest() }
        tasks.clear()
        pendingProp = null
    }
}
