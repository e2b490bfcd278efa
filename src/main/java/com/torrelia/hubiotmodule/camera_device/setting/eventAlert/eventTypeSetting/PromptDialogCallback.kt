/*
 * Callback for the save-time prompt: confirm dismisses the given LoadingDialog, and cancel does
 * nothing.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class PromptDialogCallback (private val dialog: LoadingDialog) : DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {
    }
}
