/*
 * Runs observeCallingTime through repeatOnLifecycle while the owner is at least CREATED; the
 * collection is cancelled below that state, and this call suspends until the owner is destroyed.
 */
package com.torrelia.care.viewer.main.videoFun

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.function.Consumer
import kotlin.reflect.KProperty1
import z8.CallState

internal suspend fun LifecycleOwner.observeCallingTimeOnLifecycle(
    model: VideoCallViewModel,
    prop: KProperty1<CallState, String>,
    consumer: Consumer<String>
) {
    this.repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeCallingTime(model, prop, consumer)
    }
}
