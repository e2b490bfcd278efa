/*
 * Requests the message screens send to MessageViewModelV2.dispatchAction.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.config.EventBean

sealed class FeedTimeAction {
    /**
     * Loads the day of event.createTime for event.deviceId (or the device loaded last when it is
     * empty). For a detail screen (isDetail) the row of the event and the banner ads follow.
     */
    data class Load(val event: EventBean, val isDetail: Boolean) : FeedTimeAction()

    /** Loads the day again for the same device, after its events changed. */
    data class Refresh(val day: String) : FeedTimeAction()
}
