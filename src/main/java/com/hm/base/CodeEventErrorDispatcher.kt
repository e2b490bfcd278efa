/*
 * Suspends the calling coroutine while a new CodeEventErrorWorker builds, logs and submits the
 * error event on Dispatchers.IO.
 */
package com.hm.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CodeEventErrorDispatcher(
    private val interfaceName: String,
    private val errorCode: Int,
    private val errorMsg: String,
    private val otherDesc: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CodeEventErrorWorker(interfaceName, errorCode, errorMsg, otherDesc).run()
        }
    }
}
