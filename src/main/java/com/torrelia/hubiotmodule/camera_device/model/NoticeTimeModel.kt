/*
 * Holds a notice time window with a week bit mask and a span flag, parcelable and compared by
 * value.
 */
package com.torrelia.hubiotmodule.camera_device.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults span 0 to 86400 with the low seven weekFlag bits set.
 */
@Parcelize
data class NoticeTimeModel(
    var startTime: Int = 0,
    var endTime: Int = 86400,
    var weekFlag: Int = 0x7F,
    var spanFlag: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NoticeTimeModel

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (weekFlag != other.weekFlag) return false
        return spanFlag == other.spanFlag
    }

    /**
     * Combines the four fields that equals compares using factor 31; the defaults give 83035574.
     */
    override fun hashCode(): Int {
        var result = startTime
        result = 31 * result + endTime
        result = 31 * result + weekFlag
        result = 31 * result + spanFlag.hashCode()
        return result
    }
}
