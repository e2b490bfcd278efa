/*
 * Wires model.videoCallState through CallingTimeFlow and distinctUntilChanged into CallingTimeCollector; it suspends
 * for as long as collection runs, so it needs its own coroutine.
 */
package com.torrelia.care.viewer.main.videoFun

import java.util.function.Consumer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty1
import z8.CallState

// Maps each call state to the given property and hands the values to the consumer.
internal suspend fun observeCallingTime(
    model: VideoCallViewModel,
    prop: KProperty1<CallState, String>,
    consumer: Consumer<String>
) {
    CallingTimeFlow(model.videoCallState, prop).distinctUntilChanged().collect(CallingTimeCollector(consumer))
}
