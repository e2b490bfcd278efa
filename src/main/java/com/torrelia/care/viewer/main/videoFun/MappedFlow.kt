/*
 * Projects a CallState flow onto one property. Each collect subscribes to the upstream anew
 * through a MappedCollector, with no caching or deduplication.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1
import z8.CallState

internal class MappedFlow<T>(
    private val upstream: Flow<CallState>,
    private val property: KProperty1<CallState, T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MappedCollector(collector, property))
    }
}
