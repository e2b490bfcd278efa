package com.evlevio.smarthome.viewer.util

/**
 * One advertising field of a BLE scan record: its AD type number and its data, as text for the
 * name-like types and as an upper-case hex string otherwise (see ScanRecordUtil).
 */
data class BluetoothBroadcastDetails(val type: Int, val data: String)
