/*
 * Runs submitted tasks on a fixed thread pool sized to the processor count plus one, handing each
 * task straight to the pool; pool threads are named with a fixed prefix and a running counter.
 */
package com.zenrotia.domain.service

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class JobExecutor(): Executor {
    private val threadPoolExecutor : java.util.concurrent.ExecutorService
    init {
        threadPoolExecutor = Executors.newFixedThreadPool(CORE_POOL_SIZE, JobThreadFactory())
    }
    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    companion object {
        private val CPU_COUNT: Int = Runtime.getRuntime().availableProcessors()
        /**
         * For example, a device reporting 4 processors gets a pool of 5 threads.
         */
        private val CORE_POOL_SIZE: Int = CPU_COUNT + 1
    }

    private class JobThreadFactory: ThreadFactory {
        companion object {
            private const val  THREAD_NAME: String = "android_"
        }
        private var counter = 0
        override fun newThread(runnable: Runnable): Thread {
            // Threads are named android_0, android_1 and so on, in creation order.
            return Thread(runnable, Companion.THREAD_NAME + counter++)
        }
    }
}
