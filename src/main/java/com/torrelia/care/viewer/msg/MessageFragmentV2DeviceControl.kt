/*
 * Marks a device's cloud events as handled through the SDK, then updates the list and reports the
 * result on the main thread.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

   /**
     * 设备控制
     */
internal fun MessageFragmentV2.controlDevice(deviceId: String, scope: CoroutineScope) {
    // A return of 0 counts as success; only then are the loaded rows flagged locally with the same
    // value 1.
    if (
        ZJViewerSdk.getInstance()
            .newMessageInstance(deviceId)
            .setCloudEventsHandledFlag(deviceId, 1, "", ArrayList()) == 0
    ) {
        messageAdapter.data.forEach {
            it.eventBean.setHandledFlag(1)
        }
        // UI work goes through the main dispatcher so the adapter and loading view are touched on
        // the main thread.
        scope.launch(Dispatchers.Main) {
            onDeviceControlSuccess()
        }
    } else {
        scope.launch(Dispatchers.Main) {
            onDeviceControlFailed()
        }
    }
}
