/*
 * Parcelable firmware-update response wrapping a numeric code, a DataModel payload, and
 * description, message and timestamp text.
 */
package com.torrelia.framwork.network.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UpdateFirmwareInfoResp(val code: Int, val data: DataModel, val desc: String, val msg: String, val timestamp: String) : Parcelable {
    override fun toString(): String {
        // The nested payload prints through DataModel's own toString.
        return "UpdateFirmwareInfoResp(code=$code, `data`=$data, desc='$desc', msg='$msg', timestamp='$timestamp')"
    }
}
