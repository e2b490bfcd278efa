/*
 * Like BussEventWorker, run() hands its four stored fields straight to
 * AdAnalysisManager.sendEventMap.
 */
package com.hm.base

class BussEventWorkerB(
    private val eventId: String,
    private val type: String,
    private val params: MutableMap<Any?, Any?>?,
    private val isLogon: Boolean
) {
    fun run() {
        AdAnalysisManager.sendEventMap(eventId, type, params, isLogon)
    }
}
