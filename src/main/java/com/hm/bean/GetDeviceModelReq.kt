package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A device-model query of the PaaS service: the device, the app language and the modules asked for. */
@Keep
data class GetDeviceModelReq(
    @SerializedName("DID") val did: String,
    @SerializedName("Language") val language: String,
    @SerializedName("IoTList") val ioTList: List<InnerIotModule>
)
