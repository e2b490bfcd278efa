/*
 * Signals the start of a lens switch, passing one integer position.
 */
package com.evlevio.smarthome.viewer.callback

/**
 *  镜头切换
 * */
interface LensSwitchCallback {
    fun startSwitch(position:Int)
}
