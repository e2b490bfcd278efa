/*
 * Callback for a request: onSuccess receives the T result, onError carries nothing.
 */
package com.torrelia.framwork.network.calback

interface RequestCallBack<T> {
    fun onSuccess(t: T)
    fun onError()
}
