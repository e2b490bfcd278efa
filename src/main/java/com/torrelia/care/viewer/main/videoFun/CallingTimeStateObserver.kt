/*
 * Forwards the Boolean that the caller's property reads from each CallState to the consumer while
 * the owner's lifecycle is at least CREATED.
 */
package com.torrelia.care.viewer.main.videoFun

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.function.Consumer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import z8.CallState
import kotlin.reflect.KProperty1

suspend fun VideoCallViewModel.observeShowCallingTimeOn(
    owner: LifecycleOwner,
    prop1: KProperty1<CallState, Boolean>,
    consumer: Consumer<Boolean>
) {
    // Collection runs until the owner is destroyed, so this call suspends that whole time.
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        videoCallState.map { prop1.get(it) }.distinctUntilChanged().collect {
            consumer.accept(it)
        }
    }
}
