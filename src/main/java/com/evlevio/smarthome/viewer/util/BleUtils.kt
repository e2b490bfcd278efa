/*
 * Supplies the BLE service, write and read UUID strings, picking one of two sets by the isLangtong
 * flag, and encodes Wi-Fi setup data for writing. getBleWriteData joins type-tagged records into
 * one byte array. Most records come from getBleByteData, and the time zone record is built inline.
 * A single 0x66 lead byte is added only for the isLangtong set.
 */
package com.evlevio.smarthome.viewer.util

import java.util.TimeZone

import logging.AppLogger

object BleUtils {

    private const val SERVICE_UUID = "00002010-0000-1000-8000-00805f9b34fb"
    private const val WRITE_UUID = "00002c11-0000-1000-8000-00805f9b34fb"
    private const val READ_UUID = "00002c10-0000-1000-8000-00805f9b34fb"

    private const val LT_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    private const val LT_WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
    private const val LT_READ_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"

    fun getServiceUuid(isLangtong: Boolean): String {
        return if (isLangtong) LT_SERVICE_UUID else SERVICE_UUID
    }

    fun getWriteUuid(isLangtong: Boolean): String {
        return if (isLangtong) LT_WRITE_UUID else WRITE_UUID
    }


    fun getReadUuid(isLangtong: Boolean): String {
        return if (isLangtong) LT_READ_UUID else READ_UUID
    }

    fun getBleWriteData(
        ssid: String,
        pwd: String,
        bindCode: String,
        isLangtong: Boolean
    ): ByteArray {
        AppLogger.log(
            "BleUtils",
            "dataArray ssid:" + ssid + ",pwd:" + "***" + ",bindCode:" + bindCode + ",isLangtong:" + isLangtong
        )
        var result = ByteArray(0)
        // ssid
        val ssidArray = getBleByteData(ssid, 0x01.toByte())
        // pwd
        val pwdArray = getBleByteData(pwd, 0x02.toByte())

        // license
        val licenseArray = getBleByteData(bindCode, 0x03.toByte())

        // country
        val country = ZJUtil.getCurCountry()
        val countryArray = getBleByteData(country, 0x07.toByte())

        // The time zone record is built inline with type 0x06 and a length of the zone ID's
        // character count plus one.
        val timeZoneArray = TimeZone.getDefault().id.let {
            val byteArray = byteArrayOf((it.length + 1).toByte(), 0x06)
            byteArray + ScanRecordUtil.bytesToHexByteArray(it.toByteArray())
        }

        // Records go in the order ssid 0x01, password 0x02, bind code 0x03, time zone 0x06,
        // country 0x07. A record that failed to encode is an empty array and simply drops out.
        val dataArray =
            ssidArray + pwdArray + licenseArray + timeZoneArray + countryArray

        if (isLangtong) {
            result = byteArrayOf(0x66.toByte()) + dataArray
        } else {
            result = dataArray
        }
        return result
    }

    fun getBleByteData(originData: String, type: Byte): ByteArray {
        var result = ByteArray(0)
        try {
            val dataArray = originData.toByteArray().let {
                if (type != 0x02.toByte()) {
                    AppLogger.log("BleUtils", "dataArray==:" + ScanRecordUtil.bytesToHex(it))
                    AppLogger.log(
                        "BleUtils",
                        "liscense dataArray:" + ScanRecordUtil.bytesToLisense(it)
                    )
                }
                // Each record is a length byte, the type byte, then the payload as returned by
                // ScanRecordUtil.bytesToHexByteArray. The length counts the payload plus the type
                // byte, so a two-byte SSID gets the header 0x03 0x01. The length is truncated to
                // one byte, so it only fits payloads up to 254 bytes.
                val byteArray = byteArrayOf((it.size + 1).toByte(), type)
                byteArray + ScanRecordUtil.bytesToHexByteArray(it)
            }
            result = dataArray
        } catch (e: Exception) {
            // Any exception leaves the result empty, so the caller gets no record instead of an
            // error.
            AppLogger.log("BleUtils", "e:" + e.message)
        }

        return result
    }
}
