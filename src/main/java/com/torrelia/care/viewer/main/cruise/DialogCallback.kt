package com.torrelia.care.viewer.main.cruise

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

/**
 * Answer to "leave the cruise editor with unsaved changes?": yes closes the dialog and the editor
 * without saving, no only closes the dialog.
 */
class DialogCallback(
    private val dialog: LoadingDialog,
    private val activity: IntelligentCruiseActivity
) : DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
        activity.finish()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
