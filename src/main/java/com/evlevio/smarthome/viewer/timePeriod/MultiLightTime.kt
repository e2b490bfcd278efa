/*
 * Keeps a device's white-lamp schedule as a pair of SDK time policies. The pair is either the
 * CTRL_1/CTRL_2 ids or the CTRL_3/CTRL_4 ids, chosen by the policyId given at construction. The
 * constructor loads the stored pair into timePolicy1 and timePolicy2, and isTimePeriod, isDayLong
 * and isTimePolicyOpen read those cached fields, while getTimerPolicyInfo and isIncludeCurrentTime
 * read the SDK's stored list directly. Saving is a chain of asynchronous SDK calls: delete the
 * second policy, write the first, then write the second only when the period runs past midnight.
 * Each step starts only from the previous step's onSuccess, and any error goes straight to the
 * caller's callback without undoing earlier steps.
 */
package com.evlevio.smarthome.viewer.timePeriod

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.util.BaseDateUtil
import com.evlevio.smarthome.viewer.util.DateUtils

class MultiLightTime(deviceId: String?, policyId: DefaultPolicyIDEnum) : IBaseTimePolicy() {

    /**
     * First policy of the pair: the whole period when it ends the same day, otherwise the part up
     * to the end of the day.
     */
    private var timePolicy1: TimePolicyBean? = null
    /**
     * Second policy of the pair, holding the after-midnight part of a split period; isTimePeriod
     * and isDayLong treat a non-null value as a split schedule.
     */
    private var timePolicy2: TimePolicyBean? = null
    private var timePolicyList = mutableListOf<TimePolicyBean>()
    /**
     * Set by saveTimerPolicy when a split is needed; the shared setTimerPolicy callback reads it
     * to tell its first success from its second.
     */
    private var isTwoRequest: Boolean = false
    private var deviceId: String? = null
    private var policyId: DefaultPolicyIDEnum? = null

    /**
     * With a null or empty deviceId nothing is loaded, and the deviceId and policyId fields stay
     * null for all later SDK calls.
     */
    init {
        if (!TextUtils.isEmpty(deviceId)) {
            deviceId?.let {
                this.deviceId = it
                this.policyId = policyId
                initTimePolicy(it)
            }
        }
    }

