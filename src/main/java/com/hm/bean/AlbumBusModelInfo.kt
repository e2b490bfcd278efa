/*
 * Holds an album's video and photo property settings, and builder fills any empty part with
 * defaults before returning the same instance.
 */
package com.hm.bean

data class AlbumBusModelInfo(
    var VideoProperties: MutableList<VideoPropertie> = mutableListOf(),
    var PhotoProperties:PhotoPropertie = PhotoPropertie()
) {

    private var deviceId: String  =""

    fun builder(): AlbumBusModelInfo {
        if (VideoProperties.size == 0) {
            getVideoPropertieList()
        }
        if (PhotoProperties.timerPolicys.size == 0) {
            // The device id is copied only here, so setDid must be called before builder to reach
            // the photo properties.
            PhotoProperties.deviceId = deviceId
            PhotoProperties.builder()
        }
        return this
    }

    fun getVideoPropertieList(): MutableList<VideoPropertie> {
        if (VideoProperties.size == 0) {
            VideoProperties.add(VideoPropertie())
        }
        return VideoProperties
    }

    fun setDid(did: String):AlbumBusModelInfo{
        deviceId = did
        return this
    }
}
