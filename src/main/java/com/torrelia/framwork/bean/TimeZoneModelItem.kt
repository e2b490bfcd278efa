/*
 * Holds one time zone's area, name and zone id; all three may be null.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep

@Keep
data class TimeZoneModelItem constructor(
    var area: String? = "",
    val name: String? = "",
    val timezone: String? = ""
) {
    // Two items are equal when their areas match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Name and timezone are not compared, so entries that share an area but differ in zone are
        // equal.
        if (TimeZoneModelItem::class.java != other?.javaClass) return false
        val item = other as TimeZoneModelItem
        if (area != item.area) return false

        return true
    }

    override fun hashCode(): Int {
        // A null area hashes to 0, consistent with two null areas being equal.
        return area?.hashCode() ?: 0
    }
}
