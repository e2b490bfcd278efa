/*
 * State of the one-off feed command; the plain instance is the state before any feed was sent.
 */
package com.torrelia.care.viewer.feed

open class FeedTimeSettingState {
    /** The device accepted the feed of `count` portions. */
    data class Success(val code: Int, val msg: String, val count: Int) : FeedTimeSettingState()

    /** The feed of `count` portions was rejected. */
    data class Failure(val code: Int, val msg: String, val count: Int) : FeedTimeSettingState()
}
