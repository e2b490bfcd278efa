/*
 * Handles the leave-hotspot dialog from ActivityApDirectConnect.goBack: both buttons close it, and
 * confirm also flags the activity and opens the system Wi-Fi settings.
 */
package com.torrelia.hubiotmodule.apModle

import android.content.Intent
import android.provider.Settings
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class WifiSettingsCallback(private val loadingDialog: LoadingDialog, private val connect: ActivityApDirectConnect) :
    DialogUtilCallBack {
    override fun onConfirm() {
        loadingDialog.dismiss()
        // Must be set before leaving, so checkWifiName finishes the activity once a non-AP network
        // is joined.
        connect.isGoBack = true
        val wifiIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
        connect.startActivity(wifiIntent)
    }

    override fun onCancel() {
        loadingDialog.dismiss()
    }
}
