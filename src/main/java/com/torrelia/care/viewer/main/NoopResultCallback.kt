/*
 * Result callback that ignores both success and every error code.
 */
package com.torrelia.care.viewer.main

import com.evlevio.smarthome.viewer.callback.IResultCallback

class NoopResultCallback : IResultCallback {
    override fun onSuccess() {}
    override fun onError(code: Int) {}
}
