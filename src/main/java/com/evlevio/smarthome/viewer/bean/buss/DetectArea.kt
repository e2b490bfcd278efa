package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep

/**
 * A detection (or privacy) area: its id and the polygon of [regionPoints].
 */
@Keep
data class DetectArea(
    var id: String = "",
    var regionPoints: List<AiFencePointBean> = ArrayList()
)
