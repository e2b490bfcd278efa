/*
 * Reads the chosen property from each incoming CallState and emits it downstream, suspending for
 * as long as the downstream collector does.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1
import z8.CallState

internal class MappedCollector<T>(
    private val collector: FlowCollector<T>,
    private val property: KProperty1<CallState, T>,
) : FlowCollector<CallState> {
    override suspend fun emit(value: CallState) = collector.emit(property.get(value))
}
