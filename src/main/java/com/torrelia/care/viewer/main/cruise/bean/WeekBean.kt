/*
 * Selectable week entry with an index, a name and a mutable check flag, stored via LitePal and
 * passed as a Parcelable.
 */
package com.torrelia.care.viewer.main.cruise.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import org.litepal.crud.LitePalSupport

@Keep
@Parcelize
data class WeekBean(
    val index: Int,
    val weekName: String,
    var isCheck: Boolean,
) : LitePalSupport(), Parcelable
