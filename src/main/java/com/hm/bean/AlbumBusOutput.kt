/*
 * Output of the album's timed snap action: the snap interval in seconds, kept as text the way the
 * device stores it. intervalTime reads it as a number, 300 when it is not one.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

class AlbumBusOutput(
    @SerializedName("Interval") var interval: String = "300"
) {
    val intervalTime: Int
        get() = interval.toIntOrNull() ?: 300

    override fun toString(): String = "AlbumBusOutput:{interval:$interval}"
}
