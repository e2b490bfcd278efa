/*
 * Resubmits a timer policy once after success. onSuccess logs, then takes a policy instance for
 * the id "deviceId" and sets the Ref's current element again.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlin.jvm.internal.Ref

class TimePolicyRetryCallback(private val timePolicy: Ref.ObjectRef<TimePolicyBean>) : IResultCallback {
    override fun onSuccess() {
        ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
        // Sets the policy again, with a callback that does not submit it once more
        ZJViewerSdk.getInstance().newPolicyInstance("deviceId")
            .setTimerPolicy(timePolicy.element, object : IResultCallback {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int) {
                }
            })
    }

    /**
     * An error makes no further call, so the resubmission chain ends here with nothing logged.
     */
    override fun onError(errorCode: Int) {
    }
}
