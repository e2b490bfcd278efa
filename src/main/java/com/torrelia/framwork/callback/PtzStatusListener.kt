/*
 * Reports a PTZ status code together with optional data, which may be null.
 */
package com.torrelia.framwork.callback

interface PtzStatusListener<T> {
    fun onPtzStatus(statusCode: Int, data: T?)
}
