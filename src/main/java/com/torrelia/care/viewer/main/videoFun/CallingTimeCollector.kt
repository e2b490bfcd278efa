/*
 * End of the calling-time chain: passes each emitted string to the Java Consumer unchanged, in
 * order.
 */
package com.torrelia.care.viewer.main.videoFun

import java.util.function.Consumer
import kotlinx.coroutines.flow.FlowCollector

internal class CallingTimeCollector(private val consumer: Consumer<String>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        consumer.accept(value)
    }
}
