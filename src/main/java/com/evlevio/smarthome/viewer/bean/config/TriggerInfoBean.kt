/*
 * Names one trigger of a rule: whether it is active (1 by default), its type flag and the event it
 * refers to; all three fields take part in equality and hashing.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TriggerInfoBean(
    var openFlag: Int = 1,//是否生效
    var triggerType: Int = 0,//触发类型标志位
    var eventId: Int = 0,//触发事件ID
) : Parcelable {

    /**
     * Reads openFlag, triggerType and eventId in that order, so the parcel must hold them in the
     * same order.
     */
    constructor(parcel: Parcel) : this() {
        openFlag = parcel.readInt()
        triggerType = parcel.readInt()
        eventId = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerInfoBean) return false
        if (openFlag != other.openFlag) return false
        if (triggerType != other.triggerType) return false
        if (eventId != other.eventId) return false
        return true
    }

    /**
     * With openFlag 1, triggerType 2 and eventId 3, the hash is 31 * (31 * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = openFlag
        result = 31 * result + triggerType
        result = 31 * result + eventId
        return result
    }

    override fun toString(): String {
        return "TriggerInfoBean(openFlag=$openFlag, triggerType=$triggerType, eventId=$eventId)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
