/*
 * Handles the result of saveAlarmParam started in MotionDetectSettingActivity.goBack: success logs
 * and finishes that activity, so the screen closes only after the save succeeds, while an error
 * logs its code and shows a failure toast.
 */
package com.torrelia.care.viewer.setting

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.KdToast

import logging.AppLogger

class SaveAlarmParamCallback : IResultCallback {
    /**
     * Held so that onSuccess can finish the settings screen.
     */
    private var activity: MotionDetectSettingActivity

    constructor(activity: MotionDetectSettingActivity) {
        this.activity = activity
    }

    override fun onError(errorCode: Int) {
        AppLogger
            .log("SBTest", "MotionDetectSetting saveAlarmParam onError:${errorCode}")
        KdToast.showToast(R.string.save_faild)
    }

    override fun onSuccess() {
        AppLogger.log("SBTest", "MotionDetectSetting saveAlarmParam onSuccess")
        activity.finish()
    }
}
