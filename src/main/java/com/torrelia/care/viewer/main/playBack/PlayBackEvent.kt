package com.torrelia.care.viewer.main.playBack

import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * One-off results PlayBackViewModel sends to the playback screen.
 */
sealed class PlayBackEvent {
    /** The devices that can play back, in display order. */
    data class DeviceList(val devices: List<Device>) : PlayBackEvent()

    /**
     * A device was picked: whether it has (or had) cloud storage, the device, whether the device
     * or its cloud state changed from the previous pick, and whether the package has expired.
     */
    data class DeviceSelected(
        val openCloud: Boolean,
        val device: Device,
        val changed: Boolean,
        val isExpired: Boolean
    ) : PlayBackEvent()

    object Resumed : PlayBackEvent()
    object Paused : PlayBackEvent()
    object Loading : PlayBackEvent()

    /** The cloud packages on sale for the current device. */
    data class PackageList(val packages: MutableList<PayInfoBean?>) : PlayBackEvent()
    object HidePackage : PlayBackEvent()
    object HideCharge : PlayBackEvent()

    /** The name of the device's cloud package and the days it has left. */
    data class ChargeName(val deviceId: String, val chargeName: String?, val remainDays: Int) : PlayBackEvent()
}
