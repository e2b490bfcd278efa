/*
 * Requests the feeding screens send to FeedTimeViewModel.dispatchAction, each for the device `did`.
 */
package com.torrelia.care.viewer.feed

import com.hm.bean.model.FeedScheduleData

sealed class FeedTimeAction {
    /** Reads the device's schedule list. */
    data class Load(val did: String) : FeedTimeAction()

    /** Adds one schedule entry. */
    data class Add(val did: String, val schedule: FeedScheduleData) : FeedTimeAction()

    /** Replaces the entry with the same id. */
    data class Update(val did: String, val schedule: FeedScheduleData) : FeedTimeAction()

    /** Removes one schedule entry. */
    data class Delete(val did: String, val schedule: FeedScheduleData) : FeedTimeAction()

    /** Feeds `count` portions now. */
    data class FeedPets(val did: String, val count: Int) : FeedTimeAction()
}
