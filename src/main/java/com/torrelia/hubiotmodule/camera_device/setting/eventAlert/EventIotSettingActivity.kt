/*
 * Edits one event of the device's alarm policy: whether it is on, and its time window. onCreate
 * loads the device into the shared MotionAlarmManager and takes the event's PolicyEventBean from
 * it. The switch and the time picker's result change only that bean and the screen, and nothing
 * reaches the device until the save button. Saving sets the open flag on the bean, hands the bean
 * to the manager and sends the policy, and on success it finishes with result 10103.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import com.torrelia.hubiotmodule.databinding.ActivityEventIotSettingBinding
import w8.WeekFormatter

/**
 * Switches one intelligent-service event (the "eventID" extra) of a device on or off and sets its
 * time period. Saving writes the event back into the device's alarm policy and returns result
 * code 10103 with eventID and iot_open_flag.
 */
class EventIotSettingActivity : BasicActivity() {
    private var binding: ActivityEventIotSettingBinding? = null
    private var deviceId: String? = null
    private var eventId = -1
    /**
     * Null when the manager has no bean for eventId. The time row then stays hidden, taps on it
     * are ignored, and saving only shows the failure toast.
     */
    private var policyEventBean: PolicyEventBean? = null
    private val manager = MotionAlarmManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventIotSettingBinding.inflate(layoutInflater)
        setContentView(false, binding!!.root)
        deviceId = intent.getStringExtra("deviceId")
        eventId = intent.getIntExtra("eventID", -1)
        // A fresh EventAlertViewModel is made only to look up the event's name resource, which
        // serves as both the title and the label.
        val nameRes = EventAlertViewModel().getEventNameRes(eventId)
        setTitleContent(nameRes)
        setRightText(R.string.save_btn)
        manager.loadDevice(deviceId)
        policyEventBean = manager.getEventBean(eventId)
        binding?.apply {
            eventTypeName.setText(nameRes)
            eventTypeSwitch.isChecked = policyEventBean?.isOpenFlag() == true
            // The switch only shows or hides the time row here. Its state is written to the bean
            // on save.
            eventTypeSwitch.setOnCheckedChangeListener { _, _ -> renderTimePeriod() }
            timePeriodLayout.setOnClickListener(this@EventIotSettingActivity)
        }
        renderTimePeriod()
    }

    /** Shows the period as "HH:mm-HH:mm" and its days while the event is on. */
    private fun renderTimePeriod() {
        val policy = policyEventBean
        val on = binding?.eventTypeSwitch?.isChecked == true
        binding?.timePeriodLayout?.visibility = if (policy != null && on) View.VISIBLE else View.GONE
        if (policy == null) return
        binding?.timePeriodTv?.text = hhmm(policy.startTime) + "-" + hhmm(policy.endTime) + "\n" +
                WeekFormatter.format(policy.weekFlag)
    }

    /**
     * Times are seconds of the day: 3661 gives "01:01" and 86399 gives "23:59". Leftover seconds
     * are dropped.
     */
    private fun hhmm(seconds: Int): String = String.format("%02d:%02d", seconds / 3600, seconds / 60 % 60)

    override fun onClick(v: View) {
        super.onClick(v)
        val policy = policyEventBean ?: return
        if (v.id == R.id.time_period_layout) {
            // The picker is found by class name at runtime, and Class.forName throws if that class
            // is not in the app.
            val intent = Intent(this, Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity"))
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("startTime", policy.startTime)
            intent.putExtra("endTime", policy.endTime)
            // A weekFlag of 0 is sent as 127, the same value used as the fallback when the picker
            // returns none.
            intent.putExtra("weekFlag", if (policy.weekFlag == 0) 127 else policy.weekFlag)
            intent.putExtra("isCrossDay", policy.spanFlag)
            intent.putExtra("CrossDayMode", true)
            startActivityForResult(intent, REQUEST_TIME)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's result code 1001 with data is taken. Missing extras fall back to 0 to
        // 86399, no day crossing, and weekFlag 127.
        if (requestCode == REQUEST_TIME && resultCode == 1001 && data != null) {
            policyEventBean?.apply {
                startTime = data.getIntExtra("startTime", 0)
                endTime = data.getIntExtra("endTime", 86399)
                spanFlag = data.getBooleanExtra("isCrossDay", false)
                weekFlag = data.getIntExtra("weekFlag", 127)
            }
            renderTimePeriod()
        }
    }

    override fun rightClick(view: View?) {
        val policy = policyEventBean
        if (policy == null || deviceId == null) {
            showFaildToast(R.string.save_faild)
            return
        }
        // The switch state is read once and used for both the bean and the returned iot_open_flag,
        // so the caller gets the value that was saved.
        val open = binding?.eventTypeSwitch?.isChecked == true
        policy.setOpenFlag(open)
        progressDialogs()
        manager.updatePolicyEvent(policy)
        // This call's callback decides the outcome. On success, the page returns 10103 with
        // eventID and the open flag, then closes. On error, the page stays open and the edits
        // remain in the bean.
        manager.saveFaceSensitivity(deviceId, object : RequestCallBack<Unit> {
            override fun onSuccess(result: Unit?) {
                dismissDialog()
                showSuccessToast(R.string.warnning_save_successfully)
                val intent = Intent()
                intent.putExtra("eventID", eventId)
                intent.putExtra("iot_open_flag", open)
                setResult(10103, intent)
                finish()
            }

            override fun onError(errorCode: Int) {
                dismissDialog()
                showFaildToast(R.string.save_faild)
            }
        })
    }

    companion object {
        private const val REQUEST_TIME = 8008
    }
}
