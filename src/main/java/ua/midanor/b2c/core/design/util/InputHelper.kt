package ua.midanor.b2c.core.design.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Keeps an input's value both immediately and debounced: values emitted into the returned
 * [InputHelper.debouncedState] are passed to [onValueChangeAfterDebounce] once no new value
 * has arrived for [debounceMs], while [InputHelper.immediateState] reflects every change.
 * A changed [initialValue] is pushed into the immediate state.
 */
@Composable
inline fun <T> inputHelper(
    debounceMs: Long = 300,
    noinline equality: (old: T, new: T) -> Boolean = { old, new -> old == new },
    initialValue: T,
    crossinline onValueChangeAfterDebounce: (new: T) -> Unit,
): InputHelper<T> {
    // Remembered once, so a later initialValue never resets the debounced flow; only values set by
    // callers reach the callback.
    val stateUpdatedFlow = remember { MutableStateFlow(initialValue) }
    val imediateUpdatedFlow = remember { MutableStateFlow(initialValue) }
    // Shows the latest value from either flow, skipping consecutive values that equality reports
    // as equal.
    val imediateFlow = remember {
        merge(stateUpdatedFlow, imediateUpdatedFlow)
            .distinctUntilChanged(equality)
            .flowOn(Dispatchers.Main.immediate)
    }
    // Re-runs whenever initialValue changes and writes only the immediate flow, so outside updates
    // never trigger the debounced callback.
    LaunchedEffect(key1 = initialValue) { imediateUpdatedFlow.value = initialValue }
    // Constant key: launched once, so later changes of debounceMs or the callback are not picked
    // up.
    LaunchedEffect(key1 = "Debounce") {
        // drop(1) skips the value held at start, so the callback fires only for new values.
        stateUpdatedFlow
            .drop(1)
            .debounce(debounceMs)
            .onEach { updatedState ->
                onValueChangeAfterDebounce(updatedState)
            }
            .launchIn(this)
    }
    val state: State<T> =
        imediateFlow.collectAsState(initialValue)
    return InputHelper(
        immediateState = state,
        debouncedState = stateUpdatedFlow,
    )
}

/**
 * Represents Form or TextInput state(s) to keep [immediateState]: immediate updates to the input for the UI thread
 * and the [debouncedState] : debounced updates for heavier tasks.
 * when this helper is used for search [debouncedState] should be used in each search api call and
 * [immediateState] should be passed to the form field
 * as state which would be updated immediately and without delay.
 */
data class InputHelper<T>(
    val immediateState: State<T>,
    val debouncedState: MutableStateFlow<T>,
)
