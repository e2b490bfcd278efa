/*
 * Handles the result of setAdaptAlarmInfo sent from MotionDetectSettingActivity.saveAdaptAlarm.
 * Either outcome shows a toast, closes the progress dialog that saveAdaptAlarm opened, and logs
 * the result. Unlike SaveAlarmParamCallback, success leaves the activity open.
 */
package com.torrelia.care.viewer.setting

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.KdToast

import logging.AppLogger

class SetAdaptAlarmInfoCallback : IResultCallback{
    /**
     * Held only to dismiss the activity's progress dialog.
     */
    private var activity: MotionDetectSettingActivity


    constructor(activity: MotionDetectSettingActivity) {
        this.activity = activity
    }

    override fun onError(errorCode: Int) {
        KdToast.showToast(R.string.save_faild)
        activity.dismissDialog()
        AppLogger.log("SBTest", "setAdaptAlarmInfo onError errorCode:${errorCode}")
    }

    override fun onSuccess() {
        KdToast.showToast(R.string.warnning_save_successfully, R.mipmap.success_icon)
        activity.dismissDialog()
        AppLogger.log("SBTest", "setAdaptAlarmInfo onSuccess")
    }
}
