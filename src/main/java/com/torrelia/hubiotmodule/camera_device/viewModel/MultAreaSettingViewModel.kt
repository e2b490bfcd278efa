/*
 * Loads a camera's privacy-mask regions from the device SDK as drawable areas scaled to a given
 * width and height, and saves a list of detect areas back through the SDK. A save is started
 * through dispatchAction, runs on an IO coroutine, and reports its result as a SaveSuccess or
 * SaveFailed event on a shared flow. UI code registers a listener with handleEvent, which collects
 * that flow in viewModelScope. The flow has no replay, so an event emitted while no collector is
 * active is not delivered later.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.buss.DetectArea
import com.evlevio.smarthome.viewer.bean.config.CameraDrList
import com.evlevio.smarthome.viewer.bean.config.PrivacyMaskAreaInfo
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.framwork.view.HmArea
import com.torrelia.framwork.view.HmPoint
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MultAreaSettingViewModel : ViewModel() {
    private val mJobs = mutableListOf<Job>()
    private val _hmAreaListEvents = MutableSharedFlow<AreaSettingEvent>()
    private val hmAreaListEvents: SharedFlow<AreaSettingEvent> = _hmAreaListEvents.asSharedFlow()

    /**
     * 获取区域列表
     */
    fun getAreaList(deviceId: String?, width: Int, height: Int, cmaId: String): MutableList<HmArea>? {
        return getAreaInfo(deviceId, width, height, cmaId)
    }


    /**
     * Always returns a list, never null; it is empty when deviceId is empty or the camera reports
     * no privacy regions.
     */
    private fun getAreaInfo(deviceId: String?, width: Int, height: Int, cmaId: String): MutableList<HmArea>? {
        val mHmAreaList= mutableListOf<HmArea>()
        if (!TextUtils.isEmpty(deviceId)) {
            val mDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            var mBussFunction = mDeviceInstance.getCamInfo()?.getPrivacyList()
            // A missing privacy list from the camera info is treated the same as an empty one.
            if(mBussFunction ==null){
                mBussFunction = mutableListOf()
            }
            AppLogger.log("hjy", "buss:" +mBussFunction.size)
            AppLogger.log("hjy", "buss:" +mBussFunction)
             if (mBussFunction.size > 0) {
                for (i in mBussFunction.indices) {
                    val area = mBussFunction[i]
                    val hmArea = HmArea()
                    AppLogger.log("hjy", "regionId:" + area.regionId + "，pointList:" + (area
                            .getPointList()?.size ?: 0))

                    hmArea.regionId = area.regionId
                    val pointList = area.pointList
                    if (pointList != null) {
                        for (j in pointList.indices) {
                            AppLogger.log("hjy", "i:$j,//x:${pointList[j].pointX},//y:${pointList[j].pointY}")
                            // Stored coordinates are multiplied by the view size, so a pointX of
                            // 0.25 with width 800 gives x = 200.
                            val xPoint = pointList[j].pointX * width
                            val yPoint = pointList[j].pointY * height
                            AppLogger.log("hjy", "x:$xPoint,//y:$yPoint")
                            val point = HmPoint(xPoint.toFloat(), yPoint.toFloat())
                            // The index records the point's position within its own region,
                            // starting at 0.
                            point.index = j

                            hmArea.points.add(point)
                        }
                    }
                    mHmAreaList.add(hmArea)
                }
            }
        }
        return mHmAreaList
    }




    private fun saveAreaList(deviceId: String?, points: MutableList<DetectArea>, camId: String){
        // Runs in its own IO scope outside viewModelScope, so the SDK call is not tied to the
        // ViewModel's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            if (!TextUtils.isEmpty(deviceId)) {
                //调用 SDK 接口，传入区域列表
                val cameraDrList = CameraDrList()
                val   drInfo =  PrivacyMaskAreaInfo()

                // With an empty list no privacy list is set, but the empty mask entry is still
                // added and sent to the device.
                if (points != null && points.size > 0) {
                    drInfo.setPrivacyList(points)
                }
                // The request always carries exactly one mask-info entry, holding all the regions.
                cameraDrList.addDrInfo(drInfo)


                AppLogger.log("setDeviceCameraPrivateMask", "cameraDrList.size:${cameraDrList.getCamList().size}")

                val mDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)

                mDeviceInstance.setPrivacyMaskArea(
                    AIIoTTypeEnum.CAMERA, cameraDrList,

                    object : IResultCallback {
                        override fun onSuccess() {
                            // The SDK callback may arrive on any thread, and sendEvent moves the
                            // emit into viewModelScope.
                            sendEvent(AreaSettingEvent.SaveSuccess(deviceId))

                        }

                        override fun onError(errorCode: Int) {
                            sendEvent(AreaSettingEvent.SaveFailed(deviceId))


                        }

                    },
                )

            }
        }
    }


    /**
     * Saving the area list is the only action handled here.
     */
    fun dispatchAction(action: AreaSettingAction) {
        when (action) {
            is AreaSettingAction.SaveAreaList -> {
                saveAreaList(action.deviceId, action.bussFunction, action.cmaId)
            }
        }
    }

    /**
     * Each event is emitted from its own coroutine, and that job is added to mJobs.
     */
    private fun sendEvent(event: AreaSettingEvent) {
        val job = viewModelScope.launch {
            _hmAreaListEvents.emit(
                event
            )
        }
        synchronized(mJobs) { mJobs.add(job) }
        job.invokeOnCompletion { synchronized(mJobs) { mJobs.remove(job) } }
    }

    /**
     * Each call starts another collector, so every registered action receives every later event.
     */
    fun handleEvent(action: (AreaSettingEvent) -> Unit) {
        val job = viewModelScope.launch {
            hmAreaListEvents.collect {
                action.invoke(it)
            }
        }
        synchronized(mJobs) { mJobs.add(job) }
    }

    private fun stringToDouble(value: String): Double {
        // An empty string maps to 0.0, and a non-numeric string throws NumberFormatException.
        return if (!TextUtils.isEmpty(value)) value.toDouble() else 0.0
    }
}
