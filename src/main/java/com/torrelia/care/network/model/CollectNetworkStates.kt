/*
 * Streams each netWorkState value from the model's page state into a callback.
 */
package com.torrelia.care.network.model

import kotlinx.coroutines.flow.map

internal suspend fun collectNetworkStates(
    model: NetWorkViewModel,
    callback: (Int) -> Unit,
) {
    // Nothing removes repeats here, so every value the mapped flow emits reaches the callback, and
    // this suspends until cancelled.
    model.pageState.map { it.netWorkState }.collect(CallbackCollector(callback))
}
