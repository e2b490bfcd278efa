/*
 * Keeps network-state collection running only while the owner is at least STARTED, restarting it
 * on each return.
 */
package com.torrelia.care.network.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeNetworkStateWhileStarted(
    owner: LifecycleOwner,
    model: NetWorkViewModel,
    callback: (Int) -> Unit,
) {
    // Suspends until the owner is destroyed, cancelling collection whenever it drops below
    // STARTED.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectNetworkStates(model, callback)
    }
}
