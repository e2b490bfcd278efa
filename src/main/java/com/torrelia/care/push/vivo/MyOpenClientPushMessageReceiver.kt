/*
 * Turns vivo push click callbacks into the app's VivoNotificationMessage type. The SDK override
 * copies the raw string form, title, content and skipContent into a new wrapper, then passes it to
 * the abstract overload that subclasses implement.
 */
package com.torrelia.care.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import vivomessage.VivoNotificationMessage

/**
 * <功能描述>vivo推送接收器实现
 */

abstract class MyOpenClientPushMessageReceiver : OpenClientPushMessageReceiver() {

    abstract fun onNotificationMessageClicked(
        context: Context?,
        vivoNotificationMessage: VivoNotificationMessage?
    )

    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        // A null SDK message is dropped, so the subclass overload is not called for that click.
        if (msg != null) {
            val vivoNotificationMessage = VivoNotificationMessage()
            vivoNotificationMessage.rawMessage = msg.toString()
            vivoNotificationMessage.title = msg.title
            vivoNotificationMessage.content = msg.content
            vivoNotificationMessage.skipContent = msg.skipContent
            onNotificationMessageClicked(context, vivoNotificationMessage)
        }
    }
}
