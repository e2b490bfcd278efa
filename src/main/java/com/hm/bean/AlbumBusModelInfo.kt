/*
 * Holds an album's video and photo property settings, and builder fills any empty part with
 * defaults before returning the same instance.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class AlbumBusModelInfo(
    @SerializedName("VideoProperties") var videoProperties: MutableList<VideoPropertie> = mutableListOf(),
    @SerializedName("PhotoProperties") var photoProperties:PhotoPropertie = PhotoPropertie()
) {

    private var deviceId: String  =""

    fun builder(): AlbumBusModelInfo {
        if (videoProperties.size == 0) {
            getVideoPropertieList()
        }
        if (photoProperties.timerPolicys.size == 0) {
            // The device id is copied only here, so setDid must be called before builder to reach
            // the photo properties.
            photoProperties.deviceId = deviceId
            photoProperties.builder()
        }
        return this
    }

    fun getVideoPropertieList(): MutableList<VideoPropertie> {
        if (videoProperties.size == 0) {
            videoProperties.add(VideoPropertie())
        }
        return videoProperties
    }

    fun setDid(did: String):AlbumBusModelInfo{
        deviceId = did
        return this
    }
}
