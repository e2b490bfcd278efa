package com.torrelia.hubiotmodule.callback

/**
 * The selected tile showed its first video frame (or was selected while playing).
 * [isFullScreen] is whether its video is playing, [index] its stream index (1 is VGA, else HD).
 */
interface LiveVideoFristFrameCallback {
    fun onFirstFrame(isFullScreen: Boolean, index: Int)
}
