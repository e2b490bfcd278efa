/*
 * Mutable Parcelable record of one channel's pairing result, login credentials, IP and selection
 * flags; every field has a default, so it can be built empty.
 */
package com.torrelia.hubiotmodule.nvrDevice.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChannelPairBean(
    var channelID: Int = 0,
    var deviceID: String? = "",
    var result: Int = 0,
    var userName: String = "",
    var passwd: String = "",
    var devIp: String = "",
    var isSelect: Boolean = false,
    var isNeedAuth: Boolean = false,
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
