/*
 * Answers a save-confirmation dialog: confirm asks the activity to save its alarm config, and both
 * answers then dismiss the loading dialog passed in.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

/** 保存报警配置确认对话框的回调. */
internal class ConfirmSaveCallback(
    private val loadingDialog: LoadingDialog,
    private val activity: CameraAlertSettingActivity,
) : DialogUtilCallBack {
    override fun onConfirm() {
        activity.saveAlarmConfig()
        loadingDialog.dismiss()
    }

    override fun onCancel() {
        loadingDialog.dismiss()
    }
}
