/*
 * Guides the user to rejoin a device's access point and then connects to that device. The target
 * SSID and device ID arrive as intent extras. The screen shows the SSID highlighted in a message,
 * plus a button that opens the system Wi-Fi settings. When checkWifiName finds the phone on
 * exactly that SSID, it shows progress and fetches devices through ApDirectConnectViewModel; on
 * success it asks ApDeviceInfo to connect to the device ID.
 */
package com.torrelia.hubiotmodule.apModle

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel
import com.torrelia.hubiotmodule.databinding.ActivityApReconnectLayoutBinding

class ActivityApReconnect : BasicActivity() {
    private var apSSID: String? = null
    private var deviceId: String? = null
    private var dataBinding: ActivityApReconnectLayoutBinding? = null
    private var apDirectConnectViewModel: ApDirectConnectViewModel? = null
    private var listner: ApDeviceInfo? = null
    override fun checkWifiName() {
        val currentWifiInfo = CurrentWifiInfo().updateWifiInfo(this)
        // Exact, case-sensitive match; a missing or empty apSSID never matches, so nothing
        // happens.
        if (!TextUtils.isEmpty(apSSID)&&apSSID==currentWifiInfo.ssid) {
            progressDialogs()
            apDirectConnectViewModel?.fetchDevices(object : IResultCallback {
                override fun onError(p0: Int) {
                   // On error the progress closes and no connection is attempted.
                   dismissDialog()
                }

                override fun onSuccess() {
                    dismissDialog()
                    // deviceId!! throws if the "deviceId" extra was absent.
                    listner?.connectDevice(deviceId!!)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apDirectConnectViewModel = ViewModelProvider(this)[ApDirectConnectViewModel::class.java]
        listner = ApDeviceInfo(this)
        dataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_ap_reconnect_layout, null, false)
        setContentView(false,dataBinding!!.root)

        // Both values come from the starting intent under these keys and may be null.
        deviceId = intent.getStringExtra("deviceId")
        apSSID = intent.getStringExtra("intent_apssid")
        val content = getString(R.string.wifi_connected_field_name) + apSSID
        dataBinding?.apSsidName?.text = apSSID
        // The highlight runs from the end of the label to the end of the text, so only the SSID is
        // colored; a 10-character label with "Cam-AP" gives the range 10 to 16.
        dataBinding?.deviceApTv?.text =
            HintSetter.highlight(
                content,
                getString(R.string.wifi_connected_field_name).length,
                content.length,
                ContextCompat.getColor(this@ActivityApReconnect, R.color.theme_color),
                0,
                false
            )
        // Paired with unRegisterNetworkReceiver in onDestroy.
        registerNetworkReceiver()
        dataBinding?.gotoLinkAp?.setOnClickListener {
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS),1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkReceiver()
    }
}
