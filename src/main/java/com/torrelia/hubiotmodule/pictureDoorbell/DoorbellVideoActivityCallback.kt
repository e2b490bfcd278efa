/*
 * Result callback that reports an operation's outcome through the activity with a toast, and
 * dismisses its loading dialog on both error and success.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R

class DoorbellVideoActivityCallback(private val activity: DoorbellVideoActivity) : IResultCallback {
    /**
     * The error code is not used; one fixed message is shown for every error.
     */
    override fun onError(e: Int) {
        activity.showSuccessToast(R.string.scene_abnormal_state)
        activity.loadingDialog?.dismiss()
    }

    override fun onSuccess() {
        activity.showSuccessToast(R.string.success)
        activity.loadingDialog?.dismiss()
    }

}
