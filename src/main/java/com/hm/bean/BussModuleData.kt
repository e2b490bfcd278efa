/*
 * Open base of one module in a device-module reply: the module's AIIoT type and id. Subclasses add
 * the module's Buss payload and append it to this text.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

open class BussModuleData(
    @SerializedName("AIIoTType") var ioTType: Int = -1,
    @SerializedName("AIIoTID") var ioTId: Int = 0
) {
    override fun toString(): String {
        return "BussModuleData:{ioTType:$ioTType,ioTId:$ioTId}"
    }
}
