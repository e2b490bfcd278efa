/*
 * Handles the confirmation for leaving a shared device's group. Confirm replaces the dialog with a
 * loading indicator and asks the SDK to remove this user from the group, reporting to
 * ExitGroupResultCallback. Cancel only dismisses.
 */
package com.torrelia.hubiotmodule.camera_device

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class ExitGroupDialogCallback(private val dialog:LoadingDialog,private val activity: DeviceSettingActivity):DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
        dialog.showLoading(activity)
        ZJViewerSdk.getInstance().newGroupInstance(activity.groupId).userExitGroup(
            ExitGroupResultCallback(activity,dialog)
        )
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
