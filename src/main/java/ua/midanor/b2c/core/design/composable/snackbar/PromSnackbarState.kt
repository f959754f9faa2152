/*
 * Shows one snackbar at a time and lets the suspended caller learn how it ended. showSnackbar
 * takes a mutex, publishes the content snapshot, the display time and a visible transition target,
 * then suspends on a stored continuation. dismiss or performClick resumes it with the matching
 * result, resets the time to zero, replaces the effect key and hides the transition, which frees
 * the mutex for the next queued call.
 */
package ua.midanor.b2c.core.design.composable.snackbar

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.mutableStateOf
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class PromSnackbarState {
    private var continuation: CancellableContinuation<PromSnackbarResult>? = null
    private val mainScope = MainScope()
    private val _durationStateFlow = MutableStateFlow(0L)
    internal val durationStateFlow = _durationStateFlow.asStateFlow()

    internal var lastDataSnapshot = PromSnackbarData("", null, null, null, null)
        private set

    private val mutex = Mutex()

    internal val launchEffectKeyMutableState = mutableStateOf(UUID.randomUUID().toString())

    internal val transitionMutableState = MutableTransitionState(false)

    fun dismiss() {
        // Resuming a continuation that was already resumed throws, so only an active one is
        // resumed.
        if (continuation?.isActive == true) {
            continuation?.resume(PromSnackbarResult.Dismissed)
        }
        _durationStateFlow.value = 0L
        // A fresh random key makes the value differ on every reset, even when nothing else
        // changed.
        launchEffectKeyMutableState.value = UUID.randomUUID().toString()
        transitionMutableState.targetState = false
        // Cleared so a later dismiss or click cannot reach the caller that has finished.
        continuation = null
    }

    internal fun performClick() {
        if (continuation?.isActive == true) {
            continuation?.resume(PromSnackbarResult.ActionPerformed)
        }
        _durationStateFlow.value = 0L
        launchEffectKeyMutableState.value = UUID.randomUUID().toString()
        transitionMutableState.targetState = false
        continuation = null
    }

    suspend fun showSnackbar(
        message: String,
        duration: PromSnackbarDuration = PromSnackbarDuration.SHORT,
        block: PromSnackbarAdditionalData.() -> Unit = {}
    ): PromSnackbarResult {
        // The lock stays held while suspended below, so a second call waits until this snackbar is
        // dismissed or clicked.
        mutex.lock()
        try {
            val data = PromSnackbarAdditionalData().apply(block)
            // A countdown overrides the duration: a count of 3 gives 3000 ms.
            val durationInMillis = if (data.countDown != null) {
                (data.countDown!!.count * 1000L)
            } else {
                duration.time
            }
            // The block runs before suspending, so the UI state is published at once and the
            // caller then waits for a resume.
            return suspendCancellableCoroutine { newContinuation ->
                continuation = newContinuation
                lastDataSnapshot = PromSnackbarData(
                    message,
                    data.imageUrl,
                    data.countDown,
                    data.actionTitle,
                    data.placeholderResId
                )
                _durationStateFlow.value = durationInMillis
                transitionMutableState.targetState = true
            }
        } finally {
            // Also runs when the waiting caller is cancelled, so queued calls can still proceed.
            mutex.unlock()
        }
    }

    fun showSnackbarInCoroutine(
        message: String,
        duration: PromSnackbarDuration = PromSnackbarDuration.SHORT,
        block: PromSnackbarAdditionalData.() -> Unit = {}
    ): Job = mainScope.launch {
        // The result is discarded; the returned Job can cancel the wait.
        showSnackbar(message, duration, block)
    }

}
