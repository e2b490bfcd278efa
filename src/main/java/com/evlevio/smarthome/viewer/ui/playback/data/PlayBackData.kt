package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * One day of playback for the timeline: the recorded regions keyed by their start second of the
 * day, the event types that occurred, the events grouped by hour, the days that hold recordings
 * ("yyyy-MM-dd") and the time to start playing ("yyyy-MM-dd HH:mm:ss", the latest recording).
 * [errorCode] is 0 when the recordings could be fetched.
 */
data class PlayBackData(
    var hasCloudCharge: Boolean = false,
    var timeLineData: Map<Int, TimeRegion> = emptyMap(),
    var filterEventTypeList: MutableList<Int> = mutableListOf(),
    var hourEventList: MutableList<HourEventModel> = mutableListOf(),
    var calendarTimeList: List<String> = emptyList(),
    var videoPlayTime: String = "",
    var errorCode: Int = 0
)

/**
 * A recorded stretch of the day, from [startSecond] to [endSecond] (seconds of the day).
 */
data class TimeRegion(var startSecond: Int, var endSecond: Int)

/**
 * The events of one hour of the day, newest first.
 */
data class HourEventModel(var hour: Int, var eventList: MutableList<EventBean> = mutableListOf())

/**
 * A time label of the timeline scale and where it is drawn.
 */
data class DrawTimeText(var text: String, var x: Float, var y: Float)
