/*
 * Open Gson bean with the same UserToken and SvrID mapping, each field defaulting to an empty
 * string.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * 请求to数据基类
 */
open class RequestToBaseData(
    @SerializedName("UserToken") var userToken: String = "",
    @SerializedName("SvrID") var svrID: String = ""
) {
    override fun toString(): String {
        return "RequestToBaseData:{userToken:${userToken},svrID:${svrID}}"
    }
}
