package model

/**
 * One channel (sub-device) of an NVR as listed on the NVR's sub-device screen.
 */
class SubDeviceInfo {
    var subDeviceId: String? = null
    var channelId: Int = 0
    var deviceName: String? = null
    var version: String? = null
    var isOffline: Boolean = false
    /** When the channel went offline, as text for display. */
    var offlineTime: String? = null
}
