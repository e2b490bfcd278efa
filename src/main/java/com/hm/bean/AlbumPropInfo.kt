/*
 * The album ability's prop: the album types the device offers and whether each is ordered.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class AlbumPropInfo(
    @SerializedName("AlbumList") var albumInfoList: MutableList<AlbumInfo> = mutableListOf()
)
