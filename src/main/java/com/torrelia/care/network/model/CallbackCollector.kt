/*
 * Adapts a plain callback into a FlowCollector that forwards every emitted value.
 */
package com.torrelia.care.network.model

import kotlinx.coroutines.flow.FlowCollector

internal class CallbackCollector<T>(private val callback: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        callback(value)
    }
}
