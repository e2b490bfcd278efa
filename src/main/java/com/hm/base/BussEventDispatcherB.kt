/*
 * Suspends the calling coroutine while a fresh BussEventWorkerB, built from these same fields,
 * runs on Dispatchers.IO and sends the event.
 */
package com.hm.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BussEventDispatcherB(
    private val eventId: String,
    private val type: String,
    private val params: MutableMap<Any?, Any?>?,
    private val isLogon: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            BussEventWorkerB(eventId, type, params, isLogon).run()
        }
    }
}
