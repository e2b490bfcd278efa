/*
 * Wraps the Xiaomi push receiver so that subclasses handle only the app's
 * XiaoMiNotificationMessage and XiaoMiCommandResult types. For a non-null message, each of the
 * four SDK callbacks copies a fixed set of fields into a new wrapper. It then calls the abstract
 * overload with the same name. A null message is dropped without any call. Notification wrappers
 * carry content, title and description, and command wrappers carry result code, arguments, command
 * and reason.
 */
package com.torrelia.care.push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import xiaomimessage.XiaoMiCommandResult
import xiaomimessage.XiaoMiNotificationMessage

/**
 * <功能描述>接收小米推送消息实现
 */
abstract class XiaoMiPushReceiver : PushMessageReceiver() {

    abstract fun onReceiveRegisterResult(context: Context?, command: XiaoMiCommandResult?)

    abstract fun onCommandResult(context: Context?, command: XiaoMiCommandResult?)

    abstract fun onNotificationMessageClicked(
        context: Context?,
        message: XiaoMiNotificationMessage?
    )

    abstract fun onNotificationMessageArrived(
        context: Context?,
        message: XiaoMiNotificationMessage?
    )

    /**
     * Click and arrival use the same three-field copy, so a field added to one should also be
     * added to the other.
     */
    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        if (message != null) {
            val xiaoMiNotificationMessage = XiaoMiNotificationMessage()
            xiaoMiNotificationMessage.content = message.content
            xiaoMiNotificationMessage.title = message.title
            xiaoMiNotificationMessage.description = message.description
            onNotificationMessageClicked(context, xiaoMiNotificationMessage)
        }
    }

    /**
     * resultCode and reason are copied unchanged, so a failed command reaches the subclass with
     * its code and reason.
     */
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        if (message != null) {
            val xiaoMiCommandResult = XiaoMiCommandResult()
            xiaoMiCommandResult.resultCode = message.resultCode
            xiaoMiCommandResult.commandArguments = message.commandArguments
            xiaoMiCommandResult.command = message.command
            xiaoMiCommandResult.reason = message.reason
            onCommandResult(context, xiaoMiCommandResult)
        }
    }

    /**
     * Does the same four-field copy as onCommandResult, but as an early return, and sends the
     * registration outcome to its own overload.
     */
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        if (message == null) return
        val xiaoMiCommandResult = XiaoMiCommandResult()
        xiaoMiCommandResult.resultCode = message.resultCode
        xiaoMiCommandResult.commandArguments = message.commandArguments
        xiaoMiCommandResult.command = message.command
        xiaoMiCommandResult.reason = message.reason
        onReceiveRegisterResult(context, xiaoMiCommandResult)
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: MiPushMessage?
    ) {
        if (message != null) {
            val xiaoMiNotificationMessage = XiaoMiNotificationMessage()
            xiaoMiNotificationMessage.content = message.content
            xiaoMiNotificationMessage.title = message.title
            xiaoMiNotificationMessage.description = message.description
            onNotificationMessageArrived(context, xiaoMiNotificationMessage)
        }
    }
}
