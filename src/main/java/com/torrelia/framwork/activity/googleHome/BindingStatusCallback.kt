/*
 * Turns the Retrofit callback for the link-status query into a coroutine result: it closes the
 * activity's progress dialog, then resumes with whether the account is linked, or with an
 * exception on network failure.
 */
package com.torrelia.framwork.activity.googleHome

import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindingStatusCallback (
    private val continuation: CancellableContinuation<Boolean>,
    private val activity: GoogleHomeGemagtigActivity
) : Callback<NetWrokRequestResp> {

    override fun onResponse(call: Call<NetWrokRequestResp>, response: Response<NetWrokRequestResp>) {
        if (continuation.isActive) {
            val linkStatus = response.body()?.body?.linkStatus
            // Only the exact string "1" counts as linked, so a missing body, a non-2xx response or
            // a null linkStatus all give false.
            val isBound = linkStatus == "1"
            activity.dismissDialog()
            continuation.resume(isBound)
        }
    }

    override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
        if (continuation.isActive) {
            activity.dismissDialog()
            continuation.resumeWithException(Exception("request binding status failure"))
        }
    }
}
