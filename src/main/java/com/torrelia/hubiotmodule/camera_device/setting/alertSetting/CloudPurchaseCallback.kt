/*
 * Handles a dialog offering a cloud purchase for an AI alarm feature. Confirming opens a purchase
 * screen for this device, turns the alarm switch off and dismisses the dialog. Cancelling only
 * turns the switch off and dismisses the dialog.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import api.endpoints.WebUrls
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogUtilCallBack

/** 报警设置页面 AI 功能需前往云服务购买时的对话框回调. */
internal class CloudPurchaseCallback(
    private val activity: CameraAlertSettingActivity,
) : DialogUtilCallBack {
    override fun onConfirm() {
        // The screen class is looked up by name at runtime, so a missing class throws here, before
        // the intent is sent and before the switch or dialog changes.
        val cloudBuyActivity = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        val intent =
            Intent(BaseApplication.getInstance(), cloudBuyActivity).apply {
                putExtra("deviceId", activity.deviceID)
                putExtra("web_url", WebUrls.getAiPurchaseUrl(activity.deviceID))
                putExtra("source_page", "报警设置页面ai人脸")
                putExtra("purchase_page_type", "purchase_page_type_ai")
            }
        activity.startActivityForResult(intent, 8010)
        activity.dataBinding.detectionAlarmLayout.alarmSwitch.isChecked = false
        activity.dialogUtil?.dismiss()
    }

    override fun onCancel() {
        activity.dataBinding.detectionAlarmLayout.alarmSwitch?.isChecked = false
        activity.dialogUtil?.dismiss()
    }
}
