/*
 * Finishes a device removal started from the delete confirmation. On success it clears the
 * device's window cache, dismisses the dialog, shows a success toast and returns to the main
 * screen, closing the settings activity. An error posts the dismissal and a failure toast onto the
 * activity's UI thread.
 */
package com.torrelia.hubiotmodule.camera_device

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.WindowUtils
import com.torrelia.hubiotmodule.R

class DeleteDeviceResultCallback(
    private val activity: DeviceSettingActivity,
    private val dialog: LoadingDialog
) : IResultCallback {
    override fun onSuccess() {
        activity.deviceID?.let { WindowUtils.clearWindowCache(it) }
        dialog.dismiss()
        activity.showSuccessToast(R.string.warnning_delete_success)
        activity.backToMainActivity()
        activity.finish()
    }

    override fun onError(p0: Int) {
        activity.runOnUiThread { dismissAndShowFailure(dialog,activity) }
    }

    private fun dismissAndShowFailure(dialog: LoadingDialog, activity: DeviceSettingActivity) {
            dialog.dismiss()
            activity.showFaildToast(R.string.warnning_request_failed)
        }
}
