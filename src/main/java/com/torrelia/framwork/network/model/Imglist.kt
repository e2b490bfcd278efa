/*
 * Image entry of an advert that can be stored as a LitePal row, with its size, language,
 * resolution, link target and a download flag.
 */
package com.torrelia.framwork.network.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import org.litepal.crud.LitePalSupport

@Keep
@Parcelize
class Imglist : LitePalSupport(), Parcelable {

    var adcode: String = ""
    var img_url: String=""
    var width: Int=0
    var lang: Int=0
    var resolution: String=""
    var height: Int=0
    var jump_url: String=""
    var jump_type: String=""
    /**
     * Starts false for each new entry.
     */
    var isDownload: Boolean = false
    /**
     * Has no field of its own, so each read returns the current jump_type.
     */
    val jumpType: String get() = jump_type
    override fun toString(): String {
        // The text leaves out adcode.
        return "Imglist(img_url='$img_url', width=$width, lang=$lang, resolution='$resolution', height=$height, jump_url='$jump_url', jump_type='$jump_type', isDownload=$isDownload)"
    }
}
