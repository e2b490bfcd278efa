/*
 * Record of the offer pop-up kept for a newly added device (saved as JSON under "activity_pop"):
 * when the device was added, how often the pop-up has shown, and the device id.
 */
package com.torrelia.framwork.bean

data class ActivityPopBean(
    var createTime: Long = 0,
    var showCount: Int = 0,
    var deviceId: String = ""
)
