package com.evlevio.smarthome.viewer.util

/**
 * Result of one wake attempt of a low-power device: the device state after it (a
 * DeviceStatusEnum value) and the error code, 0 when the wake request succeeded.
 */
data class AwakeResult(val deviceStatus: Int, val errorCode: Int)

/**
 * Snapshot of the low-power heartbeat: the device, whether the loop runs, when it started, how
 * long it may run and its tick interval (milliseconds), and the ticks sent so far.
 */
data class HeartbeatStatus(
    val deviceId: String,
    val isRunning: Boolean,
    val startTime: Long,
    val duration: Long,
    val interval: Long,
    val executedCount: Int
)

/**
 * Asked by the heartbeat whether it may keep waking the device alongside the current screen's
 * work; false stops the heartbeat.
 */
interface OnDeviceHeartListener {
    fun canHeartExt(): Boolean
}
