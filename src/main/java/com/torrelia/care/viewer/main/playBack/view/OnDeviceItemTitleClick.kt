package com.torrelia.care.viewer.main.playBack.view

import com.torrelia.framwork.bean.Device

/**
 * Told which device tab of the playback title bar was tapped: its position and its device.
 */
interface OnDeviceItemTitleClick {
    fun onClick(index: Int, device: Device)
}
