/*
 * Connects a Kotlin Flow to callback code, and adds a small operator that skips a value. The
 * collect overload starts collection on its own main-thread scope. Each value goes to onEach.
 * onCompletion runs once, when the flow ends, is cancelled or fails. The returned Cancellable is
 * the only handle that stops the collection.
 */
package ua.midanor.b2b.core_kmm.ext

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

public fun <T> Flow<T>.collect(onEach: (T) -> Unit, onCompletion: (Throwable?) -> Unit): Cancellable {
    // A fresh scope per call, so cancelling one collection never touches another. Callbacks run on
    // the main dispatcher.
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    coroutineScope.launch {
        try {
            this@collect.collect { onEach(it) }
            onCompletion(null)
        } catch (throwable: Throwable) {
            // Cancellation counts as a normal end, so onCompletion gets null. The exception is
            // rethrown so the coroutine still finishes as cancelled.
            if (throwable is CancellationException) {
                onCompletion(null)
                throw throwable
            } else {
                onCompletion(throwable)
            }
        }
    }
    return object : Cancellable {
        /**
         * Cancelling the scope interrupts the running collect and leads to the cancellation branch
         * above.
         */
        override fun cancel() = coroutineScope.cancel()
    }
}

/**
 * Skips the first emitted value, such as a stateful flow's current value.
 */
fun <T> Flow<T>.dropFirst(): Flow<T> {
    return drop(1)
}
