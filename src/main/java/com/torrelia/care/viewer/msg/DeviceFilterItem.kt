package com.torrelia.care.viewer.msg

/**
 * One entry of the message screen's device filter; id 44444444 is the "all devices" entry.
 */
class DeviceFilterItem(
    var id: Int = 0,
    var isSelected: Boolean = false
)
