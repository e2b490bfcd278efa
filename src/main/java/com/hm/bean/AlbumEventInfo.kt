/*
 * One event the album watches: the event id as text ("100000" motion, "100001" human) and whether
 * it is on ("1") or off ("0").
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class AlbumEventInfo(
    @SerializedName("EventID") var eventID: String = "",
    @SerializedName("OpenFlag") var openFlag: String = "0"
)
