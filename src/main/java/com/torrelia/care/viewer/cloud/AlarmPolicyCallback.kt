package com.torrelia.care.viewer.cloud

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

/** Logs the outcome of saving a device's alarm policy after a cloud package purchase. */
class AlarmPolicyCallback : IResultCallback {
    override fun onSuccess() {
        ZJLog.i(TAG, "setAlarmPolicy success")
    }

    override fun onError(errorCode: Int) {
        ZJLog.e(TAG, "setAlarmPolicy failed, code=$errorCode")
    }

    private companion object {
        const val TAG = "AlarmPolicyCallback"
    }
}
