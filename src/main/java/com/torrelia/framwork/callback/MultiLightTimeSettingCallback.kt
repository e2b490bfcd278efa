/*
 * Returns the chosen multi-light time as a string, or reports that the user cancelled.
 */
package com.torrelia.framwork.callback

/**
 * 多灯时间设置回调
 */
interface MultiLightTimeSettingCallback {
    fun onTimeSet(timeStr: String)
    fun onCancel()
}
