/*
 * Runs a new BussEventWorker on Dispatchers.IO, so a coroutine caller suspends instead of blocking
 * its own thread while sendEventMap runs.
 */
package com.hm.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BussEventDispatcher(
    private val eventId: String,
    private val type: String,
    private val params: MutableMap<Any?, Any?>?,
    private val isLogon: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            BussEventWorker(eventId, type, params, isLogon).run()
        }
    }
}
