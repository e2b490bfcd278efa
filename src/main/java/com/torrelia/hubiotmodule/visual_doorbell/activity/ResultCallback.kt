/*
 * Adapts IResultCallback to DoorbellVideoActivity: either outcome shows a toast and dismisses the
 * loading dialog, if present.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R

class ResultCallback(private val activity: DoorbellVideoActivity) : IResultCallback {
    /**
     * The code i is unused; every failure shows the same message.
     */
    override fun onError(i: Int) {
        activity.showSuccessToast(R.string.scene_abnormal_state)
        activity.loadingDialog?.dismiss()
    }

    override fun onSuccess() {
        activity.showSuccessToast(R.string.success)
        activity.loadingDialog?.dismiss()
    }
}
