/*
 * Parcelable record of an app id, its list of update entries and a version string.
 */
package com.torrelia.framwork.network.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DataModel(val appid: String, val updateinfo: List<Updateinfo>, val version: String) : Parcelable {
    override fun toString(): String {
        // The list prints through each entry's own toString.
        return "DataModel(appid='$appid', updateinfo=$updateinfo, version='$version')"
    }
}
