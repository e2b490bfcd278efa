package com.torrelia.care.viewer.main.cruise

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Ends the wait of IntelligentCruiseActivity.deleteTimePolicy: 0 when the device deleted the time
 * policy, an exception carrying the error code when it did not (the caller then keeps the group
 * for the next save).
 */
class DeleteTimerCallback(
    private val continuation: CancellableContinuation<Int>,
    private val activity: IntelligentCruiseActivity
) : IResultCallback {
    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resume(0)
        }
    }

    override fun onError(errorCode: Int) {
        ZJLog.d("IntelligentCruiseActivity", "deleteTimerPolicy error:$errorCode")
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException("delete time policy failed: $errorCode"))
        }
    }
}
