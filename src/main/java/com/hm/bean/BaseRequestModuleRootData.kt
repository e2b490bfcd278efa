package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The envelope of module requests: app id and key, and the request body JSON as Base64. */
@Keep
data class BaseRequestModuleRootData(
    @SerializedName("AppID") val appId: String,
    @SerializedName("AppKey") val appKey: String
) {
    @SerializedName("ReqData")
    var reqData: String = ""
}
