/*
 * End of the call-type chain: hands each Int to a Consumer of Any, so values arrive boxed.
 */
package com.torrelia.care.viewer.main.videoFun

import java.util.function.Consumer
import kotlinx.coroutines.flow.FlowCollector

internal class CallTypeCollector(private val consumer: Consumer<Any>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        consumer.accept(value)
    }
}
