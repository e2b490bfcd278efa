package com.hm.bean

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * The description sent with an uploaded log: its category or error code (such as "201" for a
 * payment error) and named details, turned into JSON by build.
 */
@Keep
data class UploadDescribeData(
    var cate: String = "",
    var errorCode: String = "",
    var params: MutableMap<String, String> = LinkedHashMap()
) {
    fun addParams(key: String, value: String?): UploadDescribeData {
        params[key] = value ?: ""
        return this
    }

    fun build(): String = Gson().toJson(this)
}
