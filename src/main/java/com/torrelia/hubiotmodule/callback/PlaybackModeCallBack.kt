package com.torrelia.hubiotmodule.callback

/**
 * Reports a chosen play mode value of type [T] to the screen that shows the video.
 */
fun interface PlaybackModeCallBack<T> {
    fun onCallBack(value: T)
}
