package com.evlevio.smarthome.viewer.util

import java.nio.charset.StandardCharsets

/**
 * A parsed BLE advertisement: its fields in record order, the company read from the first two
 * bytes of the manufacturer data (as ASCII, for example "HM") and the app id (the rest of the
 * manufacturer data as hex). Also holds the byte helpers of the Wi-Fi-over-BLE set-up.
 */
class ScanRecordUtil(
    val bluetoothBroadcastDetailss: List<BluetoothBroadcastDetails>,
    val company: String,
    val appID: String
) {
    companion object {
        private const val TYPE_SHORT_NAME = 0x08
        private const val TYPE_COMPLETE_NAME = 0x09
        private const val TYPE_SERVICE_DATA = 0x16
        private const val TYPE_MANUFACTURER = 0xFF
        private val HEX = "0123456789ABCDEF".toCharArray()

        /**
         * Splits a scan record into its length-type-data fields; parsing stops at the first zero
         * length or at a field that runs past the end. A null or empty record gives null.
         */
        fun parseFromBytes(scanRecord: ByteArray?): ScanRecordUtil? {
            if (scanRecord == null || scanRecord.isEmpty()) return null
            val details = ArrayList<BluetoothBroadcastDetails>()
            var company = ""
            var appId = ""
            var index = 0
            try {
                while (index < scanRecord.size) {
                    val length = scanRecord[index].toInt() and 0xFF
                    if (length == 0 || index + length >= scanRecord.size) break
                    val type = scanRecord[index + 1].toInt() and 0xFF
                    val data = scanRecord.copyOfRange(index + 2, index + 1 + length)
                    val text = when (type) {
                        TYPE_SHORT_NAME, TYPE_COMPLETE_NAME, TYPE_SERVICE_DATA -> String(data, StandardCharsets.UTF_8).trim { it <= ' ' }
                        else -> bytesToHex(data)
                    }
                    if (type == TYPE_MANUFACTURER && data.size >= 2) {
                        company = String(data, 0, 2, StandardCharsets.US_ASCII)
                        appId = bytesToHex(data.copyOfRange(2, data.size))
                    }
                    details.add(BluetoothBroadcastDetails(type, text))
                    index += length + 1
                }
            } catch (e: Exception) {
                return null
            }
            return ScanRecordUtil(details, company, appId)
        }

        /** The device's error code in a notification is its last byte (0 for an empty one). */
        fun parseNotifyBytesErrCode(bytes: ByteArray?): Int {
            if (bytes == null || bytes.isEmpty()) return 0
            return bytes[bytes.size - 1].toInt() and 0xFF
        }

        /** Upper-case hex, two characters per byte. */
        fun bytesToHex(bytes: ByteArray?): String {
            if (bytes == null) return ""
            val chars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                val v = bytes[i].toInt() and 0xFF
                chars[i * 2] = HEX[v ushr 4]
                chars[i * 2 + 1] = HEX[v and 0x0F]
            }
            return String(chars)
        }

        /** The bytes read back as UTF-8 text (the bind code / license written to the device). */
        fun bytesToLisense(bytes: ByteArray?): String {
            if (bytes == null) return ""
            return String(bytes, StandardCharsets.UTF_8)
        }

        /** The payload of one set-up record: the raw bytes, copied, one byte per input byte. */
        fun bytesToHexByteArray(bytes: ByteArray): ByteArray {
            return bytes.copyOf()
        }
    }
}
