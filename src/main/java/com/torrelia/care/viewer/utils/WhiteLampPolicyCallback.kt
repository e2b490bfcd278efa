/*
 * Logs how a time-policy switch request turned out. On success it reads the TIME_WHITE_LAMP_CTRL_1
 * timer policy from the MultiLightTime held in the Ref.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.timePeriod.MultiLightTime
import kotlin.jvm.internal.Ref
import logging.AppLogger

class WhiteLampPolicyCallback(private val multiLightTime: Ref.ObjectRef<MultiLightTime>) : IResultCallback {
    override fun onSuccess() {
        // The Ref is read when the callback fires, so it sees whatever element the caller stored
        // by then.
        val policyInfo = multiLightTime.element.getTimerPolicyInfo(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1)
        AppLogger
            .info("TestUtil", "setTimePolicySwitch onSuccess policyInfo:$policyInfo")
    }

    override fun onError(errorCode: Int) {
        AppLogger
            .info("TestUtil", "setTimePolicySwitch onError:$errorCode")
    }
}
