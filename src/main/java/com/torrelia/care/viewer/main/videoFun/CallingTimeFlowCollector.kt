/*
 * Used by CallingTimeFlow: reads the given string property from each call state and emits it
 * onward, suspending until the next collector returns.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1
import z8.CallState

internal class CallingTimeFlowCollector(
    private val collector: FlowCollector<String>,
    private val prop: KProperty1<CallState, String>
) :
    FlowCollector<CallState> {
    override suspend fun emit(value: CallState) {
        collector.emit(prop.get(value))
    }
}
