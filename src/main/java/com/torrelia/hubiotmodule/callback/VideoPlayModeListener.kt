package com.torrelia.hubiotmodule.callback

/**
 * Told by the video play mode selector which mode the user switched to (single, double or
 * immersion screen, as the selector's mode values).
 */
interface VideoPlayModeListener {
    fun onPlayModeChanged(mode: Int)
}
