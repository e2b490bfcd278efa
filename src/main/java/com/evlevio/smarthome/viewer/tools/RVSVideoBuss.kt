package com.evlevio.smarthome.viewer.tools

import androidx.annotation.Keep

/**
 * The buss JSON of a device's RVSVIDEO inner IoT: how long the screen stays on, in seconds, as a
 * string, for example {"screenTime":"60"}.
 */
@Keep
data class RVSVideoBuss(var screenTime: String? = null)
