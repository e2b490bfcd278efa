/*
 * Turns the SDK result callback into a coroutine resume: an error resumes with an Exception whose
 * message is the error code, and success resumes with 2.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class WdrResultCallback(private val continuation: CancellableContinuation<Int>) : IResultCallback {

    override fun onError(errorCode: Int) {
        continuation.resumeWithException(Exception("$errorCode"))
    }

    override fun onSuccess() {
        continuation.resume(2)
    }
}
