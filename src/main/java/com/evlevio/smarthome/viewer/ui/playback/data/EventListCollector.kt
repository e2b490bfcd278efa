/*
 * Emits an event list after a wait that grows with each call, and bounds each fetch to fifteen
 * seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

/**
 * 事件列表收集：按已请求次数递增延迟后发起请求，15 秒超时。
 */
internal suspend fun FlowCollector<List<EventBean>>.collectEventList(
    num: Ref.IntRef,
    helper: PlayBackDataHelper,
    deviceId: String?,
    day: String?,
    currPlayBackMode: Int
) {
    // The wait is the current count in seconds, so a count of 2 waits 2000 ms before fetching.
    delay(num.element * 1000L)
    // The counter is shared across calls, so each later attempt waits one second longer.
    num.element++
    withTimeout(15_000) {
        fetchEventList(this@collectEventList, helper, deviceId, day, currPlayBackMode)
    }
}
