package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One inner IoT module of a device asked for in a device-model query: AIIoT type and id. */
@Keep
data class InnerIotModule(
    @SerializedName("AIIoTType") val ioTType: Int,
    @SerializedName("AIIoTID") val ioTId: Long
)
