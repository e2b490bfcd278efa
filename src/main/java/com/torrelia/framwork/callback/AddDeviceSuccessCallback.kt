/*
 * Reports device-add results: success with a cid, a numeric error, or added by self versus by
 * other.
 */
package com.torrelia.framwork.callback

interface AddDeviceSuccessCallback {
    fun addDeviceSuccess(cid: String)
    fun onError(errorNum: Int)
    fun onAddedBySelf(cid: String, event: String)
    fun onAddedByOther(cid: String, event: String)
}
