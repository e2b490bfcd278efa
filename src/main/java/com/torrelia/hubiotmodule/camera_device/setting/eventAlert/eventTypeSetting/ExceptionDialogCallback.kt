/*
 * Callback for the time-order alert: confirming dismisses the LoadingDialog it was built with.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class ExceptionDialogCallback(private val dialog: LoadingDialog) : DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {
        TODO("Not yet implemented")
    }
}
