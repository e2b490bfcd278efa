/*
 * Receives OPPO push data messages and turns their content into a media push for PushHandler. The
 * content JSON is parsed as the old or the current media format, depending on
 * PushHandler.isOldPush. The envelope title and description are copied into the parsed media info
 * before it is handed on. A null message, a failed parse or a type of -1 opens the splash activity
 * instead.
 */
package com.torrelia.care.viewer.push.oppo

import android.content.Context
import com.torrelia.care.push.oppo.OppoPushMessageService
import com.torrelia.care.viewer.push.mediapush.MediaPushBean
import com.torrelia.care.viewer.push.mediapush.PushHandler
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean
import com.torrelia.framwork.network.JsonSerializer
import oppomessage.OppoMessage

class AppPushMessageService :OppoPushMessageService() {
    override fun processMessage(context :Context?, sptDataMessage: OppoMessage?) {
        if (sptDataMessage==null){
            PushHandler.getInstance().startSplashActivity()
            return
        }
        StringBuilder().append("processMessage: sptDataMessage:").append(sptDataMessage)
        val msg=sptDataMessage.getContent()
        if (PushHandler.getInstance().isOldPush(msg)) {
            val data = JsonSerializer.fromJson(msg, OldMediaPushBean::class.java)
            // A type of -1 is handled like an unparseable message: the app is only opened at its
            // splash screen.
            if (data == null || data.getMedia_info().getType() == -1) {
                PushHandler.getInstance().startSplashActivity()
                return
            }
            // Title and body come from the push envelope, not the JSON content, so they replace
            // whatever the content held.
            data.getMedia_info().setTitle(sptDataMessage.getTitle())
            data.getMedia_info().setBody(sptDataMessage.getDescription())
            // The true first argument marks the old format, with its info in the second slot and
            // null in the third. The branch below mirrors this with false and the info in the
            // third slot.
            PushHandler.getInstance().handlePushMessage(true, data.getMedia_info(), null, true)
        } else {
            val data = JsonSerializer.fromJson(msg, MediaPushBean::class.java)
            if (data == null || data.getMedia_info().getAIIoTType() == -1) {
                PushHandler.getInstance().startSplashActivity()
                return
            }
            data.getMedia_info().setTitle(sptDataMessage.getTitle())
            data.getMedia_info().setBody(sptDataMessage.getDescription())
            PushHandler.getInstance().handlePushMessage(false, null, data.getMedia_info(), true)
        }
    }
}
