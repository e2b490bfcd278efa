/*
 * Cold flow mapping each call state to one string property; every collect re-collects the source
 * through a new CallingTimeFlowCollector, without filtering duplicates.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1
import z8.CallState

internal class CallingTimeFlow
    (private val source: Flow<CallState>, private val prop: KProperty1<CallState, String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        return source.collect(CallingTimeFlowCollector(collector, prop))
    }

}
