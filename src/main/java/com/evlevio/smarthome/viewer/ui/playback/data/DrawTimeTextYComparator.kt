/*
 * Orders DrawTimeText items by ascending y value, smallest first.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

val DrawTimeTextYComparator: (DrawTimeText, DrawTimeText) -> Int =
    { o1: DrawTimeText, o2: DrawTimeText ->
        o1.y.compareTo(o2.y)
    }
