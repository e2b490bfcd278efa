/*
 * Video setting of one album type: which album it belongs to and how its videos are shown
 * ("1" is the default mode, the one shown when nothing is stored).
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class VideoPropertie(
    @SerializedName("AlbumType") var albumType: String = "1",
    @SerializedName("VideoMode") var videoMode: String = "1"
)
