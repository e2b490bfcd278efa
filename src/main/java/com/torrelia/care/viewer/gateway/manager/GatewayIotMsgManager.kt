/*
 * Fetches a gateway device's cloud events for today and the five days before, keeps them per day
 * in messageCache, and turns them into one flat list of title and message rows filtered by IoT
 * type. getMessageListByDateList clears the cache and reloads every day, while getMessageListByDay
 * refetches one day and merges new events in front of the cached ones. Both work on an IO
 * coroutine that suspends on getMessageList and hand the result of buildMessageList to the
 * callback on the main thread. needsRefresh reads the per-day flag that the fetches and merges
 * set.
 */
package com.torrelia.care.viewer.gateway.manager

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.gateway.model.GatewayIotMessageModel
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.utiles.TimeUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GatewayIotMsgManager {
    /**
     * Iterated in insertion order, so a full reload lists today first and a day first added by
     * getMessageListByDay comes last; the Boolean is the flag read by needsRefresh.
     */
    var messageCache = LinkedHashMap<String, Pair<Boolean, List<EventBean>?>>()
    /**
     * Both fetch methods compare this with the current date and rebuild dates once the day has
     * rolled over.
     */
    var today:String? = null
    private var dates: MutableList<String>? = null //前六天的日期

    init {
        initDates()
    }

    private fun initDates() {
        // Fills dates with offsets 0, -1 ... -5, so today comes first; the i == 0 branch asks for
        // offset 0 either way.
        val index = 6
        today = DateUtils.formatDate("yyyy-MM-dd", Date())
        dates = mutableListOf()
        for (i in 0 until index) {
            var date = if (i == 0) {
                TimeUtils.getDayOffset(i)
            } else {
                TimeUtils.getDayOffset(-i)
            }
            dates?.add(date)
        }
    }

    //new message
    fun getMessageListByDateList(
        deviceId: String, iotType: Int, callback: RequestCallBack<List<GatewayIotMessageModel>>
    ) {
        // Cleared before the IO work starts, so a day whose fetch fails is absent from the rebuilt
        // list instead of showing old events.
        messageCache.clear()
        GlobalScope.launch(Dispatchers.IO) {
            if (DateUtils.formatDate("yyyy-MM-dd", Date()) != today) {
                initDates()
            }
            ZJLog.i("GatewayIotMsgManager", "请求一星期的数据")
            // Days are fetched one after another, each suspending until its SDK callback fires; a
            // failed day is logged and skipped.
            dates?.forEach {
                try {
                    val data = getMessageList(deviceId, it)
                    messageCache[it] = data
                } catch (e: Exception) {
                    ZJLog.i("GatewayIotMsgManager", "request gateway iot msg failed e = ${e.message}")
                }
            }
            // An empty day and a count of 0 mark no row as new, and the callback is posted even
            // when the list is empty.
            val iotMessageList = buildMessageList(iotType, "", 0)
            GlobalScope.launch(Dispatchers.Main) {
                callback.onSuccess(iotMessageList)
            }
        }
    }

    //refresh message
    fun getMessageListByDay(
        deviceId: String, iotType: Int, day: String?,
        callback: RequestCallBack<List<GatewayIotMessageModel>>
    ) {
        if (day.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            if (DateUtils.formatDate("yyyy-MM-dd", Date()) != today) {
                initDates()
            }
            try {
                ZJLog.i("GatewayIotMsgManager", "请求 $day 这天的数据")
                val data = getMessageList(deviceId, day)
                ZJLog.i("GatewayIotMsgManager", "$day 这天的数据size ${data.second?.size}")
                var newMsgCount = 0
                if (messageCache.containsKey(day) && messageCache[day] != null) {
                    ZJLog.i("GatewayIotMsgManager", "需要重试请求 $day 替换数据")
                    val before = messageCache[day]
                    // An entry without cached events is replaced whole. Otherwise the new events
                    // are merged in front of the cached ones.
                    if (before?.second.isNullOrEmpty()) {
                        messageCache[day] = data
                    } else {
                        ZJLog.i("GatewayIotMsgManager", "如果 $day 有数据 并且 不需要重试")
                        data.second?.let {
                            if (it.size > 0) {
                                @Suppress("UNCHECKED_CAST") val beforeList =
                                    (before?.second ?: ArrayList<EventBean>()) as MutableList<EventBean>
                                ZJLog.i("GatewayIotMsgManager", "$day brefore 数量 = ${beforeList.size}")
                                (it as MutableList<EventBean>).reverse()
                                it.forEach { bean ->
                                    //刷新相同时间点的消息只显示一次
                                    if (!beforeList.contains(bean)){
                                        beforeList.add(0, bean)
                                        newMsgCount++
                                    }
                                }
                                ZJLog.i("GatewayIotMsgManager", "$day after 数量 = ${beforeList.size}")
                                // Storing false makes needsRefresh report this day as done; an
                                // empty or null fetch stores nothing and leaves the old entry and
                                // its flag as they were.
                                messageCache[day] = Pair(false, beforeList)
                            }
                        }
                    }
                } else {
                    ZJLog.i("GatewayIotMsgManager", "当前列表不包含${day} 数据，替换数据")
                    messageCache[day] = data
                }
                val iotMessageList = buildMessageList(iotType, day, newMsgCount)

                GlobalScope.launch(Dispatchers.Main) {
                    // Unlike the full reload, an empty result or an exception leaves the callback
                    // uncalled.
                    if (iotMessageList?.isNotEmpty() == true) {
                        callback.onSuccess(iotMessageList)
                    }
                }
            } catch (e: Exception) {
                ZJLog.i("GatewayIotMsgManager", "request gateway iot msg failed e = ${e.message}")
            }
        }
    }

    /**
     * Adds a title row, keyed by the day string, whenever the text before the first dash differs
     * from that of the last titled key, followed by rows for events of the requested iotType.
     */
    private fun buildMessageList(iotType: Int, day: String?, newMsgCount: Int): List<GatewayIotMessageModel> {
        val messageList = mutableListOf<GatewayIotMessageModel>()
        var hasEvent = false
        if (messageCache.isNotEmpty()) {
            var preMonth: String? = null
            messageCache.forEach { (time, data) ->
                val previous = preMonth
                if (previous != null) {
                    val length = previous.indexOf("-")
                    val index = time.indexOf("-")
                    val begin = previous.substring(0, length)
                    val end = time.substring(0, index)
                    if (begin != end) {
                        if (!hasEvent && messageList.size > 0) {
                            messageList.removeAt(0)
                        }
                        preMonth = time
                        val month = GatewayIotMessageModel()
                        month.msgMonth = time
                        month.isTitle = true
                        messageList.add(month)
                        hasEvent = false
                    }
                } else {
                    preMonth = time
                    val month = GatewayIotMessageModel()
                    month.msgMonth = time
                    month.isTitle = true
                    messageList.add(month)
                }

                val eventList = data.second
                // index counts every event of the day, including ones skipped for another IoT
                // type.
                eventList?.forEachIndexed loop@{ index, child ->

                    if (child.IoTType != iotType) {
                        return@loop
                    } else {
                        hasEvent = true
                    }

                    val message = GatewayIotMessageModel()
                    message.messageTime = child.createTime
                    message.eventId = child.eventId
                    val msgDate = child.createTime.split(" ")
                    if (msgDate.isNotEmpty()) {
                        message.msgMonth = msgDate[0]
                    }
                    // Both arguments are the event id; codes not listed in getEventMessage give an
                    // empty string.
                    message.msgContent = getEventMessage(child.eventId, child.eventId)
                    message.msgID = child.eventId
                    // With newMsgCount 2, events at positions 0 and 1, the ones the merge put in
                    // front, are flagged new; rows of other days keep isNewMessage unset.
                    if (time == day) {
                        //只有当前显示项需要判断是不是新消息
                        message.isNewMessage = newMsgCount > index
                    }
                    messageList.add(message)
                }
            }

            // With no matching event since the last title, the final row is that title and is
            // removed.
            if (!hasEvent) {
                messageList.removeAt(messageList.size - 1)
            }
        }
        // A single remaining row is treated as nothing to show.
        if (messageList.size == 1) {
            messageList.clear()
        }
        return messageList
    }

    private fun getEventMessage(eventType: Int, eventId: Int): String {
        return when (eventType) {
            701 -> BaseApplication.getInstance().getString(R.string.human_alarm)
            101 -> BaseApplication.getInstance().getString(R.string.door_status_sensor_open)
            102 -> BaseApplication.getInstance().getString(R.string.door_status_sensor_close)
            201 -> BaseApplication.getInstance().getString(R.string.smoke_alarm)
            301 -> BaseApplication.getInstance().getString(R.string.gas_alarm)
            901 -> BaseApplication.getInstance().getString(R.string.erg_alarm)
            801 -> BaseApplication.getInstance().getString(R.string.water_alarm)
            else -> ""
        }
    }

    /**
     * The coroutine resumes with the pair from MessageListCallback or throws when onError fires,
     * so both callers catch Exception.
     */
    private suspend fun getMessageList(deviceId: String, day: String): Pair<Boolean, List<EventBean>?> = suspendCancellableCoroutine { continuation ->
        ZJLog.i("GatewayIotMsgManager", "start getMessageList deviceId = $deviceId day = $day")
        ZJViewerSdk.getInstance().newMessageInstance(deviceId)
            .getCloudEventList(day, MessageListCallback(continuation))
    }

    /**
     * True for a null or empty day, an uncached day, or an entry still flagged by a fetch; false
     * only after a merge added events.
     */
    fun needsRefresh(day: String?): Boolean {
        var isNeed = true
        if (!day.isNullOrEmpty()) {
            if (messageCache.isNotEmpty() && messageCache.containsKey(day)) {
                val isRetry = messageCache[day]
                isNeed = isRetry?.first ?: true
            }
        }
        return isNeed
    }

    class MessageListCallback(private val continuation: CancellableContinuation<Pair<Boolean, List<EventBean>?>>) :
        IEventListCallback {
        /**
         * Only the log keeps the code; callers get a fixed exception message.
         */
        override fun onError(code: Int) {
            ZJLog.i("GatewayIotMsgManager", "getMessageList onError code=$code")
            continuation.resumeWithException(Exception("0"))
        }

        /**
         * isLast is not consulted; the first onSuccess resumes with whatever list it carries.
         */
        override fun onSuccess(isLast: Boolean, eventList: List<EventBean>?) {
            ZJLog.i("GatewayIotMsgManager","getMessageList onSuccess eventList = ${eventList?.size}")
            // Every successful fetch is stored with the flag set, so needsRefresh asks for the day
            // again until a refresh has merged into it.
            continuation.resume(Pair(true, eventList))
        }

    }
}
