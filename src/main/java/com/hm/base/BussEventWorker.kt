/*
 * Wraps one event's fields so run() passes them unchanged to AdAnalysisManager.sendEventMap.
 */
package com.hm.base

class BussEventWorker(
    private val eventId: String,
    private val type: String,
    private val params: MutableMap<Any?, Any?>?,
    private val isLogon: Boolean
) {
    fun run() {
        AdAnalysisManager.sendEventMap(eventId, type, params, isLogon)
    }
}
