/*
 * Builds the same kind of JSON record as CodeEventLogWorker, but with isLogon fixed to true and
 * event_params always taken from buildErrorParams; it logs that JSON and then hands it to an SDK
 * analysis instance.
 */
package com.hm.base

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.JsonSerializer
import logging.AppLogger

class CodeEventErrorWorker(
    private val interfaceName: String,
    private val errorCode: Int,
    private val errorMsg: String,
    private val otherDesc: String
) {
    fun run() {
        val baseParams = AdAnalysisManager.buildCommonParams(true, "2")
        baseParams["event_id"] = interfaceName
        baseParams["interfernce"] = interfaceName
        baseParams["event_params"] = AdAnalysisManager.buildErrorMap(errorCode, errorMsg, otherDesc)
        val json = JsonSerializer.serialize(baseParams)
        AppLogger.log("AnalysisManager", "CodeEvent:$json")
        // A new analysis instance is requested on every run.
        val analysis = ZJViewerSdk.getInstance().newAnalysisInstance()
        analysis.setEvent(1, json!!)
    }
}
