/*
 * Adapts a plain callback into a FlowCollector, calling it for each emitted value.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector<T>(
    private val action: (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}
