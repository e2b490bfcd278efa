/*
 * Applies each emitted pair of time regions, keyed by Int, and hour events to the playback bottom
 * view on the main thread, then dismisses the loading dialog. emit only launches that work on
 * scope and returns at once.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel
import com.evlevio.smarthome.viewer.ui.playback.data.TimeRegion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 *
 * 提供调用者自定义collect的方法体和数据
 */
class RequestFilterEventDataCollector(
    private val scope: CoroutineScope,
    private val rootLayout: HMPlayBackRootLayout
) : FlowCollector<Pair<Map<Int, TimeRegion>, MutableList<HourEventModel>>> {
    override suspend fun emit(value: Pair<Map<Int, TimeRegion>, MutableList<HourEventModel>>) {
        scope.launch(Dispatchers.Main){
            // checkDataToUI runs before the regions are set.
            rootLayout.checkDataToUI()
            val currTimeLineDataMap = value.first
            val hourEventList = value.second
            // When currBottomView is null no regions are set, but the loading dialog is still
            // dismissed.
            rootLayout.currBottomView?.setTimeRegionData(currTimeLineDataMap, hourEventList)
            rootLayout.loadingCallback?.dismissLoadingDialog()
        }
    }
}
