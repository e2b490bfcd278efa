package com.evlevio.smarthome.viewer.bean.buss

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * An alarm time window: start and end as seconds of the day (0..86399) and the repeat days as a
 * week bit mask (bit 0 = Sunday .. bit 6 = Saturday, 0x7F = every day).
 */
@Keep
@Parcelize
data class AlarmTimeDuration(
    var startTime: Int = 0,
    var endTime: Int = 86399,
    var weekFlag: Int = 0x7F,
    /** 1 when the period is in use; a new period starts in use. */
    var openFlag: Int = 1
) : Parcelable {
    /** Only an openFlag of exactly 1 counts as open. */
    val isOpen: Boolean get() = openFlag == 1
}
