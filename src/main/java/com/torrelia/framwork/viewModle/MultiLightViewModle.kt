/*
 * Reads the device's white-lamp timer policies from the viewer SDK and turns them into up to two
 * display entries, one for policies 1 and 2 and one for policies 3 and 4. It formats the seven-day
 * week bitmask as text. It also checks whether the device's current time falls inside an entry's
 * window. That time comes from DeviceConfigCache, which ZoneTimeCallback fills after
 * syncDeviceTime asks the device for its zone and time, and otherwise from the phone clock.
 * syncDeviceTime only asks devices whose SDK version is below a fixed threshold.
 */
package com.torrelia.framwork.viewModle

import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.MultiLightDeviceDateTime
import com.torrelia.framwork.dataBase.MultilightTimeDataBase
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.TimeUtils
import app.devicecache.DeviceConfigCache
import timesync.ImageHeightCallback

import kotlin.jvm.JvmStatic

open class MultiLightViewModle(private val deviceID: String) : ViewModel() {

    companion object {

        const val KEY_WEEK_FLAG = "week_flag"

        const val KEY_TIMER = "timer"

        const val KEY_TIMER_EDIT = "timerEdit"

        const val ACTION_DELETE = "delete"

        const val KEY_SELECT_HOUR = "selectHour"

        const val KEY_UUID = "uuid"

        const val START_YEAR = 2020

        const val MODULE_NAME = "MultiLight"

        /**
         * 将星期位标志转换为显示文本
         */
        @JvmStatic
        fun formatWeekFlag(weekFlag: Int): String {

            // Each of the seven low bits names one day, from 0x01 for Monday to 0x40 for Sunday;
            // 127 is all seven bits OR'ed, so it short-circuits to the "every day" text, and any
            // bits above 0x40 are ignored. Example: 0x05 gives the Monday and Wednesday strings
            // joined by a comma.
            val everyText =
                BaseApplication.getInstance().getString(R.string.motion_setting_dayly_schedule_everyday_text)

            val mon = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_mon)
            val tue = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_tue)
            val wed = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_wed)
            val thu = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_thu)
            val fri = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_fri)
            val sat = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sat)
            val sun = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sun)

            val weekSb = StringBuffer()
            if (weekFlag == 127) {
                return everyText
            } else {
                if (weekFlag and 0x01 > 0) {
                    weekSb.append(mon).append(",")
                }
                if (weekFlag and 0x02 > 0) {
                    weekSb.append(tue).append(",")
                }
                if (weekFlag and 0x04 > 0) {
                    weekSb.append(wed).append(",")
                }
                if (weekFlag and 0x08 > 0) {
                    weekSb.append(thu).append(",")
                }
                if (weekFlag and 0x10 > 0) {
                    weekSb.append(fri).append(",")
                }
                if (weekFlag and 0x20 > 0) {
                    weekSb.append(sat).append(",")
                }
                if (weekFlag and 0x40 > 0) {
                    weekSb.append(sun).append(",")
                }
                // Drops the trailing comma; the guard matters because a flag with none of the
                // seven bits set leaves the buffer empty, and the method then returns an empty
                // string.
                if (weekSb.isNotEmpty()) {
                    weekSb.delete(weekSb.length - 1, weekSb.length)
                }
                return weekSb.toString()
            }
        }

    }

    /**
     * 获取白光灯定时策略列表
     */
    fun getTimePolicyList(): ArrayList<MultilightTimeDataBase> {

        val multiTimeList = arrayListOf<MultilightTimeDataBase>()

        var timePolicy: TimePolicyBean? = null
        var timePolicyOne: TimePolicyBean? = null
        var timePolicyTwo: TimePolicyBean? = null
        var timerPolicyThree: TimePolicyBean? = null
        // Scans every policy and keeps the last one seen for each of the four white-lamp IDs;
        // policies with any other ID are skipped.
        val iterator: MutableIterator<TimePolicyBean> =
            ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo.iterator()
        while (iterator.hasNext()) {
            val timerPolicy = iterator.next()
            if (timerPolicy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                timePolicy = timerPolicy
            } else if (timerPolicy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                timePolicyOne = timerPolicy
            } else if (timerPolicy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()) {
                timePolicyTwo = timerPolicy
            } else if (timerPolicy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()) {
                timerPolicyThree = timerPolicy
            }
        }

        if (timePolicy != null) {
            // Start and end are in seconds, and integer division truncates to whole hours: start
            // 3600 and end 12600 give 2, not 2.5.
            var timerPolicyHour = (timePolicy.endTime - timePolicy.startTime) / 60 / 60

            if (timePolicyOne != null) {
                //叠加两个定时器,注意定时器一的结束
                timerPolicyHour += ((timePolicyOne.endTime - timePolicyOne.startTime) - 1) / 60 / 60 + 1
            }

            //添加第一组定时器
            val weekText = formatWeekFlag(timePolicy.weekFlag)
            // startTime is split as seconds: 27900 gives hour 7 and minutes 45, shown zero-padded
            // as "07:45".
            val hour = timePolicy.startTime / 60 / 60
            val minutes = timePolicy.startTime / 60 % 60
            val multiTimingPolicy = MultilightTimeDataBase()
            multiTimingPolicy.deviceID = deviceID
            multiTimingPolicy.weekText = weekText
            multiTimingPolicy.duration = "$timerPolicyHour"
            multiTimingPolicy.hourAndMinute =
                "${if (hour < 10) "0$hour" else "$hour"}:${if (minutes < 10) "0$minutes" else "$minutes"}"
            multiTimingPolicy.weekCode = timePolicy.weekFlag
            multiTimingPolicy.isOpenFlag = timePolicy.isOpenFlag
            multiTimingPolicy.outputList = timePolicy.outputList as ArrayList
            // The merged entry carries the ID of the first policy in the pair, so any later edit
            // is keyed to that ID.
            multiTimingPolicy.policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()

            multiTimeList.add(multiTimingPolicy)
        } else {
            // With no first policy, only an old-style device falls back to JSON saved locally
            // under "oldWhiteLight" plus the device ID; it is added only if it parses and has a
            // start time.
            if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)) {//去本地取值
                val json =
                    EasySP.getInstance(BaseApplication.getInstance()).getString("oldWhiteLight$deviceID")
                if (!TextUtils.isEmpty(json)) {
                    val multilightData =
                        JsonSerializer.fromJson(json, MultilightTimeDataBase::class.java)
                    if (multilightData != null && !TextUtils.isEmpty(multilightData.hourAndMinute)) {
                        multiTimeList.add(multilightData)
                    }
                }
            }
        }

        // The second pair is built whether or not the first was found, so the list holds zero, one
        // or two entries. Its duration adds both spans truncated to whole hours, without the
        // round-up used for policy 2.
        timePolicyTwo?.let { policyTwo ->

            var timerPolicyHour = (policyTwo.endTime - policyTwo.startTime) / 60 / 60

            if (timerPolicyThree != null) {
                //叠加两个定时器
                timerPolicyHour += (timerPolicyThree.endTime - timerPolicyThree.startTime) / 60 / 60
            }

            //添加第二组定时器
            val weekText = formatWeekFlag(policyTwo.weekFlag)
            val minutes = policyTwo.startTime / 60 % 60
            val hour = policyTwo.startTime / 60 / 60
            val timerPolicy = MultilightTimeDataBase()
            timerPolicy.deviceID = deviceID
            timerPolicy.weekText = weekText
            timerPolicy.duration = "$timerPolicyHour"
            timerPolicy.hourAndMinute =
                "${if (hour < 10) "0$hour" else "$hour"}:${if (minutes < 10) "0$minutes" else "$minutes"}"
            timerPolicy.weekCode = policyTwo.weekFlag
            timerPolicy.isOpenFlag = policyTwo.isOpenFlag
            timerPolicy.outputList = policyTwo.outputList as ArrayList
            timerPolicy.policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()

            multiTimeList.add(timerPolicy)
        }

        return multiTimeList

    }

    /**
     * 合并周天选择的时间
     */
    fun mergeWeekFlags(weekFlags: ArrayList<Int>): Int {
        // ORs all flags together, and an empty list gives 0. Example: [0x01, 0x04, 0x40] gives
        // 0x45.
        var weekFlag = 0
        if (weekFlags.size > 0) {
            weekFlags.run {
                weekFlag = this[0]
                for (i in 1 until size) {
                    weekFlag = weekFlag or this[i]
                }
            }
        }
        return weekFlag
    }

    open fun isInTimeRange(value: MultilightTimeDataBase): Boolean {
        // Prefers the device time cached by ZoneTimeCallback. Without it, the phone clock is used,
        // with the same minus-one weekday shift, so both sources feed isWeekMatched on one scale.
        var nowTime =
            DeviceConfigCache.getInstance().getMultiLightTime(value.deviceID)
        if (nowTime == null) {
            val date = DateUtils.getCurrentDateTime()
            val currentDate = DateUtils.formatHourMinute(System.currentTimeMillis())
            val weekDay = DateUtils.getDayOfWeekOf(date) - 1
            // A null deviceID on the entry throws here, but only when nothing is cached for it.
            val deviceId = value.deviceID!!
            nowTime = MultiLightDeviceDateTime(currentDate, weekDay, deviceId)
        }

        formatWeekFlag(value.weekCode)

        // Disabled entries, and entries with no start time, are never in range.
        if (!TextUtils.isEmpty(value.hourAndMinute) && value.isOpenFlag) {

            //判断是否处于星期范围内
            if (isWeekMatched(nowTime.weekDay, value.weekCode)) {

                val time = value.hourAndMinute!!.split(":")

                //记录结束的总时长
                val totalH = time[0].toInt() + value.duration!!.toInt()
                val totalT = "${time[0].toInt() + value.duration!!.toInt()}:${time[1]}"

                // Both times go through the same TimeUtils conversion, so only their order matters
                // in the comparisons below.
                val nowMin = TimeUtils.toMillis(nowTime.differenceTime)
                val min = TimeUtils.toMillis(value.hourAndMinute!!)

                //如果没有超过24点
                if (totalH <= 23) {

                    val max = TimeUtils.toMillis(totalT)
                    if (min <= nowMin && nowMin <= max) {
                        return true
                    }
                }

                //超过24点
                if (totalH > 23) {
                    val max = TimeUtils.toMillis("${totalH % 24}:${time[1]}")

                    if (0 <= nowMin && nowMin <= max) {
                        return true
                    } else if (min <= nowMin && nowMin < (24 * 60 * 60 + 1)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断星期是否在范围内
     */
    fun isWeekMatched(deviceWeek: Int, timeSolt: Int): Boolean {
        // 127 matches any day. Bits 0x01 through 0x20 pair with deviceWeek 1 through 6, and 0x40
        // pairs with 0, the same Monday-to-Sunday order as formatWeekFlag. Example: 0x41 with
        // deviceWeek 0 matches through 0x40.
        if (timeSolt == 127) {
            return true
        }
        if (timeSolt and 0x01 > 0 && deviceWeek == 1) {
            return true
        }
        if (timeSolt and 0x02 > 0 && deviceWeek == 2) {
            return true
        }
        if (timeSolt and 0x04 > 0 && deviceWeek == 3) {
            return true
        }
        if (timeSolt and 0x08 > 0 && deviceWeek == 4) {
            return true
        }
        if (timeSolt and 0x10 > 0 && deviceWeek == 5) {
            return true
        }
        if (timeSolt and 0x20 > 0 && deviceWeek == 6) {
            return true
        }
        if (timeSolt and 0x40 > 0 && deviceWeek == 0) {
            return true
        }
        return false
    }

    open fun syncDeviceTime(deviceId: String?, callback: ImageHeightCallback?) {
        // A null or empty ID does nothing, and the callback is not called.
        if (TextUtils.isEmpty(deviceId)) return

        // The reply comes back asynchronously through ZoneTimeCallback, which caches the time and
        // then notifies the callback; if no sync is needed, the callback is never called.
        if (isSyncRequired(deviceId!!)) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .getZoneAndTime(ZoneTimeCallback(deviceId, callback))
        }
    }

    /**
     * 判断设备是否需要同步时间，SDK版本低于该值的设备需要同步
     */
    open fun isSyncRequired(deviceID: String): Boolean {
        // Each call asks the SDK for the device info again, then compares its SDK version with a
        // fixed threshold.
        val deviceVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.sdkVersion
        return deviceVersion < 33686019
    }

}
