package com.hm.bean

import androidx.annotation.Keep

/** A PaaS reply: code 0 is success; data is the reply JSON as Base64. */
@Keep
data class PaasNetResp(var code: Int = -1, var msg: String? = null, var data: String = "") {
    fun isSuccess(): Boolean = code == 0
}
