/*
 * Reports a tapped item back to whoever registered this callback.
 */
package com.evlevio.smarthome.viewer.ui.timeline.callback

interface OnItemClickCallback<T> {
    fun onItemClick(t: T)
}
