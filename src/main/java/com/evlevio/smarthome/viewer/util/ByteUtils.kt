package com.evlevio.smarthome.viewer.util

/**
 * Reads an Int as an unsigned 32-bit value, so -1 gives 4294967295.
 */
fun toUnsignedInt(value: Int): Long = value.toLong() and 0xFFFFFFFFL
