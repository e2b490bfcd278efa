/*
 * Holds one event id as a Parcelable data class, with -1 as its default when unset.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class EventIdBean (
    var eventId: Int = -1
): Parcelable
