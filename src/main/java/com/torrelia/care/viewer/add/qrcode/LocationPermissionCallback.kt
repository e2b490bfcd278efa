/*
 * Handles the confirm button of the location-permission dialog from
 * QRAddMainActivity.addDevice2Faild. It closes the dialog and requests the activity's Wi-Fi and
 * location permissions with a prompt naming the app. The request's block sends both AP modes to
 * startApDirectConnectActivity and every other type to Wi-Fi selection.
 */
package com.torrelia.care.viewer.add.qrcode

import com.torrelia.care.viewer.R
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class LocationPermissionCallback(
    private val dialog: LoadingDialog,
    private val mActivity: QRAddMainActivity
) : DialogUtilCallBack {

    override fun onCancel() {}

    override fun onConfirm() {
        dialog.dismiss()
        val permissions = mActivity.getLocalWifiPermission()
        val alertTitle = mActivity.getString(R.string.fine_location_propmt)
        val title = String.format(alertTitle, mActivity.getString(R.string.app_name_pro))
        mActivity.requestPermission(permissions, title) {
            if ("ap_net_config_mode" == mActivity.addDeviceType) {
                mActivity.startApDirectConnectActivity()
            } else if ("ap_direct_connection_mode" == mActivity.addDeviceType) {
                mActivity.startApDirectConnectActivity()
            } else {
                mActivity.startQRAddSelectWiFiActivity()
            }
        }
    }
}
