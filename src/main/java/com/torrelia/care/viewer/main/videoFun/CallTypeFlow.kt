/*
 * Cold flow mapping each call state to one Int property; every collect re-collects the source
 * through a new CallTypeFlowCollector, without filtering duplicates.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1
import z8.CallState

internal class CallTypeFlow
    (private val source: Flow<CallState>, private val prop: KProperty1<CallState, Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        return source.collect(CallTypeFlowCollector(collector, prop))
    }

}
