/*
 * Parcelable channel record with a channel id, a nullable device id that defaults to empty, a
 * result code, and a user name and password.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class NvrChannelPairBean (
    var channelID: Int = 0,
    var deviceID: String? = "",
    var result: Int = 0,
    var userName: String = "",
    var passwd: String = ""
):Parcelable
