package com.torrelia.care.viewer.addDevice.viewModel

/** Told whether the phone is connected to a device's hotspot ("…-AP" network) before adding. */
interface IConnectStatusCallback {
    fun onConnectStatus(isConnected: Boolean)
}
