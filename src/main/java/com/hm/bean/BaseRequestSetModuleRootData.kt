/*
 * Common base of set-request bodies, carrying device id, AIIoT type and id; subclasses add either
 * a Param object or a Commands list.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * 描述：请求body数据
 * 如下格式：
 * <pre>
"BODY":{
	"DID":"xxx",
	"AIIoTType":xxx,
	"AIIoTID":xxx,
	("Param" | "Commands"):[]或者{}
}
 * </pre>
 */
open class BaseRequestSetModuleRootData(@SerializedName("DID") var did: String = "",
                                        @SerializedName("AIIoTType") var ioTType: Int = -1,
                                        @SerializedName("AIIoTID") var ioTId: Int = 0) {
    override fun toString(): String {
        // Lists only the three base fields.
        return "BaseRequestSetModuleData:{did:$did,ioTType:$ioTType,ioTId:$ioTId}"
    }
}
