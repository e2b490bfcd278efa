/*
 * Reports the result of saving the alarm config, and stays silent on both outcomes when
 * showFeedback is false. On success it dismisses the dialog, shows a toast, returns code 1030 with
 * the motion-or-human status (false without a strategy manager) and finishes. On error it only
 * dismisses the dialog and shows a failure toast, leaving the page open.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.hubiotmodule.R

/** 保存报警配置的请求回调. */
internal class SaveAlarmCallback(
    private val showFeedback: Boolean,
    private val activity: CameraAlertSettingActivity,
) : RequestCallBack<Void?> {
    override fun onError(errorCode: Int) {
        if (showFeedback) {
            activity.dismissDialog()
            activity.showFaildToast(R.string.operate_dac_failed_tips)
        }
    }

    override fun onSuccess(data: Void?) {
        if (showFeedback) {
            activity.dismissDialog()
            activity.showSuccessToast(R.string.warnning_save_successfully)
            val returnIntent =
                Intent().apply {
                    putExtra("intent_alarm_statu",
                        activity.deviceStrategyManager?.isMotionOrHumanStatus() ?: false,
                    )
                }
            activity.setResult(1030, returnIntent)
            activity.finish()
        }
    }
}
