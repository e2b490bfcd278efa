/*
 * Lets the user choose between an all-day push window and a custom one picked on
 * SettingTimeSelectActivity, and holds the current choice in pushTime. onCreate takes the incoming
 * window, registers the picker's result handler and wires the rows. Every change replaces pushTime
 * and calls refreshView, which derives both radio states and the summary texts from it. On
 * leaving, goBack reports whether the window is custom and sends the window itself only in that
 * case.
 */
package com.torrelia.hubiotmodule.camera_device.setting.messageRemind.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity
import com.torrelia.hubiotmodule.databinding.PushMessageSettingActivityBinding

/**
 * 消息推送时段：全天或自定义时段.
 *
 * Receives the current window as "push_time_param" (0..86400 means all day). Leaving the page
 * returns result 300 with "is_push_time_custom" and, for a custom window, "push_time_param".
 */
class PushMessageSettingActivity : BasicActivity() {

    private lateinit var binding: PushMessageSettingActivityBinding

    private var pushTime = NoticeTimeModel()

    private var timeLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PushMessageSettingActivityBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        intent.getParcelableExtra<NoticeTimeModel>("push_time_param")?.let { pushTime = it }
        // Registration happens in onCreate because AndroidX requires result launchers to be
        // registered before the activity is started. A result with any other code leaves pushTime
        // unchanged.
        timeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == SettingTimeSelectActivity.getSelectTimeResult()) {
                result.data?.getParcelableExtra<NoticeTimeModel>("push_time_param")?.let { pushTime = it }
                refreshView()
            }
        }
        binding.throughoutDayLayout.setOnClickListener {
            pushTime = NoticeTimeModel()
            refreshView()
        }
        // The radio buttons forward to their rows, so a tap on either runs the same handler.
        binding.throughoutDayRadioBtn.setOnClickListener { binding.throughoutDayLayout.performClick() }
        binding.customLayout.setOnClickListener {
            val intent = Intent(this, SettingTimeSelectActivity::class.java)
            intent.putExtra("push_time_param", pushTime)
            timeLauncher?.launch(intent)
        }
        binding.customLayoutRadioBtn.setOnClickListener { binding.customLayout.performClick() }
        refreshView()
    }

    /**
     * All day means exactly 0 to 86400 seconds, and any other window counts as custom.
     */
    private fun isAllDay() = pushTime.startTime == 0 && pushTime.endTime == 86400

    private fun refreshView() {
        val allDay = isAllDay()
        binding.throughoutDayRadioBtn.isChecked = allDay
        binding.customLayoutRadioBtn.isChecked = !allDay
        binding.resultLayout.visibility = if (allDay) View.GONE else View.VISIBLE
        // 86400 would print as 24:00, so the end is shown one second earlier: 86400 becomes 86399,
        // which prints as 23:59, while a start of 30600 prints as 08:30.
        val end = if (pushTime.endTime == 86400) pushTime.endTime - 1 else pushTime.endTime
        binding.timeTv.text = String.format("%02d:%02d-%02d:%02d", pushTime.startTime / 3600, pushTime.startTime / 60 % 60,
            end / 3600, end / 60 % 60)
        binding.weekTv.text = MotionAlarmManager.getInstance().getScheduleText(pushTime.weekFlag)
    }

    override fun goBack() {
        val data = Intent()
        val custom = !isAllDay()
        data.putExtra("is_push_time_custom", custom)
        if (custom) {
            data.putExtra("push_time_param", pushTime)
        }
        setResult(300, data)
        super.goBack()
    }
}
