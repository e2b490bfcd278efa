/*
 * Edits a camera's alarm settings on one page and sends them to the device only when the user
 * saves. onCreate builds a MotionAlarmManager for the "deviceId" extra, refreshView copies its
 * state into the switches, texts and row visibility, and initEvent then writes each switch change
 * back into the manager and sets the changed flag. Row clicks open sub-pages, and onActivityResult
 * writes their results into the manager before redrawing. Saving goes through saveAlarmConfig,
 * either from the title button or from the prompt goBack shows while changes are pending.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.SensitivityActivity
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity
import com.torrelia.hubiotmodule.databinding.ActivityCameraAlertSettingBinding

/**
 * 摄像机报警设置：报警总开关、移动/人形/人脸/区域检测、报警时间、检测区域、灵敏度、蜂鸣器、报警灯、消息提醒.
 *
 * The page edits the device's motion alarm policy held by [deviceStrategyManager]; nothing is sent
 * until the user saves (title right button, or confirming the prompt shown on leaving with
 * changes). A successful save returns result 1030 with the motion/human state.
 */
class CameraAlertSettingActivity : BasicActivity() {

    /**
     * Inflated in onCreate before anything else reads it. refreshView, the listeners and onClick
     * all reach the views through it.
     */
    lateinit var dataBinding: ActivityCameraAlertSettingBinding

    var dialogUtil: DialogUtil? = null

    /**
     * Holds the policy being edited. Every method here that uses it returns early while it is
     * null, so it must be set before refreshView and initEvent run.
     */
    var deviceStrategyManager: MotionAlarmManager? = null

    /**
     * Empty when the intent has no "deviceId" extra. The manager, the sound texts, the AI service
     * check, the sub-pages and the save all use this value.
     */
    var deviceID: String = ""

    /** Set once the user changes anything, so leaving the page asks whether to save. */
    private var changed = false

