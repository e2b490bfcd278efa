/*
 * Each value emitted by the flow goes to onPlayBackData, which launches a coroutine on
 * Dispatchers.IO in the given scope. emit therefore returns without waiting for that work.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlayBackDataCollector(private val scope: CoroutineScope) : FlowCollector<PlayBackData> {
    override suspend fun emit(value: PlayBackData) {
        onPlayBackData(value)
    }

    suspend fun onPlayBackData(playbackData: PlayBackData) {
        scope.launch(Dispatchers.IO) {
        }
    }
}
