/*
 * Open base class holding the control type mapped to the CtrlType key, default 0.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName

/**
 * 控制类型基础结构
 */
open class BaseOutPutData(
    @SerializedName("CtrlType")
    var ctrlType: Int = 0,
) {
    override fun toString(): String {
        return "BussModuleData:{ctrlType:$ctrlType}"
    }
}
