/*
 * Describes a selectable menu entry whose equality and hash use only eventTypeCode, so entries
 * differing in name, device or selection still count as duplicates in sets and maps.
 */
package com.torrelia.care.modelBean

import android.text.TextUtils

data class MenuSelectTypeBean(
    var deviceType: Int = 0,
    var eventTypeCode: Int = 0,
    var name: String = "",
    var deviceId: String = "",
    var isSelect: Boolean = false
) {
    val id: String
        get() {
            // Falls back to "-1" when deviceId is empty.
            return if (!TextUtils.isEmpty(deviceId)) deviceId else "-1"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuSelectTypeBean) return false
        return eventTypeCode == other.eventTypeCode
    }

    override fun hashCode(): Int {
        return eventTypeCode
    }

}
