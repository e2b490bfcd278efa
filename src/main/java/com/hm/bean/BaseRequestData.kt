/*
 * Generic request envelope with a method name, a typed body and a sequence id; unless given, the
 * id is a random number from 1000 to 9999 as a string, so ids can repeat.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

/**
 * 描述：请求body数据
 * 如下格式：
 * <pre>
{
"METHOD":"xxx",
"BODY":{},
"SEQID":"xxx"
}
 * </pre>
 */
open class BaseRequestData<T>(@SerializedName("METHOD") var reqMethod: String = "",
                              @SerializedName("BODY") var reqBody: T? = null,
                              @SerializedName("SEQID") var seqId: String = Random.nextInt(1000, 10000).toString()) {
    override fun toString(): String {
        return "BaseRequestData:{method:$reqMethod,seqId:$seqId,reqBody:${reqBody?.toString()}}"
    }
}
