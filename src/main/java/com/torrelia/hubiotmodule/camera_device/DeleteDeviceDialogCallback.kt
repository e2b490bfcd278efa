/*
 * Handles the delete-device confirmation dialog. Confirm asks DeviceManager to remove the device
 * from the activity's group and passes the same dialog to DeleteDeviceResultCallback. Cancel only
 * dismisses it.
 */
package com.torrelia.hubiotmodule.camera_device

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.LoadingDialog

class DeleteDeviceDialogCallback(private val dialog:LoadingDialog,private val activity: DeviceSettingActivity):DialogUtilCallBack {
    override fun onConfirm() {
        DeviceManager.getInstance().removeDeviceFromGroup(
            activity.groupId, activity.deviceID,
            DeleteDeviceResultCallback(activity,dialog)
        )
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
