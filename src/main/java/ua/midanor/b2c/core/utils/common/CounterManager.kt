/*
 * Runs cancellable countdown or count-up timers keyed by an integer id, each as a coroutine Job
 * launched from a flow over a LongProgression. Every callback is switched onto Dispatchers.Main,
 * while the waiting between values happens in the launching scope. Starting an id first stops any
 * counter already running under it, and finished jobs are dropped from the map by matching the job
 * itself.
 */
package ua.midanor.b2c.core.utils.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.ranges.LongProgression

class CounterManager(
    private val coroutineScope: CoroutineScope
) {
    /**
     * Guards reads and removals of counters so that concurrent stop, check and cleanup calls do
     * not interleave.
     */
    private val mutex = Mutex()
    private val counters = mutableMapOf<Int, Job>()

    suspend fun startCounter(
        id: Int,
        range: LongProgression,
        onEach: ((Long) -> Unit)? = null,
        beforeFirst: (() -> Unit)? = null,
        afterLastIfSuccessful: (() -> Unit)? = null,
        finally: (() -> Unit)? = null,
        interval: Long = 1000,
        coroutineScope: CoroutineScope? = null
    ) {
        // Restarting an id cancels the old job first, so only one counter per id keeps emitting.
        stopCounter(id)

        // With range 5 downTo 1 and interval 1000, onEach receives 5, 4, 3, 2, 1, each followed by
        // a one-second wait.
        val job = range.asFlow()
            .onStart {
                withContext(Dispatchers.Main) {
                    beforeFirst?.invoke()
                }
            }
            .onEach {
                withContext(Dispatchers.Main) {
                    onEach?.invoke(it)
                }
                delay(interval)
            }
            .onCompletion {
                withContext(Dispatchers.Main) {
                    finally?.invoke()
                }
            }
            .doAfterLast {
                withContext(Dispatchers.Main) {
                    afterLastIfSuccessful?.invoke()
                }
            }
            .launchIn(coroutineScope ?: this.coroutineScope)

        job.invokeOnCompletion {
            coroutineScope?.launch {
                removeCounter(job)
            }
        }

        counters[id] = job
    }

    suspend fun hasActiveCounter(id: Int): Boolean =
        mutex.withLock {
            // An id with no entry, or whose job has finished or been cancelled, reports false.
            counters[id]?.isActive ?: false
        }

    suspend fun stopCounter(id: Int) {
        mutex.withLock {
            counters[id]?.cancel()
            counters.remove(id)
        }
    }

    private suspend fun removeCounter(job: Job) {
        mutex.withLock {
            // Looking up by job rather than id keeps a newer counter that has since been stored
            // under the same id.
            val id = counters.entries.firstOrNull { it.value == job }?.key ?: return@withLock
            counters.remove(id)
        }
    }
}
