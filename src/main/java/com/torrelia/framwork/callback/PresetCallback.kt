/*
 * Generic callback for setting, deleting, or clicking a preset item of type T.
 */
package com.torrelia.framwork.callback

interface PresetCallback<T> {
    fun onPresetSet(data: T)
    fun onPresetDelete(data: T)
    fun onClick(data: T)
}
