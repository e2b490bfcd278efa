/*
 * Wraps an action lambda as a FlowCollector, invoking it with each emitted value.
 */
package com.torrelia.care.network.model

import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
