/*
 * Observes a lifecycle owner and turns its start and stop events into foreground and background
 * signals. Each of the two transitions logs, updates BaseApplication.isForeground, posts a
 * TypedValue2 code (1054 on start, 1053 on stop) to both EventBus and RxBus, and passes the viewer
 * SDK 1 or 0. Every other event is ignored.
 */
package com.torrelia.framwork.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.eightbitlab.rxbus.Bus
import holder.TypedValue2
import org.greenrobot.eventbus.EventBus

class AppLicationLifeCycle : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        "event = $event"
        if (event == Lifecycle.Event.ON_START) {
            ZJLog.e(
                "AppLicationLifeCycle",
                "----------------------------- App in foreground ------------------------"
            )
            // The flag is set before the events are posted, so subscribers that read isForeground
            // already see the new state.
            BaseApplication.isForeground = true
            EventBus.getDefault().post(TypedValue2<Any>(1054))
            Bus.send(TypedValue2<Any>(1054))
            ZJViewerSdk.getInstance().setBackgroundToFront(1)
        } else if (event == Lifecycle.Event.ON_STOP) {
            ZJLog.e(
                "AppLicationLifeCycle",
                "------------------------------ App in background ------------------------------"
            )
            BaseApplication.isForeground = false
            EventBus.getDefault().post(TypedValue2<Any>(1053))
            Bus.send(TypedValue2<Any>(1053))
            ZJViewerSdk.getInstance().setBackgroundToFront(0)
        }
    }
}
