/*
 * Reports whether an AP direct connection succeeded with a cid or failed with a code.
 */
package com.torrelia.framwork.callback

interface ApDirectCallback {
    fun onDirectSuccess(cid:String)
    fun onError(errorNum:Int)
}
