/*
 * Parcelable device entry identified by hub id, hub type and device id, so its other fields can
 * change without affecting equality.
 */
package com.torrelia.framwork.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GatewayDeviceBean(
    var deviceStatus: Boolean = false,
    var deviceName: String = "",
    var groupID: String = "",
    var deviceType: Int = -1,
    var deviceId: String = "",
    var hubIotId: Long = -1,
    var hubIotType: Int = -1,
    var childDeviceCount: Int = 0,
    var runningStatus: Int = 0,
    var isWhetherToSee: Boolean = false,
    var powerLevel: Int = 0,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GatewayDeviceBean

        // Only these three fields decide equality, so a copy that differs only in name or status
        // still matches.
        if (hubIotId != other.hubIotId) return false
        if (hubIotType != other.hubIotType) return false
        if (deviceId != other.deviceId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hubIotId.hashCode()
        result = 31 * result + hubIotType
        // The device id hash is added last without scaling; e.g. hubIotId 2 and hubIotType 3 give
        // 31*2+3 = 65 before it.
        result += deviceId.hashCode()
        return result
    }
}
