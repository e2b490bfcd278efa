/*
 * Launches an async job in the receiver scope that waits, then runs the action once or repeatedly
 * until the returned Deferred is cancelled.
 */
package com.evlevio.smarthome.viewer.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun CoroutineScope.startTimer(
    repeatMillis: Long,
    action: () -> kotlin.Unit
) = startTimer(0, repeatMillis, action = action)

fun CoroutineScope.startTimer(
    delayMillis: Long,
    repeatMillis: Long,
    action: () -> kotlin.Unit
) = async {
    delay(delayMillis)
    if (!isActive) {
        return@async
    }
    // A non-positive interval runs the action only once
    if (repeatMillis <= 0L) {
        action()
        return@async
    }
    // The action runs before each wait, so a delay of 0 and a repeat of 1000 fire at roughly 0,
    // 1000 and 2000 ms until cancellation.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
