/*
 * Alert settings with an on flag and watched events; an empty event list is filled lazily from the
 * device's algorithm capabilities.
 */
package com.hm.bean

import android.text.TextUtils
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.google.gson.annotations.SerializedName
import com.hm.HmSdk

/**
 * 报警相关配置，包括开关配置，监控事件列表
 */
data class AlertConf(@SerializedName("Events") var events: MutableList<AlbumEventInfo> = mutableListOf(),
                     @SerializedName("OpenFlag") var openFlag: String = "1") {


    /**
     *  获取监测事件列表，如果为空，从设备能力集中获取
     */
    fun getEventList(deviceId: String): MutableList<AlbumEventInfo> {
        // Filling only an empty list keeps later calls from adding duplicates; a blank deviceId
        // returns the list unchanged.
        if (events.size == 0 && !TextUtils.isEmpty(deviceId)) {
            //从能力集中拿配置信息
            val algorithmEvents = HmSdk.getViewerSdk().newDeviceInstance(deviceId).algorithmEvents
            algorithmEvents?.eventIdList?.forEach {
                if (it.eventId == EventTypeID.MOTION || it.eventId == EventTypeID.HUMAN_DETECT) {
                    //只获取100000、100001
                    events.add(AlbumEventInfo(it.eventId.toString()))
                }
            }

        }
        return events
    }
}
