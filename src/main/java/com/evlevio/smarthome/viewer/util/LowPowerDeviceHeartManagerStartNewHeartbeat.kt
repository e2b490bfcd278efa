/*
 * Runs a repeating heartbeat in a coroutine while the scope stays active. Its timing and target
 * come from shared state on LowPowerDeviceHeartManager. Each pass stops the manager and returns if
 * the duration has run out or no device id is set. Otherwise it sends one request, bumps the count
 * and waits one interval. Cancellation is caught and logged, and the finally log marks every exit.
 */
package com.evlevio.smarthome.viewer.util

import android.os.SystemClock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.AppLogger

private suspend fun CoroutineScope.startNewHeartbeat() {
    try {
        while (this.isActive) {
            AppLogger.info("LowPowerHeart","Heartbeat startNewHeartbeat isActive ${isActive}" +
                ", heartbeatDuration:${LowPowerDeviceHeartManager.heartbeatDuration}" +
                ",heartbeatInterval:${LowPowerDeviceHeartManager.heartbeatInterval}" +
                ",heartbeatStartTime:${LowPowerDeviceHeartManager.heartbeatStartTime}")
            // A duration of zero or less means no time limit, so only an empty id or cancellation
            // ends the loop.
            if (LowPowerDeviceHeartManager.heartbeatDuration > 0) {
                val currentTime = SystemClock.elapsedRealtime()
                // heartbeatStartTime has to come from the same elapsedRealtime clock for this to
                // hold. Example: start 1000, duration 5000, now 6200 gives 5200 ≥ 5000, so it
                // stops.
                if (currentTime - LowPowerDeviceHeartManager.heartbeatStartTime >= LowPowerDeviceHeartManager.heartbeatDuration) {
                    AppLogger.info("LowPowerHeart","Heartbeat completed after ${currentTime - LowPowerDeviceHeartManager.heartbeatStartTime} ms, stopping")
                    LowPowerDeviceHeartManager.stopDeviceHeart()
                    return
                }
            }
            if (LowPowerDeviceHeartManager.currLowPowerDeviceId.isEmpty()) {
                LowPowerDeviceHeartManager.stopDeviceHeart()
                return
            }
            // The count rises only after the request call returns; the delay below is where
            // cancellation usually arrives.
            LowPowerDeviceHeartManager.executeHeartbeatRequest()
            LowPowerDeviceHeartManager.heartbeatCount ++
            delay(LowPowerDeviceHeartManager.heartbeatInterval)
        }
    } catch (e: CancellationException) {
        // Cancellation is logged here and rethrown so the caller sees it.
        e.printStackTrace()
        AppLogger.info("LowPowerHeart","Heartbeat job cancelled error:${e}")
        throw e
    } finally {
        AppLogger.info("LowPowerHeart","Heartbeat finally stopJob:")
    }
}
