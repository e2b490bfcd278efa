/*
 * Callback for an item tap with its position, plus onFinishWindow.
 */
package com.evlevio.smarthome.viewer.ui.timeline.callback

interface OnItemClickLisener<T> {
    fun onItemClick(t: T, position: Int)
    fun onFinishWindow()
}
