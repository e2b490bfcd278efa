/*
 * The night-light panel of newer devices: how the lamp lights (auto, IR, or the custom time
 * period of the lamp timer) and whether the timer runs (always on, on its time slots, or off).
 * loadDataInitView reads the device's IR mode, timer state and first time slot; a tap on a row
 * selects it, and saveMode (the panel's OK, or the host's save) writes the choice to the device
 * and reports its code through the result callback: 104 auto, 105 IR, 108 custom time period.
 * onCancelClick (the panel's cancel) closes the panel, or the white light screen, without saving.
 */
package com.torrelia.framwork.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.R
import com.torrelia.framwork.databinding.MultiLightTimeViewLayoutBinding
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog
import com.torrelia.framwork.viewModle.MultiLightViewModle

class MultiLightTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnResultCallback {
        fun onResult(lightInterval: Int)
    }

    private val binding = MultiLightTimeViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var deviceId: String? = null
    private var selected = LIGHT_AUTO
    private var resultCallback: OnResultCallback? = null

    init {
        binding.lightAuto.setOnClickListener { select(LIGHT_AUTO) }
        binding.lightIr.setOnClickListener { select(LIGHT_IR) }
        binding.customTimePeriodLayout.setOnClickListener {
            // the custom period is the lamp timer running
            select(LIGHT_CUSTOM)
            binding.timingOpen.isChecked = true
            binding.timerSwitchClose.isChecked = false
        }
        // the live screens' panel: OK saves the chosen row, cancel closes it
        findViewById<View>(R.id.new_light_ok_btn).setOnClickListener { saveMode() }
        findViewById<View>(R.id.new_light_cancel_btn).setOnClickListener { onCancelClick() }
    }

    fun setOnResultCallback(callback: OnResultCallback?) {
        resultCallback = callback
    }

    fun loadDataInitView(activity: Activity, deviceId: String) {
        this.deviceId = deviceId
        val timerOpen = MultiLightTimeSelectDialog.isTimerPolicyStatus(deviceId)
        val irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo?.curIRWorkMode
        select(
            when {
                timerOpen -> LIGHT_CUSTOM
                irMode == IRModeEnum.IR -> LIGHT_IR
                else -> LIGHT_AUTO
            }
        )
        binding.timingOpen.isChecked = timerOpen
        binding.timerSwitchClose.isChecked = !timerOpen
        val slot = MultiLightViewModle(deviceId).getTimePolicyList().firstOrNull()
        if (slot != null) {
            binding.timeSlot1Time.text = slot.hourAndMinute.orEmpty()
            binding.timeSlot1Week.text = MultiLightViewModle.formatWeekFlag(slot.weekCode)
            binding.timeSlot1Checked.isChecked = slot.isOpenFlag
            binding.customTimePeriodContent.text = slot.hourAndMinute.orEmpty()
        }
    }

    private fun select(code: Int) {
        selected = code
        binding.newLightAutoIv.visibility = if (code == LIGHT_AUTO) View.VISIBLE else View.INVISIBLE
        binding.newLightIrIv.visibility = if (code == LIGHT_IR) View.VISIBLE else View.INVISIBLE
        binding.customTimePeriodIv.visibility = if (code == LIGHT_CUSTOM) View.VISIBLE else View.INVISIBLE
        // the shown mark is the tick, whatever picture the host gave the rows before
        listOf(binding.newLightAutoIv, binding.newLightIrIv, binding.customTimePeriodIv).forEach { it.setImageResource(R.mipmap.select) }
    }

    /**
     * Auto and IR set the camera's IR mode and stop the lamp timer; the custom period starts the
     * timer unless "timer off" is chosen. The code is reported once the device has accepted.
     */
    fun saveMode() {
        val id = deviceId ?: return
        val code = selected
        val done = object : IResultCallback {
            override fun onSuccess() {
                resultCallback?.onResult(code)
            }

            // on a refusal the panel shows the device's state again
            override fun onError(errorCode: Int) {
                loadDataInitView(context as Activity, id)
            }
        }
        if (code == LIGHT_CUSTOM) {
            MultiLightTimeSelectDialog.setTimerPolicyStatus(id, !binding.timerSwitchClose.isChecked, done)
            return
        }
        val mode = if (code == LIGHT_IR) IRModeEnum.IR else IRModeEnum.AUTO
        ZJViewerSdk.getInstance().newDeviceInstance(id).setCamIRMode(mode, object : IResultCallback {
            override fun onSuccess() {
                MultiLightTimeSelectDialog.setTimerPolicyStatus(id, false, done)
            }

            override fun onError(errorCode: Int) {
                loadDataInitView(context as Activity, id)
            }
        })
    }

    fun onCancelClick() {
        // the white light screen's panel is the screen itself: its cancel leaves it, as its Back does
        if (id == R.id.new_multi_light_setting) (context as Activity).finish() else visibility = View.GONE
    }

    companion object {
        const val LIGHT_AUTO = 104
        const val LIGHT_IR = 105
        const val LIGHT_CUSTOM = 108
    }
}
