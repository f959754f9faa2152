/*
 * Collects a flow of one-off labels only while the lifecycle owner is at least STARTED, passing
 * each label to the handler; a new key restarts collection.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun <T> LabelLaunchedEffect(
    labelFlow: Flow<T>,
    key: Any? = Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    labelHandler: suspend CoroutineScope.(label: T) -> Unit
) {
    LaunchedEffect(key, block = {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            labelFlow.collect {
                // Each label gets its own child coroutine, so a slow handler doesn't delay
                // collection; all are cancelled when the owner drops below STARTED.
                launch {
                    labelHandler(it)
                }
            }
        }
    })
}
