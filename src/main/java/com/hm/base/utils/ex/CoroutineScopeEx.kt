/*
 * Adds scope extensions that run a callback once after a delay, or on a timer that repeats until
 * the returned job is cancelled; the immediate timer is a timer with zero initial delay.
 */
package com.hm.base.utils.ex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 延迟处理任务
 * @param millis 延迟时长
 * @param action 任务
 */
fun CoroutineScope.delay(millis:Long = 1000, action: ()->Unit): Job =
    launch {
        if (!isActive) return@launch
        kotlinx.coroutines.delay(millis)
        // The action is posted to the main dispatcher as a child job, so cancelling the returned
        // Job before it runs also drops the action.
        launch(Dispatchers.Main) {
            action()
        }
    }

/**
 * 定义一个计时器，延迟一定时长后开始执行，每隔一定时长重复执行
 *
 * @param delayMillis 延迟时长
 * @param repeatMillis 定义为0代表不重复执行，大于0，则为重复间隔
 * @param action 执行的动作
 */
fun CoroutineScope.startTimer(delayMillis:Long, repeatMillis:Long, action: ()->Unit) = async {
    delay(delayMillis)
    if (!isActive) return@async
    // A repeat interval of zero or less runs the action once, so startTimer(500, 0) fires a single
    // time after 500 ms.
    if (repeatMillis <= 0) {
        action()
        return@async
    }
    // The action runs before each wait, so startImmediateTimer(1000) fires at 0, 1000, 2000 ms and
    // so on until cancelled.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}

/**
 * 创建一个定时器，并立即触发一次action
 *
 * @param intervalMillis 定时器重复执行间隔
 * @param action 执行的动作
 */
fun CoroutineScope.startImmediateTimer(intervalMillis: Long, action: ()->Unit) = startTimer(0, intervalMillis, action)
