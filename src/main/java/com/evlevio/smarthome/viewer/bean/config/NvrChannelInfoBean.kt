/*
 * Parcelable record of one channel id, a device id string and an isBind integer, zero or empty by
 * default.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class NvrChannelInfoBean (
    var channelID: Int = 0,
    var deviceID: String = "",
    var isBind: Int = 0):Parcelable
