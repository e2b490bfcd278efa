package com.torrelia.care.viewer.dialog

import android.app.Activity
import com.torrelia.care.viewer.R

/**
 * Portion picker of a pet feeder: a wheel of 1..MAX_FEED_COUNT portions starting at the current
 * count. With type TYPE_FEED_NOW the confirmed count feeds the pet now (onGoFeed); with
 * TYPE_SET_VOLUME it becomes a schedule's portions (onFeedVolumeSet).
 */
class FeedPetDialog(
    activity: Activity,
    did: String,
    type: Int,
    curVolume: Int,
    listener: FeedVolumeListener,
) : CountSelectDialog(
    activity,
    activity.getString(R.string.feed),
    object : OnClickConfirmListener {
        override fun onConfirm(value: Int) {
            if (type == TYPE_SET_VOLUME) listener.onFeedVolumeSet(did, value) else listener.onGoFeed(did, value)
        }
    },
    (curVolume - 1).coerceIn(0, MAX_FEED_COUNT - 1),
    MAX_FEED_COUNT,
    R.string.feed_volume_value,
) {
    companion object {
        const val TYPE_FEED_NOW = 1
        const val TYPE_SET_VOLUME = 2
        const val MAX_FEED_COUNT = 10
    }
}
