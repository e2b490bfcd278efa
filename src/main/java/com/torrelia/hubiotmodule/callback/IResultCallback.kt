package com.torrelia.hubiotmodule.callback

/**
 * Hands one result of type [T] back to whoever asked for it: a picked item, a captured image,
 * a recorded file path, the current play time.
 */
interface IResultCallback<T> {
    fun onResult(value: T)
}
