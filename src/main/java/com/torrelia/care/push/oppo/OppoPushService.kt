package com.torrelia.care.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import oppomessage.OppoMessage

/**
 * <功能描述> 合并通信过来的推送消息回调
 */

abstract class OppoPushService : CompatibleDataMessageCallbackService() {

    abstract fun processMessage(context: Context?, oppoMessage: OppoMessage?)
    /**
     * Same conversion as the plain data service, for the compatible callback service: title, content,
     * description and string form go to the abstract overload.
     */
    override fun processMessage(context: Context, dataMessage: DataMessage) {
        // The base handler sees the application context; the subclass below gets the context as
        // passed in.
        super.processMessage(context.applicationContext, dataMessage)
        val oppoMessage = OppoMessage()
        oppoMessage.title = dataMessage.title
        oppoMessage.content = dataMessage.content
        oppoMessage.description = dataMessage.description
        oppoMessage.dataMessage = dataMessage.toString()
        processMessage(context, oppoMessage)
    }
}
