package com.torrelia.care.viewer.setting.pir

/** Host callbacks of BasicDetectAdapter: a reported switch row, an arrow row by setting type, and the area row by position. */
interface BasicDetectClickListener {
    fun onSwitchChanged(position: Int)

    fun onTypeClick(type: Int)

    fun onPositionClick(position: Int)
}
