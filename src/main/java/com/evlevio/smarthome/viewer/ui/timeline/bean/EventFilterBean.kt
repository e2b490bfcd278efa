package com.evlevio.smarthome.viewer.ui.timeline.bean

import android.os.Parcelable

import androidx.annotation.Keep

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
    /**
     * Equality and hash use only eventId, so beans with the same id but different state match in
     * sets and lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFilterBean) return false
        return eventId == (other as EventFilterBean).eventId
    }

    override fun hashCode(): Int {
        return eventId
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
