/*
 * Forwards each CallState's notifyCallType to the consumer while the owner's lifecycle is at least
 * CREATED.
 */
package com.torrelia.care.viewer.main.videoFun

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.function.Consumer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import z8.CallState

suspend fun VideoCallViewModel.observeCallTypeOn(
    owner: LifecycleOwner,
    consumer: Consumer<Int>
) {
    val prop1 = CallState::notifyCallType
    // Suspends the caller until the owner is destroyed, because CREATED is only left on
    // destruction.
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        videoCallState.map { prop1.get(it) }.distinctUntilChanged().collect {
            consumer.accept(it)
        }
    }
}
