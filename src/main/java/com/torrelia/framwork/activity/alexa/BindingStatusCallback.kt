/*
 * Bridges the Retrofit binding-status callback to a suspended coroutine. A response resumes the
 * coroutine with true only when the body's link status equals "1"; a missing body or status gives
 * false. A failure resumes it with an exception instead. Both paths dismiss the activity's
 * progress dialog, and the isActive check skips continuations that are already cancelled or
 * resumed.
 */
package com.torrelia.framwork.activity.alexa

import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BindingStatusCallback(private val continuation: CancellableContinuation<Boolean>, private val activity: AlexaGemagtigActivity) : Callback<NetWrokRequestResp?> {
    override fun onFailure(call: Call<NetWrokRequestResp?>, t: Throwable) {
        if (continuation.isActive) {
            activity.dismissDialog()
            continuation.resumeWithException(Exception("request binding status failure"))
        }
    }

    override fun onResponse(call: Call<NetWrokRequestResp?>, response: Response<NetWrokRequestResp?>) {
        if (continuation.isActive) {
            val resp: NetWrokRequestResp? = response.body()
            val status: String? = resp?.getBODY()?.getLinkStatus()
            activity.dismissDialog()
            continuation.resume("1" == status)
        }
    }
}
