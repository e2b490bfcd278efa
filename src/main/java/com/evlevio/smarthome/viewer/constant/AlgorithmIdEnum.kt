/*
 * Maps integer algorithm IDs to enum constants and back through intValue, with unknown codes
 * falling back to UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant

enum class AlgorithmIdEnum(private val value: Int) {
    UNKNOWN(0),
    MOTION(1),
    HUMAN(2),
    FACE(3),
    RECOGNITION(4),
    BIRD(10);

    /**
     * An instance method, so it needs some constant as receiver; for example 10 gives BIRD and 5
     * gives UNKNOWN.
     */
    fun valueOfInt(value: Int): AlgorithmIdEnum {
        return when (value) {
            10 -> BIRD
            1 -> MOTION
            2 -> HUMAN
            3 -> FACE
            4 -> RECOGNITION
            else -> UNKNOWN
        }
    }

    fun intValue(): Int {
        return value
    }
}
