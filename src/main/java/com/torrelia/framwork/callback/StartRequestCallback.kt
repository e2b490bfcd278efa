/*
 * Adapts IResultCallback so subclasses implement only onRequestSuccess, to which onSuccess
 * forwards; onError has an empty body and does nothing.
 */
package com.torrelia.framwork.callback

import com.evlevio.smarthome.viewer.callback.IResultCallback

abstract class StartRequestCallback : IResultCallback {
    override fun onSuccess() {
        onRequestSuccess()
    }

    override fun onError(errorCode: Int) {
    }

    abstract fun onRequestSuccess()
}
