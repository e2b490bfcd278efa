package com.evlevio.smarthome.viewer.api

/**
 * 用户行为事件统计。返回 native 结果，-1 表示 SDK 未初始化或调用异常。
 */
interface IZJViewerAnalysis {
    fun setEvent(bussId: Int, params: Map<String, String>): Int

    fun userBHavrStat(bussId: Int, havrJson: String): Int

    fun setEvent(bussId: Int, event: String): Int
}
