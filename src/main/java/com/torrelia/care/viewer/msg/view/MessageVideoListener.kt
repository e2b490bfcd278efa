/*
 * Callback of MessageDetailVideoView to the screen that hosts it: the delete button hands back the
 * shown event and its index in the host's list, and the host deletes it and updates its list.
 */
package com.torrelia.care.viewer.msg.view

import com.evlevio.smarthome.viewer.bean.config.EventBean

interface MessageVideoListener {
    fun onDeleteEvent(eventBean: EventBean, position: Int)
}
