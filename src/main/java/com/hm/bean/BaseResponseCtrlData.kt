/*
 * Generic message bean that adds Gson-mapped FROM and TO parts to BaseRequestData's method, body
 * and sequence id; a seqId left at its default is a random four-digit string from 1000 to 9999.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

/**
 * 响应数据基类
 * 泛型<T> 为 reqBody的类型
 * 泛型<E> 为 from的类型
 * 泛型<F> 为 to的类型
 */
open class BaseResponseCtrlData<T,E,F>(
    reqMethod: String = "",
    reqBody: T? = null,
    seqId: String = Random.Default.nextInt(1000, 10000).toString(),
    @SerializedName("FROM") var from: E? = null,
    @SerializedName("TO") var to: F? = null
) : BaseRequestData<T>(reqMethod, reqBody, seqId) {
    override fun toString(): String {
        // An absent from, to or body prints as the text null.
        return "BaseResponseCtrlData:{reqMethod:$reqMethod,seqId:$seqId,from:${from?.toString()},to:${to?.toString()},reqBody:${reqBody?.toString()}}"
    }

    /**
     *  验证请求数据是否有效
     */
    fun validate(): Boolean = reqMethod.isNotBlank() && seqId.isNotEmpty()
}
