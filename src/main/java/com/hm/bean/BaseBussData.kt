/*
 * Generic wrapper pairing an AIIoT type and id with a typed business payload, field names mapped
 * by Gson annotations.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * 如描述所说的通用格式
 * {
"AIIoTType":xxx,
"AIIoTID":xxx,
"Buss":{}
}
 */
open class BaseBussData<T>(@SerializedName("AIIoTType") var iotType: Int = -1,
                           @SerializedName("AIIoTID") var iotId: Int = 0,
                           @SerializedName("Buss") var buss: T? = null) {
    override fun toString(): String {
        // A null buss prints as null.
        return "BaseBussData:{iotType:$iotType,iotId:$iotId,buss:${buss?.toString()}}"
    }
}
