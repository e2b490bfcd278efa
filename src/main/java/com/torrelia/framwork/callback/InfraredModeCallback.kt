/*
 * Delivers the IRModeEnum value picked in the night-vision mode selection.
 */
package com.torrelia.framwork.callback

import com.evlevio.smarthome.viewer.constant.IRModeEnum

/**
 * 夜视模式选择回调
 */
interface InfraredModeCallback {
    fun onModeSelected(mode: IRModeEnum)
}
