package com.torrelia.care.viewer.main.videoFun

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty1
import z8.CallState

// Passes each distinct value of the given state property to the action.
internal suspend fun <T> collectStateOn(
    viewModel: VideoCallViewModel,
    property: KProperty1<CallState, T>,
    action: (T) -> Unit,
) = MappedFlow(viewModel.videoCallState, property).distinctUntilChanged().collect(ActionCollector(action))
