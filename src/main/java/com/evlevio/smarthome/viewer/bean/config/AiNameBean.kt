/*
 * A parcelable name tagged with a language id that defaults to -1. Its public clone is a shallow
 * Object copy.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AiNameBean(var aiName: String = "",
    var languageid: Int = -1) : Parcelable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
