/*
 * Collects a Flow from non-coroutine code through callbacks and returns a Cancellable that stops
 * the collection. The caller must cancel it to release the scope.
 */
package ua.midanor.b2c.gallery.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

fun <T> Flow<T>.collect(
    onEach: (value: T) -> Unit,
    onCompletion: (cause: Throwable?) -> Unit,
): Cancellable {
    // Each call gets its own scope on the main dispatcher, so onEach and onCompletion run on the
    // main thread.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    scope.launch {
        try {
            collect { value -> onEach(value) }
            onCompletion(null)
        } catch (e: CancellationException) {
            // Cancellation counts as normal completion. The exception is rethrown so the coroutine
            // still ends as cancelled.
            onCompletion(null)
            throw e
        } catch (e: Throwable) {
            onCompletion(e)
        }
    }

    return object : Cancellable {
        override fun cancel() {
            scope.cancel()
        }
    }
}

internal fun <T> collectFlow(
    flow: Flow<T>,
    onEach: (value: T) -> Unit,
    onCompletion: (Throwable?) -> Unit,
): Cancellable = flow.collect(onEach, onCompletion)

internal fun <T> collectFlow(
    flow: Flow<T>,
    onEach: (value: T) -> Unit,
    onError: (cause: Throwable) -> Unit,
    onCompletion: () -> Unit
): Cancellable {
    // catch passes upstream errors to onError and ends the flow normally, so onCompletion runs
    // after an error too.
    return flow
        .catch { onError.invoke(it) }
        .collect(onEach) { onCompletion.invoke() }
}
