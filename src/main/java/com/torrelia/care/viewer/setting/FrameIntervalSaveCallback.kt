/*
 * Handles the result of setCustomFrameBussInfo for one interval. Both outcomes show a toast and
 * dismiss the dialog opened in saveAdaptAlarm. Only success returns the interval under
 * "intent_device_frame_interval" with result code 3002 and finishes the activity. On failure the
 * screen stays open, still showing the unsaved selection.
 */
package com.torrelia.care.viewer.setting

import android.content.Intent
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.KdToast
import logging.AppLogger

class FrameIntervalSaveCallback(private val activity: CustomFrameSettingActivity, private val frameInterval: Int) :
    IResultCallback {

    override fun onError(errorCode: Int) {
        KdToast.showToast(R.string.save_faild)
        activity.dismissDialog()
        AppLogger.log("SBTest", "setCustomFrameBussInfo onError errorCode:$errorCode,frameInterval:$frameInterval")
    }

    override fun onSuccess() {
        KdToast.showToast(R.string.warnning_save_successfully, R.mipmap.success_icon)
        activity.dismissDialog()
        AppLogger.log("SBTest", "setCustomFrameBussInfo onSuccess")
        val intent = Intent()
        intent.putExtra("intent_device_frame_interval", frameInterval)
        activity.setResult(3002, intent)
        activity.finish()
    }
}
