package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep

/**
 * Request body that sets the general model of one IoT module of a device.
 */
@Keep
data class SetDeviceGeneralModelReq(
    var deviceId: String = "",
    var type: Int = 0,
    var iotId: Int = 0,
    var commands: List<DeviceIotCommand> = ArrayList()
)
