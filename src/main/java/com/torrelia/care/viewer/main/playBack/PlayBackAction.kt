package com.torrelia.care.viewer.main.playBack

import com.torrelia.framwork.bean.Device

/**
 * Requests the playback screen sends to PlayBackViewModel.dispatchAction.
 */
sealed class PlayBackAction {
    /** Build the playback device list from the main device list. */
    data class LoadDevices(val devices: List<Device>) : PlayBackAction()

    /** Load the default cloud ad shown on the screen. */
    object RequestDefaultAd : PlayBackAction()

    /** The device at this position of the playback list was picked. */
    data class SelectDevice(val index: Int) : PlayBackAction()

    /** Look up the name of the device's cloud package. */
    data class RequestPackageName(val deviceId: String) : PlayBackAction()

    /** Load the cloud packages on sale for the device. */
    data class RequestGoodInfo(val deviceId: String) : PlayBackAction()
}
