/*
 * Holds one event filter type with its display resources and selection flag, and is passed between
 * components through the custom Parceler companion. Equality and hashing use only eventId. Two
 * beans with the same id but different names or checked states therefore count as equal in sets,
 * maps and list lookups.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class EventFilterBean : Parcelable {
    var eventId = 0
    var colorRes = 0
    var eventName: String = ""
    var timeLineColorRes = 0
    var isChecked = false
    var selectEventBGRes = 0
    var selectTextColorRes = 0
    var selectCloseImgRes = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFilterBean) return false
        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return eventId
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<EventFilterBean> {
        /**
         * Writes fields in a fixed order that create must read back identically; the boolean goes
         * out as 1 or 0.
         */
        override fun EventFilterBean.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(eventId)
            parcel.writeInt(colorRes)
            parcel.writeString(eventName)
            parcel.writeInt(timeLineColorRes)
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(selectEventBGRes)
            parcel.writeInt(selectTextColorRes)
            parcel.writeInt(selectCloseImgRes)
        }

        /**
         * Reads fields in write's order; a null name becomes an empty string, and any nonzero int
         * becomes true.
         */
        override fun create(parcel: Parcel): EventFilterBean {
            return EventFilterBean().apply {
                eventId = parcel.readInt()
                colorRes = parcel.readInt()
                eventName = parcel.readString() ?: ""
                timeLineColorRes = parcel.readInt()
                isChecked = parcel.readInt() != 0
                selectEventBGRes = parcel.readInt()
                selectTextColorRes = parcel.readInt()
                selectCloseImgRes = parcel.readInt()
            }
        }
    }
}
