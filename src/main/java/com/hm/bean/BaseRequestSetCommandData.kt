/*
 * Request body for sending commands: inherits device id, AIIoT type and id, and adds a Gson-mapped
 * Commands list, empty by default.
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
	"Commands":[{"Command":"xxxx","Params":{...}}]
}
 * </pre>
 */
open class BaseRequestSetCommandData(@SerializedName("Commands") var commands: MutableList<BaseRequestSetData> = mutableListOf()) : BaseRequestSetModuleRootData() {
    override fun toString(): String {
        return "BaseRequestSetCommandData:{keyCode:,keyValue}"
    }
}
