/*
 * Holds one process-wide ThreadPoolExecutor behind a lazily created, double-checked singleton.
 */
package com.torrelia.carepro.resourcesmodule

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager private constructor() {

    companion object {
        @Volatile
        private var instance: ThreadPoolManager? = null

        fun getInstance(): ThreadPoolManager {
            if (instance == null) {
                synchronized(ThreadPoolManager::class.java) {
                    if (instance == null) {
                        instance = ThreadPoolManager()
                    }
                }
            }
            return instance!!
        }

        fun peekInstance(): ThreadPoolManager = getInstance()
    }

    /**
     * Two core threads run tasks and the rest wait in the unbounded queue. Because that queue
     * never reports full, no threads start beyond the two core ones, and AbortPolicy rejects tasks
     * only after shutdown.
     */
    var executor: ThreadPoolExecutor = ThreadPoolExecutor(
        2, // 核心线程数
        6, // 最大线程数
        10, // 线程空闲时间
        TimeUnit.SECONDS, // 时间单位
        LinkedBlockingQueue<Runnable>(), // 任务队列
        Executors.defaultThreadFactory(), // 线程工厂
        ThreadPoolExecutor.AbortPolicy() // 拒绝策略
    )
}
