/*
 * Lets the user edit one broadcast task (start and end time, repeat days, sound and interval) and
 * send it back to the caller. onCreate reads a BroadcastTaskModel from the "model" extra, initView
 * fills the row labels from it, and initEvent sends row clicks to onClick. onClick opens a bottom
 * wheel picker, another activity, or the view model's interval picker. Each picker writes straight
 * into the shared model and its row label, and results from started activities arrive in
 * onActivityResult. The right title button returns the model with result code 1038 unless its
 * start is later than its end.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.threeDWheel.WheelView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import com.torrelia.hubiotmodule.databinding.ActivityBroadcastTaskEditLayoutBinding
import io.reactivex.functions.Consumer
import wheel.NumberRangeAdapter

class BroadcastTaskEditAndAddActivity : BasicActivity() {
    private var dataBinding: ActivityBroadcastTaskEditLayoutBinding? = null

    /**
     * Every picker callback edits this model in place, and saving returns it whole. If the intent
     * has no "model" extra it stays null: the ?. calls then turn edits into no-ops, and the labels
     * show the fallback values.
     */
    private var model: BroadcastTaskModel? = null

    /**
     * Fetched under the key "EventPolicy", so it is a different instance from one fetched with the
     * default key on this activity.
     */
    private var viewModel: EventAlertViewModel? = null

    /**
     * The activity is the listener for every row, so clicks land in onClick and are dispatched by
     * view id.
     */
    private fun initEvent() {
        dataBinding?.startTimeLayout?.setOnClickListener(this)
        dataBinding?.endTimeLayout?.setOnClickListener(this)
        dataBinding?.repeatLayout?.setOnClickListener(this)
        dataBinding?.broadcastContentLayout?.setOnClickListener(this)
        dataBinding?.broadcastIntervalLayout?.setOnClickListener(this)
    }

    private fun initView() = dataBinding?.run {
        // startTime and endTime are seconds of the day, the unit selectTimerDialog writes. A
        // missing model shows 0, and a missing weekFlag falls back to 127.
        startTimeValue.text = TimeUtils.formatTime(model?.startTime ?: 0)
        endTimeValue.text = TimeUtils.formatTime(model?.endTime ?: 0)
        repeatValue.text = TimeUtils.formatWeekFlag(model?.weekFlag ?: 127)

        // A name ending in .wav or .mp3 is treated as a chosen file. The extension is cut off for
        // display and isDefault is cleared, so "door.mp3" shows as "door". Because lastIndexOf is
        // used, "a.b.wav" keeps "a.b".
        var soundName = model?.soundName
        if (!soundName.isNullOrEmpty() && (soundName.endsWith("" + ".wav") || soundName.endsWith(
                ".mp3"
            ))
        ) {
            soundName = soundName.substring(0, soundName.lastIndexOf('.'))
            model?.isDefault = false
        }

        broadcastIntervalType.text = "${model?.interval ?: 3}s"
        // isDefault is checked before the name, so a default task shows the localized default text
        // whatever soundName holds.
        broadcastContentValue.text =
            if (model?.isDefault == true) getString(R.string.default_text) else soundName
    }

    /**
     * Builds an hour wheel (0–23) and a minute wheel (0–59) in a bottom dialog, preset from the
     * start or end time chosen by isStart. OK checks the picked time against the other bound
     * before storing it.
     */
    private fun selectTimerDialog(isStart: Boolean) {
        val dialogUtil = LoadingDialog.obtain()
        val selectedView = layoutInflater.inflate(R.layout.broadcast_task_timer_selector_layout, null)
        val cancelBtn = selectedView.findViewById<AppCompatTextView>(R.id.cancel_btn)
        val okBtn = selectedView.findViewById<AppCompatTextView>(R.id.ok_btn)
        val hour = selectedView.findViewById<WheelView>(R.id.hour) // 时
        hour.setGravity(Gravity.CENTER)
        hour.setLineSpacingMultiplier(1.2f)
        hour.leftRectRound(true)
        hour.isCenterLabel(false)
        hour.setDividerColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        hour.setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
        hour.setTextColorOut(ContextCompat.getColor(this, R.color.color_999999))
        hour.setItemsVisibleCount(7)
        hour.setLabel(getString(R.string.date_hour_label))
        hour.setAdapter(NumberRangeAdapter(0, 23))
        hour.setTextXOffset(50)
        hour.setCyclic(false)
        if (isStart) {
            // Seconds become an hour index. For 31500 s: 31500 / 60 / 60 = 8 by integer division.
            // The index is also the wheel position, because the adapter starts at 0.
            hour.currentItem = (model?.startTime ?: 0) / 60 / 60
        } else {
            hour.currentItem = (model?.endTime ?: 0) / 60 / 60
        }
        val min = selectedView.findViewById<WheelView>(R.id.min) // 分
        min.setGravity(Gravity.CENTER)
        min.rightRectRound(true)
        min.isCenterLabel(false)
        min.setLineSpacingMultiplier(1.2f)
        min.setDividerColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        min.setTextColorOut(ContextCompat.getColor(this, R.color.color_999999))
        min.setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
        min.setItemsVisibleCount(7)
        min.setLabel(getString(R.string.date_minute_label))
        min.setAdapter(NumberRangeAdapter(0, 59))
        min.setTextXOffset(-50)
        min.setCyclic(false)
        if (isStart) {
            // Minutes within the hour: 31500 / 60 = 525, and 525 % 60 = 45, so the wheel shows 45.
            min.currentItem = (((model?.startTime ?: 0) / 60) % 60)
        } else {
            min.currentItem = (((model?.endTime ?: 0) / 60) % 60)
        }
        cancelBtn.setOnClickListener(View.OnClickListener {
            dialogUtil.dismiss()
        }
        )
        // The dialog is dismissed first. The wheels' current items are then read as the picked
        // hour and minute.
        okBtn.setOnClickListener(View.OnClickListener {
            dialogUtil.dismiss()
            val hourContent = hour.currentItem
            val minContent = min.currentItem
            // Each part is padded to two digits, so 8 and 5 become "08:05" for the label.
            val hourStr = if (hourContent < 10) "0$hourContent" else "$hourContent"
            val minStr = if (minContent < 10) "0$minContent" else "$minContent"
            val timeContent = "$hourStr:$minStr"
            // The choice goes back to seconds of the day: 8:45 gives 8*3600 + 45*60 = 31500, the
            // same unit as the model fields.
            val realTime = hourContent * 60 * 60 + minContent * 60
            if (isStart) {
                // A start must be strictly before the current end, and an end strictly after the
                // current start. An equal or crossing value only shows the alert and leaves the
                // model and label unchanged.
                if (realTime >= (model?.endTime ?: 0)) {
                    showExceptionDialog()
                } else {
                    model?.startTime = realTime
                    dataBinding?.startTimeValue?.text = timeContent
                }
            } else {
                if (realTime <= (model?.startTime ?: 0)) {
                    showExceptionDialog()
                } else {
                    model?.endTime = realTime
                    dataBinding?.endTimeValue?.text = timeContent
                }
            }
        })
        // The dialog is shown only after both wheels are preset and both buttons have listeners.
        dialogUtil.showBottomDialog(this, selectedView)
    }

    /**
     * Shows a modal alert that cannot be cancelled, built from the time-order message. Its
     * ExceptionDialogCallback dismisses it on confirm.
     */
    private fun showExceptionDialog() {
        val dialogUtil = LoadingDialog.obtain()
        //先设置监听器和页面设置数据
        dialogUtil.show(this, ExceptionDialogCallback(dialogUtil))
        dialogUtil.setTitleRes(R.string.alert_title)
        dialogUtil.setMessage(R.string.client_alarm_time_end_less_than_start)
        dialogUtil.setConfirmTextRes(R.string.confirm_know_btn)
        dialogUtil.setCancelable(false)
        dialogUtil.setConfirmColorRes(R.color.color_007AFF)
    }

    /**
     * Only the exact "timeModel" value "add" picks the add-task title. Any other value, or no
     * extra, picks the edit title.
     */
    fun getTitleContent(): Int {
        return if ("add" == intent.getStringExtra("timeModel")) {
            R.string.preset_function_intelligent_add_task
        } else {
            R.string.edit_task_set_name
        }
    }

    /**
     * Both child activities are started with request code 0, so only resultCode tells the results
     * apart. RESULT_OK is read as a weekFlag result and 1111 as a zone_name result. Any other code
     * changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val weekFlag = data?.getIntExtra("weekFlag", 127) ?: 127
            model?.weekFlag = weekFlag
            dataBinding?.repeatValue?.text = TimeUtils.formatWeekFlag(weekFlag)
        } else if (resultCode == 1111) {
            val zoneName = data?.getStringExtra("zone_name")
            // An empty or missing zone_name means the default sound: the label shows the default
            // text and isDefault is set to true.
            var soundName = if (TextUtils.isEmpty(zoneName)) getString(R.string.default_text) else zoneName
            if (TextUtils.isEmpty(zoneName)) {
                model?.isDefault = true
            }
            if (!soundName.isNullOrEmpty() && (soundName.endsWith("" + ".wav") || soundName.endsWith(".mp3"))) {
                soundName = soundName.substring(0, soundName.lastIndexOf('.'))
                model?.isDefault = false
            }
            // The model keeps the full name with its extension, or "" for the default. Only the
            // label loses the extension.
            model?.soundName = zoneName ?: ""
            dataBinding?.broadcastContentValue?.text = soundName
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        v.run {
            when (id) {
                R.id.start_time_layout -> {
                    selectTimerDialog(true)
                }

                R.id.end_time_layout -> {
                    selectTimerDialog(false)
                }

                R.id.repeat_layout -> {
                    // The date screen is looked up by class name at runtime. Class.forName throws
                    // ClassNotFoundException if that class is not on the classpath.
                    var dateClass: Class<*> = Class.forName("com.torrelia.care.viewer.setting.AlarmDateActivity")
                    val intent = Intent(this@BroadcastTaskEditAndAddActivity, dateClass)
                    intent.putExtra("weekFlag", model?.weekFlag ?: 127)
                    startActivityForResult(intent, 0)
                }

                R.id.broadcast_content_layout -> {
                    val intent = Intent(this@BroadcastTaskEditAndAddActivity, BroadcastContentSettingActivity::class.java)
                    intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"))
                    intent.putExtra("eventID", getIntent().getIntExtra("eventID", 0))
                    // The current sound name is passed on so the content screen can start from the
                    // present choice.
                    intent.putExtra("zone_name", model?.soundName)
                    startActivityForResult(intent, 0)
                }

                R.id.broadcast_interval_layout -> {
                    // The picker opens at the current interval, or 0 if there is none. Its
                    // callback stores the chosen seconds and sets the label, for example "5s".
                    viewModel?.showTimePicker(this@BroadcastTaskEditAndAddActivity,
                        title = getString(R.string.broadcast_interval_set_name),
                        type = "Interval",
                        commonSeconds = model?.interval ?: 0,
                        selectTimeCallback =  Consumer<Int> { i ->
                            val content = "${i}s"
                            model?.interval = i
                            dataBinding?.broadcastIntervalType?.text = content
                        })
                }
            }
        }
    }

    /**
     * Order matters here: the binding and the model must exist before initView, because initView
     * reads both to fill the labels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_broadcast_task_edit_layout, null, false)
        setContentView(false, dataBinding!!.root)
        viewModel = ViewModelProvider(this).get(
            "EventPolicy",
            EventAlertViewModel::class.java
        )
        setTitleContent(getTitleContent())
        setRightText(R.string.save_btn)
        model = getIntent().getParcelableExtra("model")
        initView()
        initEvent()
    }

    /**
     * Only a start later than the end blocks saving here, so equal times pass. The model goes back
     * on this activity's own intent under "model" with result code 1038, and the activity
     * finishes.
     */
    override fun rightClick(view: View?) {
        if ((model?.startTime ?: 0) > (model?.endTime ?: 0)) {
            val dialogUtil = LoadingDialog.obtain()
            dialogUtil.show(this, PromptDialogCallback(dialogUtil))
            dialogUtil.setCancelable(false)
            dialogUtil.setConfirmTextRes(R.string.confirm_know_btn)
            dialogUtil.setConfirmColorRes(R.color.color_FCFCFC)
            dialogUtil.setTitleRes(R.string.prompt)
            dialogUtil.setMessage(R.string.client_alarm_time_end_less_than_start)
        } else {
            intent.putExtra("model", model)
            setResult(1038, intent)
            finish()
        }
    }

}
