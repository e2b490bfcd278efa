package com.torrelia.hubiotmodule.nvrDevice.model

/**
 * One NVR sub-device row: its channel, its name (empty means the default name plus channel is
 * shown), and whether it is offline since [offlineTime] (a GMT time string).
 */
class SubDeviceModel(
    var channelId: Int = 0,
    var deviceName: String? = null,
    var isOffline: Boolean = false,
    var offlineTime: String? = null,
)
