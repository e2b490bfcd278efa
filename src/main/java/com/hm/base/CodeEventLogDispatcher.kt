/*
 * Runs a new CodeEventLogWorker on Dispatchers.IO, so building and logging the JSON suspends the
 * caller rather than blocking its thread.
 */
package com.hm.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CodeEventLogDispatcher(
    private val isLogon: Boolean,
    private val interfaceName: String,
    private val params: MutableMap<Any?, Any?>?
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CodeEventLogWorker(isLogon, interfaceName, params).run()
        }
    }
}
