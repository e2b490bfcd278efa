/*
 * Holds one alert event's display and switch state for a device, and is parcelable so it can pass
 * between Android components; identity rests on eventId and deviceId only.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlertEventModel(
    var eventName: String = "",
    var isShowSwitchText: Boolean = true,
    var isOpen: Boolean = false,
    var isServiceOpenFlag: Boolean = false,
    var eventId: Int = -1,
    var deviceId: String = ""
) : Parcelable {
    /**
     * Two models with the same eventId and deviceId are equal even when their name or flags
     * differ, so list lookups still find an entry after its switch state changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertEventModel) return false

        if (eventId != other.eventId) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlertEventModel(eventName='$eventName', isShowSwitchText=$isShowSwitchText, isOpen=$isOpen, " +
                "isServiceOpenFlag=$isServiceOpenFlag, eventId=$eventId, deviceId='$deviceId')"
    }
}
