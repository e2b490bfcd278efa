/*
 * Turns an `IResultCallback` into a coroutine result: success resumes the waiting continuation
 * with the given message, and any error resumes it with an `Exception` carrying that same message,
 * dropping the error code.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CoroutineResultCallback(
    private val continuation: CancellableContinuation<String>,
    private val message: String,
) : IResultCallback {
    override fun onError(errorCode: Int) {
        continuation.resumeWithException(Exception(message))
    }

    override fun onSuccess() {
        continuation.resume(message)
    }
}
