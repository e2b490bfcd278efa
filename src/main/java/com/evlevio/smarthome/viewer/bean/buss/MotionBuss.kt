package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep

/**
 * The buss (business JSON) of the motion IoT module: its detection areas.
 */
@Keep
data class MotionBuss(
    var id: String = "",
    var detectAreaList: List<DetectArea> = ArrayList()
)
