/*
 * Returns true for every throwable and never looks at e.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 录像列表失败后：总是重试。
 */
internal suspend fun handleRecordListError(e: Throwable): Boolean {
    return true
}
