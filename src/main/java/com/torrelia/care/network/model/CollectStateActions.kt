/*
 * Runs an action whenever one chosen page-state property changes value.
 */
package com.torrelia.care.network.model

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

internal suspend fun collectStateActions(
    model: NetWorkViewModel,
    prop: KProperty1<NetWorkPageState, Any?>,
    action: (Any?) -> Unit,
) {
    // Read values 1, 1, 2 invoke the action twice, with 1 then 2.
    model.pageState.map { prop.get(it) }.distinctUntilChanged().collect(ActionCollector(action))
}
