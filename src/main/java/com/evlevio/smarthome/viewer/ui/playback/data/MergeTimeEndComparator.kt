package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 时间倒序
 */
val MergeTimeEndComparator: (MergeTime, MergeTime) -> Int =
    { o1: MergeTime, o2: MergeTime -> o2.endTime.handleToSecond().compareTo(o1.endTime.handleToSecond()) }
