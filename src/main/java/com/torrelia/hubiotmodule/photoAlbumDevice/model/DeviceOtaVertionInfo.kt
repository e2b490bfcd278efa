package com.torrelia.hubiotmodule.photoAlbumDevice.model

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum

/**
 * A device's firmware update state as the update check reports it: whether a newer version
 * exists, how the device may be updated, and whether the update is forced.
 */
class DeviceOtaVertionInfo {
    var hasNewVersion: Boolean = false
    var updateMode: UpdateModeEnum? = null
    var force: Boolean = false

    /** A newer firmware version is published for the device. */
    fun isAvailable(): Boolean = hasNewVersion

    /** The device can be updated now: a newer version exists, or the update is forced. */
    fun canUpdate(): Boolean = hasNewVersion || force
}
