/*
 * Chains two timer-policy submissions. After the first succeeds, timePolicy's element is set, and
 * retryTimePolicy goes to a TimePolicyRetryCallback that resubmits after each later success.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlin.jvm.internal.Ref

class TimePolicySetCallback(private val timePolicy: Ref.ObjectRef<TimePolicyBean>, private val retryTimePolicy: Ref.ObjectRef<TimePolicyBean>) : IResultCallback {
    override fun onSuccess() {
        ZJViewerSdk.getInstance().newPolicyInstance("deviceId")
            .setTimerPolicy(timePolicy.element, TimePolicyRetryCallback(retryTimePolicy))
    }

    /**
     * Errors stop the chain silently.
     */
    override fun onError(errorCode: Int) {
    }
}
