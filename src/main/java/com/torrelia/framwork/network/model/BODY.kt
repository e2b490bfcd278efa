/*
 * Parcelable pair of a points count and a user id, kept by @Keep during shrinking.
 */
package com.torrelia.framwork.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class BODY(
    val Points: Int,
    val Uid: String
) : Parcelable
