package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One module of a device: AIIoT type and id. */
@Keep
data class BussIotData(
    @SerializedName("AIIoTType") val ioTType: Int,
    @SerializedName("AIIoTID") val ioTId: Int
)
