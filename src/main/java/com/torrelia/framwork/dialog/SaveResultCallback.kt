/*
 * Handles the device's reply to a LightControlDialog save. In silent mode both results are
 * ignored; otherwise the spinner and dialog close, and a failed save also shows a toast.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.ToastUtil

class SaveResultCallback(private val silent: Boolean, private val dialog: LightControlDialog) :
    IResultCallback {
    override fun onSuccess() {
        if (!silent) {
            dialog.loadingDialog.dismiss()
            dialog.dialog.dismiss()
        }
    }

    override fun onError(error: Int) {
        // Silent saves from slider or scene taps never report failure to the user.
        if (!silent) {
            ToastUtil.showBottomShort(dialog.context.getResources().getString(R.string.save_faild))
            dialog.loadingDialog.dismiss()
            dialog.dialog.dismiss()
        }
    }
}