    /** Guards the switch listeners while the page itself sets the switches. */
    private var refreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_camera_alert_setting, null, false)
        dataBinding.setActivity(this)
        setContentView(true, dataBinding.root)
        setTitleContent(R.string.setting_alarm_setting_label)
        setRightText(R.string.save_btn)
        deviceID = intent.getStringExtra("deviceId") ?: ""
        dialogUtil = DialogUtil.getInstance()
        // The manager must exist before refreshView and initEvent, since both do nothing without
        // it. The view is filled before the listeners are attached, so this first fill marks
        // nothing as changed.
        deviceStrategyManager = MotionAlarmManager(deviceID)
        refreshView()
        initEvent()
    }

    /**
     * Copies the manager's state into every switch, text and row visibility. It also runs after
     * each sub-page result, when the listeners are attached. Setting isChecked fires a listener,
     * so refreshing is raised around the writes. Without the flag, each redraw would write the
     * values back to the manager and mark the page changed.
     */
    private fun refreshView() {
        val manager = deviceStrategyManager ?: return
        refreshing = true
        val detection = dataBinding.detectionAlarmLayout
        detection.alarmSwitch.isChecked = manager.isAlarmOpen()
        detection.motionDetectSwitch.isChecked = manager.isMotionStatus()
        detection.motionTraceLabelSwitch.isChecked = manager.isMotionTrace()
        detection.motionTraceLabelLayout.visibility = visible(manager.isMotionTraceSupported())
        detection.intelligentHumanoidFilterSwitch.isChecked = manager.isHumanStatus()
        detection.intelligentHumanoidFilterLayout.visibility = visible(manager.isHumanSupported())
        detection.humanTraceLabelSwitch1.isChecked = manager.isHumanTrace()
        detection.humanTraceLabelLayout1.visibility = visible(manager.isPtzHumanTrace())
        detection.facesetIdentifySwitch.isChecked = manager.isFaceStatus()
        detection.facesetIdentifyLayout.visibility = visible(manager.isFaceSupported())
        detection.areaIntoSwitch.isChecked = manager.isFenceStatus()
        detection.areaIntoLayout.visibility = visible(manager.isFenceSupported())
        // The rows below only matter while the alarm is on.
        dataBinding.alertGroup2.visibility = visible(manager.isAlarmOpen())
        dataBinding.alertTitle4.text = manager.getTimeRangeText()
        dataBinding.alertTitle5.text = manager.getScheduleText(manager.getWeekFlag())
        dataBinding.alertText3.text = manager.getSensitivityTips(manager.getMotionSensitivity())
        dataBinding.alertSwitch2.isChecked = manager.isBuzzerOn()
        dataBinding.alertSettingLayout5.visibility = visible(manager.isBuzzerSupported())
        // The sound and loop rows show only when the buzzer is both supported and on. After this,
        // the buzzer listener makes the group follow the switch.
        dataBinding.alertGroup1.visibility = visible(manager.isBuzzerSupported() && manager.isBuzzerOn())
        dataBinding.alertText1.text = manager.getSoundName2(this, deviceID)
        dataBinding.alertText5.text = manager.getLoopCount(this, deviceID).toString()
        dataBinding.alertSwitch1.isChecked = manager.isAlarmLampOn()
        dataBinding.alertSettingLayout1.visibility = visible(manager.isAlarmLampSupported())
        refreshing = false
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take no space on the page.
     */
    private fun visible(show: Boolean) = if (show) View.VISIBLE else View.GONE

    private fun initEvent() {
        val manager = deviceStrategyManager ?: return
        val detection = dataBinding.detectionAlarmLayout
        // Only switching off asks for confirmation. The manager and the dependent rows follow the
        // new state at once, without waiting for the dialog's answer.
        detection.alarmSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (refreshing) return@setOnCheckedChangeListener
            if (!isChecked) {
                // Turning the alarm off is confirmed first; AlertSwitchCallback puts the switch
                // back on when the user cancels.
                dialogUtil?.show(this, AlertSwitchCallback(this))
                dialogUtil?.setTitle(getString(R.string.alert_title))
                dialogUtil?.setConfirmText(getString(R.string.ok_btn))
                dialogUtil?.setCancelText(getString(R.string.cancel_btn))
            }
            manager.setAlarmOpen(isChecked)
            dataBinding.alertGroup2.visibility = visible(isChecked)
            changed = true
        }
        // Each plain switch below writes one flag to the manager and marks the page changed,
        // unless the change came from refreshView.
        detection.motionDetectSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!refreshing) { manager.setMotionStatus(isChecked); changed = true }
        }
        detection.motionTraceLabelSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!refreshing) { manager.setMotionTrace(isChecked); changed = true }
        }
        detection.intelligentHumanoidFilterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!refreshing) { manager.setHumanStatus(isChecked); changed = true }
        }
        detection.humanTraceLabelSwitch1.setOnCheckedChangeListener { _, isChecked ->
            if (!refreshing) { manager.setHumanTrace(isChecked); changed = true }
        }
        detection.areaIntoSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!refreshing) { manager.setFenceStatus(isChecked); changed = true }
        }
        detection.facesetIdentifySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (refreshing) return@setOnCheckedChangeListener
            // Turning face recognition on needs the device's AI alarm service. Turning it off is
            // always passed through.
            if (isChecked && !CloudChargePackageManager.getInstance().isOpenAIAlarmService(deviceID)) {
                // Face recognition needs the AI service: offer the purchase page instead.
                refreshing = true
                detection.facesetIdentifySwitch.isChecked = false
                refreshing = false
                dialogUtil?.show(this, CloudPurchaseCallback(this))
                dialogUtil?.setTitle(getString(R.string.alert_title))
                dialogUtil?.setMessage(getString(R.string.face_recognition_service))
                dialogUtil?.setCancelText(getString(R.string.cancel_btn))
                dialogUtil?.setConfirmText(getString(R.string.setting_to_sub))
                return@setOnCheckedChangeListener
            }
            manager.setFaceStatus(isChecked)
            changed = true
        }
        // Toggling the buzzer also shows or hides its sound and loop rows right away, without a
        // full refreshView.
        dataBinding.alertSwitch2.setOnCheckedChangeListener { _, isChecked ->
            if (refreshing) return@setOnCheckedChangeListener
            manager.setBuzzerOn(isChecked)
            dataBinding.alertGroup1.visibility = visible(isChecked)
            changed = true
        }
        dataBinding.alertSwitch1.setOnCheckedChangeListener { _, isChecked ->
            if (!refreshing) { manager.setAlarmLampOn(isChecked); changed = true }
        }
    }

    /**
     * Row clicks come from the layout's binding. The rows have no ids of their own, so each is
     * told apart by its binding field.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val manager = deviceStrategyManager ?: return
        // Compares the clicked view with each binding field in turn. A view that matches none of
        // them does nothing.
        when (v) {
            dataBinding.alertSettingLayout4 -> {
                val intent = Intent(this, SettingTimeSelectActivity::class.java)
                // The time page gets the current window as a NoticeTimeModel under
                // "push_time_param" and returns its edit under the same key.
                intent.putExtra("push_time_param", NoticeTimeModel(manager.getStartTime(), manager.getEndTime(),
                    manager.getWeekFlag(), manager.isSpanNextDay()))
                startActivityForResult(intent, REQUEST_TIME)
            }
            dataBinding.alertSettingLayout8 -> {
                val intent = Intent(this, DetectionAreaActivity::class.java)
                intent.putExtra("deviceId", deviceID)
                // The area request has no branch in onActivityResult. A returned intent for it
                // only triggers refreshView.
                startActivityForResult(intent, REQUEST_AREA)
            }
            dataBinding.alertSettingLayout9 -> {
                val intent = Intent(this, SensitivityActivity::class.java)
                intent.putExtra("intent_sensitivity_value", manager.getMotionSensitivity().intValue())
                startActivityForResult(intent, REQUEST_SENSITIVITY)
            }
            dataBinding.alertSettingLayout2 -> {
                val intent = Intent(this, MessageRemindActivity::class.java)
                intent.putExtra("deviceId", deviceID)
                // Started without a request code, so no result from this page comes back here.
                startActivity(intent)
            }
        }
    }

    /**
     * Writes sub-page results into the manager and redraws. A null data intent returns before
     * refreshView, so a page closed without a result leaves the view as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val manager = deviceStrategyManager ?: return
        if (data == null) return
        when (requestCode) {
            // The sensitivity result is taken whatever its result code. When the extra is missing,
            // the current level is written back, and the page is still marked changed.
            REQUEST_SENSITIVITY -> {
                val value = data.getIntExtra("intent_sensitivity_value", manager.getMotionSensitivity().intValue())
                manager.setMotionSensitivityLevel(value)
                changed = true
            }
            // The time result counts only with the result code the time page defines. A missing
            // model returns without redrawing.
            REQUEST_TIME -> if (resultCode == SettingTimeSelectActivity.getSelectTimeResult()) {
                val time = data.getParcelableExtra<NoticeTimeModel>("push_time_param") ?: return
                manager.setStartTime(time.startTime)
                manager.setEndTime(time.endTime)
                manager.setWeekFlag(time.weekFlag)
                manager.setSpanNextDay(time.spanFlag)
                changed = true
            }
        }
        refreshView()
    }

    override fun rightClick(view: View?) {
        // Shows the progress dialog, then sends the whole edited policy.
        progressDialogs()
        saveAlarmConfig()
    }

    /**
     * Leaving with unsaved changes asks first; confirming saves through ConfirmSaveCallback.
     */
    override fun goBack() {
        if (!changed) {
            super.goBack()
            return
        }
        // Cleared before prompting, so a second back press leaves without asking again.
        changed = false
        val loadingDialog = LoadingDialog.getInstance()
        loadingDialog.show(this, ConfirmSaveCallback(loadingDialog, this))
        loadingDialog.setTitle(getString(R.string.alert_title))
    }

    fun saveAlarmConfig() {
        // Sends the whole policy the manager holds for deviceID. The outcome goes to a
        // SaveAlarmCallback built with this activity.
        deviceStrategyManager?.saveAlarmPolicy(deviceID, SaveAlarmCallback(true, this))
    }

    companion object {
        /**
         * The request codes only need to differ from one another, so that onActivityResult can
         * tell the sub-pages apart.
         */
        private const val REQUEST_TIME = 4001
        private const val REQUEST_AREA = 4002
        private const val REQUEST_SENSITIVITY = 4000
    }
}
