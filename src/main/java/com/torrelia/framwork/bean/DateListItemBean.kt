/*
 * Parcelable date-list entry whose equality ignores the three flags and compares only its time,
 * month and day text.
 */
package com.torrelia.framwork.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DateListItemBean(
    var itemMonth: String = "",
    var itemDay: String = "",
    var preciseTime: String = "",
    var isDate: Boolean = false,
    var isChecked: Boolean = false,
    var isToday: Boolean = false
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateListItemBean
        // An equal preciseTime short-circuits to true, so month and day are compared only when the
        // times differ.
        if (preciseTime == other.preciseTime)return true
        if (itemMonth != other.itemMonth) return false
        if (itemDay != other.itemDay) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash mixes only month and day, leaving preciseTime and the flags out.
        var result = itemMonth.hashCode()
        result = 31 * result + itemDay.hashCode()
        return result
    }
}
