package com.torrelia.care.viewer.setting.bean

/**
 * One row of a detection time-period page: type 0 is "all day", type 1 the custom periods.
 * content is the row's description, or the custom periods one per line when hasDetail is true;
 * selected marks the mode in force.
 */
data class DetectDurationItem(
    var title: String,
    var content: String,
    var selected: Boolean = false,
    var hasDetail: Boolean = false,
    var type: Int = 0,
) {
    /** A row with period details only reacts to taps when it is the custom row. */
    fun isLocked(): Boolean = hasDetail
}
