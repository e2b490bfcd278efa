/*
 * Holds the name, image resource, type and optional model string of a device type that can be
 * added.
 */
package com.torrelia.care.viewer.addDevice.modle

import androidx.annotation.Keep

import com.torrelia.care.viewer.addDevice.AddDeviceTypeEnum

@Keep
data class AddDeviceTypeModle(
    var name: String,
    var imgRes: Int,
    var deviceType: AddDeviceTypeEnum,
    var deviceModel: String = "",
)
