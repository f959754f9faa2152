/*
 * Bridges flows to callback-style callers. Each collector launches on its own main-dispatcher
 * scope backed by a SupervisorJob, and returns a Cancellable whose cancel() cancels that scope.
 * onEach runs per value; onCompletion runs once, with null on normal end or cancellation, or with
 * the thrown error otherwise. The collectFlow overloads wrap these, one splitting upstream errors
 * into onError.
 */
package ua.midanor.b2c.core.utils.common.flow

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import ua.midanor.b2b.core_kmm.ext.Cancellable

fun <T> Flow<T>.collect(
    onEach: (value: T) -> Unit,
    onCompletion: (error: Throwable?) -> Unit
): Cancellable {
    // A new scope per call means cancelling the returned handle stops only this collection.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    scope.launch {
        try {
            this@collect.collect {
                onEach(it)
            }
            onCompletion(null)
        } catch (e: Throwable) {
            // Cancellation is reported as null, then rethrown so the coroutine still ends as
            // cancelled.
            if (e is CancellationException) {
                onCompletion(null)
                throw e
            } else onCompletion(e)
        }
    }
    return object : Cancellable {
        override fun cancel() {
            scope.cancel()
        }
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.collectLatest(
    delay: Long,
    onEach: (value: T) -> Unit,
    onCompletion: (error: Throwable?) -> Unit
): Cancellable {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    scope.launch {
        try {
            // A new value cancels the pending block, so with delay 300 and values 100 ms apart
            // only the last of a burst reaches onEach, 300 ms after it.
            this@collectLatest.collectLatest {
                delay(delay)
                onEach(it)
            }
            onCompletion(null)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                onCompletion(null)
                throw e
            } else onCompletion(e)
        }
    }
    return object : Cancellable {
        override fun cancel() {
            scope.cancel()
        }
    }
}

fun<T> collectFlow(
    flow: Flow<T>,
    onEach: (value: T) -> Unit,
    onCompletion: (error: Throwable?) -> Unit
): Cancellable {
    return flow.collect(onEach, onCompletion)
}

fun<T> collectFlow(
    flow: Flow<T>,
    onEach: (value: T) -> Unit,
    onError: (error: Throwable) -> Unit,
    onCompletion: () -> Unit
): Cancellable {
    // catch turns upstream errors into onError and a normal end, and onCompletion runs in every
    // case because the lambda drops the error; errors thrown by onEach sit below catch and never
    // reach onError.
    return flow.catch { onError(it) }.collect(onEach){ onCompletion() }
}
