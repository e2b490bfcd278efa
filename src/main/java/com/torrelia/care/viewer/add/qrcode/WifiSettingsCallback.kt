/*
 * Confirm handler for openConnectWifiDialog: it dismisses that dialog and opens the system Wi-Fi
 * settings without awaiting a result. Cancel does nothing.
 */
package com.torrelia.care.viewer.add.qrcode

import android.content.Intent
import android.provider.Settings
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class WifiSettingsCallback(
    private val dialog: LoadingDialog,
    private val mActivity: QRAddMainActivity
) : DialogUtilCallBack {

    override fun onCancel() {
    }

    override fun onConfirm() {
        dialog.dismiss()
        mActivity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
