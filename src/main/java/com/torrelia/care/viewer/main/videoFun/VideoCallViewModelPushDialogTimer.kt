/*
 * Dispatches CallTimeout once 30 seconds have passed since the event's creation time, waiting out
 * whatever remains.
 */
package com.torrelia.care.viewer.main.videoFun

import com.evlevio.smarthome.viewer.bean.config.EventBean
import event.VideoCallEvent
import kotlinx.coroutines.delay
import util.DateTimeUtil

/**
 * 来电推送弹框超时定时器
 */
suspend fun VideoCallViewModel.runPushDialogTimer(eventBean: EventBean) {

    val createTime = eventBean.createTime
    // 计算结果：负数表示超时，0表示刚好超时，正数表示还剩多少毫秒
    val millisUntil30s =
        DateTimeUtil.parseCreateTime(createTime) + 30 * 1000 - System.currentTimeMillis()
    // An event created 40 s ago gives -10000 ms, so the timeout fires at once.
    if (millisUntil30s <= 0) {
        sendCallEvent(VideoCallEvent.CallTimeout)
    } else {
        delay(millisUntil30s)
        sendCallEvent(VideoCallEvent.CallTimeout)
    }
}
