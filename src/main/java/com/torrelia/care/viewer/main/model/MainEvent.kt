package com.torrelia.care.viewer.main.model

import com.torrelia.framwork.bean.Device

/**
 * What MainViewModel reports to the main screen through deviceListEvents.
 */
sealed class MainEvent {
    /** The cloud package of the device with this serial changed. */
    data class ChargeChanged(val sn: String) : MainEvent()

    /** The reloaded, grouped device list. */
    data class DeviceList(val devices: List<Device>) : MainEvent()
}
