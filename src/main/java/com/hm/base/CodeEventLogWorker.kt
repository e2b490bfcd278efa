/*
 * Builds a JSON event record from AdAnalysisManager's common parameters plus the interface name
 * and optional params, and writes it only to the app log under the AnalysisManager tag.
 */
package com.hm.base

import com.evlevio.smarthome.viewer.util.JsonSerializer
import logging.AppLogger

class CodeEventLogWorker(
    private val isLogon: Boolean,
    private val interfaceName: String,
    private val params: MutableMap<Any?, Any?>?
) {
    fun run() {
        val baseParams = AdAnalysisManager.buildCommonParams(isLogon, "2")
        baseParams["event_id"] = interfaceName
        baseParams["interfernce"] = interfaceName
        // Null params leave event_params out of the record.
        if (params != null) {
            baseParams["event_params"] = params
        }
        val json = JsonSerializer.serialize(baseParams)
        AppLogger.log("AnalysisManager", "CodeEvent:$json")
    }
}
