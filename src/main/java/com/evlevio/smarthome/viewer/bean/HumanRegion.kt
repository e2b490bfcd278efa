/*
 * Holds a human region as an integer position and size, all zero until set, with a toString that
 * lists all four.
 */
package com.evlevio.smarthome.viewer.bean

import androidx.annotation.Keep

@Keep
class HumanRegion {
    var humanRegionX: Int = 0
    var humanRegionY: Int = 0
    var humanRegionW: Int = 0
    var humanRegionH: Int = 0

    override fun toString(): String {
        return "HumanRegion(humanRegionX=$humanRegionX, humanRegionY=$humanRegionY, humanRegionW=$humanRegionW, humanRegionH=$humanRegionH)"
    }
}
