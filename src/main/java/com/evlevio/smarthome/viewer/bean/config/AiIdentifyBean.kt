/*
 * A parcelable pairing of a confidence with a list of AiNameBean names, defaulting to 0.0 and an
 * empty list. The public clone is shallow, so a copy shares nameList.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AiIdentifyBean(
    var confidence: Double = 0.0,
    var nameList: MutableList<AiNameBean>? =
        mutableListOf()
) : Parcelable, Cloneable {

    override fun toString(): String {
        return "AiIdentifyBean{confidence=$confidence, nameList=$nameList}"
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
