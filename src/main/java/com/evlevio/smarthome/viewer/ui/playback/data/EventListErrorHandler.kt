/*
 * Returns true for every throwable and never inspects e.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 事件列表失败后：总是重试。
 */
internal suspend fun handleEventListError(e: Throwable): Boolean {
    return true
}
