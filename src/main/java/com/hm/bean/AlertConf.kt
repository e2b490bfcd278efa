/*
 * Alert settings with an on flag and watched events; an empty event list is filled lazily from the
 * device's algorithm capabilities.
 */
package com.hm.bean

import android.text.TextUtils
import com.hm.HmSdk

/**
 * 报警相关配置，包括开关配置，监控事件列表
 */
data class AlertConf(var Events: MutableList<AlbumEventInfo> = mutableListOf(),
                     var OpenFlag: String = "1") {


    /**
     *  获取监测事件列表，如果为空，从设备能力集中获取
     */
    fun getEventList(deviceId: String): MutableList<AlbumEventInfo> {
        // Filling only an empty list keeps later calls from adding duplicates; a blank deviceId
        // returns the list unchanged.
        if (Events.size == 0 && !TextUtils.isEmpty(deviceId)) {
            //从能力集中拿配置信息
            val algorithmEvents = HmSdk.getViewerSdk().newDeviceInstance(deviceId).algorithmEvents
            algorithmEvents?.eventIdList?.forEach {
                if (it.eventId == 100000 || it.eventId == 100001) {
                    //只获取100000、100001
                    Events.add(AlbumEventInfo(it.eventId.toString()))
                }
            }

        }
        return Events
    }
}
