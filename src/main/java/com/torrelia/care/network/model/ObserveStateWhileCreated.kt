/*
 * Collects page-state property changes while the owner is at least CREATED, including while it is
 * stopped.
 */
package com.torrelia.care.network.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1

internal suspend fun observeStateWhileCreated(
    owner: LifecycleOwner,
    model: NetWorkViewModel,
    prop: KProperty1<NetWorkPageState, Any?>,
    action: (Any?) -> Unit,
) {
    // The only state below CREATED is DESTROYED, so this block effectively runs once for the
    // owner's lifetime.
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectStateActions(model, prop, action)
    }
}
