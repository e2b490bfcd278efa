/*
 * Resolves a dialog about the alarm switch: confirming turns the switch off and cancelling turns
 * it back on, and both dismiss the activity's dialog.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.torrelia.framwork.callback.DialogUtilCallBack

/** 报警开关相关对话框回调. */
internal class AlertSwitchCallback(
    private val activity: CameraAlertSettingActivity,
) : DialogUtilCallBack {
    override fun onConfirm() {
        activity.dataBinding.detectionAlarmLayout.alarmSwitch.isChecked = false
        activity.dialogUtil?.dismiss()
    }

    override fun onCancel() {
        activity.dataBinding.detectionAlarmLayout.alarmSwitch.isChecked = true
        activity.dialogUtil?.dismiss()
    }
}
