/*
 * Request body for setting parameters: inherits device id, AIIoT type and id, and adds one Param
 * object, defaulting to a fresh BaseRequestSetData.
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
	"Param":{...}
}
 * </pre>
 */
open class BaseRequestSetParamData(@SerializedName("Param") var param: BaseRequestSetData = BaseRequestSetData()) : BaseRequestSetModuleRootData() {
    override fun toString(): String {
        return "BaseRequestSetCommandData:{keyCode:,keyValue}"
    }
}
