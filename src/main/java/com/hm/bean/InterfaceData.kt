/*
 * Top-level helpers that turn a string into single-line Base64 and back; encoding logs its raw
 * input first.
 */
package com.hm.bean

import android.util.Base64
import logging.AppLogger

/**
 * 对字符串进行 Base64 编码
 *
 * @return Base64 编码后的字符串
 */
fun encodeToBase64(input: String): String {
    AppLogger.log("encodeToBase64", "input = $input")
    // Encodes the string's UTF-8 bytes, and NO_WRAP keeps the result on one line.
    return Base64.encodeToString(input.toByteArray(), Base64.NO_WRAP)
}

/**
 * 将 Base64 编码的字符串解码为原始字符串
 *
 * @return 解码后的字符串
 */
fun decodeFromBase64(encoded: String): String {
    val data = Base64.decode(encoded.toByteArray(), Base64.NO_WRAP)
    return String(data)
}
