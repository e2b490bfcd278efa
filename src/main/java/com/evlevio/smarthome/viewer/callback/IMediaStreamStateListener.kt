/*
 * Receives a stream state per channel ID as VODTypeEnum, plus a separate no-argument
 * setTwoVideoVisible hook.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.VODTypeEnum

interface IMediaStreamStateListener {
    fun onMediaStreamState(channelID: Int, state: VODTypeEnum)
    fun setTwoVideoVisible()
}
