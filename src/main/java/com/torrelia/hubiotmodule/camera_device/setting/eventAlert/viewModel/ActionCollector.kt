/*
 * Adapts a plain callback into a FlowCollector for LocalSoundViewModel.handleEvent; each value is
 * cast to LocalSoundEvent, so any other type throws ClassCastException.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each collected [LocalSoundEvent] to the given action.
 */
class ActionCollector<T>(private val action:(LocalSoundEvent) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        invokeAction(value as LocalSoundEvent)
    }

    private fun invokeAction(value: LocalSoundEvent) {
        action(value)
    }
}
