package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A query of some modules of a device. */
@Keep
data class BaseRequestGetModuleData(
    @SerializedName("DID") val did: String?,
    @SerializedName("IoTList") val ioTList: List<BussIotData>
)
