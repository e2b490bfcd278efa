package com.hm.bean

import androidx.annotation.Keep

/**
 * The result of an SDK or server call: an error code (ErrorEnum values, SUCCESS on success),
 * the data and a message.
 */
@Keep
data class HmResponse<T>(
    val code: Int,
    val data: T,
    val msg: String = ""
)
