/*
 * Handles the device's reply to a screen-time change by showing a toast and dismissing the
 * activity's loading dialog, whatever the outcome.
 */
package com.torrelia.care.viewer.setting

import android.content.Intent
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import toast.ToastUtil

class ScreenTimeCallback(private val activity: AutoTurnOffScreenActivity, private val data: AutoScreenData) : IResultCallback {
    override fun onError(errCode: Int) {
        ToastUtil.show(activity.getString(R.string.setting_fail))
        activity.mLoadingDialog?.dismiss()
    }

    override fun onSuccess() {
        ToastUtil.show(activity.getString(R.string.setting_successfully))
        activity.mLoadingDialog?.dismiss()

        // Only on success are the chosen seconds returned under intent_screen_second with result
        // code 999, and the activity closes.
        val intent = Intent()
        intent.putExtra("intent_screen_second", data.seconds)
        activity.setResult(999, intent)
        activity.finish()
    }

}
