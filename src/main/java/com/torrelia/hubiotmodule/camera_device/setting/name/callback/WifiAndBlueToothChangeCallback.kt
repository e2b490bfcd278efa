package com.torrelia.hubiotmodule.camera_device.setting.name.callback

/**
 * Told when Wi-Fi or Bluetooth is turned fully on (true) or off (false).
 */
interface WifiAndBlueToothChangeCallback {
    fun onWifiStateChanged(isOpen: Boolean)

    fun onBluetoothStateChanged(isOpen: Boolean)
}
