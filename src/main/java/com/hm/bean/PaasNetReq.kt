package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A PaaS device-model request: the request JSON as Base64. */
@Keep
data class PaasNetReq(@SerializedName("data") val data: String)
