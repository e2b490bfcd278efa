/*
 * Runs a callback repeatedly inside a coroutine scope, waiting the given milliseconds between runs
 * until the scope or the returned Deferred is cancelled.
 */
package com.torrelia.care.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 控制协程按时间间隔循环执行
 * @param repeatMillis 重复间隔毫秒 (例如：delay(1000) //1秒后执行，delay(100) //100毫秒后执行)
 * @param action 回调
 */
fun CoroutineScope.startTimer(repeatMillis: Long, action: () -> Unit) = async {
    // A zero or negative interval runs the action once, and the Deferred then completes without
    // looping.
    if (repeatMillis <= 0) {
        // 循环间隔不大于0，立即执行任务
        action()
    } else {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }
}
