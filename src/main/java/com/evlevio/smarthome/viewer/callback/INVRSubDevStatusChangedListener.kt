/*
 * Extends IBaseListener to receive a sub-device's new SubDeviceStatusEnum, keyed by device ID
 * string and integer channel ID.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum

interface INVRSubDevStatusChangedListener : IBaseListener {
    fun onNVRSubDevStatusChanged(
        deviceId: String, channelId: Int,
        status: SubDeviceStatusEnum
    )
}
