package com.evlevio.smarthome.viewer.ui.timeline.bean

/**
 * One playback speed choice (1, 2, 4, 8, or 100 for the fastest) and whether it is selected.
 */
class SpeedSelectBean(var speed: Int = 1, var isSelect: Boolean = false)
