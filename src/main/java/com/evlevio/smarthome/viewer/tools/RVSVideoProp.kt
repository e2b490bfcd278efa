package com.evlevio.smarthome.viewer.tools

import androidx.annotation.Keep

/**
 * The prop JSON of a device's RVSVIDEO inner IoT: the video decode ability (a VideoEncTypeEnum
 * value) and the resolution level (a CameraResolutionAbility type), for example
 * {"decAbility":2,"resolvAbility":720}.
 */
@Keep
data class RVSVideoProp(
    var decAbility: Int? = null,
    var resolvAbility: Int = 0
)
