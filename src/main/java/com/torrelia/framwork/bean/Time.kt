/*
 * Describes a time amount as seconds, a count and a unit; equality and hashing use only seconds
 * and unit.
 */
package com.torrelia.framwork.bean

data class Time(
    var seconds: Long = 0,
    var time: Int = 0,
    var unit: String = ""
) {
    override fun hashCode(): Int {
        return seconds.hashCode() * 31 + unit.hashCode()
    }

    /**
     * Time(60, 1, "min") equals Time(60, 5, "min") because time is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Time) return false

        if (seconds != other.seconds) return false
        if (unit != other.unit) return false

        return true
    }

}
