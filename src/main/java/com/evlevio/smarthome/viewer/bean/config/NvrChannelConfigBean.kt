/*
 * Parcelable pair of a channel count, 0 by default, and a mutable list of channel entries that
 * starts empty.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NvrChannelConfigBean(
    var maxChannels: Int = 0,
    var channelInfos: MutableList<NvrChannelInfoBean> = mutableListOf()
) : Parcelable
