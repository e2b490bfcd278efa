/*
 * Observes one Boolean call-state property while the owner is at least CREATED and passes each
 * distinct value to a Java Consumer. The call suspends until the owner is destroyed.
 */
package com.torrelia.care.viewer.main.videoFun

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.function.Consumer
import kotlin.reflect.KMutableProperty1
import z8.CallState

internal suspend fun ObserveShowCallingTimeLifecycle(
    owner: LifecycleOwner,
    viewModel: VideoCallViewModel,
    property: KMutableProperty1<CallState, Boolean>,
    consumer: Consumer<Boolean>,
) = owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    collectStateOn(viewModel, property) { consumer.accept(it) }
}
