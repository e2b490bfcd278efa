/*
 * Base Huawei HMS message service that only writes to the debug log. New tokens go to the
 * superclass and are then logged. Received messages, send errors and token errors are logged and
 * not handled further.
 */
package com.torrelia.care.push.huawei

import android.os.Bundle
import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

/**
 * <功能描述>华为推送实现
 */

abstract class MyHWPushReceiver : HmsMessageService() {
    val TAG: String = MyHWPushReceiver::class.java.simpleName

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Log.d(TAG, "RemoteMessage : token:$token")
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        Log.d(TAG, "RemoteMessage : token:$message")
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        Log.d(TAG, "onSendError : p0:$msgId  p1 = $exception ")
    }

    override fun onTokenError(exception: Exception?, bundle: Bundle?) {
        Log.d(TAG, "onSendError : p0:$exception  p1 = $bundle ")
    }
}
