package com.torrelia.care.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import oppomessage.OppoMessage

/**
 * <功能描述>消息推送通道实现
 */

abstract class OppoPushMessageService : DataMessageCallbackService() {

    abstract fun processMessage(context: Context?, oppoMessage: OppoMessage?)
    /**
     * Copies title, content, description and the full message's string form into an OppoMessage, then
     * hands it to the abstract overload.
     */
    override fun processMessage(context: Context, dataMessage: DataMessage) {
        // The SDK base handler runs first and gets the application context, while the subclass
        // still receives the original context.
        super.processMessage(context.applicationContext, dataMessage)
        val oppoMessage = OppoMessage()
        oppoMessage.title = dataMessage.title
        oppoMessage.content = dataMessage.content
        oppoMessage.description = dataMessage.description
        oppoMessage.dataMessage = dataMessage.toString()
        processMessage(context, oppoMessage)
    }

}
