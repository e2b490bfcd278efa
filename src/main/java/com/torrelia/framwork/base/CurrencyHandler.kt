/*
 * Handler that passes every message it handles to one replaceable listener. After clearListener,
 * messages still arrive but are dropped. The no-argument constructor binds it to the Looper of the
 * thread that creates it.
 */
package com.torrelia.framwork.base

import android.os.Handler
import android.os.Message

class CurrencyHandler : Handler() {
    private var listener: HandleMsgListener? = null

    fun setListener(listener: HandleMsgListener) {
        this.listener = listener
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (listener != null)
            listener!!.handleMsg(msg)
    }

    fun clearListener() {
        this.listener = null
    }

    interface HandleMsgListener {
        fun handleMsg(msg: Message)
    }
}
