package com.torrelia.care.viewer.dialog

/**
 * Receives the portion count chosen in FeedPetDialog: onGoFeed when the dialog feeds the pet now,
 * onFeedVolumeSet when it sets the portions of a feeding schedule. Each does nothing by default.
 */
interface FeedVolumeListener {
    fun onGoFeed(did: String, i: Int) {}

    fun onFeedVolumeSet(did: String, count: Int) {}
}
