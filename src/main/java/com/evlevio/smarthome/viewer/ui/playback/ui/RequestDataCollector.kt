/*
 * Collects PlayBackData from a flow and applies each item to the playback root layout on the main
 * thread. Each item is cached by playback mode, sent to the bottom view and calendar, and used to
 * start or blank the video, after which the loading dialog is dismissed.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData
import com.evlevio.smarthome.viewer.ui.playback.data.handleStringToHMS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RequestDataCollector(
    private val scope: CoroutineScope,
    private val rootLayout: HMPlayBackRootLayout
) : FlowCollector<PlayBackData> {

    /**
     * 提供调用者自定义collect的方法体和数据
     */
    override suspend fun emit(value: PlayBackData) {
        // emit returns as soon as this job is launched, so the flow is not held; all layout fields
        // are read and written on the main dispatcher.
        scope.launch(Dispatchers.Main) {
            // Once hasCloudCharge is true it stays true, since a later false value is never
            // copied.
            if (!rootLayout.hasCloudCharge){
                rootLayout.hasCloudCharge = value.hasCloudCharge
            }
            // Mode 0 caches into cloudData and mode 1 into cardData; any other mode caches
            // nothing, but the UI below is still refreshed.
            if (rootLayout.currPlayBackMode == 0){
                rootLayout.cloudData = value
            }else if(rootLayout.currPlayBackMode == 1){
                rootLayout.cardData = value
            }
            rootLayout.currBottomView?.setDataToUI(rootLayout.currDay, value.timeLineData, value.filterEventTypeList, value.hourEventList, value.errorCode)
            if (value.timeLineData.isNotEmpty()){
                // videoPlayTime为空时，使用返回数据中的播放时间
                if(rootLayout.videoPlayTime.isEmpty()){
                    rootLayout.videoPlayTime = value.videoPlayTime
                }
                val playTimeToSeconds =
                    handleStringToHMS(rootLayout.videoPlayTime.split(" ")[1])
                rootLayout.playBackVideo.startStream(
                    rootLayout.videoPlayTime,
                    playTimeToSeconds.handleToSecond()
                )
            }else{
                rootLayout.playBackVideo.showNoVideoUI()
            }
            rootLayout.checkDataToUI()
            rootLayout.calendarDialog.setTimeLineCalendar(value.calendarTimeList, rootLayout.currDay)
            rootLayout.loadingCallback?.dismissLoadingDialog()
        }
    }
}
