/*
 * Forwards behaviour-event statistics to the native analysis layer. Each entry point turns its
 * input into a JSON string and hands it, with the business ID, to NativeAnalysis.userBHavrStat.
 * All three methods share one guard: the native call runs only once ZJViewerSdkImpl reports the
 * SDK as initialised. Any thrown exception, or an uninitialised SDK, makes the method return -1.
 */
package com.evlevio.smarthome.viewer.api.analysis

import com.evlevio.smarthome.viewer.api.IZJViewerAnalysis
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.business.impl.NativeAnalysis
import com.evlevio.smarthome.viewer.util.JsonSerializer
import logging.AppLogger
import java.util.LinkedHashMap

/**
 * 数据统计<p>
 */
class ZJViewerAnalysisImpl : IZJViewerAnalysis {

    private val mTag = "ZJViewerAnalysis"

    /**
     * 行为事件统计接口
     *
     * @param bussId  项目业务ID
     * @param params  用户事件信息
     *
     * @return -1：SDK未初始化或调用异常
     */
    override fun setEvent(bussId: Int, params: Map<String, String>): Int {
        try {
            // Serialising and logging happen before the init check, so the payload is logged even
            // when the call then returns -1.
            val build = JsonSerializer.serialize(params)
            AppLogger.logger.debug(mTag, "1--> jsonData:$build")
            if(ZJViewerSdkImpl.isInitSdk) return NativeAnalysis.userBHavrStat(bussId, build)
        } catch (ignored: Exception) {}
        return -1
    }

    /**
     * 行为事件统计接口
     *
     * @param bussId  项目业务ID
     * @param havrJson              以json 格式传入行为事件信息字串(UTF-8 格式)。
     * 典型示例如下：{"event_name":"click", "page_name": "mainpage", "width": "240", "high": "320"}
     * 具体内容开发商自己定。
     *
     * @return -1：SDK未初始化或调用异常
     */
    override fun userBHavrStat(bussId: Int, havrJson: String): Int {
        try {
            if(ZJViewerSdkImpl.isInitSdk) return NativeAnalysis.userBHavrStat(bussId, havrJson)
        } catch (ignored: Exception) {}
        return -1
    }

    /**
     * 行为事件统计接口
     *
     * @param bussId  项目业务ID
     * @param event                 事件名称
     *
     * @return -1：SDK未初始化或调用异常
     */
    override fun setEvent(bussId: Int, event: String): Int {
        try {
            // A LinkedHashMap keeps insertion order, and here it holds the single key event_name,
            // so an event "click" is sent as a one-field JSON object keyed event_name.
            val param = LinkedHashMap<String, String>()
            param["event_name"] = event
            val build = JsonSerializer.serialize(param)
            AppLogger.logger.debug(mTag, "3--> jsonData:$build")
            if(ZJViewerSdkImpl.isInitSdk) return NativeAnalysis.userBHavrStat(bussId, build)
        } catch (ignored: Exception) {}
        return -1
    }
}