    /**
     * For CTRL_1 it caches the stored CTRL_1 and CTRL_2 policies, for CTRL_3 the CTRL_3 and CTRL_4
     * ones; any other policyId leaves both fields null.
     */
    private fun initTimePolicy(deviceId: String) {
        val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        val timePolicyInfo = policy.getTimePolicyInfo()!!
        timePolicyInfo.forEach { bean ->
            if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) {
                if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    timePolicy1 = bean
                } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                    timePolicy2 = bean
                }
            } else if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3) {
                if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()) {
                    timePolicy1 = bean
                } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()) {
                    timePolicy2 = bean
                }
            }

        }
    }

    /**
     * Builds a policy that is open all day on every day (weekFlag 127 sets all seven day bits) and
     * saves it through saveTimerPolicy, which removes any second policy.
     */
    override fun saveDayLong(callback: IResultCallback) {
        val timerPolicyBeen = TimePolicyBean()
        timerPolicyBeen.setStartTime(0)
        timerPolicyBeen.setEndTime(86399)
        timerPolicyBeen.setOpenFlag(true)
        timerPolicyBeen.setWeekFlag(127)
        timerPolicyBeen.setLoopType(0)
        timerPolicyBeen.setOutputList(getOutPutList())
        timerPolicyBeen.setDay("")
        // saveTimerPolicy copies only times, flags and outputs from this bean, so this id is
        // replaced by CTRL_1 or CTRL_3 according to the instance's policyId.
        timerPolicyBeen.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())
        saveTimerPolicy(timerPolicyBeen, callback)
    }

    /**
     * Example: start 79200, end 21600 (start after end) gives a first policy of 79200..86400 and a
     * second of 1..21600 on the following week days. A null bean fails at once with -1.
     */
    override fun saveTimerPolicy(timerPolicyNew: TimePolicyBean?, callback: IResultCallback) {
        if (null == timerPolicyNew) {
            callback.onError(-1)
            return
        }
        var timerPolicy1Temp = timePolicy1
        var timerPolicy2Temp: TimePolicyBean? = null
        isTwoRequest = false
        if (null == timerPolicy1Temp) {
            timerPolicy1Temp = TimePolicyBean()
        }
        timerPolicy1Temp?.setStartTime(timerPolicyNew.getStartTime())
        // The first policy is capped at 86400 whenever the period wraps or overruns the day; the
        // rest moves to the second policy below.
        if (timerPolicyNew.getStartTime() > timerPolicyNew.getEndTime() || timerPolicyNew.getEndTime() > 86400) {
            timerPolicy1Temp?.setEndTime(86400)
        } else {
            timerPolicy1Temp?.setEndTime(timerPolicyNew.getEndTime())
        }
        timerPolicy1Temp?.setOpenFlag(timerPolicyNew.isOpenFlag())
        timerPolicy1Temp?.setWeekFlag(timerPolicyNew.getWeekFlag())
        timerPolicy1Temp?.setLoopType(0)
        timerPolicy1Temp?.setOutputList(getOutPutList())
        timerPolicy1Temp?.setDay("")
        timerPolicy1Temp?.setPolicyId(if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue())
        // A period crossing midnight is split into a second policy for the following day
        if ((timerPolicyNew.getStartTime() > timerPolicyNew.getEndTime()) || timerPolicyNew.getEndTime() > 86400) {
            var timerPolicyBean = timePolicy2
            if (null == timerPolicyBean) {
                timerPolicyBean = TimePolicyBean()
            }
            // The after-midnight part falls on the next day, so each selected day bit moves one
            // day forward.
            timerPolicyBean?.setWeekFlag(getWeekDay(timerPolicyNew.getWeekFlag()))
            timerPolicyBean?.setOutputList(getOutPutList())
            timerPolicyBean?.setStartTime(1)
            // An overrun end is wrapped into the next day, e.g. end 90000 with start 80000 gives
            // 90000 % 86400 = 3600; a wrapping end is already inside the day and is kept.
            timerPolicyBean?.setEndTime(if (timerPolicyNew.getEndTime() > 86400) timerPolicyNew.getEndTime() % 86400 else timerPolicyNew.getEndTime())
            timerPolicyBean?.setLoopType(0)
            timerPolicyBean?.setOpenFlag(timerPolicyNew.isOpenFlag())
            timerPolicyBean?.setPolicyId(if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue() else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue())
            timerPolicy2Temp = timerPolicyBean
            isTwoRequest = true
        }
        // The old second policy is deleted first, so a period that no longer crosses midnight does
        // not leave a stale after-midnight part on the device.
        if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) {
            deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2, object : IResultCallback {
                override fun onSuccess() {
                    timePolicy2 = null
                    val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                    policy.setTimerPolicy(timerPolicy1Temp, object : IResultCallback {
                        override fun onSuccess() {

                            // On a split save this callback runs twice: once after the first
                            // policy is written and again after the second.
                            ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess isTwoRequest:$isTwoRequest")
                            // The flag is cleared before the second write so that its onSuccess
                            // takes the else branch instead of writing again.
                            if (isTwoRequest) {
                                timePolicy1 = timerPolicy1Temp
                                isTwoRequest = false
                                val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                                policy.setTimerPolicy(timerPolicy2Temp, this)
                            } else {
                                // Runs on the last success; timerPolicy2Temp is null when there
                                // was no split, so a plain save leaves timePolicy2 null.
                                timePolicy1 = timerPolicy1Temp
                                timePolicy2 = timerPolicy2Temp
                                callback.onSuccess()
                            }
                        }

                        override fun onError(errorCode: Int) {
                            callback.onError(errorCode)
                        }

                    })
                }

                // A failed delete stops the chain before anything is written.
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }

            })
        } else {
            // Same sequence as the CTRL_1 branch, clearing CTRL_4 for the CTRL_3 pair.
            deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4, object : IResultCallback {
                override fun onSuccess() {
                    timePolicy2 = null
                    val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                    policy.setTimerPolicy(timerPolicy1Temp, object : IResultCallback {
                        override fun onSuccess() {

                            ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess isTwoRequest:$isTwoRequest")
                            if (isTwoRequest) {
                                timePolicy1 = timerPolicy1Temp
                                isTwoRequest = false
                                val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                                policy.setTimerPolicy(timerPolicy2Temp, this)
                            } else {
                                timePolicy1 = timerPolicy1Temp
                                timePolicy2 = timerPolicy2Temp
                                callback.onSuccess()
                            }
                        }

                        override fun onError(errorCode: Int) {
                            callback.onError(errorCode)
                        }

                    })
                }

                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }

            })

        }

    }

    // Shifts each week day flag to the following day
    private fun getWeekDay(week: Int): Int {
        // All seven bits set already maps to itself, so it is returned unchanged.
        if (week == 127) return week
        var weekNew = if ((week and 0x01) > 0) 0x02 else 0x00
        weekNew = if ((week and 0x02) > 0) weekNew or 0x04 else weekNew

        weekNew = if ((week and 0x04) > 0) weekNew or 0x08 else weekNew
        weekNew = if ((week and 0x08) > 0) weekNew or 0x10 else weekNew
        weekNew = if ((week and 0x10) > 0) weekNew or 0x20 else weekNew
        // Saturday's bit wraps to the first bit, e.g. 0x41 (first and last day) becomes 0x02 or
        // 0x01 = 0x03.
        weekNew = if ((week and 0x40) > 0) weekNew or 0x01 else weekNew
        weekNew = if ((week and 0x20) > 0) weekNew or 0x40 else weekNew
        return weekNew
    }

    /**
     * Deletes the given id and then the id of any cached second policy, reusing this callback.
     * Only when timePolicy2 is null does it clear both cached fields and report success.
     */
    private fun deleteTimerPolicy(policyId: DefaultPolicyIDEnum, callback: IResultCallback) {
        val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        policy.deleteTimerPolicy(policyId.intValue(), object : IResultCallback {
            override fun onSuccess() {

                if (timePolicy2 != null) {
                    val nextPolicyId = timePolicy2?.getPolicyId() ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    timePolicy2 = null
                    val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                    policy.deleteTimerPolicy(
                        nextPolicyId,
                        this
                    )
                } else {
                    timePolicy1 = null
                    timePolicy2 = null
                    callback.onSuccess()
                }
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

        })
    }


    /**
     * Returns the stored policy whose id matches, with the last match winning, or a new default
     * bean when none matches.
     */
    override fun getTimerPolicyInfo(policyId: DefaultPolicyIDEnum): TimePolicyBean {
        var timerPolicyBeen = TimePolicyBean()
        var policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        val bean = policy.getTimePolicyInfo()!!
        bean.forEach { tempBean ->
            if (tempBean.getPolicyId() == policyId.intValue()) {
                timerPolicyBeen = tempBean
            }
        }

        // A policy id of 0 is taken to mean nothing was found, and the bean is filled as an
        // all-day, every-day "white_light" policy.
        if (0 == timerPolicyBeen.getPolicyId()) {
            timerPolicyBeen.setPolicyId(policyId.intValue())
            timerPolicyBeen.setPolicyName("white_light")
            timerPolicyBeen.setStartTime(0)
            timerPolicyBeen.setEndTime(86399)
            timerPolicyBeen.setWeekFlag(127)
            timerPolicyBeen.setOutputList(getOutPutList())
        }
        // Only the CTRL_1 and CTRL_2 ids update the cache; CTRL_3 and CTRL_4 results are returned
        // without being stored.
        if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) {
            timePolicy1 = timerPolicyBeen
        } else if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2) {
            timePolicy2 = timerPolicyBeen
        }
        return timerPolicyBeen
    }

    /**
     * Every saved policy gets a fresh one-element list driving the inner lamp with id 0 and the
     * fixed CtrlType parameter.
     */
    private fun getOutPutList(): ArrayList<OutputBean> {
        val outputEntity = OutputBean()
        outputEntity.setIoTType(AIIoTTypeEnum.INNER_LAMP.intValue())
        outputEntity.setIoTId(0)
        outputEntity.setParam("{\"CtrlType\":\"1\"}")
        val mutableList = ArrayList<OutputBean>()
        mutableList.add(outputEntity)
        return mutableList
    }

    /**
     * True when the first policy covers less than the full 0..86399 day or a second policy exists.
     */
    override fun isTimePeriod(): Boolean {
        return (timePolicy1 != null && (timePolicy1!!.getStartTime() > 0 || timePolicy1!!.getEndTime() < 86399)) || timePolicy2 != null
    }

    /**
     * Walks the stored policies on each call rather than the cached pair, and returns true on the
     * first open policy for a matching week day that covers the current time.
     */
    override fun isIncludeCurrentTime(): Boolean {
        if (!TextUtils.isEmpty(deviceId)) {
            val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            val bean = policy.getTimePolicyInfo()!!
            bean.forEach { bean ->
                val outSideStartPolicyId =
                    if (DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1 == policyId)
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
                    else
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3
                val outSideEndPolicyId =
                    if (DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1 == policyId)
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2
                    else
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4
                // The id range check relies on the pair's integer ids, accepting anything from the
                // first id of the pair to the second inclusive.
                if (bean.getPolicyId() >= outSideStartPolicyId.intValue() && bean.getPolicyId() <= outSideEndPolicyId.intValue()) {
                    val currentTime = DateUtils.timeToMin(BaseDateUtil.parseHourMin(System.currentTimeMillis())!!)
                    if (contantWeekDay(bean.getWeekFlag()) && bean.isOpenFlag()) {
                        var startTime = bean.getStartTime()
                        val earlyStartTime = startTime - 60
                        // For loop type 2 it matches when the point 60 before the start lies from
                        // now to 10 ahead, e.g. start 200, now 135: early start 140 is within
                        // 135..145.
                        if (bean.isOpenFlag() && bean.getLoopType() == 2 && (currentTime <= earlyStartTime && (earlyStartTime <= (currentTime + 10)))) {
                            return true
                        }
                        // For loop type 0 the window opens 59 early and ends before endTime, e.g.
                        // start 120, end 600, now 70: 70 lies in 61..599.
                        if (bean.getLoopType() == 0) {
                            startTime -= 59
                            if (currentTime < bean.getEndTime() && startTime <= currentTime) {
                                return true
                            }
                        }
                        // A loop-type-0 period that wraps past midnight (end before early start)
                        // matches from the early start onwards or before its end.
                        if (bean.getLoopType() == 0 && bean.getEndTime() < earlyStartTime && (currentTime >= earlyStartTime || (bean.getEndTime() > currentTime))) {
                            return true

                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Deletes this instance's policy id, falling back to CTRL_1 when none was set, then follows
     * the same second-policy step as the private deleteTimerPolicy.
     */
    override fun deleteTimerPolicy(callback: IResultCallback) {
        val policyIdTemp = policyId ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
        val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        policy.deleteTimerPolicy(policyIdTemp.intValue(), object : IResultCallback {
            override fun onSuccess() {
                if (timePolicy2 != null) {
                    val nextPolicyId = timePolicy2?.getPolicyId() ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    timePolicy2 = null
                    val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                    policy.deleteTimerPolicy(
                        nextPolicyId,
                        this
                    )
                } else {
                    timePolicy1 = null
                    timePolicy2 = null
                    callback.onSuccess()
                }
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

        })

    }

    /**
     * Only the first policy's flag is read; with no cached policy it reports closed.
     */
    override fun isTimePolicyOpen(): Boolean {
        return timePolicy1?.isOpenFlag() ?: false
    }

    /**
     * Writes the open flag to the first policy and then to the second if present. With no cached
     * first policy nothing is sent and success is reported.
     */
    override fun setTimePolicySwitch(isOpen: Boolean, callback: IResultCallback) {
        if (timePolicy1 != null) {
            timePolicy1?.setOpenFlag(isOpen)
            // A week flag of 0 is replaced by all days, so a switched policy always has at least
            // one day.
            if (timePolicy1?.getWeekFlag() == 0) {
                timePolicy1?.setWeekFlag(127)
            }
            val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            policy.setTimerPolicy(timePolicy1, object : IResultCallback {
                override fun onSuccess() {

                    if (timePolicy2 != null) {
                        timePolicy2?.setOpenFlag(isOpen)
                        if (timePolicy2?.getWeekFlag() == 0) {
                            timePolicy2?.setWeekFlag(127)
                        }
                        val policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                        // The caller's callback is handed straight to the SDK for the last write,
                        // so its result is the final result.
                        policy.setTimerPolicy(timePolicy2, callback)
                    } else {
                        callback.onSuccess()
                    }

                }

                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
            })
        } else {
            callback.onSuccess()
        }
    }


    /**
     * The reverse of a split or partial schedule: the first policy starts at 0, reaches at least
     * 86399, and there is no second policy.
     */
    override fun isDayLong(): Boolean {
        if (timePolicy1 != null && timePolicy1?.getStartTime() == 0 && (timePolicy1?.getEndTime() ?: 0) >= 86399 && timePolicy2 == null) {
            return true
        }
        return false
    }

}
