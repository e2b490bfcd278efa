package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/**
 * Loads one day of playback through the SDK: recordings, events and the record calendar, from the
 * cloud (mode 0) or the device's card (mode 1), and turns them into [PlayBackData].
 */
class PlayBackDataHelper {

    /**
     * The day's events, newest first.
     */
    suspend fun getCloudEventList(deviceId: String?, day: String?, currPlayBackMode: Int): List<EventBean> {
        val events = suspendCancellableCoroutine<List<EventBean>> {
            val message = ZJViewerSdk.getInstance().newMessageInstance(deviceId)
            if (currPlayBackMode == 0) {
                message.getCloudEventList(deviceId, CloudEventCallback(it))
            } else {
                message.getLocalEventList(deviceId, CloudEventCallback(it))
            }
        }
        return events.filter { day == null || it.createTime.startsWith(day) }
    }

    /**
     * The day's recordings, latest start first.
     */
    suspend fun getCloudRecordList(deviceId: String?, day: String?, currPlayBackMode: Int): List<RecordBean> {
        return suspendCancellableCoroutine {
            val record = ZJViewerSdk.getInstance().newRecordInstance(deviceId)
            if (currPlayBackMode == 0) {
                record.getCloudRecordList(day, CloudRecordListCallback(it))
            } else {
                record.getLocalRecordList(day, 0, CloudRecordListCallback(it))
            }
        }
    }

    /**
     * The days that hold recordings.
     */
    suspend fun getRecordCalendar(deviceId: String?, currPlayBackMode: Int): List<String> {
        return suspendCancellableCoroutine {
            val record = ZJViewerSdk.getInstance().newRecordInstance(deviceId)
            if (currPlayBackMode == 0) {
                record.getCloudRecordCalendar(deviceId, RecordCalendarCallback(it))
            } else {
                record.getLocalRecordCalendar(deviceId, RecordCalendarCallback(it))
            }
        }
    }

    /**
     * Fetches the day's recordings and events (each retried up to three times) and emits them as
     * one [PlayBackData]. A failed recording fetch gives errorCode -1 and an empty timeline.
     */
    fun requestEventRecordData(deviceId: String, day: String, hasCloudCharge: Boolean, currPlayBackMode: Int): Flow<PlayBackData> {
        var errorCode = 0
        val recordFlow = flow<List<RecordBean>> { collectRecordList(this@PlayBackDataHelper, deviceId, day, currPlayBackMode) }
            .retry(3) { handleRecordListError(it) }
            .catch {
                errorCode = -1
                emit(emptyList())
            }
        val num = Ref.IntRef()
        val eventFlow = flow<List<EventBean>> { collectEventList(num, this@PlayBackDataHelper, deviceId, day, currPlayBackMode) }
            .retry(3) { handleEventListError(it) }
            .catch { emit(emptyList()) }
        return recordFlow.zip(eventFlow) { records, events ->
            val calendar = getRecordCalendar(deviceId, currPlayBackMode)
            buildPlayBackData(day, records, events, calendar, hasCloudCharge, errorCode)
        }.flowOn(Dispatchers.IO)
    }

    private fun buildPlayBackData(
        day: String, records: List<RecordBean>, events: List<EventBean>, calendar: List<String>,
        hasCloudCharge: Boolean, errorCode: Int
    ): PlayBackData {
        val regions = sortedMapOf<Int, TimeRegion>()
        records.forEach {
            val start = if (it.startTime.startsWith(day)) secondOfDay(it.startTime) else 0
            val end = if (it.endTime.startsWith(day)) secondOfDay(it.endTime) else 24 * 3600 - 1
            if (end >= start) regions[start] = TimeRegion(start, end)
        }
        val hourEvents = events.groupBy { secondOfDay(it.createTime) / 3600 }
            .map { HourEventModel(it.key, it.value.toMutableList()) }
            .sortedByDescending { it.hour }
            .toMutableList()
        val eventTypes = events.map { it.eventType }.distinct().toMutableList()
        // Records come latest first, so the first one is the newest recording of the day.
        val playTime = records.firstOrNull()?.startTime ?: ""
        return PlayBackData(hasCloudCharge, regions, eventTypes, hourEvents, calendar, playTime, errorCode)
    }

    private fun secondOfDay(dateTime: String): Int =
        handleStringToHMS(dateTime.split(" ").getOrNull(1)).handleToSecond()
}

/**
 * Fetches the day's events and sends them to [collector].
 */
internal suspend fun fetchEventList(
    collector: FlowCollector<List<EventBean>>,
    helper: PlayBackDataHelper,
    deviceId: String?,
    day: String?,
    currPlayBackMode: Int
) {
    collector.emit(helper.getCloudEventList(deviceId, day, currPlayBackMode))
}
