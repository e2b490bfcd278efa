/*
 * Process-wide holder of one thread pool, created lazily by getInstance() with double-checked
 * locking.
 */
package com.evlevio.smarthome.viewer.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class PAudioThread private constructor() {

    /**
     * The queue is unbounded, so once three threads are busy, new tasks wait in the queue and the
     * pool never grows past three; AbortPolicy only rejects tasks after shutdown.
     */
    var executorPool = ThreadPoolExecutor(
        3,
        6, 10, TimeUnit.SECONDS, LinkedBlockingQueue(),
        Executors.defaultThreadFactory(), ThreadPoolExecutor.AbortPolicy()
    )

    companion object {
        @Volatile
        private var instance: PAudioThread? = null

        fun getInstance(): PAudioThread {
            if (instance == null) synchronized(PAudioThread::class.java) {
                if (instance == null) instance = PAudioThread()
            }
            return instance!!
        }
    }
}
