package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep

/**
 * One configuration command of a device IoT module for the general-model request: the config
 * item ([key]) and its new value.
 */
@Keep
data class DeviceIotCommand(
    var key: String = "",
    var value: String = ""
)
