/*
 * Connects a Retrofit binding-status request to a suspended coroutine. The coroutine resumes with
 * true only when linkStatus is "1", and a network failure shows a toast and resumes with an
 * exception.
 */
package com.torrelia.care.viewer.cloud

import com.torrelia.care.viewer.R
import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**请求绑定状态: 1 - 绑定成功*/
class BindStatusCallback(private val continuation: CancellableContinuation<Boolean>,
                         private val activity: OtherWebPageActivity) : Callback<NetWrokRequestResp> {
    override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
        // The isActive check skips a continuation that was cancelled or already resumed, because
        // resuming it again would throw.
        if (continuation.isActive) {
            activity.showToast(false, R.string.setting_bind_failed_alert)
            continuation.resumeWithException(Exception("request binding status failure"))
        }
    }

    override fun onResponse(call: Call<NetWrokRequestResp>, response: Response<NetWrokRequestResp>) {
        if (continuation.isActive) {
            // A missing body or a missing inner body makes the comparison false, so the result is
            // "not bound" rather than an error.
            continuation.resume(response.body()?.body?.linkStatus == "1")
        }
    }
}
