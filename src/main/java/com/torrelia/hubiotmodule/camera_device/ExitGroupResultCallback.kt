/*
 * Completes leaving a shared device's group. An error dismisses the loading dialog and shows a
 * failure toast. On success it removes the device's locally stored group rows, its DeviceManager
 * list entry and its config cache entry. It then posts two EventBus events, the second carrying
 * the device id, shows a success toast and returns to the main screen, finishing the settings
 * activity.
 */
package com.torrelia.hubiotmodule.camera_device

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import app.devicecache.DeviceConfigCache
import holder.TypedValue2
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class ExitGroupResultCallback(private val activity: DeviceSettingActivity,private val dialog:LoadingDialog):
    IResultCallback {
    override fun onError(p0: Int) {
        dialog.dismiss()
        KdToast.showFaildToast(R.string.warnning_request_failed)
    }

    override fun onSuccess() {
        dialog.dismiss()
        // The table class is resolved by name. Rows whose deviceid column matches the activity's
        // device id are deleted.
        LitePal.deleteAll(
            Class.forName("com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean"),
            "deviceid = ?",
            activity.deviceID
        )
        DeviceManager.getInstance()
            .removeDeviceFromList(activity.deviceID)
        // Only the second event carries a payload: the id of the device that was left.
        EventBus.getDefault().post(TypedValue2<Any?>(1022))
        EventBus.getDefault().post(
            TypedValue2<Any?>(
                1040,
                activity.deviceID
            )
        )
        DeviceConfigCache.getInstance()
            .removeDevice(
                activity.deviceID
            )
        KdToast.showSuccessToast(R.string.warnning_delete_success)
        activity.backToMainActivity()
        activity.finish()
    }

}
