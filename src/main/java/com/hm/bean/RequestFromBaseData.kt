/*
 * Open Gson bean pairing a user token and server id, serialized as UserToken and SvrID; both
 * default to empty strings.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * 请求from数据基类
 */
open class RequestFromBaseData(
    @SerializedName("UserToken") var userToken: String = "",
    @SerializedName("SvrID") var svrID: String = ""
) {
    override fun toString(): String {
        return "RequestFromBaseData:{userToken:${userToken},svrID:${svrID}}"
    }
}
