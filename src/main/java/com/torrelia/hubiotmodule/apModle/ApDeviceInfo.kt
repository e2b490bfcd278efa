package com.torrelia.hubiotmodule.apModle

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel

/**
 * Click handler of the AP direct-connect screens: a device row opens the device (its live view
 * when the phone is on its hotspot, else the reconnect page for that hotspot), the info parts open
 * its settings, and the empty page leads to the Wi-Fi settings once the location permission
 * (the "license") is granted.
 */
class ApDeviceInfo(
    private val activity: Activity,
    private val permissionCallback: DialogUtilCallBack? = null
) {

    /** Opens the live view of a device reached over its hotspot. */
    fun connectDevice(deviceId: String) {
        val intent = Intent(activity, Class.forName("com.torrelia.care.viewer.main.LiveVideoActivity"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("ap_mode", true)
        activity.startActivity(intent)
    }

    /** Sends the user to the Wi-Fi settings to join the device's hotspot. */
    fun requestLicense() {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Explains why the location permission is needed; confirming goes on to ask for it through
     * the screen's permission callback.
     */
    fun showLicense() {
        val callback = permissionCallback ?: return
        val dialog = DialogUtil.getInstance()
        dialog.show(activity, callback)
        dialog.setMessage(activity.getString(R.string.fine_location_propmt).format(activity.getString(R.string.app_name_pro)))
    }

    /**
     * The empty page's connect button: the SSID can only be read with the location permission,
     * so without it the reason is explained first.
     */
    fun onGotoConnectClick(viewModel: ApDirectConnectViewModel?) {
        if (viewModel?.isPermissionGranted() != false || permissionCallback == null) {
            requestLicense()
        } else {
            showLicense()
        }
    }

    private fun openDevice(bean: ApDirectConnectBean) {
        if (bean.currentWifiDevice) {
            connectDevice(bean.deviceId)
        } else {
            val intent = Intent(activity, ActivityApReconnect::class.java)
            intent.putExtra("deviceId", bean.deviceId)
            intent.putExtra("intent_apssid", bean.deviceSSID)
            activity.startActivity(intent)
        }
    }

    private fun openSettings(bean: ApDirectConnectBean) {
        val intent = Intent(activity, Class.forName("com.torrelia.care.viewer.setting.DeviceSettingActivity"))
        intent.putExtra("deviceId", bean.deviceId)
        intent.putExtra("ap_mode", true)
        activity.startActivity(intent)
    }

    fun onItemRootClick(bean: ApDirectConnectBean) = openDevice(bean)

    fun onLeftLayoutClick(bean: ApDirectConnectBean) = openDevice(bean)

    fun onLeftPortraitImageClick(bean: ApDirectConnectBean) = openDevice(bean)

    fun onNetDeviceClick(bean: ApDirectConnectBean) = openDevice(bean)

    fun onNetDeviceInfoClick(bean: ApDirectConnectBean) = openSettings(bean)

    fun onRightPortraitImageClick(bean: ApDirectConnectBean) = openSettings(bean)
}
