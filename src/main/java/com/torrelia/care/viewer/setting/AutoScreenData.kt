package com.torrelia.care.viewer.setting

/**
 * One choice of the auto screen-off page, read from the app config: the delay in seconds
 * (0 = never), its label, and whether it is the device's current setting.
 */
data class AutoScreenData(
    var seconds: Int = 0,
    var desc: String = "",
    var isSelected: Boolean = false,
)
