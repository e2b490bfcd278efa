/*
 * Same ascending-y ordering of DrawTimeText items as DrawTimeTextYComparator.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

val DrawTimeTextYComparatorAlt: (DrawTimeText, DrawTimeText) -> Int =
    { o1: DrawTimeText, o2: DrawTimeText ->
        o1.y.compareTo(o2.y)
    }
