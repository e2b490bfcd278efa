/*
 * Used by CallTypeFlow: reads the given Int property from each call state and emits it onward,
 * suspending until the next collector returns.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1
import z8.CallState

internal class CallTypeFlowCollector(
    private val collector: FlowCollector<Int>,
    private val prop: KProperty1<CallState, Int>
) :
    FlowCollector<CallState> {
    override suspend fun emit(value: CallState) {
        collector.emit(prop.get(value))
    }
}
