/*
 * Bridges a Java Consumer to a flow: each emitted call event is handed to the consumer at once, in
 * order.
 */
package com.torrelia.care.viewer.main.videoFun

import java.util.function.Consumer
import kotlinx.coroutines.flow.FlowCollector
import event.VideoCallEvent

internal class HandleEventCollector(private val consumer: Consumer<VideoCallEvent>) :
    FlowCollector<VideoCallEvent> {
    override suspend fun emit(value: VideoCallEvent) {
        consumer.accept(value)
    }
}
