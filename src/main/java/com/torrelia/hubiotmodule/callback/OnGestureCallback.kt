package com.torrelia.hubiotmodule.callback

/**
 * Gestures on one tile [T] of a multi-screen video grid, reported by the tile to the grid and
 * passed on by the grid to its screen.
 */
interface OnGestureCallback<T> {
    /** The tile was tapped; sent on every tap, before a double tap completes. */
    fun onGestureDown(t: T)

    /** The tap turned an unselected tile into the selected one. */
    fun onGestureSingleTap(t: T)

    /** The callback was attached to the tile that is already selected, so focus moves to it. */
    fun onGestureMove(t: T)

    /** The tile was double-tapped (sent once, when the second tap is released). */
    fun onGestureDoubleTap(t: T)
}
