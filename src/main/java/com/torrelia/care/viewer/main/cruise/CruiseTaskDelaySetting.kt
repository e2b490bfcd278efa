/*
 * Lets the user edit one cruise task's timing: a linger delay for a garrison task, or a photo
 * count and interval for a capture task. onCreate reads the task type, position and current values
 * from the launching intent, sets the title, and then initView shows one of the two panels and
 * sets up its pickers. Picker listeners write each selection into the fields. The save button
 * (rightClick) packs those fields into a result intent with code 3 and finishes; goBack here sets
 * no result.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DensityUtils
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout

class CruiseTaskDelaySetting : BasicActivity() {
    /**
     * Views are looked up lazily, so none of them may be touched before setContentView runs in
     * onCreate.
     */
    private val picker_delay by lazy { findViewById<OptionWheelLayout>(R.id.picker_delay) }
    private val picker_photo_count by lazy { findViewById<NumberWheelLayout>(R.id.picker_photo_count) }
    private val picker_photo_interval by lazy { findViewById<OptionWheelLayout>(R.id.picker_photo_interval) }
    private val tv_interval_picker_name by lazy { findViewById<TextView>(R.id.tv_interval_picker_name) }
    private val lin_photo by lazy { findViewById<View>(R.id.lin_photo) }
    /**
     * Garrison is the default type when the intent does not name one.
     */
    private var taskType: Int = AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()
    /**
     * The -1 sentinel is handed back unchanged as task_position when the caller sent no position.
     */
    private var taskPosition: Int = TASK_POSITION_DEFT_VALUE

    /**
     * A value of 0 in these three fields counts as unset, and setResult replaces it with 10, 1 and
     * 1.
     */
    private var delayValue = 10
    private var taskCount = 1
    private var taskInterval = 1

    /**
     * Fills the delay wheel with fixed choices from 5 to 60 and preselects the incoming
     * delayValue. The listener casts the item to Int because the wheel's data list holds only
     * Ints.
     */
    private fun initDelay() {
        val data: MutableList<Int> = mutableListOf<Int>()
        data.add(5)
        data.add(10)
        data.add(15)
        data.add(30)
        data.add(45)
        data.add(60)
        picker_delay.setData(data)
        picker_delay.setDefaultValue(delayValue)
        picker_delay.labelView.text = getString(R.string.task_photo_interval_unit)
        // shift the unit label left by w
        val lp = picker_delay.labelView.layoutParams as LinearLayout.LayoutParams
        // The negative left margin and equal right margin shift the label left by w while keeping
        // its total width. For example, a 1080 px screen at density 3 gives 540 - 60 = 480 px.
        val w = (DensityUtils.getScreenWidth(this) / 2 - DensityUtils.dip2px(this, 20f))
        lp.setMargins(-w, 0, w, 0)
        picker_delay.setOnOptionSelectedListener { position: Int, item: Any? ->
            delayValue = item as Int
        }
    }

    /**
     * A count of 0 becomes 1, because the count wheel's range is 1..5.
     */
    private fun initPhotoCount() {
        picker_photo_count.setRange(1, 5, 1)
        picker_photo_count.labelView.text = getString(R.string.preset_function_intelligent_times_unit)
        if (taskCount == 0) {
            taskCount = 1
        }
        picker_photo_count.setDefaultValue(taskCount)
        // shift the unit labels left by w
        val lp = picker_photo_count.labelView.layoutParams as LinearLayout.LayoutParams
        // The quarter-width shift is also reused for the interval label below.
        val w = (DensityUtils.getScreenWidth(this) / 4 - DensityUtils.dip2px(this, 20f))
        lp.setMargins(-w, 0, w, 0)
        // Choosing 1 photo disables the interval wheel, forces the interval back to 1 and moves
        // the wheel to position 0, which holds the value 1. Any count above 1 re-enables it and
        // restores the dark colours.
        picker_photo_count.setOnNumberSelectedListener { position: Int, number: Number ->
            picker_photo_interval.isEnabled = number != 1
            if (number == 1) {
                taskInterval = 1
                picker_photo_interval.setDefaultPosition(0)
            }
            setTaskIntervalTextColor(number as Int)
            taskCount = number.toInt()
        }

        val data: MutableList<Int> = mutableListOf<Int>()
        data.add(1)
        data.add(5)
        data.add(10)
        data.add(30)
        data.add(60)
        picker_photo_interval.setData(data)
        picker_photo_interval.setDefaultValue(taskInterval)
        picker_photo_interval.labelView.text = getString(R.string.task_photo_interval_unit)
        val lp2 = picker_photo_interval.labelView.layoutParams as LinearLayout.LayoutParams
        lp2.setMargins(-w, 0, w, 0)

        picker_photo_interval.setOnOptionSelectedListener { position, item ->
            taskInterval = item as Int
        }
    }

    /**
     * Only the panel that matches taskType is shown and initialised. Any other type leaves both
     * panels as the layout defines them.
     */
    private fun initView() {
        if (taskType == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
            picker_delay.visibility = View.VISIBLE
            lin_photo.visibility = View.GONE
            initDelay()
        } else if (taskType == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
            picker_delay.visibility = View.GONE
            lin_photo.visibility = View.VISIBLE
            initPhotoCount()
        }
    }

    private fun setViewDisable() {
    }

    /**
     * Zero values fall back to defaults before they are returned. For example, delay 0, count 0
     * and interval 0 go out as 10, 1 and 1, and taskInterval itself is also updated.
     */
    private fun setResult() {
        val intent = Intent()
        intent.putExtra("task_position", taskPosition)
        intent.putExtra("task_type", taskType)
        intent.putExtra("task_delay", if (delayValue == 0) 10 else delayValue)
        intent.putExtra("task_count", if (taskCount == 0) 1 else taskCount)
        if (taskInterval == 0) {
            taskInterval = 1
        }
        intent.putExtra("task_interval", taskInterval)
        setResult(3, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_delay_setting)
        setRightText(R.string.save_btn)
        taskType =
            intent?.getIntExtra("task_type", AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue())
                ?: AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()
        taskPosition = intent?.getIntExtra("task_position", TASK_POSITION_DEFT_VALUE)
            ?: TASK_POSITION_DEFT_VALUE
        delayValue = intent?.getIntExtra("task_delay", 10) ?: 10
        taskCount = intent?.getIntExtra("task_count", 1) ?: 1

        // The interval wheel's colour and enabled state follow the incoming count before initView
        // runs, so a count of 0 or 1 starts with the wheel greyed and disabled.
        setTaskIntervalTextColor(taskCount)
        picker_photo_interval.isEnabled = taskCount != 0 && taskCount != 1
        taskInterval = intent?.getIntExtra("task_interval", 1) ?: 1

        if (taskType == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
            setTitleContent(R.string.preset_function_intelligent_linger_time)
        } else if (taskType == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
            setTitleContent(R.string.preset_function_intelligent_task_photos)
        }
        initView()
    }

    /**
     * Save returns the current selections to the caller and closes the screen.
     */
    override fun rightClick(v: View?) {
        setResult()
        finish()
    }

    override fun goBack() {
        super.goBack()
    }

    /**
     * Any count above 1 uses the dark colour. A count of 0 or 1 uses light grey, which marks the
     * interval wheel as inactive.
     */
    private fun setTaskIntervalTextColor(count: Int) {
        if (count > 1) {
            picker_photo_interval.setSelectedTextColor(ContextCompat.getColor(baseContext, R.color.color_333333))
            tv_interval_picker_name.setTextColor(ContextCompat.getColor(baseContext, R.color.color_333333))
            picker_photo_interval.labelView.setTextColor(ContextCompat.getColor(baseContext, R.color.color_333333))
        } else {
            picker_photo_interval.setSelectedTextColor(ContextCompat.getColor(baseContext, R.color.color_CCCCCC))
            tv_interval_picker_name.setTextColor(ContextCompat.getColor(baseContext, R.color.color_CCCCCC))
            picker_photo_interval.labelView.setTextColor(ContextCompat.getColor(baseContext, R.color.color_CCCCCC))
        }
    }

    companion object {

        const val TASK_POSITION_DEFT_VALUE = -1
    }
}
