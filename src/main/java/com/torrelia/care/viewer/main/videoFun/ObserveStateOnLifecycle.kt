/*
 * Collects one call-state property while the owner is at least CREATED and runs the action on each
 * distinct value. repeatOnLifecycle returns only once the owner is destroyed.
 */
package com.torrelia.care.viewer.main.videoFun

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1
import z8.CallState

internal suspend fun <T> ObserveStateOnLifecycle(
    owner: LifecycleOwner,
    viewModel: VideoCallViewModel,
    property: KProperty1<CallState, T>,
    action: (T) -> Unit,
) {
    return owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectStateOn(viewModel, property, action)
    }
}
