/*
 * Shows a switch with start and end time rows for a daily recording window, keeping the window as
 * seconds of the day. setTimePolicyBean loads a TimePolicyBean into the fields and restyles the
 * rows. After that, the switch listener and the row taps change the state, each tap opening a
 * TimeSelectDialog for one end. getTimePolicyBean writes the state back into the last loaded bean,
 * and getScheduleInfo copies it into a new ScheduleInfo. The rows are enabled and dark only while
 * the switch is on.
 */
package com.torrelia.care.viewer.setting.record.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.RecordTimeSwitchViewBinding
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import dialog.DialogHelper
import toast.ToastUtil

class ChooseStartEndTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val mBinding: RecordTimeSwitchViewBinding = RecordTimeSwitchViewBinding.inflate(LayoutInflater.from(context))
    private val TEN_MINUTE_OFFSET = 600
    var openFlag = false
    private var startTime = 0
    /**
     * Seconds from midnight; the default 86399 is the last second of the day.
     */
    private var endTime = 86399
    /**
     * Held by reference, so getTimePolicyBean writes back into the same object a caller passed to
     * setTimePolicyBean.
     */
    private var timePolicyBean =
        TimePolicyBean().apply {
            isOpenFlag = false
            startTime = 0
            endTime = 86399
        }

    init {
        addView(mBinding.root)
        mBinding.recordTimeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                mBinding.recordStartTimeRoot.isEnabled = true
                mBinding.recordEndTimeRoot.isEnabled = true
                mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
                mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_666666))
                mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
                mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_666666))
            } else {
                mBinding.recordStartTimeRoot.isEnabled = false
                mBinding.recordEndTimeRoot.isEnabled = false
                mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_999999))
            }
            // openFlag is what getTimePolicyBean and getScheduleInfo report, so the saved state
            // follows the switch.
            openFlag = isChecked
            mBinding.recordTimeSwitch.isChecked = isChecked
        }
        mBinding.recordStartTimeRoot.setOnClickListener {
            showTimeSelectDialog(7)
        }
        mBinding.recordEndTimeRoot.setOnClickListener {
            showTimeSelectDialog(8)
        }
        // Applies the default switched-off, whole-day policy, so a fresh view starts with disabled
        // grey rows and the labels for 0 and 86399 seconds.
        setTimePolicyBean(timePolicyBean)
    }

    fun setTimePolicyBean(policyBean: TimePolicyBean) {
        // Keeps the caller's object rather than a copy, so later calls to getTimePolicyBean change
        // it in place.
        timePolicyBean = policyBean
        openFlag = policyBean.isOpenFlag
        startTime = timePolicyBean.startTime
        // An end time of 0 stands for 23:59:59
        endTime = if (timePolicyBean.endTime == 0) 86399 else timePolicyBean.endTime
        mBinding.recordTimeSwitch.isChecked = openFlag
        if (openFlag) {
            mBinding.recordStartTimeRoot.isEnabled = true
            mBinding.recordEndTimeRoot.isEnabled = true
            mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
            mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_666666))
            mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
            mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_666666))
        } else {
            mBinding.recordStartTimeRoot.isEnabled = false
            mBinding.recordEndTimeRoot.isEnabled = false
            mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
            mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_999999))
        }
        updateTimeUI()
    }

    /**
     * Copies the current fields into the held bean and returns that same object. For example, a
     * loaded bean with endTime 0 comes back with endTime 86399, since setTimePolicyBean replaced
     * the 0.
     */
    fun getTimePolicyBean(): TimePolicyBean {
        timePolicyBean.isOpenFlag = openFlag
        timePolicyBean.startTime = startTime
        timePolicyBean.endTime = endTime
        return timePolicyBean
    }

    // type 7 picks the start time, 8 the end time
    private fun showTimeSelectDialog(type: Int) {
        // Opens the picker at the hour and minute of the chosen end; seconds are not passed to it.
        val dateTime = handleSecondToHM(if (type == 7) startTime else endTime)
        val timeSelectDialog =
            TimeSelectDialog(
                context,
                if (type == 7) resources.getString(R.string.time_picker_controller_start_time_label) else resources.getString(
                    R.string.time_picker_controller_stop_time_label
                ),
                TimeSelectCallback(type, this),
                dateTime.hour,
                dateTime.minute
            )
        DialogHelper.showDialog(context, timeSelectDialog)
    }

    /**
     * Both labels use the timeText of handleSecondToHM. A value placed in startTime or endTime
     * shows only after this runs.
     */
    private fun updateTimeUI() {
        mBinding.recordStartTime.text =
            handleSecondToHM(startTime).timeText
        mBinding.recordEndTime.text =
            handleSecondToHM(endTime).timeText
    }

    /**
     * Takes the time picked for the start (type 7) or end (type 8). A range shorter than ten
     * minutes is refused with a toast and the shown times stay as they were.
     */
    internal fun onTimeSelected(type: Int, second: Int) {
        val newStart = if (type == 7) second else startTime
        val newEnd = if (type == 8) second else endTime
        if (newEnd - newStart < TEN_MINUTE_OFFSET) {
            ToastUtil.show(R.string.client_alarm_time_end_less_than_start)
            return
        }
        startTime = newStart
        endTime = newEnd
        updateTimeUI()
    }

    /**
     * Builds a new object on each call from the same fields as getTimePolicyBean, so an end of 0
     * in the loaded policy appears here as 86399.
     */
    fun getScheduleInfo(): ScheduleInfo {
        return ScheduleInfo().apply {
            this.isEnable = openFlag
            this.startSecond = startTime
            this.endSecond = endTime
            // every day of the week
            this.weekFlag = 0x7f
        }
    }
}
