/*
 * Holds auto-feed settings mapped to the AutoFeedSwitch, FeedSpeed, TotalVolume and FeedSchedule
 * keys. Add, remove and update change one schedule list in place and return it cast to ArrayList.
 * deepCopy gives an independent copy renumbered 1 to n.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName

import logging.AppLogger

//自动喂食模块数据
data class FeedTimeBussData(
    @SerializedName("AutoFeedSwitch")
    var autoFeedSwitch: Int = 0,
    @SerializedName("FeedSpeed")
    var feedSpeed: Int = 0,
    @SerializedName("TotalVolume")
    var totalVolume: Int = 0,        //总容量
    @SerializedName("FeedSchedule")
    var feedSchedule: MutableList<FeedScheduleData> = mutableListOf()
) {
    /**
     * Appends without setting an id, so call assignScheduleIds to renumber.
     */
    fun addFeedSchedule(scheduleData: FeedScheduleData): ArrayList<FeedScheduleData> {
        feedSchedule.add(scheduleData)
        return feedSchedule as ArrayList<FeedScheduleData>
    }

    /**
     * 依据当前列表顺序依次赋值 id（1~n）
     */
    fun assignScheduleIds() {
        // List position decides the id: a three-entry list gets 1, 2 and 3, and an empty list is
        // left as it is.
        feedSchedule.forEachIndexed { index, item ->
            item.id = index + 1
        }
    }

    /**
     * 深拷贝数据对象，列表中的每一项都会被复制
     */
    fun deepCopy(): FeedTimeBussData {
        // copy() alone would share the list, so each entry is copied too, and ids are renumbered
        // only on the copy.
        return copy(
            feedSchedule = feedSchedule.map { it.copy() }
                .toMutableList()
        ).also { it.assignScheduleIds() }
    }

    fun removeFeedSchedule(scheduleData: FeedScheduleData): ArrayList<FeedScheduleData> {
        feedSchedule.remove(scheduleData)
        return feedSchedule as ArrayList<FeedScheduleData>
    }

    /**
     * Copies the volume, start time and week into the entry whose one-based position equals
     * scheduleData.id; if no entry matches, nothing changes.
     */
    fun updateFeedSchedule(scheduleData: FeedScheduleData): ArrayList<FeedScheduleData> {
        AppLogger.log("FeedTimeBussData", "updateFeedSchedule scheduleData:$scheduleData")
        feedSchedule.forEachIndexed { index, data ->
            AppLogger.log("FeedTimeBussData", "updateFeedSchedule index:$index,data:$data")
            if (scheduleData.id == index + 1) {
                data.feedVolume = scheduleData.feedVolume
                data.startTime = scheduleData.startTime
                data.week = scheduleData.week
            }

        }
        return feedSchedule as ArrayList<FeedScheduleData>
    }

    override fun toString(): String {
        return "FeedTimeBussData:{autoFeedSwitch:${autoFeedSwitch},feedSpeed:${feedSpeed}" +
                ",totalVolume:${totalVolume}" +
                ",feedSchedule:${feedSchedule}}"
    }
}
