/*
 * Turns a lamp schedule held in a MultilightTimeDataBase (start "HH:mm", duration in hours, week
 * bits, open flag) into timer policies on one device through the ZJViewer SDK. setTimerPeriod,
 * also reached through applyTimerData, checks whether start hour plus duration runs past hour 23.
 * If it does, the window is split into a before-midnight and an after-midnight policy from the
 * pair CTRL_1/CTRL_2 or CTRL_3/CTRL_4, and the second is sent only after the first succeeds.
 * Otherwise one policy is sent and any leftover second policy of the pair is deleted.
 * removeTimerPolicy deletes in the same pair order, and the ITask of each set request is kept so
 * cancelAll can cancel it.
 */
package com.torrelia.care.viewer.alibc

import android.content.Context
import android.text.TextUtils
import app.devicecache.DeviceConfigCache
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption
import com.evlevio.smarthome.viewer.old.bean.OptionSchedule
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo
import com.torrelia.framwork.callback.OpenLightCallBack
import com.torrelia.framwork.dataBase.MultilightTimeDataBase
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.TimeUtils

class MultiLightTimerManager(
    private val context: Context,
    private val deviceID: String
) {
    /**
     * Created once per manager for deviceID and shared by setTimerPolicy, removeTimerPolicy and
     * the stale-policy deletion in setTimerPeriod.
     */
    private val izjViewerPolicy: IZJViewerPolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID)
    /**
     * Holds the ITask of every setTimerPolicy and setInnerDacTimer request so cancelAll can reach
     * them; nothing removes entries from it.
     */
    private val tasks = ArrayList<ITask>()

    /**
     * Gives, in seconds, how far the window runs past the 86400-second day that holds its start.
     * mm is the start converted by TimeUtils.timeToMillis and divided by 1000, and duration is
     * taken as whole hours. A duration that is not a number is logged and counts as 0 hours.
     */
    private fun calcEndTime(time: String, duration: String): Int {
        val mm = TimeUtils.timeToMillis(time) / 1000
        var hour: Long = 0
        try {
            if (duration.isNotEmpty()) {
                hour = duration.toLong() * 3600
            }
        } catch (e: Exception) {
            ZJLog.d("getEndTime", " e = $e")
        }
        // Duration seconds minus the seconds left in the day: for mm 79200 and duration "3", 10800
        // - (86400 - 79200) = 3600.
        val endTime = hour - (86400 - mm)
        return endTime.toInt()
    }

    /**
     * Used by setTimerPeriod when base has no outputs: a single inner-lamp output with ioTId 0 and
     * a fixed CtrlType param.
     */
    private fun buildDefaultOutputs(): ArrayList<OutputBean> {
        val output = OutputBean().apply {
            ioTType = AIIoTTypeEnum.INNER_LAMP.intValue()
            ioTId = 0
            param = "{\"CtrlType\":\"1\"}"
        }
        return arrayListOf(output)
    }

    /**
     * Decides whether a window must be split at midnight: true only when the hour part plus
     * dayOffset is above 23. "22:30" with offset 3 gives 25, so true; "20:00" with 3 gives 23, so
     * false. Text without ":" or with a non-numeric hour gives false.
     */
    private fun isSpanningDay(time: String, dayOffset: Int): Boolean {
        if (time.isNullOrEmpty() || !time.contains(":")) {
            return false
        }
        val split = time.split(":")
        var hour: Long = 0
        try {
            hour = split[0].toLong()
        } catch (e: Exception) {
            ZJLog.d("isMoreThanDay", "e = $e")
            return false
        }
        return hour + dayOffset > 23
    }

    /**
     * isOpenFlag starts as true here, and each caller then overwrites it with base.isOpenFlag.
     */
    private fun createTimePolicy(policyId: Int, policyName: String): TimePolicyBean {
        return TimePolicyBean().apply {
            isOpenFlag = true
            this.policyId = policyId
            this.policyName = policyName
        }
    }

    /**
     * Sends a window that crosses midnight as two policies. The first runs from the start second
     * to 86400 on base.weekCode. The second runs from second 1 to calcEndTime on the shifted week
     * flag.
     */
    private fun applyNewDevicePolicy(
        firstPolicyId: Int,
        base: MultilightTimeDataBase,
        outputs: List<OutputBean>,
        secondPolicyId: Int,
        callBack: OpenLightCallBack,
    ) {
        val timePolicyBean1 = createTimePolicy(
            firstPolicyId,
            AIIoTTypeEnum.INNER_LAMP.toString() + "_" + firstPolicyId,
        ).apply {
            weekFlag = base.weekCode
            outputList = outputs
        }
        // Null hourAndMinute leaves hour and minute at 0. A missing ":" makes split[1] throw; the
        // catch logs it, so minute stays 0 while any hour already parsed is kept.
        val split = base.hourAndMinute?.split(":")
        var hour: Long = 0
        var minute: Long = 0
        try {
            if (split != null) {
                if (!TextUtils.isEmpty(split[0])) {
                    hour = split[0].toInt().toLong()
                }
            }
            if (split != null) {
                if (!TextUtils.isEmpty(split[1])) {
                    minute = split[1].toInt().toLong()
                }
            }
        } catch (e: Exception) {
            ZJLog.d("setNewDeviceMultiLight", "e = $e")
        }
        // Start in seconds of the day, e.g. "22:30" gives 22*3600 + 30*60 = 81000.
        timePolicyBean1.startTime = (hour * 60 * 60 + minute * 60).toInt()
        timePolicyBean1.endTime = 86400
        timePolicyBean1.loopType = 0
        timePolicyBean1.policyId = firstPolicyId
        timePolicyBean1.isOpenFlag = base.isOpenFlag
        val timePolicyBean2 = createTimePolicy(
            secondPolicyId,
            AIIoTTypeEnum.INNER_LAMP.toString() + "_" + secondPolicyId,
        ).apply {
            // The after-midnight half falls one day later, so each week bit is moved one place by
            // toWeekFlag.
            weekFlag = toWeekFlag(base.weekCode)
            outputList = outputs
            startTime = 1
            // Both !! throw if hourAndMinute or duration is null; setTimerPeriod fills an empty
            // duration with "1" before calling here.
            endTime = calcEndTime(base.hourAndMinute!!, base.duration!!)
            loopType = 0
            isOpenFlag = base.isOpenFlag
            policyId = secondPolicyId
        }
        // The second policy is sent only from the first one's success. A failure of either one
        // reaches callBack.onError, and callBack.onSuccess runs only after both succeed.
        setTimerPolicy(timePolicyBean1, object : OpenLightCallBack {
            override fun onSuccess() {
                setTimerPolicy(timePolicyBean2, callBack)
            }

            override fun onError() {
                callBack.onError()
            }
        })
    }

    /**
     * Sends one schedule through the older inner-DAC API and copies its open flag, week code and
     * seconds into timePolicyBean. Once the device accepts it, base is stored and the cached
     * policy list is updated before callBack.onSuccess.
     */
    private fun applyNewDeviceSchedule(
        base: MultilightTimeDataBase,
        timePolicyBean: TimePolicyBean,
        policyId: Int,
        hasSecond: Boolean,
        secondBean: TimePolicyBean,
        callBack: OpenLightCallBack
    ) {
        val innerDacOption = InnerDACOption()
        innerDacOption.dacType = AIIoTTypeEnum.INNER_LAMP.intValue()
        // optType is fixed at 1 here, while applyOldDeviceSchedule derives it from
        // base.isOpenFlag.
        innerDacOption.optType = 1
        val schedules = ArrayList<OptionSchedule>()
        val schedule = OptionSchedule().apply {
            scheduleInfo = ScheduleInfo().apply {
                isEnable = base.isOpenFlag
                weekFlag = base.weekCode
                val startText = base.hourAndMinute!!
                val startTimes = startText.split(":")
                val startTime =
                    (if (!TextUtils.isEmpty(startTimes[0])) startTimes[0].toInt() else 0) +
                        (if (!TextUtils.isEmpty(startTimes[0])) startTimes[1].toInt() else 0)
                startSecond = startTime
                val durationHour = if (!TextUtils.isEmpty(base.duration)) base.duration!!.toInt() else 0
                endSecond = durationHour + startTime
            }
        }
        schedules.add(schedule)
        innerDacOption.setOptionScheduleList(schedules)
        // timePolicyBean mirrors the schedule sent to the device, so the cached list written below
        // matches it.
        timePolicyBean.policyId = policyId
        timePolicyBean.isOpenFlag = base.isOpenFlag
        timePolicyBean.startTime = schedule.scheduleInfo.startSecond
        timePolicyBean.endTime =
            schedule.scheduleInfo.endSecond
        timePolicyBean.weekFlag = base.weekCode

        setInnerDacTimer(innerDacOption, object : OpenLightCallBack {
            override fun onSuccess() {
                val serialize =
                    JsonSerializer.serialize(base)
                // Saves base as JSON under "oldWhiteLight" plus deviceID, the same key used by
                // applyOldDeviceSchedule.
                EasySP.getInstance(context).putValue("oldWhiteLight$deviceID", serialize)
                // 获取时间策略信息
                val viewerSdk = ZJViewerSdk.getInstance()
                val policyInstance = viewerSdk.newPolicyInstance(deviceID)
                // A fresh policy instance is read here rather than izjViewerPolicy; a null list is
                // replaced by an empty one so the cache always gets a list.
                var timePolicyInfo = policyInstance.timePolicyInfo
                if (null == timePolicyInfo) {
                    timePolicyInfo = ArrayList<TimePolicyBean>()
                }
                val iterator = timePolicyInfo.iterator()
                while (iterator.hasNext()) {
                    // Removes only entries whose policyId matches policyId, so a re-sent policy
                    // replaces its old copy instead of being added twice.
                    if (iterator.next().policyId == policyId) {
                        iterator.remove()
                    }
                }
                if (hasSecond) {
                    timePolicyInfo.add(timePolicyBean)
                    timePolicyInfo.add(secondBean)
                } else {
                    timePolicyInfo.add(timePolicyBean)
                }
                // The edited list becomes the device's cached timePolicyInfo in DeviceConfigCache.
                DeviceConfigCache.getInstance().getDeviceConfig(deviceID).timePolicyInfo =
                    timePolicyInfo
                callBack.onSuccess()
            }

            override fun onError() {
                callBack.onError()
            }
        })
    }

    /**
     * Sends a window as two inner-DAC schedules in one request: schedule1 ends at 86400, and
     * schedule2 runs from 0 to calcEndTime. firstBean and secondBean take the same seconds, ids,
     * open flag and week code.
     */
    private fun applyOldDeviceSchedule(
        base: MultilightTimeDataBase,
        firstBean: TimePolicyBean,
        firstPolicyId: Int,
        secondBean: TimePolicyBean,
        secondPolicyId: Int,
        callBack: OpenLightCallBack,
    ) {
        val innerDacOption = InnerDACOption()
        innerDacOption.dacType = AIIoTTypeEnum.INNER_LAMP.intValue()
        // The operation type follows the open flag: 1 when base is open, 0 when not.
        innerDacOption.optType = if (base.isOpenFlag) 1 else 0
        val schedules = ArrayList<OptionSchedule>()
        val schedule1 = OptionSchedule().apply {
            scheduleInfo = ScheduleInfo().apply {
                isEnable = base.isOpenFlag
                weekFlag = base.weekCode
                val startText = base.hourAndMinute!!
                val startTime = startText.split(":")
                var startHour = 0
                var startMinute = 0
                try {
                    startHour = if (!TextUtils.isEmpty(startTime[0])) startTime[0].toInt() else 0
                    startMinute = if (!TextUtils.isEmpty(startTime[1])) startTime[1].toInt() else 0
                } catch (e: Exception) {
                    ZJLog.d("setOldDeviceMultiLight", "e = $e")
                }
                startSecond = startHour + startMinute
                endSecond = 86400
            }
        }
        val schedule2 = OptionSchedule().apply {
            scheduleInfo = ScheduleInfo().apply {
                isEnable = base.isOpenFlag
                weekFlag = base.weekCode
                startSecond = 0
                // Same after-midnight end as the second policy in applyNewDevicePolicy, e.g. 3600
                // for a 22:00 start lasting 3 hours.
                endSecond = calcEndTime(base.hourAndMinute!!, base.duration!!)
            }
        }
        schedules.add(schedule1)
        schedules.add(schedule2)
        innerDacOption.setOptionScheduleList(schedules)
        firstBean.policyId = firstPolicyId
        firstBean.isOpenFlag = base.isOpenFlag
        firstBean.startTime = schedule1.scheduleInfo.startSecond
        firstBean.endTime = schedule1.scheduleInfo.endSecond
        firstBean.weekFlag = base.weekCode
        secondBean.policyId = secondPolicyId
        secondBean.isOpenFlag = base.isOpenFlag
        secondBean.startTime = schedule2.scheduleInfo.startSecond
        secondBean.endTime = schedule2.scheduleInfo.endSecond
        secondBean.weekFlag = base.weekCode
        setInnerDacTimer(innerDacOption, object : OpenLightCallBack {
            override fun onSuccess() {
                val serialize =
                    JsonSerializer.serialize(base)
                // Only the JSON of base is stored on success; unlike applyNewDeviceSchedule,
                // DeviceConfigCache is not touched.
                EasySP.getInstance(context).putValue("oldWhiteLight$deviceID", serialize)
                callBack.onSuccess()
            }

            override fun onError() {
                callBack.onError()
            }
        })
    }

    /**
     * Adapts the SDK's IResultCallback to OpenLightCallBack, dropping the error code after logging
     * it. A null callBack is allowed and is simply skipped.
     */
    private fun setTimerPolicy(bean: TimePolicyBean, callBack: OpenLightCallBack?) {
        val setTimerPolicy = izjViewerPolicy.setTimerPolicy(bean, object : IResultCallback {
            override fun onSuccess() {
                ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
                callBack?.onSuccess()
            }

            override fun onError(errorCode: Int) {
                ZJLog.d(
                    "MuitiLightViewModle",
                    " setTimePolicy errorCode = $errorCode"
                )
                callBack?.onError()
            }
        })
        tasks.add(setTimerPolicy)
    }

    /**
     * Same adapter as setTimerPolicy, but for the SDK's older instance, with deviceID passed
     * explicitly; the error code is not forwarded either.
     */
    private fun setInnerDacTimer(innerDacOption: InnerDACOption, callBack: OpenLightCallBack?) {
        val oldInstance = ZJViewerSdk.getInstance().oldInstance
        val setInnerDacTimer =
            oldInstance.setInnerDacTimer(deviceID, innerDacOption, object : IResultCallback {
                override fun onSuccess() {
                    ZJLog.d("MuitiLightViewModle1", " setTimePolicy onSuccess")
                    callBack?.onSuccess()
                }

                override fun onError(errorCode: Int) {
                    ZJLog.d("MuitiLightViewModle1", " setTimePolicy onSuccess")
                    callBack?.onError()
                }
            })
        tasks.add(setInnerDacTimer)
    }

    fun removeTimerPolicy(
        policy: MultilightTimeDataBase,
        callBack: IResultCallback
    ) {
        // The given policy is deleted first. Only after that succeeds, and only if the window
        // crosses midnight, is its second half (CTRL_2 for CTRL_1, otherwise CTRL_4) deleted as
        // well, and callBack then gets that second result.
        izjViewerPolicy.deleteTimerPolicy(policy.policyId, object : IResultCallback {
            override fun onSuccess() {
                // !! throws inside this callback when hourAndMinute is null, so callBack then gets
                // no result.
                val time = policy.hourAndMinute!!
                var dayOffset = 0
                if (!TextUtils.isEmpty(policy.duration)) {
                    // An empty duration means offset 0, so only an hour part above 23 would count
                    // as crossing midnight; non-numeric text throws NumberFormatException here.
                    dayOffset = policy.duration!!.toInt()
                }
                val moreThanDay = isSpanningDay(
                    time,
                    dayOffset
                )
                if (moreThanDay) {
                    izjViewerPolicy.deleteTimerPolicy(
                        if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())
                            DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                        else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue(),
                        callBack
                    )
                } else {
                    callBack.onSuccess()
                }
            }

            override fun onError(errorCode: Int) {
                callBack.onError(errorCode)
            }

        })
    }

    /**
     * Uses the deviceId argument, not this manager's deviceID, to read the current IR work mode.
     * AUTO_NOLAMP and IR both return 105, FULLCOLOR returns 108, and any other mode returns 104.
     */
    fun getLightInterval(deviceId: String?): Int {
        val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val camInfo = deviceInstance.camInfo
        val curIRWorkMode = camInfo.getCurIRWorkMode(deviceId)
        var lightInterval: Int
        if (curIRWorkMode != IRModeEnum.AUTO_NOLAMP && curIRWorkMode != IRModeEnum.IR) {
            lightInterval = if (curIRWorkMode == IRModeEnum.FULLCOLOR) {
                // 彩光
                108
            } else {
                104
            }
        } else {
            // 红外
            lightInterval = 105
        }
        return lightInterval
    }

    /**
     * Cancels every request started so far; the tasks stay in the list, so a later call cancels
     * them again.
     */
    fun cancelAll() {
        tasks.forEach { it.cancelRequest() }
    }

    /**
     * A null base returns at once and callBack is never called. base is changed in place: an empty
     * duration becomes "1".
     */
    fun setTimerPeriod(base: MultilightTimeDataBase?, callBack: OpenLightCallBack) {
        if (base == null) return
        var outputList: List<OutputBean>? = base.outputList
        // Null or empty outputs fall back to the default inner-lamp output; base.outputList itself
        // is left as it was.
        if (outputList == null || outputList.isEmpty()) {
            outputList = buildDefaultOutputs()
        }
        if (TextUtils.isEmpty(base.duration)) {
            base.duration = "1"
        }
        val hourAndMinute = base.hourAndMinute!!
        var dayOffset = 0
        if (!TextUtils.isEmpty(base.duration)) {
            // After the default above, duration is never empty here; a non-numeric duration throws
            // NumberFormatException.
            dayOffset = base.duration!!.toInt()
        }
        val moreThanDay = isSpanningDay(hourAndMinute, dayOffset)
        var timePolicyBean1 = TimePolicyBean()
        val timePolicyBean2 = TimePolicyBean()
        if (moreThanDay) {
            val firstPolicyId: Int
            val secondPolicyId: Int
            // Any policyId other than CTRL_1, including unknown ids, is sent as the CTRL_3/CTRL_4
            // pair.
            if (base.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                firstPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
                secondPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
            } else {
                firstPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()
                secondPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()
            }
            applyNewDevicePolicy(
                firstPolicyId,
                base,
                outputList,
                secondPolicyId,
                callBack
            )
        } else {
            val firstPolicyId: Int
            if (base.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                firstPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
            } else {
                firstPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()
            }
            // 获取时间策略信息
            val viewerSdk = ZJViewerSdk.getInstance()
            val policyInstance = viewerSdk.newPolicyInstance(deviceID)
            val timePolicyInfo = policyInstance.timePolicyInfo
            val secondPolicyId =
                if (firstPolicyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())
                    DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()
            // When the window no longer crosses midnight, any leftover second policy of this pair
            // (CTRL_2 or CTRL_4) is deleted from the device without waiting for a result. It is
            // also dropped from the list returned by timePolicyInfo.
            if (timePolicyInfo != null && timePolicyInfo.size > 1) {
                val timePolicyBeanIterator = timePolicyInfo.iterator()
                while (timePolicyBeanIterator.hasNext()) {
                    val timePolicyBean = timePolicyBeanIterator.next()
                    if (timePolicyBean.policyId == secondPolicyId) {
                        // 不跨天时删除旧的第二条策略
                        izjViewerPolicy.deleteTimerPolicy(
                            secondPolicyId,
                            null
                        )
                        timePolicyBeanIterator.remove() // 使用迭代器的 remove() 方法安全地删除元素
                    }
                }
            }
            // Single-policy case: the window fits in the day, so one policy from start to start
            // plus duration is enough.
            timePolicyBean1 = createTimePolicy(
                firstPolicyId,
                AIIoTTypeEnum.INNER_LAMP.toString() + "_" + firstPolicyId,
            ).apply {
                weekFlag = base.weekCode
                this.outputList = outputList
                isOpenFlag = base.isOpenFlag
            }
            val hourAndMinute1 = base.hourAndMinute!!
            val split = hourAndMinute1.split(":")
            var hour: Long = 0
            var minute: Long = 0
            try {
                // If the hour fails to parse, both hour and minute stay 0; if only the minute
                // fails, the hour is kept.
                hour = Integer.parseInt(split[0]) * 60 * 60.toLong()
                minute = Integer.parseInt(split[1]) * 60.toLong()
            } catch (e: Exception) {
                ZJLog.d("setWhiteLightTimerPeriod", " e = $e")
            }
            val start = hour + minute
            timePolicyBean1.startTime = start.toInt()
            if (TextUtils.isEmpty(base.duration)) {
                timePolicyBean1.endTime = (start + 0).toInt()
            } else {
                // End second is start plus duration hours, e.g. "08:30" with "2" gives 30600 +
                // 7200 = 37800.
                timePolicyBean1.endTime =
                    (start + Integer.parseInt(base.duration!!) * 60 * 60).toInt()
            }
            timePolicyBean1.loopType = 0
            timePolicyBean1.day = ""
            timePolicyBean1.policyId = firstPolicyId
            // callBack is answered by this single request; the stale-policy deletions above are
            // not waited for.
            setTimerPolicy(timePolicyBean1, callBack)
        }
    }

    /**
     * Forwards to setTimerPeriod with a non-null bean, so the null early return there never
     * applies through this path.
     */
    fun applyTimerData(dataBean: MultilightTimeDataBase, callBack: OpenLightCallBack) {
        setTimerPeriod(dataBean, callBack)
    }

    /**
     * Moves each of the seven week bits one place up, and bit 6 wraps to bit 0. For example,
     * 0b1000001 becomes 0b0000011. All seven bits set is returned unchanged, and bits above bit 6
     * are dropped.
     */
    private fun toWeekFlag(weekCode: Int): Int {
        if (weekCode == 0b1111111) return weekCode
        var week = 0
        if (weekCode and 0b0000_0001 > 0) week = week or (1 shl 1)
        if (weekCode and 0b0000_0010 > 0) week = week or (1 shl 2)
        if (weekCode and 0b0000_0100 > 0) week = week or (1 shl 3)
        if (weekCode and 0b0000_1000 > 0) week = week or (1 shl 4)
        if (weekCode and 0b0001_0000 > 0) week = week or (1 shl 5)
        if (weekCode and 0b0100_0000 > 0)
            week = week or 1
        if (weekCode and 0b0010_0000 > 0)
            week = week or (1 shl 6)
        return week
    }

    /**
     * create builds a new manager each time, so every caller gets its own tasks list and policy
     * instance.
     */
    companion object Factory {
        @JvmStatic
        fun create(context: Context, deviceID: String): MultiLightTimerManager {
            return MultiLightTimerManager(context, deviceID)
        }
    }
}
