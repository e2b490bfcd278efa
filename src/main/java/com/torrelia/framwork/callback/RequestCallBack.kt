/*
 * Generic request result: either an int error code, or success with data that may be null.
 */
package com.torrelia.framwork.callback

/**
 * 网络请求回调
 *
 */

interface RequestCallBack<T> {
    fun onError(blueCode: Int)
    fun onSuccess(data: T?)
}
